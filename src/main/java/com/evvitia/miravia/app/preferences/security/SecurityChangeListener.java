/*
 * Handles the switches on the security settings screen, with kind picking the switch: 0 for
 * password lock, 1 for PIN lock and any other value for biometrics. Each branch returns false, so
 * the preference never stores the toggle itself and the view model decides the final state.
 * Turning biometrics on opens a prompt and feeds its results into the view model's mediator.
 * Turning it off updates the setting at once, without a prompt.
 */
package com.evvitia.miravia.app.preferences.security;

import androidx.lifecycle.LiveData;
import androidx.preference.Preference;

import android.content.Context;

import app.resources4.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final SecurityPreferencesFragment fragment;

    public SecurityChangeListener(SecurityPreferencesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        LiveData authenticate;
        switch (this.kind) {
            case 0:
                SecurityPreferencesFragment securityPreferencesFragment = this.fragment;
                SecurityPreferencesViewModel viewModel = securityPreferencesFragment.getViewModel();
                // areEqual treats null or any non-Boolean value as unchecked.
                boolean areEqual = Intrinsics.areEqual(obj, Boolean.TRUE);
                viewModel.onPasswordLockChecked(areEqual);
                return false;
            case 1:
                SecurityPreferencesFragment securityPreferencesFragment2 = this.fragment;
                SecurityPreferencesViewModel viewModel2 = securityPreferencesFragment2.getViewModel();
                boolean areEqual2 = Intrinsics.areEqual(obj, Boolean.TRUE);
                viewModel2.onPinLockChecked(areEqual2);
                return false;
            default:
                SecurityPreferencesFragment securityPreferencesFragment3 = this.fragment;
                SecurityPreferencesViewModel viewModel3 = securityPreferencesFragment3.getViewModel();
                if (Intrinsics.areEqual(obj, Boolean.TRUE)) {
                    Context context = viewModel3.getApp();
                    String string = context.getString(StringIds.IDS_Android_enable_biometrics_to_lock);
                    String string2 = context.getString(StringIds.IDS_Btn_Cancel);
                    // The prompt shows the enable message and a Cancel button label taken from
                    // string resources; when authenticate returns null, nothing is forwarded.
                    authenticate = viewModel3.getBiometrics().authenticate(securityPreferencesFragment3.requireActivity(), string, string2);
                    if (authenticate != null) {
                        // Each value from the prompt is copied into the mediator, so whatever
                        // observes the mediator sees the outcome.
                        viewModel3.getMediator().addSource(authenticate, value -> viewModel3.getMediator().setValue(value));
                    }
                } else {
                    viewModel3.updateBiometrics(false);
                }
                return false;
        }
    }
}
