package com.evvitia.miravia.app.preferences.security

import androidx.lifecycle.LiveDataScope
import app.resources4.StringIds
import app.security.SecurityPreferencesViewState
import com.evvitia.miravia.api.locker.BiometricAuthenticator
import v2.BiometricHelper

internal suspend fun LiveDataScope<SecurityPreferencesViewState>.emitViewState(model: SecurityPreferencesViewModel) {
    val context = model.app
    val appLocker = model.appLocker
    // The password-lock flag drives the password switch, the PIN state and the biometrics rules.
    val pinEnabled = appLocker.isPasswordEnabled()
    // The password switch can be toggled only once a PIN exists.
    val pinExists = appLocker.preferences.encryptedPin.length > 0
    val autoLockEnabled = appLocker.isAutoLockEnabled()
    val biometricsAvailability = BiometricHelper.getAvailability(context)

    val pinSummaryId =
        if (pinEnabled) StringIds.IDS_Android_pref_pin_lock_summary else StringIds.IDS_Android_pref_pin_disabled_summary
    val biometricsSummaryId =
        when {
            // Order matters: with password lock off, the disabled summary wins even when nothing
            // is enrolled.
            !pinEnabled -> StringIds.IDS_Android_pref_biometrics_disabled_summary
            biometricsAvailability == BiometricAuthenticator.Availability.NotEnrolled -> StringIds.IDS_Android_pref_biometrics_not_enrolled_summary
            else -> StringIds.IDS_Android_pref_biometrics_enabled_summary
        }

    val pinSummary = context.getString(pinSummaryId)
    // Shown when biometrics work or just lack enrollment; any other availability hides the row.
    val biometricsVisible = biometricsAvailability == BiometricAuthenticator.Availability.Ok
        || biometricsAvailability == BiometricAuthenticator.Availability.NotEnrolled
    // Checked only with password lock on and enrolled biometrics.
    val biometricsSwitchChecked = pinEnabled && biometricsAvailability == BiometricAuthenticator.Availability.Ok
    val biometricsSummary = context.getString(biometricsSummaryId)

    emit(
        SecurityPreferencesViewState(
            isPasswordLockChecked = pinEnabled,
            isPasswordLockSwitchEnabled = pinExists,
            isPinLockEnabled = pinEnabled,
            pinLockSummary = pinSummary,
            isBiometricLockVisible = biometricsVisible,
            isAutoLockVisible = autoLockEnabled,
            isBiometricLockChecked = biometricsSwitchChecked,
            biometricLockSummary = biometricsSummary
        )
    )
}
