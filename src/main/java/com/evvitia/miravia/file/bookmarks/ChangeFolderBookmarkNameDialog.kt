/*
 * A dialog for renaming a folder bookmark. It fills a read-only-style path field and a name field
 * from the view model. On Rename it checks that the typed name is not blank, trims it, and hands
 * it to the view model. It then reacts to the view model's LiveData: busy switches the working
 * state, error shows text under the name field, and workDone posts an empty fragment result under
 * TAG and dismisses. The dialog cannot be cancelled by back or outside touches, so only the two
 * buttons close it.
 */
package com.evvitia.miravia.file.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evvitia.miravia.ui.ToolbarActivity
import dagger.hilt.android.AndroidEntryPoint
import app.viewbinding.AccountEditBinding
import app.resources4.StringIds
import androidx.fragment.app.setFragmentResult as setDialogResult
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import app.ui.menu.UiText
import app.ui.menu.CompatHelpers.Companion.setErrorText

@AndroidEntryPoint
class ChangeFolderBookmarkNameDialog : Hilt_ChangeFolderBookmarkNameDialog() {

    private val viewModel: ChangeFolderBookmarkNameViewModel by viewModels()

    override fun getDialogTag(): String = TAG

    private lateinit var viewBinding: AccountEditBinding

    override fun getTheme(): Int = com.evvitia.miravia.utils.Misc.getBaseThemeStyle(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The binding root goes to the base dialog through setView, while the view returned to the
        // framework is the base class's own.
        viewBinding = AccountEditBinding.inflate(inflater, container)
        setView(viewBinding.root)
        initViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            accountTypeLayout.setHint(StringIds.IDS_Android_bookmark_location)
            accountNameLayout.setHint(StringIds.IDS_Android_bookmark_name)
        }
        observeViewModel()
        // The field is prefilled only on first creation, so after recreation the restored text,
        // including any user edits, is not overwritten.
        if (savedInstanceState == null) {
            onBookmarkNamePrefilled(viewModel.bookmarkName)
        }
    }

    private fun initViews() {
        setTitle(StringIds.IDS_Android_rename_bookmark_action)
        // The dialog is not cancelable, so cancel events are ignored
        setOnCancelListener { }
        setPositiveButton(StringIds.IDS_Cmd_Rename) { onAccept() }
        setNegativeButton(StringIds.IDS_Btn_Cancel) { closeDialog() }
        isCancelable = false
    }

    private fun observeViewModel() {
        viewModel.apply {
            // busy drives setWorking, which disables Rename and shows toolbar progress while work
            // runs.
            busy.observe(viewLifecycleOwner, this@ChangeFolderBookmarkNameDialog::setWorking)
            workDone.observe(viewLifecycleOwner) { onWorkDone() }
            error.observe(viewLifecycleOwner) { showNameError(it) }
        }
    }

    private fun onAccept() {
        // A null editable becomes an empty string, which the blank check below then rejects.
        val accountName = viewBinding.accountNameText.text?.toString().orEmpty()
        val mutableBusy = viewModel.mutableBusy
        if (accountName.isBlank()) {
            mutableBusy.value = ResourceText(StringIds.IDS_Android_bookmark_name_is_empty)
            return
        }
        mutableBusy.value = LiteralText("")
        // Surrounding spaces are dropped, so "  Docs " is passed on as "Docs".
        val name = accountName.trim().toString()
        viewModel.onBookmarkNameValidated(name)
    }

    private fun onBookmarkNamePrefilled(name: String): Boolean {
        return with(viewBinding) {
            val nameText = accountNameText
            accountTypeText.setText(viewModel.bookmarkPath)
            nameText.setText(name)
            // The whole name is selected so that typing replaces it; a null text gives the range 0
            // to 0.
            nameText.setSelection(0, nameText.text?.length ?: 0)
            nameText.requestFocus()
        }
    }

    private fun showNameError(error: UiText) {
        viewBinding.accountNameLayout.setErrorText(error)
    }

    private fun onWorkDone() {
        // The empty Bundle only signals completion to whoever listens for the TAG result key.
        setDialogResult(TAG, Bundle())
        closeDialog()
    }

    private fun closeDialog() {
        setWorking(false)
        // Allowing state loss keeps the dismiss from throwing if the host state is already saved.
        dismissAllowingStateLoss()
    }

    private fun setWorking(isWorking: Boolean) {
        val isCancelEnable = !isWorking
        setPositiveButtonState(isCancelEnable)
        (activity as? ToolbarActivity)?.setLoadingProgress(isWorking)
    }

    companion object {
        /**
         * Used both as the dialog tag and as the fragment result key.
         */
        const val TAG = "ChangeFsAccountNameDialog"
    }
}
