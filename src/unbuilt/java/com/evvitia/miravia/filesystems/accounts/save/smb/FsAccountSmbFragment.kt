/*
 * Shows a dialog for entering an SMB account's server address, share name, user and password, and
 * hands those values to FsAccountSmbViewModel for testing or saving. On creation it reads an
 * optional account from the arguments, passes it to the view model, fills the fields from it only
 * when there is no saved state, and then starts observing the view model. The view model reports
 * back through three streams: progress toggles the spinner, message drives the status text, and
 * saved navigates to the accounts screen and closes the dialog.
 */
package com.evvitia.miravia.filesystems.accounts.save.smb

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.ui.getTextString
import com.evvitia.filesystems.util.ui.makeGone
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.filesystems.util.ui.setImeDoneAction
import com.evvitia.filesystems.util.ui.setTextItem
import com.evvitia.filesystems.util.ui.setVisible
import com.evvitia.filesystems.util.ui.trimText
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FSmbAccountBinding
import com.evvitia.miravia.databinding.VTestSaveBarBinding
import com.evvitia.miravia.ui.activity.MainActivity
import com.evvitia.miravia.ui.dialog.BaseGSDialog
import com.evvitia.miravia.utils.Misc
import com.evvitia.lib_util.KeyboardUtils

class FsAccountSmbFragment : BaseGSDialog() {

    private lateinit var viewBinding: FSmbAccountBinding

    /**
     * The view model is scoped to this fragment, so it outlives dialog recreation; setAccount is
     * still called on every onCreateDialog.
     */
    private val viewModelLazy = viewModels<FsAccountSmbViewModel>()
    private val viewModel by viewModelLazy

    /**
     * Resolved lazily because requireContext only works once the fragment is attached; the first
     * read happens in setupClearIcon or updateMessageBar.
     */
    @ColorInt private val normalOnColorLazy: Lazy<Int> = lazy { AppUtils.getThemeAttrValue(R.attr.colorOnSurfaceVariant, requireContext()) }
    private val normalOnColor by normalOnColorLazy

    @ColorInt private val errorColorLazy: Lazy<Int> = lazy { AppUtils.getColor(R.color.colorError, requireContext()) }
    private val errorColor by errorColorLazy

    override fun getDialogTag(): String {
        return "SmbFsFragment"
    }

    /**
     * The binding must be inflated before populateFields and observeViewModel, since both read it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = FSmbAccountBinding.inflate(layoutInflater)

        val argAccount = extractAccountArg()
        viewModel.setAccount(argAccount)
        // After recreation null is passed, so the argument values do not overwrite the fields.
        val initialAccount = if (savedInstanceState == null) argAccount else null
        populateFields(initialAccount)
        observeViewModel()

        return AlertDialog.Builder(requireContext(), Misc.getSecondaryThemeStyle(requireContext()))
            .setView(viewBinding.root)
            .create()
    }

    private fun populateFields(argAccount: FsAccountSmb?) {
        setupClearIcon(viewBinding.ilServerAddress, R.string.fs_account_host_edit_helper_text)
        setupClearIcon(viewBinding.ilShareName, R.string.fs_account_share_name_edit_helper_text)
        setupClearIcon(viewBinding.ilUserId, R.string.fs_account_user_password_edit_helper_text)
        setupClearIcon(viewBinding.ilPassword, R.string.fs_account_user_password_edit_helper_text)

        viewBinding.etPassword.setImeDoneAction {
            KeyboardUtils.hideKeyboard(viewBinding.etPassword)
        }

        viewBinding.ilTestSaveBar.btClear.makeGone()
        viewBinding.ilTestSaveBar.secondButton.setOnClickListener { onTestClicked() }
        viewBinding.ilTestSaveBar.thirdButton.setOnClickListener { onSaveClicked() }

        with(viewBinding) {
            ilTestSaveBar.btClear.makeGone()

            argAccount?.let {
                etServerAddress.setText(it.serverAddress)
                etShareName.setText(it.shareName)
                etUserId.setText(it.userId)
                etPassword.setText(it.password)

                // Focuses the first empty field among host and share, otherwise the user field.
                // For example, host "nas" with an empty share focuses the share field.
                val focusedEdit = when {
                    it.serverAddress.isEmpty() -> etServerAddress
                    it.shareName.isEmpty() -> etShareName
                    else -> etUserId
                }
                focusedEdit.requestFocus()
            }
        }
    }

    /**
     * Replaces the end icon with a help icon in custom mode; the helper string is resolved once
     * here and captured by the click listener.
     */
    private fun setupClearIcon(tilField: TextInputLayout, @StringRes helperText: Int) {
        val helperTextString = getString(helperText)
        tilField.setEndIconDrawable(R.drawable.baseline_help_outline_24)
        tilField.setEndIconTintList(ColorStateList.valueOf(normalOnColor))
        tilField.endIconMode = TextInputLayout.END_ICON_CUSTOM
        tilField.setEndIconOnClickListener { onEndIconClick(tilField, helperTextString, it) }
    }

    /**
     * Works as a toggle: a null or empty helper text shows the string, and any other value clears
     * it to an empty string.
     */
    private fun onEndIconClick(ilHost: TextInputLayout, helperText: String, view: View) {
        if (ilHost.helperText.isNullOrEmpty()) {
            ilHost.helperText = helperText
        } else {
            ilHost.helperText = ""
        }
    }

    private fun observeViewModel() {
        with(viewBinding) {
            // Observers are bound to the fragment's lifecycle, so updates stop once the dialog is
            // destroyed.
            viewModel.progress.observe(this@FsAccountSmbFragment) {
                ilTestSaveBar.pbProgress.setVisible(it)
            }
            // saved carries Unit, so every emission navigates and dismisses.
            viewModel.saved.observe(this@FsAccountSmbFragment,::onDismissRequested)
            viewModel.message.observe(this@FsAccountSmbFragment) {
                onMessageStateChanged(it)
            }
        }
    }

    private fun onMessageStateChanged(messageViewState: FsAccountSmbViewModel.MessageViewState?) {
        updateMessageBar(messageViewState)
    }

    /**
     * If the host activity is not MainActivity, the navigation is skipped but the dialog is still
     * dismissed.
     */
    private fun onDismissRequested(@Suppress("UNUSED_PARAMETER") result: Unit)  {
        (activity as? MainActivity)?.showAccountsFragment()
        dismiss()
    }

    /**
     * A null state hides the message. Otherwise the text is shown in the error color when isError
     * is set, or in the normal on-surface color.
     */
    private fun updateMessageBar(message: FsAccountSmbViewModel.MessageViewState?): VTestSaveBarBinding {
        val author = viewBinding.ilTestSaveBar
        if (message == null) {
            author.tvMessage.makeGone()
        } else {
            author.tvMessage.makeVisible()
            author.tvMessage.setTextItem(message.text)

            val color = if (message.isError) errorColor else normalOnColor
            author.tvMessage.setTextColor(color)
        }
        return author
    }

    /**
     * Host, share and user are trimmed, but the password is passed as typed, so leading or
     * trailing spaces stay part of it.
     */
    private fun onSaveClicked() {
        viewModel.onSaveClick(
            trimText(viewBinding.etServerAddress),
            trimText(viewBinding.etShareName),
            trimText(viewBinding.etUserId),
            viewBinding.etPassword.getTextString())
    }

    private fun onTestClicked() {
        viewModel.onTestClick(
            trimText(viewBinding.etServerAddress),
            trimText(viewBinding.etShareName),
            trimText(viewBinding.etUserId),
            viewBinding.etPassword.getTextString()
        )
    }

    /**
     * The key must match the one written in newInstance. requireArguments throws if no bundle was
     * set, so the dialog has to be created through newInstance.
     */
    private fun extractAccountArg(): FsAccountSmb? {
        return requireArguments().getParcelable<FsAccountSmb?>("ACCOUNT_ARG")
    }

    companion object {
        /**
         * A null account is stored as is and leaves every field empty when the dialog opens.
         */
        fun newInstance(account: FsAccountSmb?): FsAccountSmbFragment {
            val fragment = FsAccountSmbFragment()
            fragment.arguments = Bundle()
            fragment.requireArguments().putParcelable("ACCOUNT_ARG", account)
            return fragment
        }
    }
}
