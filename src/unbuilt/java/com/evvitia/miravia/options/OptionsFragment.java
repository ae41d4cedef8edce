/*
 * Shows the options screen from the options XML, stored in the named shared preferences file, and
 * listens to every preference change. Turning certain boxes on shows a warning ErrorDialog through
 * the hosting ProtectedFragmentsActivity. Autostart and auto-login are kept linked: enabling
 * autostart also checks auto-login, and unchecking auto-login unchecks autostart. Time and
 * log-level preferences open their own dialog fragments.
 */
package com.evvitia.miravia.options;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

import com.evvitia.miravia.ProtectedFragmentsActivity;
import com.evvitia.miravia.R;
import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.ErrorDialog;

public class OptionsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener {

    public static OptionsFragment newInstance() {
        return new OptionsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Set before the XML is loaded, so the preferences read and write that named file.
        getPreferenceManager().setSharedPreferencesName(getString(R.string.preferences_name));
        addPreferencesFromResource(R.xml.options);

        final PreferenceScreen root = getPreferenceScreen();
        final int catnum = root.getPreferenceCount();
        for (int i = 0; i < catnum; i++) {
            // Each top-level child must be a PreferenceCategory; only preferences one level inside
            // them get this listener.
            final PreferenceCategory category = (PreferenceCategory)root.getPreference(i);
            final int prefnum = category.getPreferenceCount();
            for (int j = 0; j < prefnum; j++)
                category.getPreference(j).setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The listener runs before the new value is stored, so isChecked() still holds the old
        // state, and !isChecked() means the box is being turned on. Every branch returns true, so
        // each change is accepted.
        if (preference.getKey().equals("rootEnabled")) {
            if (!((CheckBoxPreference)preference).isChecked())
                showDialog(1);
        } else if (preference.getKey().equals("debugEnabled")) {
            if (!((CheckBoxPreference)preference).isChecked())
                showDialog(1);
        } else if (preference.getKey().equals("autostartOnBoot")) {
            // Turning autostart on shows the autostart warning and forces auto-login on.
            if (!((CheckBoxPreference)preference).isChecked()) {
                showDialog(2);
                final CheckBoxPreference lPref =
                        (CheckBoxPreference)findPreference("autoLoginEnabled");
                lPref.setChecked(true);
            }
        } else if (preference.getKey().equals("silent")) {
            if (!((CheckBoxPreference)preference).isChecked()) {
                showDialog(4);
            }
        } else if (preference.getKey().equals("autoLoginEnabled")) {
            // Turning auto-login off also turns autostart off, keeping the two linked.
            if (((CheckBoxPreference)preference).isChecked()) {
                final CheckBoxPreference lPref =
                        (CheckBoxPreference)findPreference("autostartOnBoot");
                lPref.setChecked(false);
            }
        }

        return true;
    }

    /**
     * Maps ids 1 to 4 to ErrorDialogs with matching title and body strings; any other id yields
     * null.
     */
    protected BaseDialog createDialog(int id) {
        ErrorDialog d = null;
        switch (id) {
            case 1:
                d = ErrorDialog.newInstance();
                d.configure(getString(R.string.root_enbling_title),
                        getString(R.string.root_enbling_body), false);
                break;
            case 2:
                d = ErrorDialog.newInstance();
                d.configure(getString(R.string.pref_autostart_title),
                        getString(R.string.pref_autostart_warn), false);
                break;
            case 3:
                d = ErrorDialog.newInstance();
                d.configure(getString(R.string.pref_to_sleep_title),
                        getString(R.string.pref_to_sleep_warn), false);
                break;
            case 4:
                d = ErrorDialog.newInstance();
                d.configure(getString(R.string.pref_silent_title),
                        getString(R.string.pref_silent_warn), false);
                break;
            default:
                d = null;
                break;
        }
        return (d == null) ? null : d;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        final DialogFragment df;
        // The two custom preference types open their own dialog fragments, which target this
        // fragment with request code 0 and are shown under their own tags; all other preferences
        // use the default handling.
        if (preference instanceof ChangeTimeDialog) {
            df = ChangeTimeDialog.ChangeTimeDialogPreference.newInstance(preference.getKey());
            df.setTargetFragment(this, 0);
            df.show(getFragmentManager(), ChangeTimeDialog.ChangeTimeDialogPreference.TAG);
        } else if (preference instanceof ChangeLogLevelDialog) {
            df = ChangeLogLevelDialog.ChangeLogLevelDialogPreference.newInstance(preference.getKey());
            df.setTargetFragment(this, 0);
            df.show(getFragmentManager(), ChangeLogLevelDialog.ChangeLogLevelDialogPreference.TAG);
        } else
            super.onDisplayPreferenceDialog(preference);
    }

    /**
     * Shows the dialog only when the id is known and the fragment is attached to an activity that
     * is not paused, and returns false otherwise. The host must be a ProtectedFragmentsActivity;
     * the dialog targets this fragment with request code 777, and the result is whatever
     * showDialogNow returns.
     */
    public boolean showDialog(int dlgID) {
        final BaseDialog d = createDialog(dlgID);
        if (d != null && getActivity() != null && !((ProtectedFragmentsActivity)getActivity()).isPaused()) {
            d.setTargetFragment(this, 777);
            return ((ProtectedFragmentsActivity)getActivity()).showDialogNow(d);
        }
        return false;
    }
}
