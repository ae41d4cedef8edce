/*
 * Binds the SMB account edit form. It fills the server, share, user id and password fields from an
 * existing account, or leaves them blank for a new one, and then sets the initial focus. On
 * request it reads the fields back and hands them to the view model to build an FsAccountSmb.
 * Unlike the WebDAV form, it offers no extra option rows.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb

import ui.FormItem
import ui.rawText
import ui.setOnDoneAction
import ui.trimmedText
import strings.StringRes
import helpers.KeyboardHelper
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountSmbBinding

class FsAccountSmbView(private val viewBinding: FsAccountSmbBinding,
                       private val viewModel: FsAccountSmbViewModel,
                       fragment: MainFragment,
                       account: FsAccountSmb?) :
    FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    /**
     * This list is always empty, so getOptionViews reports no option rows for SMB.
     */
    private val optionViews = emptyList<FormItem>()

    init {
        // This runs after the base constructor and the field initializers, so viewBinding and
        // optionViews are already set when the form is filled.
        initViews(account)
    }

    private fun initViews(account: FsAccountSmb?) {
        viewBinding.ilServerAddress.setTip(StringRes.IDS_Browse_Account_Tip_ServerAddress)
        viewBinding.ilShareName.setTip(StringRes.IDS_Browse_Account_ShareNameTip)
        viewBinding.ilUserId.setTip(StringRes.IDS_Str_UserID)
        viewBinding.ilPassword.setTip(StringRes.IDS_Str_Password)
        // The done action on the password field only hides the keyboard. It does not create or
        // save the account.
        viewBinding.etPassword.setOnDoneAction {
            KeyboardHelper.hideKeyboard(viewBinding.etPassword)
        }
        // A null account means a new one: the fields stay blank and focus goes to the server
        // address.
        if (account == null) {
            viewBinding.etServerAddress.requestFocus()
        }
        else {
            showAccount(account)
            // Focus the server or share field while empty, otherwise the user id
            if (account.serverAddress.isEmpty()) {
                viewBinding.etServerAddress.requestFocus()
            }
            else if (account.shareName.isEmpty()) {
                viewBinding.etShareName.requestFocus()
            }
            else {
                viewBinding.etUserId.requestFocus()
            }
        }
    }

    override fun getOptionViews(): List<FormItem> {
        return optionViews
    }

    override fun setAccount(account: Any) {
        // The cast throws ClassCastException for any argument that is not an FsAccountSmb.
        showAccount(account as FsAccountSmb)
    }

    override fun createAccount(): FsAccountSmb {
        // Server, share and user id are trimmed, while the password is read with rawText instead
        // of trimmedText.
        val serverAddress = viewBinding.etServerAddress.trimmedText()
        val shareName = viewBinding.etShareName.trimmedText()
        val userId = viewBinding.etUserId.trimmedText()
        val password = viewBinding.etPassword.rawText()
        return viewModel.createAccount(serverAddress, shareName, userId, password)
    }

    /**
     * This overwrites all four text fields and leaves focus where it was.
     */
    protected fun showAccount(account: FsAccountSmb) {
        viewBinding.etServerAddress.setText(account.serverAddress)
        viewBinding.etShareName.setText(account.shareName)
        viewBinding.etUserId.setText(account.userId)
        viewBinding.etPassword.setText(account.password)
    }
}
