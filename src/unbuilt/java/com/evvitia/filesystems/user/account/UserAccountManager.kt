package com.evvitia.filesystems.user.account

import logging.Logger
import app.device.DevicePreferences

import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo

class UserAccountManager(private val settingsProvider: DevicePreferences, private val logger: Logger) {
    private val deviceModel = android.os.Build.MODEL
    /**
     * Computed once, on first use. Every Samsung model uses one shared name before it is
     * normalized.
     */
    private val defaultComputerName = lazy {
        var deviceName = deviceModel
        if (deviceName.startsWith("samsung", ignoreCase = true)) {
            deviceName = EvvitiaConstants.SAMSUNG
        }
        GoodSyncLib.GetNormalizedDeviceName(deviceName)
    }

    private val initialAccountState = MutableObservable<UserAccount?>(null)
    /**
     * Reads and writes pass through the observable that is exposed as accountState.
     */
    private var currentUserAccount by initialAccountState
    val accountState = initialAccountState

    /**
     * Possibly throws
     */
    @Throws(SibErrorInfo::class)
    fun checkCurrentAccount() {
        // The library fills error on failure, and it is thrown only when the check returns false.
        val error = SibErrorInfo()
        if (!GoodSyncLib.CheckCurrentUserAccount(error))
            throw error
    }

    fun signOut() {
        logger.i("clear user account")
        GoodSyncLib.SignOutUserAccount()
        currentUserAccount = null
    }

    fun getCurrentUserAccount2(): UserAccount? {
        return currentUserAccount
    }

    /**
     * The saved name is normalized. The model-based default is used when none is saved or
     * normalizing yields an empty name.
     */
    fun getComputerName(): String {
        var name = settingsProvider.preferences.serverName
        if (name.isEmpty()) {
            name = ""
        }
        else name = GoodSyncLib.GetNormalizedDeviceName(name)

        return if (name.isEmpty())
            defaultComputerName.value
        else
            name
    }

    fun isSignedIn(): Boolean {
        return getCurrentUserAccount2() != null
    }

    /**
     * Passing true for signingOut skips the sign-out call when no account is present.
     */
    fun refreshUserAccount(signingOut: Boolean) {
        var account = GoodSyncLib.GetCurrentUserAccount()
        if(account == null) {
            if (!signingOut) {
                signOut()
            }
            return
        }
        val computerId = account.computerId
        val persistedId = settingsProvider.preferences.serverName
        // A persisted name takes precedence over the account's computer id.
        val currentId = if(persistedId.isEmpty()) computerId else persistedId
        if(currentId.isEmpty()) {
            logger.m("", "Both persisted and current computer ids are empty, but account is not null", null)
            signOut()
            return
        }
        val correctId = GoodSyncLib.GetNormalizedDeviceName(currentId)
        logger.i("Correct computer id = $correctId")
        // Saves the normalized id so the next refresh compares equal.
        if(persistedId != correctId) {
            logger.i("But we had persisted computer id = $persistedId")
            settingsProvider.setDeviceName(correctId)
        }
        if(computerId != correctId) {
            // If renaming or re-reading fails, the account becomes null and the user counts as
            // signed out.
            account = runCatching {
                logger.i("But we had current computer id = $computerId")
                val error = SibErrorInfo()
                if (!GoodSyncLib.UpdateDeviceName(correctId, error))
                    throw error
                GoodSyncLib.GetCurrentUserAccount()
            }.getOrNull()
        }
        currentUserAccount = account
    }

    companion object {
        @Throws(ValidationException::class)
        fun throwValidationError(info: SibErrorInfo, fieldId: Int) {
            // If "GoodSync Connect" is absent, substringAfter returns the whole message.
            val message = info.message.substringAfter("GoodSync Connect")
            // Field ids other than 1–5 rethrow the original SibErrorInfo.
            val throwEx = when(fieldId) {
                5 -> ValidationException.UserNameException(message)
                1 -> ValidationException.EmailException(message)
                2 -> ValidationException.PasswordException(message)
                3 -> ValidationException.ConfirmPasswordException(message)
                4 -> ValidationException.DeviceNameException(message)
                else -> info
            }
            throw throwEx
        }
    }
}
