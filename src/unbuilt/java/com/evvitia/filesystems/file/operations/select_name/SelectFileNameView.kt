package com.evvitia.filesystems.file.operations.select_name

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.file.operations.tasks.select_name.GsSelectFileNameViewModel
import com.evvitia.miravia.file.operations.tasks.select_name.SelectFileNameDialog
import filetasks.CreateFolderTask
import filetasks.RenameTask
import app.ui.menu.UiTextConstants
import ui.setError
import ui.setImeActionListener

class SelectFileNameView(val dialog: SelectFileNameDialog, viewModel: GsSelectFileNameViewModel) {
    val viewModel: SelectNameViewModel = viewModel

    init {
        val defaultName = viewModel.defaultName
        // Only an empty field gets the default name, so restored text is kept.
        if (dialog.etName.text.isEmpty()) {
            dialog.etName.setText(defaultName)
            if (defaultName.isNotEmpty()) {
                // Select the name without its extension
                val selectEnd = when (viewModel.action) {
                    is SelectNameAction.CreateFolder -> null
                    is SelectNameAction.ReceiveNewFile,
                    is SelectNameAction.EncryptFolder,
                    is SelectNameAction.CompressFolder,
                    is SelectNameAction.RenameFile -> {
                        // pos > 0 keeps a leading dot from being treated as an extension.
                        // "photo.jpg" selects 0..5, while ".env" or a name with no dot is fully
                        // selected.
                        val pos = viewModel.defaultName.lastIndexOf('.')
                        if (pos > 0) pos else null
                    }
                }
                if (selectEnd != null)
                    dialog.etName.setSelection(0, selectEnd)
                else
                    dialog.etName.selectAll()
            }
        }
        dialog.etName.setImeActionListener { confirm() }
        dialog.etName.requestFocus()
        // The keyboard is requested 500 ms after focus, not at once.
        dialog.etName.postDelayed({
            dialog.showKeyboard()
        }, 500)
        // Any name state dismisses the dialog.
        viewModel.nameState.observe(dialog.lifecycleOwner) { dialog.dismiss() }
        viewModel.errorMessages.observe(dialog.lifecycleOwner) { dialog.ilName.setError(it) }
        viewModel.events.observe(dialog.lifecycleOwner) { onNameChecked(it) }
        viewModel.loading.observe(dialog.lifecycleOwner) { setProgress(it) }
    }

    fun confirm() {
        dialog.viewRoot?.let {
            val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // Strips characters up to and including space from both ends. The trimmed name is written
        // back, so the field shows exactly what is submitted.
        val nameString = dialog.etName.text.toString().trim { it <= ' ' }.trim()
        dialog.etName.setText(nameString)
        // Encrypt and compress are passed to the dialog as given. Every other action first clears
        // the previous error.
        when (val action = viewModel.action) {
            is SelectNameAction.EncryptFolder,
            is SelectNameAction.CompressFolder -> dialog.handleComplexAction(action, nameString)
            else -> {
                viewModel.mutableErrorMessages.k(UiTextConstants.EMPTY)
                // EncryptFolder and CompressFolder cannot reach this branch because the outer when
                // already handled them.
                when (action) {
                    is SelectNameAction.CreateFolder -> viewModel.execute(CreateFolderTask(action.parent, nameString))
                    is SelectNameAction.RenameFile -> viewModel.execute(RenameTask(action.file, nameString))
                    is SelectNameAction.ReceiveNewFile -> {
                        // For a received file, the name is checked off the main flow. A result
                        // goes to setNameResult, and a failure is shown as an exception.
                        viewModel.asyncExecutor
                                .task { viewModel.checkNewName(action, nameString) }
                                .onResult { viewModel.setNameResult(it) }
                                .onError { viewModel.showException(it) }
                                .start()
                    }
                    is SelectNameAction.EncryptFolder,
                    is SelectNameAction.CompressFolder -> throw IllegalStateException()
                }
            }
        }
    }

    private fun onNameChecked(name: String) {
        dialog.onNameSelected(name)
    }

    private fun setProgress(inProgress: Boolean) {
        dialog.setProgressVisible(inProgress)
    }
}
