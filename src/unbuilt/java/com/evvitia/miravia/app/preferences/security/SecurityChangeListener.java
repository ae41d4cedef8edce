package com.evvitia.miravia.app.preferences.security;

import androidx.preference.Preference;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.resources4.StringIds;

import com.bumptech.glide.MediatorHelper;

import reflection.PropertyRef;

import runtime.Checks;

import scheduler.SchedulerDefaults;
import scheduler.Coroutines;

import settings.PreferenceChangeCallback;

import v2.BiometricHelper;

/**
 * Handles switches on the security screen. Kind 0 is the password lock, 1 is the PIN lock, and any
 * other value is biometrics.
 */
public final class SecurityChangeListener implements PreferenceChangeCallback {
    public final int kind;
    public final SecurityPreferencesFragment fragment;

    public SecurityChangeListener(SecurityPreferencesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // settings.PreferenceChangeCallback
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        LiveData authenticate;
        switch (this.kind) {
            case 0:
                SecurityPreferencesFragment securityPreferencesFragment = this.fragment;
                PropertyRef[] properties = SecurityPreferencesFragment.prefProperties;
                SecurityPreferencesViewModel viewModel = securityPreferencesFragment.getViewModel();
                // Any value other than Boolean.TRUE, including null, is treated as unchecked.
                boolean areEqual = Checks.areEqual(obj, Boolean.TRUE);
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), SchedulerDefaults.dispatcher, new SecurityPreferencesViewModel$onPasswordLockChecked$1(viewModel, areEqual, null), 2);
                // Always returns false, so the preference never saves the switch itself. Only the
                // launched view-model work acts on the new value.
                return false;
            case 1:
                SecurityPreferencesFragment securityPreferencesFragment2 = this.fragment;
                PropertyRef[] properties2 = SecurityPreferencesFragment.prefProperties;
                SecurityPreferencesViewModel viewModel2 = securityPreferencesFragment2.getViewModel();
                boolean areEqual2 = Checks.areEqual(obj, Boolean.TRUE);
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel2), SchedulerDefaults.dispatcher, new SecurityPreferencesViewModel$onPinLockChecked$1(viewModel2, areEqual2, null), 2);
                return false;
            default:
                SecurityPreferencesFragment securityPreferencesFragment3 = this.fragment;
                PropertyRef[] properties3 = SecurityPreferencesFragment.prefProperties;
                SecurityPreferencesViewModel viewModel3 = securityPreferencesFragment3.getViewModel();
                // Turning biometrics on first shows an authentication prompt, and the outcome
                // reaches the view model through its mediator. Turning it off updates straight to
                // false without a prompt.
                if (Checks.areEqual(obj, Boolean.TRUE)) {
                    Context context = viewModel3.application;
                    String string = context.getString(StringIds.IDS_Android_enable_biometrics_to_lock);
                    String string2 = context.getString(StringIds.IDS_Btn_Cancel);
                    // The authenticator must be set before this point. If it is null, an
                    // uninitialized-property error is thrown before any prompt is shown.
                    if (viewModel3.biometricAuthenticator == null) {
                        Checks.throwUninitialized("biometricAuthenticator");
                        throw null;
                    }
                    authenticate = BiometricHelper.authenticate(securityPreferencesFragment3, string, string2);
                    // When authenticate returns null, nothing is added to the mediator and the
                    // switch stays as it was.
                    if (authenticate != null) {
                        MediatorHelper.addSource(viewModel3.mediator, authenticate);
                    }
                } else {
                    Coroutines.launch(ViewModelKt.getViewModelScope(viewModel3), SchedulerDefaults.dispatcher, new SecurityPreferencesViewModel$updateBiometrics$1(viewModel3, false, null), 2);
                }
                return false;
        }
    }
}
