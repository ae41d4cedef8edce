/*
 * Binds a sign-in form, supplied through SignInViewHolder, to a SignInPresenter. A button click or
 * the keyboard Done action sends the trimmed email and the raw password to presenter.signIn. Each
 * presenter LiveData is observed so that it updates field errors, the error text, which inputs are
 * enabled, auth handling or navigation. Constructing the class does all the wiring, because init
 * calls initViews and then observeChanges. Observers are bound to the holder's lifecycleOwner, so
 * LiveData stops delivering to them once that owner is destroyed.
 */
package com.evvitia.filesystems.user.signin

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.ui.addAfterTextChangedListener
import com.evvitia.filesystems.util.ui.setImeDoneAction
import com.evvitia.filesystems.util.ui.trimText

class SignInView(private val holder: SignInViewHolder, private val presenter: SignInPresenter) {

    private val lifecycleOwner = holder.lifecycleOwner

    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        holder.signInButton.setOnClickListener { submitSignIn() }

        // Done only submits while the button is enabled, so it cannot resend a request after
        // submitSignIn disabled the button or while loading is on.
        holder.passwordField.setImeDoneAction { if (holder.signInButton.isEnabled) holder.signInButton.performClick() }

        // Any edit clears the email layout's error hint; the password field below is handled the
        // same way.
        holder.emailField.addAfterTextChangedListener { onEmailOrIdHint("") }

        holder.passwordField.addAfterTextChangedListener { onPasswordHint("") }

        holder.focusField.requestFocus()
    }

    private fun observeChanges() {
        presenter.resetEvents.observe(lifecycleOwner, Observer { holder.navigateNext() })

        presenter.errorMessage.observe(lifecycleOwner, Observer { onErrorMessage(it) })

        presenter.loading.observe(lifecycleOwner, Observer { showProgress(it) })

        presenter.authRequests.observe(lifecycleOwner, Observer { holder.handleAuth(it) })

        presenter.emailError.observe(lifecycleOwner, Observer { onEmailOrIdHint(it) })

        presenter.passwordError.observe(lifecycleOwner, Observer { onPasswordHint(it) })
    }

    private fun onEmailOrIdHint(error: String) {
        holder.emailLayout.error = error
    }

    private fun onErrorMessage(message: String) {
        holder.tvError.text = message
        // INVISIBLE rather than GONE keeps the line's space, so hiding an empty message does not
        // shift the rest of the layout.
        holder.tvError.visibility = if (message.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun onPasswordHint(error: String) {
        holder.passwordLayout.error = error
    }

    private fun submitSignIn() {
        val email = holder.emailField.trimText()
        val password = holder.passwordField.text.toString()
        // Disabled before the call so a second click cannot send a duplicate request; the button
        // is enabled again only when loading emits false and showProgress runs.
        holder.signInButton.isEnabled = false
        presenter.signIn(email, password)
    }

    private fun showProgress(inProgress: Boolean) {
        // The three inputs always follow the loading flag together.
        for (view in listOf(holder.emailField, holder.passwordField, holder.signInButton)) {
            view.isEnabled = !inProgress
        }
        holder.setLoading(inProgress)
    }

    /**
     * Supplies the widgets and callbacks this view drives; the implementer decides what
     * handleAuth, navigateNext and setLoading actually do.
     */
    interface SignInViewHolder {
        val emailField: EditText
        val emailLayout: TextInputLayout
        val focusField: EditText
        val lifecycleOwner: LifecycleOwner
        val passwordField: EditText
        val passwordLayout: TextInputLayout
        val signInButton: Button
        val tvError: TextView
        fun handleAuth(authRequest: AuthRequest)
        fun navigateNext()
        fun setLoading(loading: Boolean)
    }
}
