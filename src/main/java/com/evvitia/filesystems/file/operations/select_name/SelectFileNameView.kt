/*
 * Drives a dialog that asks for a name to create a folder, rename a file, receive a new file, or
 * encrypt or compress a folder. On creation it prefills the name, selects the part before the
 * extension, focuses the field, and wires LiveData from the view model to close the screen, show
 * errors, return a checked name and show progress. confirm() hides the keyboard and trims the
 * name. It then hands encrypt and compress to the dialog, runs create and rename as tasks, and
 * checks a received file's name asynchronously.
 */
package com.evvitia.filesystems.file.operations.select_name

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.file.operations.tasks.select_name.GsSelectFileNameViewModel
import com.evvitia.miravia.file.operations.tasks.select_name.SelectFileNameDialog
import filetasks.CreateFolderTask
import filetasks.RenameTask
import app.ui.menu.UiText
import app.ui.menu.UiTextConstants
import com.evvitia.filesystems.util.ui.setImeDoneAction

class SelectFileNameView(val dialog: SelectFileNameDialog, viewModel: GsSelectFileNameViewModel) {
    val viewModel: SelectNameViewModel = viewModel

    init {
        val defaultName = viewModel.defaultName
        // Only an empty field is prefilled, so existing text is never overwritten.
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
                        val pos = viewModel.defaultName.lastIndexOf('.')
                        // pos > 0 keeps names such as ".env" fully selected; "photo.jpg" gives 5,
                        // so "photo" is selected.
                        if (pos > 0) pos else null
                    }
                }
                if (selectEnd != null)
                    dialog.etName.setSelection(0, selectEnd)
                else
                    dialog.etName.selectAll()
            }
        }
        dialog.etName.setImeDoneAction { confirm() }
        dialog.etName.requestFocus()
        // The keyboard is requested 500 ms later, after focus has been requested.
        dialog.etName.postDelayed({
            val imm = dialog.etName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(dialog.etName, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
        viewModel.nameState.observe(dialog.lifecycleOwner) { dialog.closeScreen() }
        // An empty resolved message becomes null, which clears the field's error.
        viewModel.errorMessages.observe(dialog.lifecycleOwner) { dialog.ilName.error = (it as UiText?)?.resolve(dialog.ilName.context)?.ifEmpty { null } }
        viewModel.events.observe(dialog.lifecycleOwner) { onNameChecked(it as String) }
        viewModel.loading.observe(dialog.lifecycleOwner) { setProgress(it as Boolean) }
    }

    fun confirm() {
        dialog.viewRoot?.let {
            val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // The predicate strips characters up to and including the space, such as control
        // characters; trim() then removes remaining whitespace.
        val nameString = dialog.etName.text.toString().trim { it <= ' ' }.trim()
        dialog.etName.setText(nameString)
        when (val action = viewModel.action) {
            is SelectNameAction.EncryptFolder,
            is SelectNameAction.CompressFolder -> dialog.handleComplexAction(action, nameString)
            else -> {
                // Clears the previous error before a new attempt.
                viewModel.mutableErrorMessages.setValue(UiTextConstants.EMPTY)
                when (action) {
                    is SelectNameAction.CreateFolder -> viewModel.execute(CreateFolderTask(action.inFolderUrl, nameString))
                    is SelectNameAction.RenameFile -> viewModel.execute(RenameTask(action.file, nameString))
                    is SelectNameAction.ReceiveNewFile -> {
                        // The name check runs as a cancellable task; its result is stored in the
                        // view model and failures are shown as errors.
                        viewModel.asyncExecutor
                                .newCancellableTask { viewModel.setNameResult(viewModel.checkNewName(action, nameString, it)) }
                                .onError { viewModel.showError(it) }
                                .start()
                    }
                    is SelectNameAction.EncryptFolder,
                    is SelectNameAction.CompressFolder -> throw IllegalStateException()
                }
            }
        }
    }

    /**
     * Returns the checked name to the caller, then closes.
     */
    private fun onNameChecked(name: String) {
        dialog.setScreenResult(name)
        dialog.closeScreen()
    }

    private fun setProgress(inProgress: Boolean) {
        dialog.piProgress.visibility = if (inProgress) android.view.View.VISIBLE else android.view.View.GONE
        // The positive button is disabled while loading.
        dialog.enablePositiveButton(!inProgress)
    }
}
