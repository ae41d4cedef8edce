/*
 * Turns file actions from the browser into queued file tasks and reports task outcomes back to the
 * UI. Copy, cut, upload and download first fill the shared `fileClipboard` with files and a task
 * type. Paste or download then resolves a target URL, builds a `CopyMoveFileTask` from a snapshot
 * of the clipboard and adds it to `fileTasksManager`. Once `subscribeTasks` has run, each manager
 * update calls `checkTaskConflicts`, which shows conflicts, tracks progress, reloads the browser
 * and handles a finished task, always in that order. All UI output goes through `Holder`, and the
 * bottom bar and folder menus are built from the selection and the clipboard.
 */
package com.evvitia.filesystems.file.operations.tasks

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Observer
import com.evvitia.filesystems.R
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.file.browser.FileBrowserPresenter
import com.evvitia.filesystems.file.browser.HomeFolderProperties
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.partitions.PartitionException
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.app.AdvancedEvent
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.AppFolders
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowSnackBar
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.normalizePath
import com.evvitia.filesystems.util.lifecycle.toPathSegment
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.lib_util.SibErrorInfo
import java.util.concurrent.CancellationException
import filetasks.TaskState

/**
 * `fileClipboard` holds the pending operation (files, type, target URL, merge and overwrite flags)
 * between the call that fills it and the call that pastes it.
 */
class FileTasksPresenter(
    private val holder: Holder,
    lifecycle: LifecycleHolder,
    private val fileClipboard: TaskState,
    private val app: Application,
    private val logger: AppLogger,
    private val fileTasksManager: FileTasksManager,
    private val fileBrowserPresenter: FileBrowserPresenter,
    private val partitionsPresenter: PartitionsPresenter,
    private val permissionsManager: AppPermissionsManager,
    private val folders: AppFolders
) : AppPresenter(lifecycle), FileActionPresenter {

    @Volatile
    private var lastFolderNames: List<String> = emptyList()

    /**
     * The payload is ignored; every emission runs a full re-check of all tasks.
     */
    private val taskObserver = Observer<Unit> {
        checkTaskConflicts()
    }

    /**
     * Reading this also clears the browser selection, so read it once per action.
     */
    val selectedFiles: List<FsFile>
        get() {
            return fileBrowserPresenter.getSelectedFiles().also {
                fileBrowserPresenter.clearSelection()
            }
        }

    /**
     * Returns true only when the number of tasks writing into the shown folder is unchanged and
     * non-zero, but their current file names differ. For example, ["a"] then ["b"] gives true,
     * while [] then ["a"] gives false because the sizes differ. A task counts when its target root
     * matches the current folder's root and its target path plus its current parent path equals
     * the current folder path. With no current folder it returns false and leaves
     * `lastFolderNames` as it was.
     */
    private fun updateTargetFolderNames(tasks: List<FileTask>): Boolean {
        val currentFolder = fileBrowserPresenter.getCurrentFolder()?.url ?: return false
        val folderUrls = tasks
            .filter { task ->
                when (task) {
                    is CopyMoveFileTask ->
                        currentFolder.rootId == task.targetFolderUrl.rootId &&
                                task.targetFolderUrl.path + task.progress.currentParentPath == currentFolder.path
                    else -> false
                }
            }
        val newFolderNames = folderUrls.map { it.progress.currentFileName }
        val sameSize = newFolderNames.size == lastFolderNames.size
        val differentNames = newFolderNames != lastFolderNames
        // Stored before returning, so the next call compares against this update.
        lastFolderNames = newFolderNames
        return sameSize && lastFolderNames.isNotEmpty() && differentNames
    }

    /**
     * An empty `files` list means the browser selection is used instead. The flags are kept on the
     * clipboard so `retryDownload` can reuse them.
     */
    private fun startDownload(
        files: List<FsFile>,
        merge: Boolean,
        overwrite: Boolean
    ) {
        val copy = files.ifEmpty { fileBrowserPresenter.getSelectedFiles() }
        fileBrowserPresenter.clearSelection()
        fileClipboard.setFiles(copy, FileTask.Type.Download)
        fileClipboard.merge = merge
        fileClipboard.overwrite = overwrite
        prepareDownload()
    }

    /**
     * First decides whether the task touched the folder on screen. `commonParentUrl` is compared
     * for the source side and `task.url` for the target side. Cache counts only the source, copy,
     * download and upload count only the target, and every other type counts either. For example,
     * a move from A to B while B is shown takes the else branch and is treated as current.
     */
    private fun handleTaskResult(task: FileTask, fileDeltaReady: Boolean) {
        val currentUrl = fileBrowserPresenter.getCurrentFolder()?.url?.fullUrl
        var notifyCurrent = currentUrl == task.commonParentUrl.fullUrl
        val targetUrl = task.url?.fullUrl
        val notifyTarget = currentUrl == targetUrl
        notifyCurrent = when (task.type) {
            FileTask.Type.Cache -> notifyCurrent
            FileTask.Type.Copy, FileTask.Type.Download, FileTask.Type.Upload -> notifyTarget
            else -> notifyCurrent || notifyTarget
        }
        // Cache failures always offer a download; `task.error!!` relies on an Error status
        // carrying an error. Copy, move and delete failures are handled in place when the folder
        // is visible, otherwise they get a toast.
        if (task.status == FileTask.Status.Error) {
            if (task.type == FileTask.Type.Cache) {
                showCacheError(task.files.first(), task.error!!)
            }
            if (task is CopyMoveFileTask || task is DeleteFileTask) {
                if (notifyCurrent) {
                    handleTaskError(task)
                } else {
                    showErrorSnackBar(task)
                }
            }
        } else if (task.status == FileTask.Status.Success) {
            // When `checkTaskConflicts` has already reloaded for a folder change, this skips a
            // second reload. Cache and DownloadCached never reload the browser.
            if (!fileDeltaReady) {
                if (notifyCurrent &&
                    task.type != FileTask.Type.Cache &&
                    task.type != FileTask.Type.DownloadCached
                ) {
                    logger.logInfoTagged(TAG, "Refresh browser after $task")
                    fileBrowserPresenter.reload()
                }
            }
            // A task with an open request opens its file directly only when it is visible and is
            // not a Download. Otherwise a snackbar offers the Open action instead.
            val openRequest = task.options
            if (openRequest != null) {
                if (notifyCurrent && task.type != FileTask.Type.Download) {
                    openDownloadedFile(task, openRequest)
                } else {
                    showOpenFileSnackBar(task, openRequest)
                }
            } else {
                if (task.type == FileTask.Type.Download) {
                    showOpenFolderSnackBar(task)
                }
            }
        }
        // Runs whatever the outcome; `checkTaskConflicts` only picks finished tasks that are not
        // cancelled.
        task.requestCancel()
    }

    /**
     * Runs in a fixed order. An unresolved conflict shows its dialog and stops. A resolved but
     * still pending conflict stops everything else. Only after that does it update the shown task
     * file, reload on a folder change, and handle one finished task.
     */
    private fun checkTaskConflicts() {
        val tasks = fileTasksManager.tasks
        val processingList = tasks.filter { it.isActive }
        val conflictTask = processingList.firstOrNull { task ->
            val conflict = task.progress.currentConflict
            conflict != null && !conflict.isResolved
        }
        if (conflictTask != null) {
            showConflictDialog(conflictTask)
            return
        }
        // `showConflictDialog` marks a conflict resolved as soon as it is shown. While that dialog
        // is open, later updates return here instead of opening the dialog again.
        if (processingList.any { task ->
                val conflict = task.progress.currentConflict
                conflict != null && conflict.isResolved
            }
        ) return

        val firstTask = processingList.firstOrNull()
        updateTaskFile(firstTask)
        val fileDeltaReady = updateTargetFolderNames(processingList)
        if (fileDeltaReady) {
            logger.logInfoTagged(TAG, "Refresh browser after folder changed: $lastFolderNames")
            fileBrowserPresenter.reload()
        }

        // Searches all tasks, not only active ones, and handles at most one finished task per
        // update.
        val doneTask = fileTasksManager.tasks.firstOrNull { task ->
            task.isFinished && !task.isCancelled
        }
        if (doneTask != null) {
            handleTaskResult(doneTask, fileDeltaReady)
        }
    }

    /**
     * A `SibErrorInfo` that was cancelled fails the second condition and is logged in the else
     * branch, like any other exception type.
     */
    private fun handleTaskError(task: FileTask) {
        val exception = task.error
        when {
            exception is PartitionException ->
                partitionsPresenter.handleError(exception)
            exception is SibErrorInfo && !exception.isCancelled -> {
                showErrorSnackBar(task)
            }
            else -> {
                logger.logError(TAG, "Incorrect exception of failed task: $exception $task", null)
            }
        }
    }

    /**
     * Falls back to the selection when `files` is empty and clears the selection either way. The
     * MIME type is taken from the first file only.
     */
    private fun shareFiles(files: List<FsFile>) {
        val copy = files.ifEmpty { fileBrowserPresenter.getSelectedFiles() }
        fileBrowserPresenter.clearSelection()
        if (copy.isEmpty()) {
            showErrorMessage("Empty file list on share")
            return
        }
        val uris = ArrayList<Uri>()
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        copy.forEachIndexed { index, repoFile ->
            val resolveUriResult = holder.resolveShareUri(repoFile.url)
            val uri = resolveUriResult.first
            val mime = resolveUriResult.second
            if (index == 0) {
                shareIntent.type = mime
            }
            if (uri != null) {
                uris.add(uri)
            }
        }
        // Sharing is all-or-nothing: a single unresolved URI aborts the share with an error.
        if (uris.size != copy.size) {
            showErrorMessage(
                "Some files could not be shared: " +
                        "files=${files.map { it.url.fullUrl }} uris=${uris.joinToString { it.toString() }}"
            )
        } else {
            // From Android N on, the receiving app is also granted read access to the content
            // URIs; both branches attach the same URI list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            } else {
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            val chooser = Intent.createChooser(
                shareIntent,
                app.getString(R.string.share_via)
            )
            val startIntent = StartIntent(chooser, 0)
            holder.postEvent(startIntent)
        }
    }

    /**
     * Picks the file that the progress UI shows. A single-file task uses its only file. Otherwise
     * it takes the first file whose name segment prefixes the task's current file path, falling
     * back to the first file. `files.first()` assumes the task has at least one file.
     */
    private fun updateTaskFile(task: FileTask?) {
        if (task == null) {
            holder.setCurrentTaskFile(null, null)
        } else {
            val files = task.files
            val operation = task.progress
            var file = files.singleOrNull()
            if (file == null) {
                file = files.firstOrNull {
                    normalizePath(operation.currentFilePath)
                        .startsWith(normalizePath(toPathSegment(it.realName)))
                }
                if (file == null) {
                    file = files.first()
                }
            }
            holder.setCurrentTaskFile(task, file)
        }
    }

    /**
     * Shows a toast, not a snackbar, titled from the task and the name of its current file.
     */
    private fun showErrorSnackBar(task: FileTask) {
        val taskTitle = holder.buildTaskTitle(task, task.progress.currentFileName)
        logger.logInfoTagged(TAG, "Show error SnackBar of $task")
        val showMessageEvent = ShowToast(taskTitle)
        holder.postEvent(showMessageEvent)
    }

    private fun showConflictDialog(task: FileTask) {
        // Marked resolved before the dialog opens; `checkTaskConflicts` relies on this so the
        // dialog is not shown twice.
        task.progress.currentConflict?.isResolved = true
        logger.logInfoTagged(TAG, "Show conflict dialog for $task")
        holder.showConflictDialog()
    }

    private fun showOpenFileSnackBar(task: FileTask, openRequest: OpenFileRequest) {
        val message = holder.buildTaskTitle(task, openRequest.localFileUrl.fileName)
        val actionText = TextRes(R.string.open)
        val actionEvent = ShowSnackBar(message, actionText, {
            // The action runs in a coroutine from `launch` because the snackbar callback is not
            // suspending.
            launch {
                openDownloadedFile(task, openRequest)
            }
        }, null)
        holder.postAdvancedEvent(actionEvent)
    }

    private fun showOpenFolderSnackBar(task: FileTask) {
        // With no target URL there is nothing to open, so no snackbar is shown.
        val folderUrl = task.url ?: return
        val folder = FsFile.fromPath(folderUrl.path, folderUrl.rootFsUrl)
        val title = TextRes(R.string.download_complete)
        val actionName = TextRes(R.string.open_folder)
        val advancedEvent = ShowSnackBar(title, actionName, {
            holder.openFile2(folder)
        }, null)
        holder.postAdvancedEvent(advancedEvent)
    }

    /**
     * Copies every clipboard field and resets the clipboard before validating. The clipboard is
     * therefore emptied whether the task starts or the paste fails.
     */
    private fun pasteFromClipboard() {
        val targetUrl = fileClipboard.url
        val sourceFiles = fileClipboard.files.toList()
        val merge = fileClipboard.merge
        val override = fileClipboard.overwrite
        val type = fileClipboard.type
        fileClipboard.reset()
        if (targetUrl != null &&
            sourceFiles.isNotEmpty() &&
            type != null &&
            FileTask.getCopyTypes().contains(type)
        ) {
            // `merge` is nullable, hence `== true`. When it is set, the first source file gets an
            // open request aimed at its copy under the target; `override!!` assumes overwrite was
            // set along with merge.
            val openRequest = if (merge == true) {
                val localTargetUrl = targetUrl.createChild(sourceFiles.first().realName)
                OpenFileRequest(
                    localTargetUrl,
                    sourceFiles.first().url,
                    override!!
                )
            } else {
                null
            }
            val task = CopyMoveFileTask(
                type,
                targetUrl,
                sourceFiles,
                openRequest
            )
            fileTasksManager.addTask(task)
            // Once the task is queued, the selection is cleared and the UI is told a task started.
            fileBrowserPresenter.clearSelection()
            holder.notifyTaskStarted()
        } else {
            showErrorMessage(
                "Cannot $type files (${sourceFiles.size}) from clipboard to $targetUrl"
            )
        }
    }

    /**
     * Maps the local Downloads folder to an `FsUrl`; a null result becomes an exception handled in
     * `onFailure`. Exceptions thrown by `pasteFromClipboard` land there too. If storage permission
     * is missing, an access-denied partition error is reported; otherwise the message is toasted
     * and logged.
     */
    private fun prepareDownload() {
        runCatching {
            val downloadsFolderPath = folders.downloadsFolder.absolutePath
            val targetUrl = partitionsPresenter
                .partitionsManager
                .getFsUrl(downloadsFolderPath)
            if (targetUrl == null) {
                throw Exception("Cannot resolve url of $downloadsFolderPath")
            } else {
                fileClipboard.url = targetUrl
                pasteFromClipboard()
            }
        }.onFailure { e ->
            if (permissionsManager.needsStoragePermission()) {
                val exception = LinuxPartitionAccessDeniedException()
                partitionsPresenter.handleError(exception)
            } else {
                val message = "Cannot download file(s): ${e.message}"
                holder.postEvent(ShowToast(TextString(message)))
                logger.logException(e)
            }
        }
    }

    /**
     * If the task produced exactly one renamed copy, that name is used under the same parent;
     * otherwise the requested local URL is used. The share URI comes from the remote file.
     */
    private fun openDownloadedFile(task: FileTask, openRequest: OpenFileRequest) {
        val realName = task.progress.newCopiesNames.singleOrNull()
        val localFileUrl = if (realName != null) {
            openRequest.localFileUrl.parentUrl.createChild(realName)
        } else {
            openRequest.localFileUrl
        }
        val uri = holder.resolveShareUri(openRequest.remoteFileUrl).first
        holder.openFileInApp(
            localFileUrl,
            uri,
            openRequest.createChooser
        )
    }

    /**
     * `pasteFromClipboard` uses whatever target URL the clipboard holds, which `prepareUpload`
     * sets to the current folder.
     */
    private fun uploadFiles(files: List<FsFile>) {
        val copy = files.ifEmpty { fileBrowserPresenter.getSelectedFiles() }
        fileClipboard.setFiles(copy, FileTask.Type.Upload)
        pasteFromClipboard()
    }

    /**
     * An action on one file uses that file; a null file means the selection. Paste ignores the
     * file, and types not listed here are reported as errors.
     */
    override fun onActionClick(type: FileTask.Type, file: FsFile?) {
        val files = listOfNotNull(file)
        when (type) {
            FileTask.Type.Upload -> {
                uploadFiles(files)
            }
            FileTask.Type.Paste -> {
                pasteFiles()
            }
            FileTask.Type.Copy -> {
                copyFiles(files)
            }
            FileTask.Type.Cut -> {
                cutFiles(files)
            }
            FileTask.Type.Share -> {
                shareFiles(files)
            }
            else -> {
                showErrorMessage("Not handled action: $type of $file")
            }
        }
    }

    /**
     * A pending upload shows only Upload, and no selection shows nothing. Otherwise it starts from
     * the multi-file actions, adds single-file actions for one file, and keeps only actions every
     * selected file allows. For example, if a local file is selected, Download is dropped because
     * `getFileActions` gives local files no Download.
     */
    fun createBottomActionBarState(fileOperationsEnabled: Boolean): BottomActionBarState {
        val selectedFiles = fileBrowserPresenter.getSelectedFiles()
        val selectedFileNotEmpty = selectedFiles.isNotEmpty()
        val actions = when {
            fileClipboard.type == FileTask.Type.Upload -> {
                listOf(FileTask.Type.Upload)
            }
            !selectedFileNotEmpty -> {
                emptyList<FileTask.Type>()
            }
            else -> {
                val actions = mutableListOf(
                    FileTask.Type.Copy,
                    FileTask.Type.Cut,
                    FileTask.Type.Delete,
                    FileTask.Type.Download,
                    FileTask.Type.Share
                )
                if (selectedFiles.size == 1) {
                    actions.addAll(
                        listOf(
                            FileTask.Type.ViewInfo,
                            FileTask.Type.ToggleBookmark,
                            FileTask.Type.OpenWith,
                            FileTask.Type.Stream,
                            FileTask.Type.Rename
                        )
                    )
                }
                selectedFiles.forEach { file ->
                    val fileActions = getFileActions(
                        file,
                        fileBrowserPresenter.getHomeFolderProperties(),
                        fileOperationsEnabled
                    )
                    actions.removeAll { !fileActions.contains(it) }
                }
                actions
            }
        }
        return BottomActionBarState(
            actions,
            selectedFileNotEmpty,
            false
        )
    }

    /**
     * `!!` requires a current folder. An Upload clipboard with no files makes the bottom bar show
     * only Upload until files are chosen.
     */
    fun prepareUpload() {
        val currentFolder = fileBrowserPresenter.getCurrentFolder()!!
        fileClipboard.url = currentFolder.url
        fileClipboard.setFiles(emptyList(), FileTask.Type.Upload)
    }

    /**
     * CreateFolder depends only on the folder. Paste and Upload are both suppressed when the
     * clipboard is synced or the folder refuses pastes. Upload is offered only for non-local
     * folders. Paste needs files on the clipboard, is refused for a Move when any file already
     * lives in this folder, and is refused when the folder equals a clipboard file or lies below
     * it. For example, copying .../a/b into .../a/b/c is refused because the folder path starts
     * with the file path.
     */
    fun getFolderActions(folder: FsFile, clipboardSynced: Boolean): List<FileTask.Type> {
        val pasteDisabled = clipboardSynced || folder.cannotPasteFiles
        val actions: MutableList<FileTask.Type> = ArrayList()
        if (!folder.cannotCreateFolders) {
            actions.add(FileTask.Type.CreateFolder)
        }
        if (pasteDisabled) {
            return actions
        }
        if (!folder.fsType.isLocalFile()) {
            actions.add(FileTask.Type.Upload)
        }
        val files = fileClipboard.files.toList()
        if (files.isEmpty()) {
            return actions
        }
        val normalizedFolderPath = normalizePath(folder.url.fullUrl)
        if (fileClipboard.type == FileTask.Type.Move) {
            if (files.any { it.parentUrl.fullUrl == folder.url.fullUrl }) {
                return actions
            }
        }
        if (!files.any { // Copy/Move to itself or child
                normalizedFolderPath.startsWith(normalizePath(it.url.fullUrl))
            }
        ) {
            actions.add(FileTask.Type.Paste)
        }
        return actions
    }

    fun subscribeTasks() {
        // Detaching first means repeated calls leave only one registration of the observer.
        unsubscribeTasks()
        fileTasksManager.updates
            .observe(lifecycleHolder.owner, taskObserver)
    }

    /**
     * Queues the delete at once, with no confirmation step; an empty list is only logged and
     * toasted.
     */
    fun deleteFiles(files: List<FsFile>) {
        if (files.isNotEmpty()) {
            val task = DeleteFileTask(files)
            fileTasksManager.addTask(task)
        } else {
            showErrorMessage("Empty file list on delete confirmed")
        }
    }

    /**
     * A null file gives an empty list, so `startDownload` uses the selection.
     */
    fun downloadFile(file: FsFile?, merge: Boolean, overwrite: Boolean) {
        val files = listOfNotNull(file)
        startDownload(files, merge, overwrite)
    }

    /**
     * Leaves any clipboard whose type is not Download untouched.
     */
    fun clearDownloadClipboard() {
        if (fileClipboard.type == FileTask.Type.Download) {
            fileClipboard.reset()
        }
    }

    /**
     * Reuses the files, merge and overwrite flags still stored on the clipboard.
     */
    fun retryDownload() {
        if (fileClipboard.type == FileTask.Type.Download) {
            prepareDownload()
        }
    }

    /**
     * Resets the clipboard only when nothing is selected, and always clears the selection.
     */
    override fun onRefresh() {
        if (fileBrowserPresenter.getSelectedFiles().isEmpty()) {
            fileClipboard.reset()
        }
        fileBrowserPresenter.clearSelection()
    }

    /** The bar's cancel is handled by the screen that shows the bar; nothing to undo here. */
    override fun onDismiss() {}

    fun pasteFiles() {
        val currentFolder = fileBrowserPresenter.getCurrentFolder()!!
        fileClipboard.url = currentFolder.url
        pasteFromClipboard()
    }

    /**
     * Cancellations are silent. Disk-full errors are not logged, but every non-cancelled error
     * offers a download. `merge` is true so that `pasteFromClipboard` attaches an open request.
     */
    fun showCacheError(file: FsFile, error: Throwable) {
        if (error is SibErrorInfo && error.isCancelled || error is CancellationException) {
            return
        }
        if (error !is SibErrorInfo || error.errorType != SibErrorInfo.SibErrorType.DISK_FULL) {
            logger.logException(error)
        }
        logger.logInfoTagged(TAG, "Ask download ${file.url.fullUrl}")
        val showDialog = ShowAlertDialog { builder ->
            val message = app.getString(R.string.download_file_question, file.displayName)
            builder.setMessage(message)
                .setPositiveButton(R.string.download) { _, _ ->
                    downloadFile(file, true, false)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                }
        }
        holder.postEvent(showDialog)
    }

    /**
     * The detailed message goes only to the log; the user sees a generic failure toast.
     */
    fun showErrorMessage(logMessage: String) {
        logger.logError(TAG, logMessage, null)
        val toast = ShowToast(TextRes(R.string.operation_failed))
        holder.postEvent(toast)
    }

    private fun copyFiles(files: List<FsFile>) {
        // Reading `selectedFiles` clears the browser selection as a side effect.
        val selected = files.ifEmpty { selectedFiles }
        fileClipboard.setFiles(selected, FileTask.Type.Copy)
    }

    private fun cutFiles(files: List<FsFile>) {
        // Cut is stored on the clipboard as a Move.
        val selected = files.ifEmpty { selectedFiles }
        fileClipboard.setFiles(selected, FileTask.Type.Move)
    }

    fun unsubscribeTasks() {
        fileTasksManager.updates
            .detachObserver(taskObserver)
    }

    /**
     * UI side of the presenter; `resolveShareUri` returns a possibly null URI together with its
     * MIME type.
     */
    interface Holder {
        fun resolveShareUri(url: FsUrl): kotlin.Pair<Uri?, String>

        fun showConflictDialog()

        fun postEvent(event: AppEvent)

        fun postAdvancedEvent(event: AdvancedEvent)

        fun openFile2(file: FsFile)

        fun openFileInApp(fileUrl: FsUrl, uri: Uri?, createChooser: Boolean)

        fun setCurrentTaskFile(task: FileTask?, file: FsFile?)

        fun notifyTaskStarted()

        fun buildTaskTitle(task: FileTask, underlyingFileName: String): TextItem
    }

    companion object {

        /**
         * ViewInfo is always offered, and ToggleBookmark is added for folders and folder links.
         * Local non-folders get OpenWith and Share. Remote non-folders get OpenWith, plus Stream
         * for audio or video when the home folder supports streaming and streaming is enabled.
         * Copyable remote files get Download, and Copy requires `fileOperationsEnabled`. Cut,
         * Rename and Delete need the file to be movable and operations enabled. For example, a
         * remote video with streaming on and operations enabled gets ViewInfo, OpenWith, Stream,
         * Download, Copy, Cut, Rename and Delete.
         */
        fun getFileActions(
            file: FsFile,
            homeFolderProperties: HomeFolderProperties?,
            fileOperationsEnabled: Boolean
        ): List<FileTask.Type> {
            val actions: MutableList<FileTask.Type> = mutableListOf(
                FileTask.Type.ViewInfo
            )
            if (file.isFolderOrFolderLink) {
                actions.add(FileTask.Type.ToggleBookmark)
            }
            val isLocal = file.fsType.isLocalFile()
            if (isLocal) {
                if (!file.isFolder) {
                    actions.add(FileTask.Type.OpenWith)
                    actions.add(FileTask.Type.Share)
                }
            } else {
                if (!file.isFolder) {
                    actions.add(FileTask.Type.OpenWith)
                    if (homeFolderProperties?.supportsFileStreaming == true &&
                        FsFileProvider.isStreamingEnabled
                    ) {
                        if (file.type == FsFile.Type.Audio || file.type == FsFile.Type.Video) {
                            actions.add(FileTask.Type.Stream)
                        }
                    }
                }
            }
            if (!file.cannotCopy) {
                if (!isLocal) {
                    actions.add(FileTask.Type.Download)
                }
                if (fileOperationsEnabled) {
                    actions.add(FileTask.Type.Copy)
                }
            }
            if (!file.cannotMoveOrDelete && fileOperationsEnabled) {
                actions.addAll(
                    listOf(
                        FileTask.Type.Cut,
                        FileTask.Type.Rename,
                        FileTask.Type.Delete
                    )
                )
            }
            return actions
        }

        private const val TAG = "FBTP"
    }

}
