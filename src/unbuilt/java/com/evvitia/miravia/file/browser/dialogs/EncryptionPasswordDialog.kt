/*
 * Asks for a password and hands it to the caller as a fragment result. onCreateView puts the
 * password layout into the base dialog, and initViews wires the buttons and listeners. Accepting,
 * by the OK button or the keyboard's Next or Done action, checks that the field is not blank. It
 * then posts the text under PASSWORD with TAG as the request key and dismisses. Cancel dismisses
 * without a result, and back or outside touches are ignored because the dialog is not cancelable.
 */
package com.evvitia.miravia.file.browser.dialogs

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResult
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.DPasswordBinding
import com.evvitia.miravia.ui.dialog.ComposedDialog
import com.evvitia.miravia.utils.Misc
import com.evvitia.miravia.utils.validate

class EncryptionPasswordDialog : ComposedDialog() {

    override fun getTheme(): Int = Misc.getBaseThemeStyle(requireContext())

    override fun getDialogTag(): String = TAG

    private lateinit var viewBinding: DPasswordBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated without being attached and is placed by setContentView, while
        // the base dialog's view is what gets returned.
        viewBinding = DPasswordBinding.inflate(inflater, container, false)
        setContentView(viewBinding.root)

        initViews()

        return view
    }

    private fun initViews() {
        setTitle(R.string.enter_password)
        setOnCloseListener {}
        isCancelable = false
        setPositiveButton(R.string.ok) { onAccept() }
        setNegativeButton(R.string.cancel) { dismissDialog() }

        // Returning true consumes Next or Done. Other actions return false and keep their default
        // handling.
        viewBinding.passwordEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    onAccept()
                    true
                }
                else -> false
            }
        }
        viewBinding.passwordCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val transformationMethod: TransformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            viewBinding.passwordEdit.transformationMethod = transformationMethod
            // The text is re-set with the new transformation, and this moves the cursor back to
            // the end.
            viewBinding.passwordEdit.setSelection(viewBinding.passwordEdit.text!!.length)
        }
    }

    private fun onAccept() {
        // A blank or whitespace-only entry such as "   " fails the check, the empty_pass message
        // is given as the error, and nothing is sent.
        if (viewBinding.ilPassword.validate(
                { it.isNotBlank() },
                true,
                getString(R.string.empty_pass)
        )) {
            val password = viewBinding.passwordEdit.text.toString()
            val bundle = Bundle()
            bundle.putString(PASSWORD, password)
            // The listener must register for the key "EncryptionPasswordDialog" and read the value
            // under "EncryptionPasswordDialog.password".
            setFragmentResult(TAG, bundle)
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        // Allowing state loss means a dismiss after the host has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "EncryptionPasswordDialog"
        const val PASSWORD = "$TAG.password"

        fun newInstance(): EncryptionPasswordDialog {
            return EncryptionPasswordDialog()
        }
    }
}
