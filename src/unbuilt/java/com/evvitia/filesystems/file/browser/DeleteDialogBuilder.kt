/*
 * Fills an AlertDialog builder with a delete confirmation for the given files. A single folder or
 * a single file gets its own message naming it by displayName. Any other count gets the generic
 * message. The positive button passes the whole list to deleteFilesOf on the view model. The
 * negative button only cancels the dialog. Calling the object as a function builds the dialog.
 */
package com.evvitia.filesystems.file.browser

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.evvitia.filesystems.file.operations.FsFile
import localization.StringResources

private class DeleteDialogBuilder(private val files:List<FsFile>, private val viewModel:FileBrowserViewModelWithFileActions):(AlertDialog.Builder) -> AlertDialog.Builder {
    fun onPositiveClickAction(di:DialogInterface, which:Int) {
        confirmDelete(viewModel, files, di, which)
    }

    fun onNegativeClickAction(di:DialogInterface, which:Int) {
        cancelDelete(di, which)
    }

    fun confirmDelete(viewModel: FileBrowserViewModelWithFileActions, files:List<FsFile>, di:DialogInterface, which:Int) {
        viewModel.deleteFilesOf(files)
    }

    protected fun cancelDelete(di:DialogInterface, which:Int) {
        di.cancel()
    }

    fun buildDeleteDialog(builder:AlertDialog.Builder):AlertDialog.Builder {
        // singleOrNull returns null both for an empty list and for more than one file. Both of
        // these cases therefore take the generic message.
        val file = files.singleOrNull()
        val message = if (file != null) {
            if (file.isFolder) {
                viewModel.app.getString(StringResources.IDS_Android_delete_folder_confirmation_message, file.displayName)
            } else {
                viewModel.app.getString(StringResources.IDS_Android_delete_file_confirmation_message, file.displayName)
            }
        } else {
            viewModel.app.getString(StringResources.IDS_Android_delete_files_confirmation_message)
        }
        return builder.setMessage(message).setPositiveButton(StringResources.IDS_Cmd_Delete, this::onPositiveClickAction).setNegativeButton(StringResources.IDS_Btn_Cancel, this::onNegativeClickAction)
    }

    override fun invoke(builder:AlertDialog.Builder):AlertDialog.Builder {
        return buildDeleteDialog(builder)
    }

}
