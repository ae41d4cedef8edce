/*
 * Snapshot of lock flags and biometric availability, as built by AppLocker.getLockSettings.
 */
package com.evvitia.miravia.api.locker

data class LockSettings(
    val passwordLockEnabled: Boolean,
    val pinLockEnabled: Boolean,
    val biometricsLockEnabled: Boolean,
    val biometricsAvailability: BiometricAuthenticator.Availability,
)
