/*
 * Connects the basic authorization layout to its view model. The constructor does all the wiring:
 * the button and the password field's keyboard action get their handlers, and the password field
 * takes focus. View model LiveData then fills the email and description fields, toggles the
 * progress state, shows errors and navigates back on each auth event. The fragment's view must
 * exist before construction, because its view lifecycle owner is read there.
 */
package com.evvitia.miravia.filesystems.accounts.auth

import android.view.View
import androidx.lifecycle.Observer
import com.evvitia.miravia.ui.ToolbarActivity as GsWindowActivity
import com.evvitia.miravia.databinding.FAuthBasicBinding
import app.ui.menu.CompatHelpers.Companion.requestFocusDelayed
import app.ui.menu.CompatHelpers.Companion.setImeActionListener

class FsAccountBasicAuthView(
    private val viewBinding: FAuthBasicBinding,
    @JvmField val viewModel: FsAccountBasicAuthViewModel,
    @JvmField val fragment: FsAccountBasicAuthFragment
) {
    /** The binding, as the button's click listener (Java) reads it. */
    @JvmField val binding: FAuthBasicBinding = viewBinding

    init {
        val viewLifecycleOwner = fragment.viewLifecycleOwner

        viewBinding.btnAuthAccount.run {
            setOnClickListener(AuthButtonClickListener(this@FsAccountBasicAuthView))
        }
        viewBinding.edTxtPassword.run {
            setImeActionListener(PerformClickAction(viewBinding))
            requestFocusDelayed()
        }

        viewModel.isAuthState.observe(
            viewLifecycleOwner,
            Observer(this::onUserIdTextChanged)
        )
        viewModel.isEnabledState.observe(
            viewLifecycleOwner,
            Observer(this::onAccountDescriptionChanged)
        )
        viewModel.authenticatingView.observe(viewLifecycleOwner, Observer(this::onProgress))
        viewModel.errorMessageLive.observe(viewLifecycleOwner, Observer(this::onErrorMessage))
        viewModel.authEvents.observe(viewLifecycleOwner) { onStartApp(null) }
    }

    /**
     * The fragment calls this on first creation; unlike onErrorMessage, it takes a non-null
     * message.
     */
    fun setErrorMessage(message: String) {
        with(viewBinding.txtVError) {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun onUserIdTextChanged(newText: String?) {
        viewBinding.emailField.setText(newText)
    }

    private fun onAccountDescriptionChanged(description: String?) {
        viewBinding.edTxtAccountDescription.setText(description)
    }

    private fun onErrorMessage(errorMessage: String?) = viewBinding.apply {
        with(txtVError) {
            text = errorMessage
            visibility = View.VISIBLE
        }
    }

    private fun onStartApp(ignore: Void?) {
        fragment.navigator.navigateBack()
    }

    /**
     * For true, this disables the password field and button, turns on the activity's loading
     * indicator, and empties and hides the error. For false, it re-enables them and leaves the
     * error as it is, so a message from onErrorMessage stays visible. The host activity must be a
     * ToolbarActivity, or the cast throws.
     */
    private fun onProgress(isProgress: Boolean) = viewBinding.apply {
        edTxtPassword.isEnabled = !isProgress
        btnAuthAccount.isEnabled = !isProgress
        (fragment.activity as GsWindowActivity).setLoadingProgress(isProgress)
        if (isProgress) {
            txtVError.run {
                text = ""
                visibility = View.GONE
            }
        }
    }
}
