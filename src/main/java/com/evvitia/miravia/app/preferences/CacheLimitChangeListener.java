/*
 * Checks a new cache-limit value from the settings screen before it is stored. The value's text
 * must parse as a positive int: "256" goes to the view model and is accepted. "0", "-3" or "abc"
 * show a short toast and return false, which makes the preference keep its old value.
 */
package com.evvitia.miravia.app.preferences;

import android.widget.Toast;

import androidx.preference.Preference;

import kotlin.text.StringsKt;

import app.resources4.StringIds;

public final class CacheLimitChangeListener implements Preference.OnPreferenceChangeListener {
    public final OptionsFragment fragment;

    public CacheLimitChangeListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        PreferencesViewModel viewModel = this.fragment.getModel();
        Integer intOrNull = StringsKt.toIntOrNull(obj.toString());
        if (intOrNull != null && intOrNull.intValue() > 0) {
            int intValue = intOrNull.intValue();
            // Resizes the cache (its limit in megabytes) and shows the new limit in the summary.
            viewModel.changeCacheLimit(intValue);
            return true;
        }
        Toast.makeText(viewModel.getApplication(), StringIds.IDS_Android_min_cache_size, Toast.LENGTH_SHORT).show();
        return false;
    }
}
