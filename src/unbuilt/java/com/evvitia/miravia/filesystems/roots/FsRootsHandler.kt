/*
 * Provides one callable that the view model can pass as several different callbacks. The index
 * picks the behaviour, and value is cast to the type that behaviour expects, so a wrong type
 * throws ClassCastException. Indexes 0 and 4 post a Boolean error flag, 1 turns a Throwable into
 * an auth request or an error message, 2 derives the bottom action bar state from the file
 * clipboard, and 3 fills in the add-storage dialog. Any other index posts and logs a Throwable's
 * message. Only 2 and 3 return a meaningful result; the others return Unit, and results reach the
 * UI through postValue.
 */
package com.evvitia.miravia.filesystems.roots

import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.evvitia.filesystems.util.lifecycle.isAnyOf
import com.evvitia.filesystems.util.lifecycle.isOneTimePasswordRequired
import com.evvitia.filesystems.util.lifecycle.isPasswordRejected
import com.evvitia.lib_util.SibErrorInfo
import dialog.DialogBuilder
import app.filebrowser.BottomActionBarState
import app.filebrowser.DialogDismissListener
import app.resources4.StringIds
import app.ui.menu.LiteralText

class FsRootsHandler(
    private val viewModel: FsRootsViewModel,
    private val index: Int
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        when(index) {
            0 -> {
                value as Boolean

                // A true flag also posts false to the dialogs LiveData before the flag itself is
                // posted.
                if (value) {
                    viewModel.dialogsMutable.postValue(false)
                }

                viewModel.errorMutable.postValue(value)
            }
            1 -> {
                value as Throwable

                if (value is SibErrorInfo) {
                    if (value.isOneTimePasswordRequired()) {
                        // A one-time-password error whose message starts with this text is dropped
                        // silently. Otherwise a custom auth request for the account is posted.
                        if (value.message.startsWith("Canceled by User")) return Unit

                        viewModel.openFolderMutable.postValue(FsAccountCustomAuthRequest(viewModel.accountId))

                        return Unit
                    }
                }

                // A rejected password posts a basic auth request that carries the error message,
                // and no error text is shown.
                if (value is SibErrorInfo && value.isPasswordRejected()) {
                    viewModel.openFolderMutable.postValue(FsAccountBasicAuthRequest(viewModel.accountId, value.message))

                    return Unit
                }

                // Any other error empties the loading list and shows the message, falling back to
                // "Error" when the message is null.
                viewModel.loadingMutable.postValue(emptyList())

                val msg = value.message ?: "Error"

                viewModel.messagesMutable.postValue(LiteralText(msg))
                viewModel.logger.error("FSRVM", msg, value)
            }
            2 -> {
                value as Unit

                val type = viewModel.fileClipboard.type

                // An Upload, SelectFolder or SelectFile clipboard gives a one-element list with
                // that type; any other type gives an empty list.
                val files = if (type.isAnyOf(FileTask.Type.Upload, FileTask.Type.SelectFolder, FileTask.Type.SelectFile)) {
                    listOf(type)
                } else {
                    emptyList()
                }

                return BottomActionBarState(files, false)
            }
            3 -> {
                value as DialogBuilder

                // Builds the add-storage prompt, and the positive button hands the request to
                // GsStorageDialogListener with this view model.
                return value.setTitle(StringIds.IDS_AddStorageDlg_Header)
                    .setMessage(StringIds.IDS_Android_request_gs_storage_message)
                    .setNegativeButton(
                        StringIds.IDS_Btn_Cancel, DialogDismissListener(2)
                    )
                    .setPositiveButton(StringIds.IDS_AddStorageDlg_Btn_Request, GsStorageDialogListener(viewModel))
            }
            4 -> {
                value as Boolean

                viewModel.errorMutable.postValue(value)
            }
            else -> {
                // Any unlisted index is treated as a plain error: its message is posted and
                // logged, and the loading list is left unchanged.
                value as Throwable

                val msg = value.message ?: "Error"

                viewModel.messagesMutable.postValue(LiteralText(msg))
                viewModel.logger.error("FSRVM", msg, value)
            }
        }

        return Unit
    }
}
