package com.evvitia.filesystems.user.account

import android.os.Build
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.evvitia.filesystems.user.signup.SignUpRequest
import com.evvitia.filesystems.user.support.SupportTicket
import com.evvitia.filesystems.user.support.SupportTicketRequest
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import java.util.Locale

/**
 * The signed-in user account of the app, as the engine reports it through [UserAccountApi]. The
 * account is read back from the engine after each sign-in, sign-up, device rename and at start-up;
 * observers of [accountState] see each change.
 */
class UserAccountStorage(private val api: UserAccountApi, private val logger: AppLogger) {
    private val accountObservable = MutableObservable<UserAccount?>(null)
    val accountState: PublicObservable<UserAccount?> = accountObservable
    private var account: UserAccount? by accountObservable

    fun isSignedIn(): Boolean = account != null

    fun currentAccount(): UserAccount? = account

    /** Signed in: the user's account opens everything the app lists (the AFPD server account among them). */
    fun hasFullAccess(): Boolean = isSignedIn()

    fun requireAccount(): UserAccount = account ?: throw IllegalStateException("No user account")

    /** The engine's password of the signed-in account (empty when signed out). */
    val password: String
        get() = api.getEmail()

    /** The saved device name, else the device model; normalized by the engine. */
    fun deviceName(): String {
        val saved = api.getUserId()
        return api.getAccountInfo(saved.ifEmpty { Build.MODEL ?: "" })
    }

    @Throws(SibErrorInfo::class, ValidationException::class)
    fun saveAuthResult(request: SignInRequest, progress: AuthProgress) {
        val info = SibErrorInfo()
        throwIfInvalid(info, api.signIn(request.userIdOrEmail, request.password, request.deviceName, info))
        api.signInWithProgress(request.userIdOrEmail, request.password, request.deviceName, progress)
        api.setUserId(request.deviceName)
        setup(false)
    }

    @Throws(SibErrorInfo::class, ValidationException::class)
    fun store(request: SignUpRequest) {
        val info = SibErrorInfo()
        throwIfInvalid(info, api.signUp(request.email, request.password, request.confirmPassword, request.userName, request.deviceName, info))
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
        val logsArchivePath = logger.archiveLogs(true, true, true, progress)
        progress.throwOnError()
        val ticket = SupportTicket(logsArchivePath, request.subject, request.message, Locale.getDefault().toString())
        val result = api.sendSupportTicket(ticket, progress)
        progress.throwOnError()
        return result
    }

    /** Reads the account back from the engine; signingOut skips the sign-out when there is none. */
    fun setup(signingOut: Boolean) {
        val current = api.getCurrentAccount()
        if (current == null && !signingOut && account != null) {
            clear()
            return
        }
        logger.logInfo("user account: " + (current?.userId ?: "none"))
        account = current
    }

    fun clear() {
        logger.logInfo("clear user account")
        api.signOut()
        account = null
    }

    /** Field ids as the engine's validation reports them (0: valid). */
    private fun throwIfInvalid(info: SibErrorInfo, fieldId: Int) {
        val message = info.message
        throw when (fieldId) {
            0 -> return
            1 -> ValidationException.EmailException(message)
            2 -> ValidationException.PasswordException(message)
            3 -> ValidationException.ConfirmPasswordException(message)
            4 -> ValidationException.DeviceNameException(message)
            5 -> ValidationException.UserNameException(message)
            else -> info
        }
    }
}
