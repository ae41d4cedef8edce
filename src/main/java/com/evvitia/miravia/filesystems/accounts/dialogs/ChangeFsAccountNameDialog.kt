/*
 * Runs a rename dialog for a filesystem account. It shows the account's type, key and current name
 * from ChangeAccountNameViewModel, checks the typed name when OK is pressed, and passes a trimmed,
 * non-blank name to the view model. The view model drives the rest through observed LiveData:
 * working toggles the OK button and the activity's progress bar, errorEvent shows text under the
 * name field, and dismissEvent posts an empty fragment result under TAG and closes the dialog.
 * Cancel closes without posting a result.
 */
package com.evvitia.miravia.filesystems.accounts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.evvitia.miravia.utils.Misc
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider
import com.evvitia.miravia.ui.ToolbarActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import app.ui.menu.UiText
import app.ui.menu.CompatHelpers.Companion.setErrorText
import app.viewbinding.AccountEditBinding

@AndroidEntryPoint
class ChangeFsAccountNameDialog : Hilt_ChangeFsAccountNameDialog() {
    companion object {
        const val TAG: String = "ChangeFsAccountNameDialog"
    }

    private val viewModel: ChangeAccountNameViewModel by viewModels()
    private lateinit var viewBinding: AccountEditBinding

    override fun getTheme() = Misc.getBaseThemeStyle(this.requireContext())

    override fun getDialogTag(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be inflated and set as the dialog's content here, because initViews and
        // onViewCreated both use it.
        super.onCreateView(inflater, container, savedInstanceState).also {
            viewBinding = AccountEditBinding.inflate(inflater, container)
            setView(viewBinding.root)
            initViews()
            return it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Prefills only on first creation, so restored state is not overwritten.
        if (savedInstanceState == null) {
            onAccountNamePrefilled(viewModel.accountName)
        }
    }

    private fun initViews() {
        setTitle(app.resources4.StringIds.IDS_Cmd_Rename)
        setOnCancelListener { ignoreClick(it) }
        setPositiveButton(app.resources4.StringIds.IDS_Btn_Ok) { onAcceptClicked(it) }
        setNegativeButton(app.resources4.StringIds.IDS_Btn_Cancel) { onCancelClicked(it) }
        // The dialog can only be closed through its buttons or the view model's dismiss event.
        isCancelable = false
    }

    private fun ignoreClick(it: View) {
    }

    private fun onAcceptClicked(it: View) {
        onAccept()
    }

    private fun onCancelClicked(it: View) {
        closeDialog()
    }

    private fun observeViewModel() {
        viewModel.working.observe(viewLifecycleOwner) { setWorking(it) }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { onDismissEvent() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { onErrorChanged(it) }
    }

    private fun onDismissEvent() {
        setFragmentResult(TAG, Bundle())
        closeDialog()
    }

    private fun closeDialog() {
        // Clears the working state first so the activity's progress indicator is not left running.
        setWorking(false)
        dismissAllowingStateLoss()
    }

    private fun onErrorChanged(error: UiText) {
        viewBinding.accountNameLayout.setErrorText(error)
    }

    private fun onAccountNamePrefilled(accountName: String?): Boolean {
        viewBinding.accountTypeText.setText(context?.getString(AppResourceProvider.getFsTypeTitleRes(viewModel.account.fsType)))
        viewBinding.accountKeyText.setText(viewModel.accountKey)
        viewBinding.accountNameText.setText(accountName)
        // Selects the whole name so typing replaces it. For example, "Work" gives a selection of
        // 0..4, and null text gives 0..0.
        viewBinding.accountNameText.setSelection(0, viewBinding.accountNameText.text?.length ?: 0)
        return viewBinding.accountNameText.requestFocus()
    }

    private fun onAccept() {
        // Null text becomes an empty string, which counts as blank. "   " triggers the empty-name
        // error, while " Home " passes and is sent as "Home".
        val accountName = viewBinding.accountNameText.text?.toString().orEmpty()
        if (accountName.isBlank()) {
            viewModel.nameError.value = ResourceText(app.resources4.StringIds.IDS_Android_fs_account_name_empty_error)
        } else {
            // The empty literal clears any earlier error before submitting.
            viewModel.nameError.value = LiteralText("")
            viewModel.onAccountNameValidated(accountName.trim())
        }
    }

    internal fun setWorking(working: Boolean) {
        // OK is disabled while work runs, so the name cannot be submitted twice. Progress is shown
        // only if the host is a ToolbarActivity.
        setPositiveButtonState(!working)
        (activity as? ToolbarActivity)?.setLoadingProgress(working)
    }
}
