/*
 * Stores the biometric lock choice, then triggers a view state rebuild the way refreshState does.
 */
package com.evvitia.miravia.app.preferences.security

internal fun applyBiometricsUpdate(model: SecurityPreferencesViewModel, enabled: Boolean) {
    val appLocker = model.appLocker
    appLocker.preferences.biometricLockEnabled = enabled
    model.updates.value = Unit
}
