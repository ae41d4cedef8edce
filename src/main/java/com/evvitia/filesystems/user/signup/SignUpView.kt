/*
 * Connects a sign-up form to a presenter. The constructor attaches listeners to the input fields
 * and registers observers on the presenter's data, tied to the holder's lifecycle owner. A submit
 * reads the fields, disables the button and passes the values to the presenter. The presenter's
 * results come back through those observers: field errors go to the input layouts, a general
 * message goes to the error label, a progress flag locks the form, and registration calls the
 * holder's success callback. Editing a field clears that field's error.
 */
package com.evvitia.filesystems.user.signup

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.util.ui.addAfterTextChangedListener
import com.evvitia.filesystems.util.ui.setImeDoneAction
import com.evvitia.filesystems.util.ui.trimText

class SignUpView(
    private val holder: Holder,
    private val presenter: SignUpPresenter,
) {
    /**
     * The holder is read when the view is built, so it must supply its lifecycle owner by then.
     */
    private val lifecycleOwner = holder.lifecycleOwner

    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        with(holder) {
            btnSignUp.setOnClickListener {
                submit()
            }
            // Only clicks when the button is enabled, so the keyboard cannot send a second submit
            // while one is pending.
            etSubmit.setImeDoneAction { if (btnSignUp.isEnabled) btnSignUp.performClick() }
            // Passing an empty string clears the layout's error as soon as the user edits the
            // field.
            etEmail.addAfterTextChangedListener {
                onEmailHint("")
            }
            etPassword.addAfterTextChangedListener {
                onPasswordHint("")
            }
            etConfirmPassword.addAfterTextChangedListener {
                onConfirmPasswordHint("")
            }
            etUserName.addAfterTextChangedListener {
                onUserNameHint("")
            }
            etExtra.fixAutofill()
        }
    }

    private fun observeChanges() {
        with(presenter) {
            // The emitted value is ignored, so any emission counts as success.
            registeredData.observe(lifecycleOwner) {
                holder.onSignUpSuccess()
            }
            messageData.observe(lifecycleOwner, ::onErrorMessage)
            // true locks the form and shows progress; false unlocks it.
            signUpDoneData.observe(lifecycleOwner, ::showProgress)
            emailErrorData.observe(lifecycleOwner, ::onEmailHint)
            passwordErrorData.observe(lifecycleOwner, ::onPasswordHint)
            userNameErrorData.observe(lifecycleOwner, ::onUserNameHint)
            confirmPasswordErrorData.observe(lifecycleOwner, ::onConfirmPasswordHint)
        }
    }

    private fun onConfirmPasswordHint(hint: String) {
        holder.ilConfirmPassword.error = hint
    }

    private fun onEmailHint(hint: String) {
        holder.ilEmail.error = hint
    }

    private fun onErrorMessage(error: String) {
        with(holder) {
            tvError.text = error
            // An empty message hides the label but keeps its space in the layout
            tvError.visibility = if (error.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onPasswordHint(hint: String) {
        holder.ilPassword.error = hint
    }

    private fun submit() {
        with(holder) {
            val email = etEmail.trimText()
            // Passwords are not trimmed, so leading and trailing spaces count; email and user name
            // are trimmed.
            val password = etPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            val userName = etUserName.trimText()
            // Only showProgress(false) enables the button again.
            btnSignUp.isEnabled = false
            presenter.onSignUpClick(email, password, confirmPassword, userName)
        }
    }

    private fun onUserNameHint(userNameHint: String) {
        holder.ilUserName.error = userNameHint
    }

    private fun showProgress(show: Boolean) {
        with(holder) {
            // Button and EditText both extend TextView, so a single list covers them all.
            listOf<TextView>(
                etEmail,
                etPassword,
                etConfirmPassword,
                etUserName,
                btnSignUp
            ).forEach {
                it.isEnabled = !show
            }
            setProgressVisible(show)
        }
    }

    /**
     * Supplies the form's widgets, the lifecycle owner for the observers, and the success and
     * progress callbacks.
     */
    interface Holder {
        val btnSignUp: Button
        val ilEmail: TextInputLayout
        val ilPassword: TextInputLayout
        val ilConfirmPassword: TextInputLayout
        val ilUserName: TextInputLayout
        val etEmail: EditText
        val etPassword: EditText
        val etConfirmPassword: EditText
        val etUserName: EditText
        val etExtra: EditText
        val etSubmit: EditText
        val tvError: TextView
        val lifecycleOwner: LifecycleOwner

        fun onSignUpSuccess()
        fun setProgressVisible(visible: Boolean)
    }
}

/** Keeps the autofill service from filling this field. */
private fun EditText.fixAutofill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
}
