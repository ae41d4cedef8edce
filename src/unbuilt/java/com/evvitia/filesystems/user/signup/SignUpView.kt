package com.evvitia.filesystems.user.signup

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import utils.afterTextChanged
import utils.fixAutofill
import utils.onDoneAction
import utils.xText

/**
 * Binds the sign-up form in the Holder to the presenter: forwards submissions and renders its
 * errors and progress.
 */
class SignUpView(
    private val holder: Holder,
    private val presenter: SignUpPresenter,
) {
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
            // The keyboard Done action goes through the same click path, so it also disables the
            // button before submitting.
            etSubmit.onDoneAction(btnSignUp::performClick)
            // Any edit clears that field's previous error hint until the presenter reports a new
            // one.
            etEmail.afterTextChanged {
                onEmailHint("")
            }
            etPassword.afterTextChanged {
                onPasswordHint("")
            }
            etConfirmPassword.afterTextChanged {
                onConfirmPasswordHint("")
            }
            etUserName.afterTextChanged {
                onUserNameHint("")
            }
            etExtra.fixAutofill()
        }
    }

    private fun observeChanges() {
        with(presenter) {
            registered.observe(lifecycleOwner) {
                holder.onSignUpSuccess()
            }
            message.observe(lifecycleOwner, ::onErrorMessage)
            // The signUpDone value is used as "in progress": true shows progress and locks input.
            signUpDone.observe(lifecycleOwner, ::showProgress)
            emailError.observe(lifecycleOwner, ::onEmailHint)
            passwordError.observe(lifecycleOwner, ::onPasswordHint)
            userNameError.observe(lifecycleOwner, ::onUserNameHint)
            confirmPasswordError.observe(lifecycleOwner, ::onConfirmPasswordHint)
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
            val email = etEmail.xText
            val password = etPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            val userName = etUserName.xText
            // Disabled before the request so a second tap can't submit twice; showProgress turns
            // the button back on once signUpDone reports false.
            btnSignUp.isEnabled = false
            presenter.signUp(email, password, confirmPassword, userName)
        }
    }

    private fun onUserNameHint(userNameHint: String) {
        holder.ilUserName.error = userNameHint
    }

    /**
     * show = true locks the listed inputs and the button while the request runs; false unlocks
     * them all.
     */
    private fun showProgress(show: Boolean) {
        with(holder) {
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
     * Supplies the form's widgets and the lifecycle that scopes the presenter observers.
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
