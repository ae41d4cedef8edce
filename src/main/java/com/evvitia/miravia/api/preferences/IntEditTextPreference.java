/*
 * Stores a preference as an int while its dialog edits it as text, and raises every saved value to
 * at least 1.
 */
package com.evvitia.miravia.api.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.evvitia.miravia.app.preferences.GsAppPreferences;

public final class IntEditTextPreference extends EditTextPreference {
    public IntEditTextPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected final String getPersistedString(String str) {
        try {
            // The default string is parsed so that getPersistedInt has an int default. A null
            // default becomes -1, and a default that is not a number makes the method return "-1".
            return String.valueOf(getPersistedInt(str != null ? Integer.parseInt(str) : -1));
        } catch (NumberFormatException unused) {
            return "-1";
        }
    }

    @Override
    public final void setText(String str) {
        int i;
        try {
            int parseInt = str != null ? Integer.parseInt(str) : -1;
            // Values below 1 are raised to 1, so "0" or "-5" is saved as 1 and the listener is
            // told the changed value. Its return value is ignored, so it cannot stop the save.
            if (parseInt < 1) {
                i = 1;
            } else {
                i = parseInt;
            }
            if (i != parseInt) {
                callChangeListener(String.valueOf(i));
            }
            Context context = getContext();
            // The value is written to the app's own preference store as well as through persistInt
            // below.
            SharedPreferences.Editor editor = ((SharedPreferences) GsAppPreferences.Companion.getInstance(context).getPreferences()).edit();
            editor.putInt(getKey(), i);
            editor.apply();
            setSummary(String.valueOf(i));
            persistInt(i);
            super.setText(String.valueOf(i));
        } catch (NumberFormatException unused) {
            // Text that is not an int, such as "abc", is replaced by "1". The second call parses
            // cleanly, so the recursion stops after one level.
            callChangeListener("1");
            setText("1");
        }
    }

    public IntEditTextPreference(Context context) {
        super(context, null);
    }

    public IntEditTextPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
    }
}
