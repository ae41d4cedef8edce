package com.evvitia.miravia.app.preferences;

import androidx.preference.Preference;

import text.StringConversions;

import com.google.android.gms.internal.measurement.ToastHelper;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;

import app.preferences.PreferencesLambda;

import reflection.PropertyRef;

import settings.PreferenceChangeCallback;

import app.resources4.StringIds;

/**
 * Checks a new cache-limit value before the preference accepts it.
 */
public final class CacheLimitChangeListener implements PreferenceChangeCallback {
    public final OptionsFragment fragment;

    public CacheLimitChangeListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // settings.PreferenceChangeCallback
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        PropertyRef[] properties = OptionsFragment.prefProperties;
        PreferencesViewModel viewModel = this.fragment.getViewModel();
        Integer intOrNull = StringConversions.toIntOrNull(obj.toString());
        // Only positive integers are accepted. Non-numeric text, zero or a negative value shows a
        // toast and returns false, so the preference keeps its old value.
        if (intOrNull != null && intOrNull.intValue() > 0) {
            int intValue = intOrNull.intValue();
            TaskScope taskScope = viewModel.permissionTasks;
            PreferencesViewModel$changeCacheLimit$1 preferencesViewModel$changeCacheLimit$1 = new PreferencesViewModel$changeCacheLimit$1(intValue, null, viewModel);
            ScopedTask scopedTask = new ScopedTask(taskScope, preferencesViewModel$changeCacheLimit$1, new PreferencesLambda(viewModel, 4), null, null);
            scopedTask.start();
            return true;
        }
        ToastHelper.showToast(viewModel.application, StringIds.IDS_Android_min_cache_size);
        return false;
    }
}
