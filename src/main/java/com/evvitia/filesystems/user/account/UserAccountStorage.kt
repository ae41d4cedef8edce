/*
 * Holds the engine's signed-in account in a published observable and keeps the stored device name
 * in step with it. setup reads the engine's current account, reconciles its computer id with the
 * stored name and publishes the account. Sign-in, sign-up and renaming each call the engine, store
 * the new device name and then run setup(false). clear signs out on the engine and publishes null.
 * The engine's validation failures become ValidationException subtypes chosen by field id.
 */
package com.evvitia.filesystems.user.account

import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.evvitia.filesystems.user.signup.SignUpRequest
import com.evvitia.filesystems.user.support.SupportTicket
import com.evvitia.filesystems.user.support.SupportTicketRequest
import com.evvitia.filesystems.util.log.AppLogger

import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo
import java.util.Locale

/**
 * The signed-in user account, as the engine reports it. The device name is kept in the app's
 * preferences (read and written through [UserAccountApi.getUserId] and [UserAccountApi.setUserId]).
 */
class UserAccountStorage(private val api: UserAccountApi, private val logger: AppLogger) {
    private val deviceModel = android.os.Build.MODEL
    /**
     * Computed once on first use: the device model, replaced by EvvitiaConstants.SAMSUNG when it
     * starts with "samsung" in any case, then normalized by the engine.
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
     * Delegated to the observable, so each assignment here reaches the observers of accountState.
     */
    private var currentUserAccount by initialAccountState
    val accountState = initialAccountState

    /**
     * Possibly throws
     */
    @Throws(SibErrorInfo::class)
    fun checkCurrentAccount() {
        val error = SibErrorInfo()
        if (!GoodSyncLib.CheckCurrentUserAccount(error))
            throw error
    }

    fun clear() {
        logger.logInfo("clear user account")
        GoodSyncLib.SignOutUserAccount()
        currentUserAccount = null
    }

    fun currentAccount(): UserAccount? {
        return currentUserAccount
    }

    /**
     * A stored name is normalized by the engine. When nothing is stored, or normalizing gives an
     * empty string, the model-based default is returned instead.
     */
    fun deviceName(): String {
        var name = api.getUserId()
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
        return currentAccount() != null
    }

    /**
     * With no engine account, signingOut true leaves the published account unchanged, so only a
     * call that is not signing out publishes null. The stored name wins over the account's
     * computer id, and the state is cleared only when both are empty.
     */
    fun setup(signingOut: Boolean) {
        var account = GoodSyncLib.GetCurrentUserAccount()
        if(account == null) {
            if (!signingOut) {
                clear()
            }
            return
        }
        val computerId = account.computerId
        val persistedId = api.getUserId()
        val currentId = if(persistedId.isEmpty()) computerId else persistedId
        if(currentId.isEmpty()) {
            logger.logError("", "Both persisted and current computer ids are empty, but account is not null", null)
            clear()
            return
        }
        val correctId = GoodSyncLib.GetNormalizedDeviceName(currentId)
        logger.logInfo("Correct computer id = $correctId")
        // On a first run with nothing stored, the empty persisted id differs from any non-empty
        // normalized id, so the normalized id gets stored.
        if(persistedId != correctId) {
            logger.logInfo("But we had persisted computer id = $persistedId")
            api.setUserId(correctId)
        }
        if(computerId != correctId) {
            // The engine device is renamed to the normalized id and the account is read again. Any
            // throw here yields a null account, so isSignedIn turns false.
            account = runCatching {
                logger.logInfo("But we had current computer id = $computerId")
                val error = SibErrorInfo()
                if (!GoodSyncLib.UpdateDeviceName(correctId, error))
                    throw error
                GoodSyncLib.GetCurrentUserAccount()
            }.getOrNull()
        }
        currentUserAccount = account
    }

    /** Signed in: the user's account opens everything the app lists (the AFPD server account among them). */
    fun hasFullAccess(): Boolean = isSignedIn()

    fun requireAccount(): UserAccount = currentAccount() ?: throw IllegalStateException("No user account")

    /** The engine's password of the signed-in account (empty when signed out). */
    val password: String
        get() = api.getEmail()

    @Throws(SibErrorInfo::class, ValidationException::class)
    fun saveAuthResult(request: SignInRequest, progress: AuthProgress) {
        val info = SibErrorInfo()
        // A non-zero return names the rejected field, and the call stops here before the
        // progress-reporting sign-in runs.
        val fieldId = api.signIn(request.userIdOrEmail, request.password, request.deviceName, info)
        if (fieldId != 0) throwValidationError(info, fieldId)
        api.signInWithProgress(request.userIdOrEmail, request.password, request.deviceName, progress)
        api.setUserId(request.deviceName)
        setup(false)
    }

    @Throws(SibErrorInfo::class, ValidationException::class)
    fun store(request: SignUpRequest) {
        val info = SibErrorInfo()
        val fieldId = api.signUp(request.email, request.password, request.confirmPassword, request.userName, request.deviceName, info)
        if (fieldId != 0) throwValidationError(info, fieldId)
        api.updateProfile(request.email, request.password, request.userName, request.deviceName)
        api.setUserId(request.deviceName)
        setup(false)
    }

    fun setDeviceName(deviceName: String) {
        api.setDeviceName(deviceName)
        api.setUserId(deviceName)
        setup(false)
    }

    fun reauthorize(progress: AuthProgress) = api.syncAccount(progress)

    /** Archives the app's logs and sends them with the ticket; a failure is thrown from the progress. */
    fun submitSupportTicket(request: SupportTicketRequest, progress: OperationProgress): String? {
        // Each throwOnError stops the call at the first failed step, so a ticket is sent only
        // after the logs were archived.
        val logsArchivePath = logger.archiveLogs(true, true, true, progress)
        progress.throwOnError()
        val ticket = SupportTicket(logsArchivePath, request.subject, request.message, Locale.getDefault().toString())
        val result = api.sendSupportTicket(ticket, progress)
        progress.throwOnError()
        return result
    }

    companion object {
        @Throws(ValidationException::class)
        fun throwValidationError(info: SibErrorInfo, fieldId: Int) {
            // Keeps the text after that marker, or the whole message when the marker is absent.
            // Field id 2, for example, throws PasswordException; ids outside 1 to 5 throw the
            // engine's error itself.
            val message = info.message.substringAfter("GoodSync Connect")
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
