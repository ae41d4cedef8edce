/*
 * Reads the app locker and the device's biometric availability, then emits one
 * SecurityPreferencesViewState. The PIN and biometric rows depend on the password lock. With it
 * off, the PIN row is disabled and the biometric summary reads as disabled. With it on, biometric
 * availability picks the summary and whether the switch can be used.
 */
package com.evvitia.miravia.app.preferences.security

import androidx.lifecycle.LiveDataScope
import app.resources4.StringIds
import com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewState
import com.evvitia.miravia.api.locker.BiometricAuthenticator

internal suspend fun LiveDataScope<SecurityPreferencesViewState>.emitViewState(model: SecurityPreferencesViewModel) {
    val context = model.app
    val appLocker = model.appLocker
    // This holds the password lock state, and it gates both the PIN and biometric rows.
    val pinEnabled = appLocker.isPasswordLockEnabled()
    val pinExists = appLocker.preferences.encryptedPin.length > 0
    val autoLockEnabled = appLocker.isBiometricEnabled()
    val biometricsAvailability = model.biometrics.getAvailability(context)

    val pinSummaryId =
        if (pinEnabled) StringIds.IDS_Android_pref_pin_lock_summary else StringIds.IDS_Android_pref_pin_disabled_summary
    val biometricsSummaryId =
        when {
            !pinEnabled -> StringIds.IDS_Android_pref_biometrics_disabled_summary
            biometricsAvailability == BiometricAuthenticator.Availability.NotEnrolled -> StringIds.IDS_Android_pref_biometrics_not_enrolled_summary
            else -> StringIds.IDS_Android_pref_biometrics_enabled_summary
        }

    val pinSummary = context.getString(pinSummaryId)
    // The row stays visible when biometrics are not enrolled. biometricsSwitchChecked is then
    // false, however, so the row shows but is disabled.
    val biometricsVisible = biometricsAvailability == BiometricAuthenticator.Availability.Ok
        || biometricsAvailability == BiometricAuthenticator.Availability.NotEnrolled
    val biometricsSwitchChecked = pinEnabled && biometricsAvailability == BiometricAuthenticator.Availability.Ok
    val biometricsSummary = context.getString(biometricsSummaryId)

    emit(
        SecurityPreferencesViewState(
            passwordPrefChecked = pinEnabled,
            pinPrefChecked = pinExists,
            pinPrefEnabled = pinEnabled,
            pinPrefSummary = pinSummary,
            biometricsPrefVisible = biometricsVisible,
            biometricsPrefChecked = autoLockEnabled,
            biometricsPrefEnabled = biometricsSwitchChecked,
            biometricsPrefSummary = biometricsSummary
        )
    )
}
