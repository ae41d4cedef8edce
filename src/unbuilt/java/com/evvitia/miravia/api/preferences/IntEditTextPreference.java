package com.evvitia.miravia.api.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import app.preferences.AppPreferences;

/**
 * Stores the value as an int rather than a string, with a floor of 1.
 */
public final class IntEditTextPreference extends EditTextPreference {
    public IntEditTextPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final String f(String str) {
        try {
            return String.valueOf(e(str != null ? Integer.parseInt(str) : -1));
        } catch (NumberFormatException unused) {
            return "-1";
        }
    }

    @Override
    public final void v(String str) {
        int i;
        try {
            // Null is treated as -1, so it ends up clamped to 1.
            int parseInt = str != null ? Integer.parseInt(str) : -1;
            // Values below 1 are raised to 1, so "0" and "-5" both store 1.
            if (parseInt < 1) {
                i = 1;
            } else {
                i = parseInt;
            }
            // B is called only when clamping changed the value.
            if (i != parseInt) {
                B(String.valueOf(i));
            }
            Context context = this.r;
            SharedPreferences.Editor editor = ((SharedPreferences) new AppPreferences(context).sharedPreferences).edit();
            editor.putInt(this.C, i);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            x(String.valueOf(i));
            u(i);
        } catch (NumberFormatException unused) {
            B("1");
        }
    }

    public IntEditTextPreference(Context context) {
        super(context, null);
    }

    public IntEditTextPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
    }
}
