/*
 * Builds the AFP account edit form on top of FsAccountEditView, passing it the test-save bar, root
 * view, view model and fragment. The constructor sets the field tips, fills the fields from a
 * given account and picks the initial focus. fillFields and currentAccount mirror each other
 * across the same four fields: one writes an account into the form, and the other reads the form
 * back and has the view model build the account.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp

import ui.FormItem
import ui.onFocusLost
import ui.passwordText
import ui.text
import resources.StringRes
import input.KeyboardHelper
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountAfpBinding

class FsAccountAfpView(
    private val viewBinding: FsAccountAfpBinding,
    private val viewModel: FsAccountAfpViewModel,
    fragment: MainFragment,
    account: FsAccountAfp?
) : FsAccountEditView(
    viewBinding.ilTestSaveBar,
    viewBinding.root,
    viewModel,
    fragment
) {
    /**
     * AFP has no extra form rows, so formItems hands the base class an empty list.
     */
    private val extraFields = emptyList<FormItem>()

    init {
        initViews(account)
    }

    private fun initViews(account: FsAccountAfp?) {
        viewBinding.ilServerAddress.setTip(StringRes.IDS_Browse_Account_Tip_ServerAddress)
        viewBinding.ilShareName.setTip(StringRes.IDS_Browse_Account_ShareNameTip)

        viewBinding.ilUserId.setTip(StringRes.IDS_Str_UserID)
        viewBinding.ilPassword.setTip(StringRes.IDS_Str_Password)
        viewBinding.etPassword.onFocusLost {
            KeyboardHelper.hideKeyboard(viewBinding.etPassword)
        }

        // A new account gets focus on the server address and skips filling.
        if (account == null) {
            viewBinding.etServerAddress.requestFocus()
            return
        }

        fillFields(account)
        // focus the first field that still needs input
        (if (account.serverAddress.isEmpty()) {
            viewBinding.etServerAddress
        } else if (account.shareName.isEmpty()) {
            viewBinding.etShareName

        } else {
            viewBinding.etUserId
        }).requestFocus()
    }

    override fun updateFields(accountObj: Any) {
        // The cast throws if the base class passes anything other than an FsAccountAfp.
        fillFields(accountObj as FsAccountAfp)
    }

    override fun formItems(): List<FormItem> {
        return extraFields
    }

    protected fun fillFields(account: FsAccountAfp) {
        viewBinding.etServerAddress.setText(account.serverAddress)
        viewBinding.etShareName.setText(account.shareName)
        viewBinding.etUserId.setText(account.userId)
        viewBinding.etPassword.setText(account.password)
    }

    override fun currentAccount(): FsAccountAfp {
        val serverAddress = viewBinding.etServerAddress.text()
        val shareName = viewBinding.etShareName.text()
        val userId = viewBinding.etUserId.text()
        val password = viewBinding.etPassword.passwordText()
        return viewModel.createAccount(serverAddress, shareName, userId, password)
    }
}
