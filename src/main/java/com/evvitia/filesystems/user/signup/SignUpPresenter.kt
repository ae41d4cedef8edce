/*
 * Runs sign-up as a task on a scope and reports the outcome to the UI through LiveData.
 * onSignUpClick builds a SignUpRequest that includes the stored device name, then stores it on a
 * task. Success clears the message and fires registered, while a failure goes to onSignUpError. A
 * ValidationException subtype posts a field error plus a localized summary, and any other error
 * shows its own message with known prefixes cut off. Every update uses postValue, which LiveData
 * accepts from any thread.
 */
package com.evvitia.filesystems.user.signup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.account.ValidationException
import app.resources4.StringIds
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate

class SignUpPresenter(
        lifecycle: LifecycleHolder,
        private val userAccountStorage: UserAccountStorage,
        private val app: Application
) : AppPresenter(lifecycle) {

    private val message = MutableLiveData<String>()

    val messageData: LiveData<String> = message

    private val emailError = MutableLiveData<String>()

    val emailErrorData = emailError.toMutableCopy()

    private val passwordError = MutableLiveData<String>()

    val passwordErrorData = passwordError.toMutableCopy()

    private val confirmPasswordError = MutableLiveData<String>()

    val confirmPasswordErrorData = confirmPasswordError.toMutableCopy()

    private val userNameError = MutableLiveData<String>()

    val userNameErrorData = userNameError.toMutableCopy()

    private val signUpDone = MutableLiveData<Boolean>()

    val signUpDoneData: LiveData<Boolean> = signUpDone

    private val registered = MutableLiveData<Unit>()

    val registeredData = registered.toMutableCopy()

    /**
     * The single scope that every task started by onSignUpClick runs on.
     */
    private val scope = createTaskScope()

    private fun showValidationError(e: ValidationException) {
        // Each subtype posts its message to the matching field error and picks a summary string
        // id. DeviceNameException sets no field error, and ConfirmPasswordException reuses the
        // password summary id.
        val errorMessageRes = when (e) {
            is ValidationException.EmailException -> {
                emailError.postValue(e.message)
                StringIds.IDS_Android_valid_email_required
            }

            is ValidationException.PasswordException -> {
                passwordError.postValue(e.message)
                StringIds.IDS_Android_valid_password_required
            }

            is ValidationException.DeviceNameException -> {
                StringIds.IDS_Android_valid_device_name_required
            }

            is ValidationException.ConfirmPasswordException -> {
                confirmPasswordError.postValue(e.message)
                StringIds.IDS_Android_valid_password_required
            }

            is ValidationException.UserNameException -> {
                userNameError.postValue(e.message)
                StringIds.IDS_Android_valid_user_name_required
            }

            else -> StringIds.IDS_Android_error_unknown
        }
        // Resolving the id through the Application yields a localized string for the summary
        // message.
        message.postValue(app.getString(errorMessageRes))
    }

    private fun onSignUpError(e: Throwable) {
        if (e is ValidationException) {
            showValidationError(e)
        } else {
            // Falls back to the localized unknown-error text when the throwable carries no
            // message.
            val errorMessage = e.message ?: app.getString(StringIds.IDS_Android_error_unknown)
            // substringAfter returns the whole string when its delimiter is absent, so "Mediator
            // says: server: Email taken" becomes "Email taken", and a message with neither prefix
            // is shown unchanged.
            val errorMessageCutToServer = errorMessage.substringAfter("Mediator says: ")
                    .substringAfter("server: ")
            message.postValue(errorMessageCutToServer)
        }
    }

    private fun storeAccount(account: SignUpRequest) {
        // Clears earlier error text first; if store then throws, onError posts the new error over
        // this empty message.
        message.postValue("")
        userAccountStorage.store(account)
        // Reached only if store returns without throwing.
        registered.triggerUpdate()
    }

    fun onSignUpClick(email: String, password: String, confirmPassword: String, userName: String) {
        // Read on the calling thread before the task starts, then bundled with the form fields
        // into the request.
        val deviceName = userAccountStorage.deviceName()
        val account = SignUpRequest(email, password, confirmPassword, userName, deviceName)
        // withOnBusy forwards the task's busy flag into signUpDone, and errors thrown by
        // storeAccount are routed to onSignUpError.
        scope.newTask { storeAccount(account) }
                .onError { onSignUpError(it) }
                .withOnBusy { signUpDone.postValue(it) }
                .start()
    }
}
