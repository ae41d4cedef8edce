/*
 * Builds the Mega account edit form on top of FsAccountEditView. The constructor titles the user
 * ID, password and server address fields, fills them from the given account if there is one, and
 * then picks the focused field. createAccount reads the three fields back and lets the view model
 * build the account. setAccount refills the form from any account passed to it. The form has no
 * extra option items, so getFields returns an empty list.
 */
package com.evvitia.miravia.filesystems.accounts.edit.mega

import ui.FormItem
import ui.focus
import ui.passwordOf
import ui.setOnDoneListener
import ui.textOf
import res.StringRes
import keyboard.KeyboardHelper
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountMegaBinding

class FsAccountMegaView(
    viewBinding: FsAccountMegaBinding,
    private val viewModel: FsAccountMegaViewModel,
    fragment: MainFragment,
    mega: FsAccountMega?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding = viewBinding

    init {
        initViews(mega)
    }

    private fun initViews(mega: FsAccountMega?) {
        setTitle(binding.ilUserId, StringRes.IDS_Str_UserID)
        setTitle(binding.ilPassword, StringRes.IDS_Str_Password)
        setTitle(binding.ilServerAddress, StringRes.IDS_Browse_Account_Tip_ServerAddress)

        binding.etPassword.setOnDoneListener { KeyboardHelper.hide(binding.etPassword) }

        mega?.also {
            fillForm(mega)
        }

        // With an edited account, the user ID is locked and the password gets focus. Otherwise the
        // server address is set from the view model's serverUrl, which overwrites any address
        // fillForm just wrote.
        if (viewModel.editedAccount != null) {
            binding.etUserId.isEnabled = false
            binding.etPassword.focus()
        } else {
            binding.etServerAddress.setText(viewModel.serverUrl)
            binding.etUserId.isEnabled = true
            binding.etUserId.focus()
        }
    }

    override fun createAccount(): FsAccountMega {
        return viewModel.createAccount(binding.etUserId.textOf(), binding.etPassword.passwordOf(), binding.etServerAddress.textOf())
    }

    override fun setAccount(account: Any) {
        // The cast throws ClassCastException if any other account type is passed.
        fillForm(account as FsAccountMega)
    }

    override fun getFields(): List<FormItem> {
        return emptyList()
    }

    protected fun fillForm(account: FsAccountMega) {
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        binding.etServerAddress.setText(account.serverAddress)
    }

}
