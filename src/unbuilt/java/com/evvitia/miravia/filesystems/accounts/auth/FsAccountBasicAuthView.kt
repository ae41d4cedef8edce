package com.evvitia.miravia.filesystems.accounts.auth

import android.view.View
import androidx.lifecycle.Observer
import com.evvitia.miravia.ui.GsWindowActivity
import app.viewbinding.FAuthBasicBinding
import views.requestFocusDelayed
import views.setImeActionListener

/**
 * All observers are bound to the fragment's view lifecycle, so they stop when the view is
 * destroyed.
 */
class FsAccountBasicAuthView(
    private val viewBinding: FAuthBasicBinding,
    private val viewModel: FsAccountBasicAuthViewModel,
    private val fragment: FsAccountBasicAuthFragment
) {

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
        viewModel.messageLive.observe(viewLifecycleOwner, Observer(this::onStartApp))
    }

    fun setErrorMessage(message: String) {
        with(viewBinding.txtVError) {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun onUserIdTextChanged(newText: String) {
        // Reads the password field's text at the moment of emission.
        viewModel.onInputTextChanged(newText, viewBinding.edTxtPassword.text.toString())
    }

    private fun onAccountDescriptionChanged(description: String) {
        viewBinding.edTxtAccountDescription.setText(description)
    }

    /**
     * A null message still makes the error view visible, with empty text.
     */
    private fun onErrorMessage(errorMessage: String?) = viewBinding.apply {
        with(txtVError) {
            text = errorMessage
            visibility = View.VISIBLE
        }
    }

    /**
     * The emitted value is ignored. Each emission on messageLive is itself the signal to leave
     * this screen.
     */
    private fun onStartApp(ignore: Void?) {
        AccountListActivity.startApp(fragment.requireContext())
    }

    /**
     * While in progress, the password field and button are disabled, which blocks a second
     * submission. Starting progress also clears and hides any earlier error.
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
