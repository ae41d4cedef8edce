/*
 * Reacts to each change signal from the file task manager by turning task state into view-model
 * updates and queued UI effects. Each call reads the task list again and works in a fixed order:
 * queue at most one pending conflict dialog and stop, stop while a dialog is open, pass the first
 * active task and its most relevant file to showItemError, reload the current folder when incoming
 * transfer names change, then claim one finished task. The claimed task is matched against the
 * current folder. Its error or success outcome then decides snackbars, folder reloads and open or
 * share follow-ups. The pendingStart flag keeps any finished task from being handled twice.
 */
package com.evvitia.filesystems.file.browser

import androidx.lifecycle.Observer
import com.evvitia.filesystems.file.operations.tasks.FileTask.Status
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.partitions.PartitionException
import com.evvitia.filesystems.util.lifecycle.ensureLeadingSeparator
import com.evvitia.filesystems.util.lifecycle.ensureTrailingSeparator
import com.evvitia.filesystems.util.lifecycle.isAnyOf
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import com.evvitia.lib_util.SibErrorInfo
import app.filebrowser.FileBrowserAction
import app.db.ActionRunner
import app.effects.NamedEffect
import app.effects.TextEffect
import filetasks.ArchiveFolderTask
import filetasks.CacheTask
import filetasks.DeleteTask
import filetasks.FolderTransferTask
import filetasks.OpenFileRequest
import filetasks.ShareFilesRequest
import logging.reportError
import app.resources2.StringIds
import app.ui.menu.ResourceText

/**
 * Keeps no state of its own; everything carried between calls lives on the tasks or the view
 * model, such as dialogShown, pendingStart and selectedFiles.
 */
class FileBrowserTasksObserver(
    private val viewModel: FileBrowserViewModelWithFileActions,
) : Observer<Unit> {

    /**
     * The Unit value carries nothing; the signal only means task state may have changed, so the
     * whole task list is read again on each call.
     */
    override fun onChanged(t: Unit) {
        val activeTasks = viewModel.fileTasksManager.getTasks()
            .filter { it.isActive() }

        // Setting dialogShown before queuing the effect keeps the next call from queuing a second
        // dialog for the same conflict; returning here defers all other work, finished tasks
        // included, to a later call.
        val fileConflictTask = activeTasks.firstOrNull { it.progressRef.currentConflict?.dialogShown == false }
        if (fileConflictTask != null) {
            fileConflictTask.progressRef.currentConflict?.dialogShown = true
            viewModel.logger.info(
                "FBVM:FA",
                "Show conflict dialog for $fileConflictTask"
            )
            val dialog = FileConflictDialog()
            val action = NamedEffect(
                dialog,
                "FileConflictDialog",
            )
            (viewModel as FileBrowserViewModel).pendingActions.add(action)
            return
        }
        // A conflict dialog is already shown, wait until the user resolves it
        if (activeTasks.any { it.progressRef.currentConflict?.dialogShown == true }) {
            return
        }
        // Only the first active task drives the item display; with no active task both arguments
        // are null.
        val activeTask = activeTasks.firstOrNull()
        if (activeTask == null) {
            viewModel.showItemError(null, null)
        } else {
            val files = activeTask.files
            val progressRef = activeTask.progressRef
            val singleFile = files.singleOrNull()
            // With several files, pick the one that contains the current path: realName "docs"
            // becomes "/docs/" and "/docs/a.txt" becomes "/docs/a.txt/", which starts with it. The
            // trailing separator stops "/doc" from matching "/docs/". With no match the first file
            // is used.
            val lastFile = singleFile ?: run {
                val pathIsInSelectedFile =
                    files.firstOrNull { ensureTrailingSeparator(progressRef.currentFilePath).startsWith(ensureTrailingSeparator(ensureLeadingSeparator(it.realName))) }
                pathIsInSelectedFile ?: files.first()
            }
            if (activeTask is CacheTask) {
                val fileName = activeTask.getProgress().currentFileName
                // For cache tasks the item shown is a non-folder, in-progress copy that carries
                // the file name from progress; an empty name means no item is passed.
                val itemWithFileName = lastFile.copy(fileName, isFolder = false, isInProgress = true)
                val errorFile = if (fileName.isNotEmpty()) {
                    itemWithFileName
                } else null
                viewModel.showItemError(activeTask, errorFile)
            } else {
                viewModel.showItemError(activeTask, lastFile)
            }
        }
        // Track the names of files being transferred into the current folder and reload the
        // folder when they change.
        val currentFolderUrl = viewModel.currentFolder?.url
        var selectedItemsChanged = false
        if (currentFolderUrl != null) {
            // A transfer lands in the current folder when the roots match and the target path plus
            // the progress parent path, joined as plain strings, equals the folder's path, e.g.
            // "/a" + "/b" == "/a/b".
            val files = activeTasks
                .filter {
                    it is FolderTransferTask &&
                            currentFolderUrl.rootId == it.targetFolderUrl.rootId &&
                            it.targetFolderUrl.path + it.progressRef.currentParentPath == currentFolderUrl.path
                }
            val newSelectedFiles =
                files.map { it.progressRef.currentFileName }
            // Both comparisons read the previous list before the next lines replace it.
            val currentSize = viewModel.selectedFiles.size
            val sizesAreEqual = newSelectedFiles.size == currentSize
            val areItemsEqual = newSelectedFiles == viewModel.selectedFiles
            viewModel.selectedFiles = newSelectedFiles
            // Only a non-empty list replaced by one of the same size with different names counts:
            // ["x"] to ["y"] reloads, while ["x"] to [] or [] to ["x"] does not.
            selectedItemsChanged = sizesAreEqual && currentSize != 0 && !areItemsEqual
        }
        if (selectedItemsChanged) {
            viewModel.logger.debug(
                "FBVM:FA",
                "Refresh browser after folder changed: ${viewModel.selectedFiles}"
            )
            viewModel.reloadCurrentFolder()
        }
        // Pick the first finished task that has not been handled yet
        val attachedTask = viewModel.fileTasksManager.getTasks().find {
            if (!it.isFinished()) {
                false
            } else {
                val pending = it.pendingStart.getAndSet(true)
                if (!pending) {
                    it.notifyUpdate()
                }
                !pending
            }
        }
        if (attachedTask != null) {
            val currentFolder = viewModel.currentFolder
            // Shadows the earlier folder URL with the full URL string used in both comparisons
            // below.
            val currentFolderUrl = currentFolder?.url?.fullUrl
            val sourceUrls = currentFolderUrl == attachedTask.parentUrl.fullUrl
            val targetUrls = currentFolderUrl == attachedTask.targetUrl?.fullUrl

            // Depending on the task type, only its source or only its target folder counts
            val isCurrentFolder = when (attachedTask.type.ordinal) {
                3 -> sourceUrls
                4, 6, 9 -> targetUrls
                else -> sourceUrls || targetUrls
            }

            if (attachedTask.status == Status.Error) {
                if (attachedTask.type == Type.Cache) {
                    // For failed cache tasks the owner picks the follow-up type: OpenWith for an
                    // open request, Share for a share request, null when there is no owner.
                    val type = when (attachedTask.owner) {
                        is OpenFileRequest -> {
                            Type.OpenWith
                        }

                        is ShareFilesRequest -> {
                            Type.Share
                        }

                        null -> null
                    }
                    viewModel.handleCacheError(
                        attachedTask.files,
                        type,
                        attachedTask.error!!,
                    )
                }
                // Transfer and delete failures in the current folder are routed by error kind:
                // partition errors go to the partitions helper, errors not stopped by the user get
                // a snackbar, and anything else, user-stopped errors included, is reported.
                // Outside the current folder a snackbar is always shown.
                when (attachedTask) {
                    is FolderTransferTask -> {
                        if (isCurrentFolder) {
                            val error = attachedTask.error
                            when {
                                error is PartitionException -> (viewModel as FileBrowserViewModel).partitionsHelper.handlePartitionError(
                                    error
                                )

                                error is SibErrorInfo && !error.isStoppedByUser() -> {
                                    viewModel.showErrorSnackBar(attachedTask)
                                }

                                else -> {
                                    viewModel.logger.reportError("Incorrect exception of failed task: $error $attachedTask")
                                }
                            }
                        } else {
                            viewModel.showErrorSnackBar(attachedTask)
                        }
                    }

                    is DeleteTask -> {
                        if (isCurrentFolder) {
                            val error = attachedTask.error
                            when {
                                error is PartitionException -> (viewModel as FileBrowserViewModel).partitionsHelper.handlePartitionError(
                                    error
                                )

                                error is SibErrorInfo && !error.isStoppedByUser() -> {
                                    viewModel.showErrorSnackBar(attachedTask)
                                }

                                else -> {
                                    viewModel.logger.reportError("Incorrect exception of failed task: $error $attachedTask")
                                }
                            }
                        } else {
                            viewModel.showErrorSnackBar(attachedTask)
                        }
                    }

                    else -> {
                        // no op
                    }
                }
            } else if (attachedTask.status == Status.Success) {
                // Skipped when the selection check already reloaded, so a call reloads at most
                // once; DownloadCached and plain Cache tasks also leave the folder alone, while an
                // archive task reloads it.
                if (!selectedItemsChanged && isCurrentFolder) {
                    if (attachedTask.type != Type.DownloadCached &&
                        (attachedTask.type != Type.Cache || attachedTask is ArchiveFolderTask)
                    ) {
                        viewModel.logger.debug(
                            "FBVM:FA",
                            "Refresh browser after $attachedTask"
                        )
                        viewModel.reloadCurrentFolder()
                    }
                }
                val owner = attachedTask.owner
                if (owner != null) {
                    // When the current folder is the task's parent folder the follow-up runs at
                    // once; otherwise it is offered as a snackbar action.
                    if (sourceUrls) {
                        when (owner) {
                            is OpenFileRequest -> {
                                viewModel.tryOpenFileOfTask(
                                    attachedTask,
                                    owner,
                                )
                            }

                            is ShareFilesRequest -> {
                                viewModel.shareLocalFiles(
                                    owner.localUrls,
                                )
                            }
                        }
                    } else {
                        when (owner) {
                            is OpenFileRequest -> {
                                val message = viewModel.buildErrorMessage(
                                    attachedTask,
                                    owner.localFileUrl.fileName,
                                )
                                val openAction = OpenFileAction(
                                    viewModel,
                                    attachedTask,
                                    owner,
                                )
                                val action = TextEffect(
                                    message,
                                    ResourceText(StringIds.IDS_Cmd_Open),
                                    openAction,
                                )
                                viewModel.pendingActions.add(action)
                            }

                            is ShareFilesRequest -> {
                                // A single local file names the message; with several files the
                                // fixed text is used instead.
                                val fileName = owner.localUrls.singleOrNull()?.fileName
                                    ?: "Multiple files"
                                val message = viewModel.buildErrorMessage(
                                    attachedTask,
                                    fileName,
                                )
                                val shareAction = ShareFileAction(
                                    viewModel,
                                    owner,
                                )
                                val action2 = TextEffect(
                                    message,
                                    ResourceText(StringIds.IDS_Cmd_Share),
                                    shareAction,
                                )
                                viewModel.pendingActions.add(action2)
                            }
                        }
                    }
                } else {
                    // Without an owner, only download and upload tasks offer an open-folder
                    // snackbar, and this does not depend on the current folder.
                    if (attachedTask.type.isAnyOf(
                            Type.Download,
                            Type.Upload,
                        )
                    ) {
                        val message = viewModel.buildErrorMessage(
                            attachedTask,
                            attachedTask.files.singleOrNull()?.realName ?: "Multiple files",
                        )
                        val openFolderAction = FileBrowserAction(
                            1,
                            attachedTask,
                            viewModel
                        )
                        val action2 = TextEffect(
                            message,
                            ResourceText(StringIds.IDS_Android_open_folder),
                            openFolderAction,
                        )
                        viewModel.pendingActions.add(action2)
                    }
                }
            }
            // Outside the status checks, but archive tasks get this snackbar only after a
            // successful outcome.
            if (attachedTask is ArchiveFolderTask && attachedTask.status == Status.Success) {
                val action3 = TextEffect(
                    ResourceText(
                        StringIds.IDS_Android_file_saved_snackback_title
                    ),
                    ResourceText(
                        StringIds.IDS_Android_file_saved_snackback_action
                    ),
                    ActionRunner(1, viewModel),
                )
                viewModel.pendingActions.add(action3)
            }
            val cancelSupported = attachedTask.supportsCancel
            // Runs for every claimed task, whatever its status: a task without cancel support has
            // its token cancelled, is set to Trash and notifies once more.
            if (!cancelSupported) {
                attachedTask.cancelToken.cancel()
                attachedTask.status = Status.Trash
                attachedTask.notifyUpdate()
            }
        }
    }

}
