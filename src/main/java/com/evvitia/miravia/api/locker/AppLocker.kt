/*
 * Keeps the app's lock state: the password-lock flag, the encrypted PIN, the PIN-failure flag and
 * the biometric flag live in GsAppPreferences, while session verification is held only in memory.
 * requestUnlock builds an UnlockRequest for the UI. The UI then reports results through the check
 * handlers (onPasswordChecked, onPinChecked) and the unlocked handlers (onPasswordUnlocked,
 * onPinUnlocked). Each handler returns either a follow-up request or null. A PIN is stored as
 * api.encrypt of the PIN, keyed with the account password, and is verified by encrypting the input
 * again. Most handlers throw IllegalStateException when the reported outcome would leave a flag in
 * the state it already has.
 */
package com.evvitia.miravia.api.locker

import android.content.Context
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.locker.LockMethod
import com.evvitia.miravia.api.GoodSyncApi
import com.evvitia.miravia.api.logs.Logger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLocker @Inject constructor(
    private val accountStorage: UserAccountStorage,
    private val biometricAuthenticator: BiometricAuthenticator,
    val preferences: GsAppPreferences,
    private val api: GoodSyncApi
) {
    /**
     * Not persisted, so each new instance starts unverified. Volatile makes writes visible across
     * threads.
     */
    @Volatile
    private var sessionVerified = false

    /**
     * Leaves passwordLockEnabled false, so isUnlockNeeded returns false afterwards.
     * markSessionVerified also clears pinLockFailed.
     */
    private fun restoreLockState() {
        setPendingUnlock(false)
        clearPin()
        setBiometricEnabled(false)
        markSessionVerified()
    }

    /**
     * PIN wins when one is stored and pinLockFailed is false. Example: a PIN is stored,
     * pinLockFailed is true and password lock is on, which gives Password. With no PIN and
     * password lock off, the result is None.
     */
    fun getLockMethod(): LockMethod = when {
        isPinSet() && !isPinLockEnabled() -> LockMethod.PIN
        isPasswordLockEnabled() -> LockMethod.Password
        else -> LockMethod.None
    }

    /**
     * The account check runs only when the session is unverified and password lock is on.
     */
    fun isUnlockNeeded(): Boolean {
        return if (sessionVerified || !isPasswordLockEnabled()) false else accountStorage.isSignedIn()
    }

    /**
     * Turns password lock on, because passwordLockEnabled is written here.
     */
    private fun onPasswordVerified() {
        setPendingUnlock(true)
        markSessionVerified()
    }

    /**
     * Clearing pinLockFailed lets getLockMethod prefer a stored PIN again.
     */
    fun markSessionVerified() {
        sessionVerified = true
        setLockRequired(false)
    }

    /**
     * passwordMatches must differ from the current password-lock flag. If lock is off and the
     * password matched, lock turns on and null is returned. If lock is on and the password did not
     * match, an UnlockRequest is returned. If both are true, the call throws.
     */
    fun onPasswordChecked(passwordMatches: Boolean): UnlockRequest? {
        Logger.debug("APP:", "after password checked=${passwordMatches}, enabled=${isPasswordLockEnabled()} ")
        if (isPasswordLockEnabled() == passwordMatches) {
            throw IllegalStateException("Moving password lock to current state")
        }
        return if (passwordMatches) {
            onPasswordVerified()
            null
        } else {
            // A None fallback makes the unlocked handlers call restoreLockState once the unlock
            // succeeds.
            UnlockRequest(getLockMethod(), isBiometricEnabled(), LockMethod.None)
        }.also {
            Logger.debug("APP:", "after password checked ${it?.lockMethod},${it?.fallbackMethod}, ${it?.allowFallback} ")
        }
    }

    /**
     * The session is verified before dispatch. A None fallback resets every lock, a null fallback
     * (as produced by requestUnlock) returns null, and Password or PIN fallbacks throw.
     */
    fun onPasswordUnlocked(handledUnlockRequest: UnlockRequest): UnlockRequest? {
        Logger.debug("APP:", "after password unlocked: ${handledUnlockRequest.lockMethod},${handledUnlockRequest.fallbackMethod}, ${handledUnlockRequest.allowFallback} ")
        markSessionVerified()
        return when (handledUnlockRequest.fallbackMethod) {
            LockMethod.None -> {
                restoreLockState()
                null
            }
            LockMethod.Password -> throw IllegalStateException("Redundant password unlock to set new password lock")
            LockMethod.PIN -> throw IllegalStateException("Password lock is not required to enable pin lock")
            null -> null
        }
    }

    /**
     * Requires that pinMatches differs from whether a PIN is stored, and that password lock is on.
     * With no PIN stored and pinMatches true, it asks for PIN entry with fallback PIN and no
     * biometrics. With a PIN stored and pinMatches false, it clears the PIN and returns null.
     */
    fun onPinChecked(pinMatches: Boolean): UnlockRequest? {
        return if (isPinSet() == pinMatches) {
            throw IllegalStateException("Moving pin lock to current state")
        } else if (!isPasswordLockEnabled()) {
            throw IllegalStateException("Changing pin lock when password lock disabled")
        } else {
            if (pinMatches) {
                UnlockRequest(
                    LockMethod.PIN,
                    false,
                    LockMethod.PIN
                )
            } else {
                clearPin()
                null
            }
        }.also {
            Logger.debug("APP:", "after pin checked ${it?.lockMethod},${it?.fallbackMethod}, ${it?.allowFallback} ")
        }
    }

    fun onPinUnlocked(pinMatches: Boolean, handledUnlockRequest: UnlockRequest): UnlockRequest? {
        Logger.debug("APP:", "after pin unlocked ${pinMatches}: ${handledUnlockRequest.lockMethod},${handledUnlockRequest.fallbackMethod}, ${handledUnlockRequest.allowFallback} ")
        return if (pinMatches) {
            markSessionVerified()
            when (handledUnlockRequest.fallbackMethod) {
                LockMethod.None -> {
                    restoreLockState()
                    null
                }
                LockMethod.Password -> throw IllegalStateException("PIN is not required to enable password lock")
                LockMethod.PIN -> null
                null -> null
            }
        } else {
            // On failure a Password or PIN fallback throws; None or null falls through.
            when (handledUnlockRequest.fallbackMethod) {
                LockMethod.Password -> throw IllegalStateException("PIN is not required to enable password lock")
                LockMethod.PIN -> throw IllegalStateException("Fail to select PIN is a regular cancellation, must not affect AppLocker")
                else -> {}
            }
            // Setting pinLockFailed makes getLockMethod skip the PIN, so the returned request asks
            // for the password. It keeps the caller's allowFallback and fallback.
            setLockRequired(true)
            UnlockRequest(LockMethod.Password, handledUnlockRequest.allowFallback, handledUnlockRequest.fallbackMethod)
        }
    }

    /**
     * Biometrics are offered only when enabled in preferences and the authenticator reports Ok for
     * this context. The null fallback means the unlocked handlers will not reset locks.
     */
    fun requestUnlock(context: Context): UnlockRequest? {
        if (!isUnlockNeeded()) {
            return null
        }
        val biometricsAvailable = isBiometricEnabled() &&
            biometricAuthenticator.getAvailability(context) == BiometricAuthenticator.Availability.Ok
        return UnlockRequest(getLockMethod(), biometricsAvailable, null)
    }

    /**
     * An empty encryption result clears any stored PIN instead of saving it, so isPinSet becomes
     * false.
     */
    fun lockWithPin(pin: String) {
        Logger.debug("APP:", "lockAppWithPin")
        if (pin.isEmpty()) {
            throw IllegalArgumentException("Check PIN for emptiness")
        }
        val key = accountStorage.password
        val encrypted = api.encrypt(pin, key)
        if (encrypted.isEmpty()) {
            clearPin()
            Logger.logError("APP:", "String encryption failed on lock", null)
            return
        }
        preferences.encryptedPin = encrypted
    }

    fun checkPassword(password: String): Boolean {
        val match = password == accountStorage.password
        Logger.debug("APP:", "unlocked with password? $match")
        return match
    }

    /**
     * Re-encrypts the input with the same key and compares the ciphertexts, so the check relies on
     * api.encrypt giving equal output for equal input. Throws if the input is empty or no PIN is
     * stored.
     */
    fun checkPin(pin: String): Boolean {
        if (pin.isEmpty()) throw IllegalStateException("Unlocking with empty pin")
        val savedEncryptedPin = preferences.encryptedPin
        if (savedEncryptedPin.isEmpty()) throw IllegalStateException("Unlocking pin that was not set")
        val key = accountStorage.password
        val inputEncryptedPin = api.encrypt(pin, key)
        if (inputEncryptedPin.isEmpty()) {
            // The PIN can't be verified: it is dropped and the unlock is refused
            clearPin()
            Logger.logError("APP:", "String encryption failed on unlock", null)
            return false
        }
        val match = savedEncryptedPin == inputEncryptedPin
        Logger.debug("APP:", "unlocked with pin? $match")
        return match
    }

    private fun clearPin() {
        preferences.encryptedPin = ""
    }

    fun isPasswordLockEnabled() = preferences.passwordLockEnabled

    private fun isPinSet() = preferences.encryptedPin.isNotEmpty()

    /**
     * Reads pinLockFailed; true makes getLockMethod bypass the PIN.
     */
    private fun isPinLockEnabled() = preferences.pinLockFailed

    /**
     * Writes passwordLockEnabled.
     */
    private fun setPendingUnlock(pendingUnlock: Boolean) {
        preferences.passwordLockEnabled = pendingUnlock
    }

    /**
     * Writes pinLockFailed.
     */
    private fun setLockRequired(lockRequired: Boolean) {
        preferences.pinLockFailed = lockRequired
    }

    fun isBiometricEnabled() = preferences.biometricLockEnabled

    /**
     * Builds a fresh snapshot and queries biometric availability on every call.
     */
    fun getLockSettings(context: Context) = LockSettings(
        isPasswordLockEnabled(),
        isPinSet(),
        isBiometricEnabled(),
        biometricAuthenticator.getAvailability(context)
    )

    fun setBiometricEnabled(enabled: Boolean) {
        preferences.biometricLockEnabled = enabled
    }

    fun resetLocks() {
        restoreLockState()
    }
}
