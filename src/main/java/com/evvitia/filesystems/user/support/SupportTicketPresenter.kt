/*
 * Submits a support ticket with a subject and message through the user account storage on a
 * cancellable task, and reports the outcome through LiveData. A click starts the task only when no
 * submission is running and both fields are non-blank. Busy callbacks set the submitting flag and
 * the progress value, so clicks while a ticket is in flight are ignored. A returned ticket string
 * is parsed into a Uri, while failures become either an authentication request or a logged error
 * message.
 */
package com.evvitia.filesystems.user.support

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.isAuthError
import com.evvitia.filesystems.util.lifecycle.isOtpError
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo

class SupportTicketPresenter(
    lifecycle: LifecycleHolder,
    private val userAccountStorage: UserAccountStorage,
    private val logger: AppLogger
) : AppPresenter(lifecycle) {

    /**
     * Changed only by onSubmitProgress through the task's busy callback, and it guards against
     * duplicate submissions.
     */
    private var submitting = false

    private val progressLiveData = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = progressLiveData
    private val ticketUriLiveData = MutableLiveData<Uri>()
    val ticketUri: LiveData<Uri> = ticketUriLiveData.toMutableCopy()
    private val errorMessageLiveData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageLiveData.toMutableCopy()
    private val authRequestLiveData = MutableLiveData<Any>()
    val authRequest: LiveData<Any> = authRequestLiveData.toMutableCopy()

    private val taskScope = createTaskScope()

    fun onSubmitButtonClick(subject: String, message: String) {
        // Blank means empty or whitespace only, so a subject of "  " stops the submission.
        if (submitting || subject.isBlank() || message.isBlank()) {
            return
        }
        val supportTicket = SupportTicketRequest(subject, message)
        taskScope.newCancellableTask { operationProgress ->
            submitTicketFor(supportTicket, operationProgress)
        }
            .onError(::onSubmitError)
            .withOnBusy(::onSubmitProgress)
            .start()
    }

    private fun submitTicketFor(ticket: SupportTicketRequest, operationProgress: OperationProgress) {
        logger.logDetail("Submit support ticket: ${ticket.subject}")
        val requestUri = userAccountStorage.submitSupportTicket(ticket, operationProgress)
        // A null result posts nothing, so no Uri, error or auth request follows.
        requestUri?.let { ticketUriLiveData.postValue(Uri.parse(it)) }
    }

    private fun onSubmitError(error: Throwable) {
        if (error is SibErrorInfo) {
            // Auth errors ask for basic credentials and OTP errors for a custom auth step, and
            // neither is logged. Auth is checked first, so an error that matches both gets the
            // basic request.
            when {
                error.isAuthError() -> authRequestLiveData.postValue(UserAccountBasicAuthRequest())
                error.isOtpError() -> authRequestLiveData.postValue(UserAccountCustomAuthRequest())
                else -> {
                    errorMessageLiveData.postValue(error.message)
                    logger.logException(error)
                }
            }
        } else {
            errorMessageLiveData.postValue(error.message)
            logger.logException(error)
        }
    }

    private fun onSubmitProgress(isSubmitting: Boolean) {
        submitting = isSubmitting
        // postValue delivers on the main thread, so this works from whatever thread the busy
        // callback runs on.
        progressLiveData.postValue(isSubmitting)
    }
}
