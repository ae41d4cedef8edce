/*
 * Builds the SFTP account form with four text fields and three option items: a private key picker,
 * a UTF-8 switch, and an advanced-options section that holds the switch's row. The option items
 * are property initializers, so they exist before init runs initViews and fillForm, which both set
 * utf8Option. observeChanges wires the view model back to the form. The view model's loading state
 * sets the private key item's checked state, and its messages go to the fragment. createAccount
 * collects the four fields and the switch state, and getFields exposes the three option items.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp

import util.KeyboardUtils
import ui.FormItem
import ui.focus
import ui.hideKeyboardOnTouch
import ui.passwordOf
import ui.setOnDoneListener
import ui.textOf
import res.StringRes
import options.AdvancedOptionsItem
import options.PrivateKeyOptionItem
import options.SwitchOptionItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountSftpBinding

class FsAccountSftpView(
    viewBinding: FsAccountSftpBinding,
    private val viewModel: FsAccountSftpViewModel,
    private val fragment: MainFragment,
    sftp: FsAccountSftp?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding = viewBinding

    /**
     * The trailing lambda hands key selection to the view model's file picker. The result comes
     * back through loadingState, which is observed in observeChanges.
     */
    private val privateKeyOption = PrivateKeyOptionItem(
        viewBinding.ilPrivateKey,
        fragment.getString(StringRes.IDS_Browse_Str_PrivKey),
        fragment.getString(StringRes.IDS_Browse_Tip_PrivKey)
    ) {
        viewModel.openFilePicker()
    }

    private val utf8Option = SwitchOptionItem(
        viewBinding.ilUtf8,
        fragment.getString(StringRes.IDS_Browse_Str_UTF8_encoding),
        fragment.getString(StringRes.IDS_Browse_Tip_UTF8_encoding)
    )

    /**
     * The UTF-8 switch row is passed as the only view this advanced section manages.
     */
    private val advancedOptions = AdvancedOptionsItem(
        viewBinding.ilAdvancedOptions, listOf(
            viewBinding.ilUtf8.root
        )
    )

    private val fields = listOf(privateKeyOption, utf8Option, advancedOptions)

    init {
        initViews(sftp)
        observeChanges()
    }

    private fun initViews(sftp: FsAccountSftp?) {
        setTitle(binding.ilServerAddress, StringRes.IDS_Browse_Account_Tip_ServerAddress)
        setTitle(binding.ilHomeFolder, StringRes.IDS_Browse_Account_HomeFolderTip)
        setTitle(binding.ilUserId, StringRes.IDS_Android_fs_prop_sftp_user_id_hint)
        setTitle(binding.ilPassword, StringRes.IDS_Str_Password)

        hideKeyboardOnTouch(binding.ilUtf8.root)

        binding.etPassword.setOnDoneListener {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }

        // also returns sftp itself, so run executes only when sftp is null. A new account
        // therefore defaults to UTF-8 on, while an existing account keeps its stored flag.
        sftp?.also {
            fillForm(sftp)
        } ?: run {
            utf8Option.isChecked = true
        }

        // Unlike the other forms, focus always goes to the server address, whether the account is
        // new or edited.
        binding.etServerAddress.focus()
    }

    private fun observeChanges() {
        // Each loading state value goes straight to privateKeyOption.setChecked.
        viewModel.loadingState.observe(fragment.viewLifecycleOwner, privateKeyOption::setChecked)
        viewModel.messages.observe(fragment.viewLifecycleOwner, fragment::handleEvent)
    }

    override fun createAccount(): FsAccountSftp {
        return viewModel.createAccount(binding.etServerAddress.textOf(), binding.etHomeFolder.textOf(),
                binding.etUserId.textOf(), binding.etPassword.passwordOf(), utf8Option.isChecked)
    }

    override fun setAccount(account: Any) {
        fillForm(account as FsAccountSftp)
    }

    override fun getFields(): List<FormItem> {
        return fields
    }

    protected fun fillForm(account: FsAccountSftp) {
        binding.etServerAddress.setText(account.serverAddress)
        binding.etHomeFolder.setText(account.homeFolder)
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        utf8Option.isChecked = account.enableUtf8Encoding
    }

}
