/*
 * Turns the password lock on or off, then asks the view model to rebuild its view state. Turning
 * it on writes the preference, marks the session verified and clears pinLockFailed. Turning it off
 * writes nothing here and instead posts an UnlockRequest, built from the current lock method and
 * biometric flag, to the model's unlockRequests.
 */
package com.evvitia.miravia.app.preferences.security

import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.locker.LockMethod
import com.evvitia.miravia.api.logs.Logger

internal fun applyPasswordLockChecked(model: SecurityPreferencesViewModel, enabled: Boolean) {
    val appLocker = model.appLocker
    Logger.debug("APP:", "after password checked=" + enabled + ", enabled=" + appLocker.isPasswordLockEnabled() + " ")
    // The caller must ask for a change: asking for the state the lock is already in throws.
    if (appLocker.isPasswordLockEnabled() == enabled) {
        throw IllegalStateException("Moving password lock to current state")
    }
    val defaultUnlockRequest: UnlockRequest?
    if (enabled) {
        appLocker.preferences.passwordLockEnabled = true
        appLocker.markSessionVerified()
        appLocker.preferences.pinLockFailed = false
        defaultUnlockRequest = null
    } else {
        defaultUnlockRequest = UnlockRequest(appLocker.getLockMethod(), appLocker.isBiometricEnabled(), LockMethod.None)
    }

    val primaryMethod = defaultUnlockRequest?.lockMethod
    val secondaryMethod = defaultUnlockRequest?.fallbackMethod
    val autoLockEnabled = defaultUnlockRequest?.allowFallback
    Logger.debug("APP:", "after password checked " + primaryMethod + ", " + secondaryMethod + ", " + autoLockEnabled)
    // The refresh runs on both paths, before any request is posted.
    model.refreshState()
    defaultUnlockRequest?.let {
        model.unlockRequests.value = it
    }
}
