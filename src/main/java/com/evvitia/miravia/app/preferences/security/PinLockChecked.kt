/*
 * Adds or removes the PIN lock, which is only allowed while the password lock is on. A non-empty
 * encrypted PIN counts as the PIN lock being on. Removing clears that string. Adding writes no PIN
 * here and only posts a PIN UnlockRequest to the view model.
 */
package com.evvitia.miravia.app.preferences.security

import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.locker.LockMethod
import com.evvitia.miravia.api.logs.Logger

internal fun applyPinLockChecked(model: SecurityPreferencesViewModel, enabled: Boolean) {
    val appLocker = model.appLocker
    val preferences = appLocker.preferences
    // For example, enabled=true with an empty PIN passes this check, and enabled=false with an
    // empty PIN throws.
    val pinExists = preferences.encryptedPin.length > 0
    if (pinExists == enabled) {
        throw IllegalStateException("Moving pin lock to current state")
    }
    if (!appLocker.isPasswordLockEnabled()) {
        throw IllegalStateException("Changing pin lock when password lock disabled")
    }
    val defaultUnlockRequest: UnlockRequest?
    if (enabled) {
        defaultUnlockRequest = UnlockRequest(LockMethod.PIN, false, LockMethod.PIN)
    } else {
        // Emptying the string is what turns the PIN lock off, both for this check and for
        // emitViewState.
        preferences.encryptedPin = ""
        defaultUnlockRequest = null
    }

    val primaryMethod = defaultUnlockRequest?.lockMethod
    val secondaryMethod = defaultUnlockRequest?.fallbackMethod
    val autoLockEnabled = defaultUnlockRequest?.allowFallback
    Logger.debug("APP:", "after pin checked " + primaryMethod + ", " + secondaryMethod + ", " + autoLockEnabled)
    model.refreshState()
    defaultUnlockRequest?.let {
        model.unlockRequests.value = it
    }
}
