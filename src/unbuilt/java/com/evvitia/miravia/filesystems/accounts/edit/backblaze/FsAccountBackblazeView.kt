/*
 * Edit form for a Backblaze account. It fills the user id, the password and the upload/download
 * thread count from an account, and it builds a new FsAccountBackblaze from those fields, keyed by
 * the view model's accountId. Only the thread-count row is grouped under advanced options.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze

import F3.KeyboardUtils
import O3.ViewUtils
import S3.StringRes
import X4.AdvancedOptionsItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import i4.FsAccountBackblazeBinding

class FsAccountBackblazeView(
    viewBinding: FsAccountBackblazeBinding,
    private val viewModel: FsAccountBackblazeViewModel,
    fragment: MainFragment,
    initState: FsAccountBackblaze?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding = viewBinding

    /**
     * The thread-count row is the only view grouped as advanced.
     */
    private val advancedOptions = AdvancedOptionsItem(
        viewBinding.ilAdvancedOptions,
        listOf(viewBinding.ilUpdownThreads)
    )

    override val items = listOf(advancedOptions)

    init {
        initViews(initState)
    }

    private fun initViews(initState: FsAccountBackblaze?) {
        setTip(binding.ilUserId, StringRes.IDS_Browse_Tip_Backblaze_UserID)
        setTip(binding.ilPassword, StringRes.IDS_Browse_Tip_Backblaze_Passwd)
        setTip(binding.ilUpdownThreads, StringRes.IDS_Browse_Tip_UploadChunksThreads)

        ViewUtils.setupTextAction(binding.etPassword) {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }

        // Both the password field and the thread-count field hide the keyboard on their text
        // action.
        ViewUtils.setupTextAction(binding.etUpdownThreads) {
            KeyboardUtils.hideKeyboard(binding.etUpdownThreads)
        }

        initState?.let { bindAccount(it) }
        // When the view model returns an account, the user id is locked and focus moves to the
        // password; otherwise the user id is editable and focused.
        if (viewModel.getAccount() != null) {
            binding.etUserId.isEnabled = false
            ViewUtils.requestFocus(binding.etPassword)
        } else {
            binding.etUserId.isEnabled = true
            ViewUtils.requestFocus(binding.etUserId)
        }
    }

    protected fun bindAccount(account: FsAccountBackblaze) {
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        // The thread count is shown as its decimal string, so 4 becomes "4".
        binding.etUpdownThreads.setText(account.upDownThreads.toString())
    }

    override fun applyAccount(account: Any) = bindAccount(account as FsAccountBackblaze)

    /**
     * The account id is not read from the form; it comes from the view model, while the user id is
     * trimmed and the password is kept as typed.
     */
    protected override fun readAccount(): FsAccountBackblaze {
        return FsAccountBackblaze(
            viewModel.accountId,
            ViewUtils.trimmedText(binding.etUserId),
            ViewUtils.text(binding.etPassword),
            with(ViewUtils.trimmedText(binding.etUpdownThreads).toIntOrNull()) {
                // Text that does not parse as an Int falls back to a default-constructed account's
                // thread count. " 8 " gives 8, while "", "abc" or "99999999999" (beyond Int range)
                // all give the default.
                this ?: FsAccountBackblaze().upDownThreads
            }
        )
    }
}
