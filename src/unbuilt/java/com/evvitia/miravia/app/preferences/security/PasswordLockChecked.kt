package com.evvitia.miravia.app.preferences.security

import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.locker.LockMethod

internal fun applyPasswordLockChecked(model: SecurityPreferencesViewModel, enabled: Boolean) {
    val appLocker = model.appLocker
    com.bumptech.glide.c_2.g("APP:", "after password checked=" + enabled + ", enabled=" + appLocker.isPasswordEnabled() + " ")
    // The requested state must differ from the current one; a repeated toggle throws instead of
    // being ignored.
    if (appLocker.isPasswordEnabled() == enabled) {
        throw IllegalStateException("Moving password lock to current state")
    }
    val defaultUnlockRequest: UnlockRequest?
    if (enabled) {
        // Enabling takes effect at once: the app counts as unlocked, the PIN failure flag is
        // cleared, and no unlock is requested.
        appLocker.preferences.passwordLockEnabled = true
        appLocker.setUnlocked(true)
        appLocker.preferences.pinLockFailed = false
        defaultUnlockRequest = null
    } else {
        // Disabling changes no setting here; it only asks for an unlock built from the current
        // lock method and auto-lock flag.
        defaultUnlockRequest = UnlockRequest(appLocker.getLockMethod(), appLocker.isAutoLockEnabled(), LockMethod.None)
    }

    val primaryMethod = defaultUnlockRequest?.lockMethod
    val secondaryMethod = defaultUnlockRequest?.fallbackMethod
    val autoLockEnabled = defaultUnlockRequest?.allowFallback
    com.bumptech.glide.c_2.g("APP:", "after password checked " + primaryMethod + ", " + secondaryMethod + ", " + autoLockEnabled)
    model.refreshState()
    defaultUnlockRequest?.let {
        model.unlockRequests.value = it
    }
}
