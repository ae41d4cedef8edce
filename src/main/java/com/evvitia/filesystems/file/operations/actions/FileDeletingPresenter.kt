/*
 * Deletes one file after the user confirms it in a dialog. deleteCurrentFile goes through the base
 * class's task flow, which resolves the file and calls performAction. performAction only posts a
 * dialog event through the holder. Its confirm button marks the file on the holder and queues a
 * DeleteFileTask with the holder's task manager.
 */
package com.evvitia.filesystems.file.operations.actions

import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowAlertDialog as ShowDialogEvent
import com.evvitia.filesystems.util.ui.TextRes as ResourceMessage
import android.net.Uri
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.DeleteFileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.operations.OperationProgress
import app.resources4.StringIds as StringResources

class FileDeletingPresenter(private val holder: DeletingHolder) : SingleFileActionPresenter(holder) {
    override val errorMessage: ResourceMessage
        get() = ResourceMessage(StringResources.IDS_Android_deleting_failed)
    override val startedMessage: ResourceMessage
        get() = ResourceMessage(StringResources.IDS_Android_deleting_started)

    /**
     * Reports whether the last setFileUri gave a usable URL; it starts as true before any URI has
     * been set.
     */
    var fileSelected = true
        private set

    private fun deleteFile(file: FsFile) {
        // The holder is told about the file first, then the task is queued; the task gets a
        // one-element list.
        holder.markFileDeleting(file)
        val fileTask = DeleteFileTask(listOf(file))
        holder.fileTasksManager.addTask(fileTask)
    }

    fun deleteCurrentFile() {
       actionOnCurrentFile()
    }

    // Asks for confirmation; the file is deleted only when the user confirms.
    override suspend fun performAction(file: FsFile, progress: OperationProgress) {
        // performAction returns once this event is posted, so the base task ends before the user
        // answers, and a failure inside deleteFile never reaches onActionArror.
        holder.startIntent(ShowDialogEvent {
            val message = holder.application.getString(
                StringResources.IDS_Android_delete_file_confirmation_message,
                file.realName
            )
            it.setMessage(
                message
            )
                .setPositiveButton(
                    StringResources.IDS_Cmd_Delete
                ) { dialog, which ->
                    deleteFile(file)
                }
                .setNegativeButton(StringResources.IDS_Cmd_Cancel) { dialog, which -> }
        })
    }

    override fun setFileUri(fileUri: Uri) {
        // super runs first so fileUrl already holds the newly parsed value when fileSelected is
        // derived from it.
        super.setFileUri(fileUri)
        fileSelected = fileUrl != null
    }

    interface DeletingHolder : PresenterHolder {
        fun markFileDeleting(file: FsFile)
        val fileTasksManager: FileTasksManager
        fun startIntent(intent: AppEvent)
    }
}
