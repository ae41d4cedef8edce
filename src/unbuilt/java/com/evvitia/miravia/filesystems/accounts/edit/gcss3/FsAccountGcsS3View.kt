/*
 * Edit form for an FsAccountGcsS3 account. The constructor runs initViews. initViews sets the
 * field tips and done actions, fills the fields when an account is passed, enables or disables the
 * user id field, and focuses the home folder. bindAccount copies an account into the fields.
 * readAccount builds an account from the field text through the view model's createAccount. The
 * preferred region field sits under an advanced options item, and getItems exposes that item to
 * the base view.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3

import F3.KeyboardUtils
import O3.rawText
import O3.requestInputFocus
import O3.setOnDoneAction
import O3.trimmedText
import S3.StringRes
import X4.AdvancedOptionsItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import i4.FsAccountGcsS3Binding

class FsAccountGcsS3View(
    viewBinding: FsAccountGcsS3Binding,
    viewModel: FsAccountGcsS3ViewModel,
    fragment: MainFragment,
    account: FsAccountGcsS3?
) : FsAccountEditView<FsAccountGcsS3>(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding: FsAccountGcsS3Binding = viewBinding
    private val viewModel: FsAccountGcsS3ViewModel = viewModel
    /**
     * Puts the preferred region input under ilAdvancedOptions. advancedItems holds this as its
     * single entry.
     */
    private val advancedHelper =
        AdvancedOptionsItem(viewBinding.ilAdvancedOptions, listOf(viewBinding.ilPreferredRegion))
    private val advancedItems = listOf(advancedHelper)

    init {
        initViews(account)
    }

    private fun initViews(account: FsAccountGcsS3?) {
        binding.ilUserId.setTip(StringRes.IDS_Browse_Tip_GCloud_S3_UserID)
        binding.ilPassword.setTip(StringRes.IDS_Browse_Tip_GCloud_S3_Passwd)
        binding.ilHomeFolder.setTip(StringRes.IDS_Browse_Account_S3_InitPath_Tip)
        binding.ilPreferredRegion.setTip(StringRes.IDS_Browse_Tip_GeoLocation)
        binding.etPassword.setOnDoneAction {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }
        binding.etPreferredRegion.setOnDoneAction {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }
        // With a null account the fields keep whatever the layout gives them.
        account?.let {
            bindAccount(account)
        }
        // When the view model reports an edited account, the user id cannot be changed. When it
        // reports none, which is a new account, the field stays editable.
        if (viewModel.editedAccount() != null) {
            binding.etUserId.isEnabled = false
        } else {
            binding.etUserId.isEnabled = true
        }
        // Focus goes to the home folder in both cases, not to the first field.
        binding.etHomeFolder.requestInputFocus()
    }

    override fun getItems(): List<AdvancedOptionsItem> = advancedItems

    override fun bindAccount(account: FsAccountGcsS3) {
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        binding.etHomeFolder.setText(account.homeFolder)
        binding.etPreferredRegion.setText(account.preferredRegion)
    }

    /**
     * Arguments go in the order user id, password, home folder, region. The password is read with
     * rawText and the other fields with trimmedText.
     */
    override fun readAccount(): FsAccountGcsS3 = with(binding) {
        viewModel.createAccount(
            etUserId.trimmedText(),
            etPassword.rawText(),
            etHomeFolder.trimmedText(),
            etPreferredRegion.trimmedText()
        )
    }

}
