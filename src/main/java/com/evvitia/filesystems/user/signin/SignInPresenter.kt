/*
 * Runs sign-in for a form. signIn builds a request from the entered credentials and the stored
 * device name and runs it on a task scope. Failures are routed to per-field and general error
 * streams, and loading state follows the task's busy callback. progressData holds the current
 * AuthProgress so that authRequests tracks that attempt's requests.
 */
package com.evvitia.filesystems.user.signin

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.account.ValidationException
import com.evvitia.filesystems.user.account.ValidationException.DeviceNameException
import com.evvitia.filesystems.user.account.ValidationException.EmailException
import com.evvitia.filesystems.user.account.ValidationException.PasswordException
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.lib_util.SibErrorInfo
import app.resources4.StringIds

class SignInPresenter(
    lifecycle: LifecycleHolder,
    private val userAccountStorage: UserAccountStorage,
    private val app: Application,
) : AppPresenter(lifecycle) {
    /**
     * Carries the general message; each attempt starts by posting an empty string to clear the
     * previous one.
     */
    private val errorMessageData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageData
    private val emailErrorData = MutableLiveData<String>()
    val emailError: LiveData<String> = emailErrorData.toMutableCopy()
    private val passwordErrorData = MutableLiveData<String>()
    val passwordError: LiveData<String> = passwordErrorData.toMutableCopy()
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData
    private val resetTrigger = MutableLiveData<Unit>()
    val resetEvents: LiveData<Unit> = resetTrigger.toMutableCopy()
    private val taskScope: TaskScope = createTaskScope()
    private val progressData = MutableLiveData<AuthProgress>()
    /**
     * switchMap follows the request stream of the most recently posted AuthProgress and drops the
     * previous one. Only unfinished requests are forwarded, and each also turns loading off so the
     * UI can respond.
     */
    val authRequests: LiveData<AuthRequest> = MediatorLiveData<AuthRequest>().apply {
        addSource(progressData.switchMap { it.authRequestLive }) {
            if (!it.isFinished()) {
                loadingData.postValue(false)
                value = it
            }
        }
    }

    /**
     * Errors stopped by the user are dropped. Other text falls back to the unknown-error string
     * and is cut after the first occurrence of each prefix; a missing prefix leaves it whole. For
     * example, "Mediator says: server: Wrong password" becomes "Wrong password", which contains
     * the phrase and so is shown as a password error.
     */
    private fun onSignInError(e: Throwable) {
        when (e) {
            is ValidationException -> showValidationError(e)

            is SibErrorInfo -> if (!e.isStoppedByUser) {
                // Strip server prefixes from the error text
                val msg = (e.message ?: app.getString(StringIds.IDS_Android_error_unknown))
                    .substringAfter("Mediator says: ")
                    .substringAfter("server: ")
                if (msg.contains("wrong password", ignoreCase = true)) {
                    showValidationError(PasswordException(msg))
                } else {
                    errorMessageData.postValue(msg)
                }
            }

            else -> {
                val msg = (e.message ?: app.getString(StringIds.IDS_Android_error_unknown))
                    .substringAfter("Mediator says: ")
                    .substringAfter("server: ")
                if (msg.contains("wrong password", ignoreCase = true)) {
                    showValidationError(PasswordException(msg))
                } else {
                    errorMessageData.postValue(msg)
                }
            }
        }
    }

    /**
     * Posts the exception's own message to the matching field stream, if there is one. The
     * trailing run then posts a localized summary for that error kind to the general message.
     */
    private fun showValidationError(e: ValidationException): Unit = when (e) {
        is EmailException -> {
            emailErrorData.postValue(e.message)
            app.getString(StringIds.IDS_Android_valid_email_or_id_required)
        }

        is PasswordException -> {
            passwordErrorData.postValue(e.message)
            app.getString(StringIds.IDS_Android_valid_password_required)
        }

        is DeviceNameException -> app.getString(StringIds.IDS_Android_valid_device_name_required)

        else -> app.getString(StringIds.IDS_Android_error_unknown)
    }.run { errorMessageData.postValue(this) }

    fun signIn(userIdOrEmail: String, password: String) {
        // Created outside the task so the cancel handler can reach the request it holds.
        val progress = AuthProgress()
        val credentials = SignInRequest(
            userIdOrEmail,
            password,
            userAccountStorage.deviceName()
        )
        taskScope.newTask {
            errorMessageData.postValue("")
            // Published before saving, so authRequests already follows this attempt's requests
            // while saveAuthResult runs.
            progressData.postValue(progress)
            userAccountStorage.saveAuthResult(credentials, progress)
            // Not reached if saveAuthResult throws, so resetEvents fires only after a save returns
            // normally.
            resetTrigger.triggerUpdate()
        }.withOnError {
            onSignInError(it)
        }.withOnBusy {
            loadingData.postValue(it)
        }.withOnCancel {
            // Cancels the pending auth request if one exists, and does nothing otherwise.
            progress.authRequestLive.value?.cancel("")
        }.start()
    }
}
