/*
 * Shares the folder at one file-system URL with an email address, running the request as a
 * cancellable background task and publishing its outcome through observable state.
 * onShareFolderConfirmed starts the task, doShareFolder makes the sharing call and turns failures
 * into private exceptions, and onShareError maps each exception to a message or a warning flag.
 * The email-not-found flag is shared state across attempts: a failed attempt can set it, and the
 * next attempt reads it as its force flag. Busy changes from the task feed the loading state.
 */
package com.evvitia.filesystems.file.share.folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.AppPresenter as LifecyclePresenter
import app.ui.menu.UiText as MessageData
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText as ResourceMessage
import app.resources4.StringIds as StringResources
import com.evvitia.miravia.api.GoodSyncLib
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The folder URL is fixed at construction, so every attempt shares the same folder and only the
 * email and read-only choice change.
 */
class ShareFolderPresenter(
    lifecycleHolder: LifecycleHolder,
    private val folderUrl: FsUrl,
    private val logger: AppLogger,
    private val userAccountStorage: UserAccountStorage,
) : LifecyclePresenter(lifecycleHolder) {

    val fullUrl = folderUrl.fullUrl

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val successTrigger = MutableLiveData<Unit>()
    val success = successTrigger.toMutableCopy()

    private val errorMessageData = MutableLiveData<MessageData?>()
    val errorMessage = errorMessageData.toMutableCopy()

    /**
     * Set when the email was not found; passed on as the force flag of the next share attempt.
     */
    private val emailNotFoundState = MutableStateFlow(false)
    val emailNotFound = emailNotFoundState.asLiveData()

    private val taskScope = createTaskScope()

    /**
     * An email-not-found error only sets the warning flag and posts no message. Every other error
     * clears that flag, posts a message and is logged.
     */
    private fun onShareError(error: Throwable) {
        if (error is EmailNotFoundException) {
            // Show warning, but still give a possibility to share
            emailNotFoundState.value = true
            return
        }

        // A non-empty exception message is shown as literal text; a null or empty one, such as
        // Exception(""), falls back to the generic unknown-error resource.
        val errorMessage = when (error) {
            is UserNotSignedInException -> {
                ResourceMessage(StringResources.IDS_Android_share_folder_user_not_signed_in_warning)
            }
            is EmailNotValidException -> {
                ResourceMessage(StringResources.IDS_Android_valid_email_required)
            }
            is SharingWithMyselfException -> {
                ResourceMessage(StringResources.IDS_AddShareDlg_Err_SameUser, arrayOf<Any>(error.email))
            }
            else -> error.message?.takeIf { it.isNotEmpty() }?.let(::LiteralText)
                ?: ResourceMessage(StringResources.IDS_Android_error_unknown)
        }
        // Reset so that a retry after a different failure is not sent with the force flag still
        // set.
        emailNotFoundState.value = false
        errorMessageData.postValue(errorMessage)
        logger.logError(TAG, "Error on folder sharing: ${error.message}", error)
    }

    private fun doShareFolder(email: String, readOnly: Boolean, progress: OperationProgress) {
        // Clears any message from the previous attempt before this one starts.
        errorMessageData.postValue(null)

        if (!userAccountStorage.isSignedIn()) {
            throw UserNotSignedInException()
        }
        val isLocal = folderUrl.fsType.isLocalFile()
        // After an email-not-found result, the next confirmation sends true here, so the user can
        // share anyway.
        val forceFollowEmail = emailNotFoundState.value
        logger.logDetailTagged(TAG, "Share folder: $fullUrl to $email with ro=$readOnly and ffe=$forceFollowEmail")
        userAccountStorage.shareFolder(
            fullUrl,
            isLocal,
            email,
            forceFollowEmail,
            readOnly,
            progress
        )

        // The specific error codes are checked before throwOnError, so codes 1 to 3 surface as
        // their own exceptions rather than as the generic progress error.
        when (progress.taskSpecificErrorType) {
            1 -> throw EmailNotValidException(email)
            2 -> throw EmailNotFoundException(email)
            3 -> throw SharingWithMyselfException(email)
            else -> {
                // Other errors
            }
        }

        // Any other failure recorded in the progress is thrown here, and the success trigger below
        // is not reached.
        progress.throwOnError()

        logger.logInfoTagged(TAG, "Share folder: Success")
        successTrigger.triggerUpdate()
    }

    /**
     * Errors thrown inside the task reach onShareError, and busy changes are posted to the loading
     * state.
     */
    fun onShareFolderConfirmed(email: String, readOnly: Boolean) {
        taskScope.newCancellableTask { progress ->
            doShareFolder(email, readOnly, progress)
        }
            .withOnError(this::onShareError)
            .withOnBusy(loadingData::postValue)
            .start()
    }

    companion object {
        private const val TAG = "SFP"
    }

    private class UserNotSignedInException : Exception("User not logged in")

    private class EmailNotValidException(email: String) : Exception("Email not valid: $email")

    private class EmailNotFoundException(email: String) : Exception("Email not found: $email")

    private class SharingWithMyselfException(val email: String) : Exception("Sharing with myself: $email")
}

/** The engine's folder sharing (GoodSyncLib.ShareFolder), as the presenter hands it the signed-in user's request. */
private fun UserAccountStorage.shareFolder(url: String, isLocal: Boolean, email: String, forceFollowEmail: Boolean, readOnly: Boolean,
    progress: OperationProgress) = GoodSyncLib.ShareFolder(url, isLocal, email, forceFollowEmail, readOnly, progress)
