/*
 * Asks for an encryption password in an AlertDialog built by a Hilt-injected base dialog.
 * bindViews inflates the password layout, binds its edit text and input layout, then sets up input
 * handling and starts observing the view model. OK or the keyboard action sends the typed text to
 * EncryptionPasswordViewModel; its message LiveData shows errors on the input layout, and any
 * progress emission posts an empty fragment result under TAG and dismisses. Cancel only dismisses,
 * so a result is posted only after the view model reports progress.
 */
package com.evvitia.miravia.file.operations.encryption

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import app.encryption.EncryptionPasswordViewModel
import app.ui.menu.CompatHelpers.Companion.setErrorText
import app.ui.menu.CompatHelpers.Companion.setImeActionListener
import app.ui.menu.UiText
import dagger.hilt.android.AndroidEntryPoint
import app.viewbinding.InputFormBinding
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds

@AndroidEntryPoint
class EncryptionPasswordDialog : Hilt_EncryptionPasswordDialog() {

    private val viewModel: EncryptionPasswordViewModel by viewModels()

    private lateinit var viewBinding: InputFormBinding


    private fun closeDialog() {
        // Allowing state loss avoids an exception when dismissal happens after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    private fun initViews() {
        viewBinding.textInput.apply {
            // The keyboard action takes the same path as the OK button.
            setImeActionListener()  {
                onPositiveButtonClick()
            }
            requestFocus()
            // The keyboard is shown after a 500 ms delay; if the view has no context by then,
            // nothing is shown.
            postDelayed({
                context?.let {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                }
            }, 500)
        }
        // Error display is turned on up front so messages from the view model can appear under the
        // field.
        viewBinding.textInputLayout.isErrorEnabled = true
    }

    private fun observeChanges() {
        val filePasswordLabel = viewBinding.textInputLayout
        viewModel.message.observe(this) {
            filePasswordLabel.setErrorText(it as UiText)
        }
        // The emitted value is ignored, and any emission is treated as success.
        viewModel.progress.observe(this) {
            saveResult()
            closeDialog()
        }
    }

    private fun onAccept() {
        // A null text becomes an empty string, so the view model always receives a string and
        // decides whether it is acceptable.
        val pass = viewBinding.textInput.text?.toString().orEmpty()
        viewModel.onEncryptionPasswordEntered(pass)
    }

    private fun saveResult() {
        setFragmentResult(TAG, Bundle())
    }

    override fun bindViews(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(LayoutIds.d_password, null, false)
        // id tracks which lookup is in progress, so the exception below names whichever view was
        // missing.
        var id = ViewIds.etPassword
        val textInput = ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText?
        if (textInput != null) {
            id = ViewIds.ilPassword
            val textInputLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
            if (textInputLayout != null) {
                // Observation starts here, so the binding must exist before any LiveData value can
                // reach the input layout.
                viewBinding = InputFormBinding(view as ConstraintLayout, textInput, textInputLayout)
                initViews()
                observeChanges()
                return viewBinding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun buildDialog(builder: AlertDialog.Builder): AlertDialog {
        builder.apply {
            setTitle(StringIds.IDS_Android_enter_encryption_password)
            setPositiveButton(StringIds.IDS_Btn_Ok, null)
            setNegativeButton(StringIds.IDS_Btn_Cancel, null)
        }
        // The dialog is created non-cancelable, so it closes only through the buttons, the
        // keyboard action or a progress emission.
        return setRealCancelable(builder, false).create()
    }

    override fun onNegativeButtonClick() {
        closeDialog()
    }

    override fun onPositiveButtonClick() {
        onAccept()
    }

    companion object {
        /**
         * Also used as the fragment result key, so a listener must register under this same
         * string.
         */
        const val TAG = "EncryptionPasswordDialog"
    }
}
