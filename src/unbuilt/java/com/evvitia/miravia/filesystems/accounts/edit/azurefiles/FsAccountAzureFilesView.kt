/*
 * Edit form for an Azure Files account. It fills the user id, the password and the
 * government-cloud switch from a given account, and it reads them back through the view model's
 * buildAccount. The base class receives the test/save bar, the root view and the view model, and
 * the overridden items list hands it the switch and the advanced-options group.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles

import O3.ViewUtils
import S3.StringRes
import X4.AdvancedOptionsItem
import X4.SwitchOptionItem
import Y4.KeyboardHelper
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import i4.FsAccountAzureFilesBinding

class FsAccountAzureFilesView(
    viewBinding: FsAccountAzureFilesBinding,
    private val viewModel: FsAccountAzureFilesViewModel,
    fragment: MainFragment,
    initState: FsAccountAzureFiles?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding = viewBinding

    /**
     * Switch row for the government-cloud setting; bindAccount sets its checked state and
     * readAccount reads it back.
     */
    private val govtServersOption = SwitchOptionItem(
        viewBinding.ilGovtServers, fragment.getString(StringRes.IDS_Browse_Str_AzureGovCloud),
        fragment.getString(StringRes.IDS_Browse_Tip_AzureGovCloud)
    )
    /**
     * The government-cloud row is the only view grouped as advanced here.
     */
    private val advancedOptions = AdvancedOptionsItem(
        viewBinding.ilAdvancedOptions,
        listOf(viewBinding.ilGovtServers.root)
    )

    override val items = listOf(
        govtServersOption,
        advancedOptions
    )

    init {
        initViews(initState)
    }

    private fun initViews(initState: FsAccountAzureFiles?) {
        setTip(binding.ilUserId, StringRes.IDS_Browse_Tip_WindowsAzure_UserID)
        setTip(binding.ilPassword, StringRes.IDS_Browse_Tip_WindowsAzure_Passwd)
        // The government-cloud row starts hidden; it is also the single view handed to
        // advancedOptions.
        ViewUtils.hide(binding.ilGovtServers.root)

        // The keyboard action on the password field only hides the keyboard.
        ViewUtils.setupTextAction(binding.etPassword) {
            KeyboardHelper.hideKeyboard(binding.etPassword)
        }

        // A null initState leaves every field as the layout created it.
        initState?.let { bindAccount(it) }
        // When the view model holds a saved account, the user id is locked and focus goes to the
        // password; otherwise the user id stays editable and takes focus.
        if (viewModel.savedAccount != null) {
            binding.etUserId.isEnabled = false
            ViewUtils.requestFocus(binding.etPassword)
        } else {
            binding.etUserId.isEnabled = true
            ViewUtils.requestFocus(binding.etUserId)
        }
    }

    protected fun bindAccount(account: FsAccountAzureFiles) {
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        govtServersOption.isChecked = account.useGovtServers
    }

    /**
     * The base class passes an untyped account, so anything other than FsAccountAzureFiles throws
     * ClassCastException here.
     */
    override fun applyAccount(account: Any) = bindAccount(account as FsAccountAzureFiles)

    /**
     * The user id is trimmed but the password is taken as typed, so spaces around a password are
     * kept.
     */
    protected override fun readAccount(): FsAccountAzureFiles {
        return viewModel.buildAccount(
            ViewUtils.trimmedText(binding.etUserId),
            ViewUtils.text(binding.etPassword), govtServersOption.isChecked
        )
    }
}
