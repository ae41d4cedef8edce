/*
 * Reads and writes settings in the default SharedPreferences of the given Context. Each write
 * takes a fresh editor, sets its keys and then persists them: the crash-dump setting through
 * Compatibility.applyEditor, the rate-dialog flag through a synchronous commit.
 */
package com.evvitia.lib_util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {
	private static SharedPreferences getPrefs(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c);
	}

	private static SharedPreferences.Editor getEditor(Context c) {
		return getPrefs(c).edit();
	}

	public static void saveCrashDumpsSetting(Context context, String val) {
        Tracer.logVerbose("CrashDump testing","settings = "+val);
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString("crashDumps", val);
		Compatibility.applyEditor(editor);
	}

	public static boolean isRateDialogAllowed(Context context) {
		SharedPreferences prefs = getPrefs(context);
		// A missing key reads as true, so the rate dialog counts as allowed until something stores
		// false.
		return prefs.getBoolean("rate_dialog_allowed", true);
	}

	public static void setRateDialogAllowed(Context context, boolean fAllowed) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean("rate_dialog_allowed", fAllowed);
		// Allowing the dialog again also resets run_app_counter to 0 in the same edit; disallowing
		// leaves the counter unchanged.
		if (fAllowed) {
			editor.putInt("run_app_counter", 0);
		}
		editor.commit();
	}
}
