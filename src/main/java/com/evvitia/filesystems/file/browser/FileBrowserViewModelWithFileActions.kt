/*
 * Turns user file actions from item clicks, item menus and the bottom bar into clipboard state,
 * dialogs, snackbars and background file tasks, then reacts to those tasks as they progress and
 * finish. onFileAction dispatches each FileTask.Type. Copy, cut, download and upload write into
 * fileClipboard, and pasteFromClipboard reads it, resets it and queues a CopyTask before starting
 * the tasks service. Once registerTasksObserver is called, every fileTasksManager update runs
 * processPendingTasks, which shows conflicts or progress, reloads the folder and handles one
 * finished task. The clipboard type also sets the pick modes (SelectFile, SelectFolder, Upload),
 * and UI work goes to abstract hooks and to LiveData events sent with postValue.
 */
package com.evvitia.filesystems.file.browser

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AlertDialog
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.util.app.ShowAlertDialog as AlertDialogEvent
import com.evvitia.filesystems.util.app.AppFolders
import com.evvitia.filesystems.util.app.AppEvent as DialogEvent
import com.evvitia.filesystems.util.app.ShowToast as MessageEvent
import com.evvitia.filesystems.util.app.ShowSnackBar as ShowSnackbarEvent
import com.evvitia.filesystems.util.app.AdvancedEvent as SnackbarEvent
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.opening.FileOpeningPresenter
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import filetasks.FolderTransferTask as CopyTask
import filetasks.DeleteTask
import filetasks.OpenFileRequest as SingleFileResult
import filetasks.ShareFilesRequest as MultiFileResult
import filetasks.DownloadCachedTask as StreamTask
import filetasks.CacheTask as ShareTask
import sharing.FileSharer
import filetasks.TaskState as FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.operations.FsOperationsApi as OperationsApi
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.partitions.PartitionException
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.asReadOnly
import com.evvitia.filesystems.util.lifecycle.ensureLeadingSeparator
import com.evvitia.filesystems.util.lifecycle.ensureTrailingSeparator
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import com.evvitia.filesystems.file.browser.BottomActionBarState as PathBarState
import com.evvitia.miravia.app.preferences.GsAppPreferences as Preferences
import com.evvitia.filesystems.util.android.permissions.IntentResult as DialogResult
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager as PermissionsManager
import com.evvitia.filesystems.util.android.permissions.PermissionResult as PermissionsResult
import app.resources4.StringIds as Strings
import com.evvitia.filesystems.util.ui.TextItem as FileBrowserMessage
import com.evvitia.filesystems.util.ui.TextRes as ResourceMessage
import com.evvitia.filesystems.util.ui.TextString as TextMessage
import com.evvitia.filesystems.file.provider.FsFileUriProvider as UriProvider

/**
 * Handles file related actions including intent of other apps
 */
abstract class FileBrowserViewModelWithFileActions(
    private val fileClipboard: FileClipboard,
    app: Application,
    logger: AppLogger,
    private val fileTasksManager: FileTasksManager,
    private val uriProvider: UriProvider,
    internal val fileCacher: FileCacher,
    private val fileSharer: FileSharer,
    private val vibrator: Vibrator,
    private val appFolders: AppFolders,
    private val permissionsManager: PermissionsManager,
    screenRoot: FileBrowserRoot,
    ssh: SavedStateHandle,
    userAccountStorage: UserAccountStorage,
    preferences: Preferences,
    operationsApi: OperationsApi,
) : FileBrowserViewModelWithFileSelection(
    screenRoot, fileClipboard, ssh, app, logger, userAccountStorage, preferences, operationsApi
) {

    /**
     * Runs as the action of the open-folder and file-saved snackbars, and when a SelectFolder
     * action is cancelled.
     */
    protected abstract fun openSavedFolder()
    /**
     * Called after pasteFromClipboard queues a task, and after receiveFiles whether it succeeds or
     * fails.
     */
    protected abstract fun onFileActionDone()

    /**
     * Receives the states built by createBottomActionBarState, or the disabled SelectFolder state
     * from updateBottomActionBarOnFolderSelection.
     */
    protected abstract fun setBottomActionBar(state: PathBarState)

    /**
     * Dialog, message and intent events are sent with postValue, so they may be posted from any
     * thread. LiveData keeps only the last value posted before the main thread delivers it.
     */
    private val _dialogEventsLive = MutableLiveData<DialogEvent>()
    val dialogEventsLive: LiveData<DialogEvent> = _dialogEventsLive.asReadOnly()
    /**
     * Snackbar events are posted the same way, through postSnackbar.
     */
    private val _snackbarEventsLive = MutableLiveData<SnackbarEvent>()
    val snackbarEventsLive: LiveData<SnackbarEvent> = _snackbarEventsLive.asReadOnly()

    // Names of the files being copied into the current folder
    @Volatile
    private var selectedFileNames: List<String> = listOf()

    /**
     * One fixed instance, so registerTasksObserver can detach it before observing again and never
     * attaches it twice.
     */
    private val tasksObserver = Observer<Unit> {
        processPendingTasks()
    }

    companion object {
        /**
         * Builds the item-menu actions for one file. ViewInfo always comes first. For example, a
         * local movable audio file with canEdit gives ViewInfo, OpenWith, Share, Copy, Cut,
         * Rename, Delete. The same file on a remote home folder that supports streaming also gets
         * Stream after Share, and Download before Copy. createBottomActionBarState uses this list
         * to filter a multi-selection.
         */
        fun createFileActions(
            file: FsFile,
            properties: HomeFolderProperties?,
            canEdit: Boolean
        ): List<FileTask.Type> {
            val actions = mutableListOf(FileTask.Type.ViewInfo)
            val isLocal = file.fsType.isLocalFile()
            // Folders and folder links outside the adapted root can be bookmarked. Only local or
            // GSTPS ones can be shared as folders.
            if (file.isFolderOrFolderLink && !file.url.isInAdaptedRoot()) {
                actions.add(FileTask.Type.ToggleBookmark)
                if (isLocal || file.fsType == FsType.GSTPS) {
                    actions.add(FileTask.Type.ShareFolder)
                }
            }
            if (!file.isFolder) {
                actions.add(FileTask.Type.OpenWith)
                actions.add(FileTask.Type.Share)
                // Stream needs a remote audio or video file, home folder properties that support
                // streaming, and streaming enabled in FsFileProvider.
                if (!isLocal && properties != null && properties.supportsFileStreaming
                    && FsFileProvider.isStreamingEnabled
                    && (file.type == FsFile.Type.Audio || file.type == FsFile.Type.Video)
                ) {
                    actions.add(FileTask.Type.Stream)
                }
            }
            // Download is offered only for non-local files. Copy depends on canEdit, and both need
            // a file that can be copied.
            if (!file.cannotCopy) {
                if (!isLocal) {
                    actions.add(FileTask.Type.Download)
                }
                if (canEdit) {
                    actions.add(FileTask.Type.Copy)
                }
            }
            // Cut, Rename and Delete come together, only for a movable file when editing is
            // allowed.
            if (!file.cannotMoveOrDelete && canEdit) {
                actions.addAll(listOf(FileTask.Type.Cut, FileTask.Type.Rename, FileTask.Type.Delete))
            }
            return actions
        }
    }

    init {
        // Each clipboard state change logs the clipboard and refreshes the action bar through
        // logClipboard.
        fileClipboard.stateEvent.observe(holder.owner) {
            logClipboard()
        }
    }

    /**
     * Checked in this order: selection mode selects the item, a folder opens, and a file tap
     * selects it in Upload or SelectFile mode. Otherwise the file opens unless the browser is in a
     * pick mode, so in SelectFolder mode a file tap does nothing.
     */
    fun onItemClick(item: FileBrowserItem) {
        launch {
            if (isInSelectionMode()) {
                onItemSelected(item)
            } else if (item.file.isFolderOrFolderLink) {
                navigateToFolder(item.file)
            } else {
                val types = listOf(FileTask.Type.Upload, FileTask.Type.SelectFile)
                if (types.contains(fileClipboard.type)) {
                    onItemSelected(item)
                } else if (!isPickMode()) openFile(item.file, false)
            }
        }
    }

    /**
     * Picks the first route that fits. For an in-app open, images go to the image viewer and
     * videos go to openVideoFile when they can be streamed. Audio or video with no home folder
     * properties first goes through checkPlayerAndRun, and other audio goes to openAudioFile.
     * External opens skip all of these routes. Local files outside the adapted root are opened
     * directly, and anything else is cached first.
     */
    private fun openFile(
        file: FsFile,
        external: Boolean,
        checkPlayer: Boolean = true,
    ) {
        launch {
            logger.debug("FBVM:FA", "openFile ${file.realName}")
            onOpeningFile(file)
            if (file.type == FsFile.Type.Image && !external) {
                openImageFile(file)
            } else if (file.type == FsFile.Type.Video && !external && canStreamVideo(file)) {
                openVideoFile(file)
            } else if (!external && checkPlayer && canOpenInPlayer(file)) {
                // The retry passes checkPlayer = false, so the second pass moves on to the audio
                // or generic branches and does not call checkPlayerAndRun again.
                checkPlayerAndRun {
                    openFile(file, external, false)
                }
            } else if (file.type == FsFile.Type.Audio && !external) {
                openAudioFile(file)
            } else if (file.fsType.isLocalFile() && !file.url.isInAdaptedRoot()) {
                fileOpeningPresenter.openFile(file.url, null, external)
            } else {
                // cacheFileToOpen suspends while the file is cached, and then opens the cached
                // copy.
                launch { cacheFileToOpen(file, external) }
            }
        }
    }

    /**
     * Since && binds tighter than ||, this is true when streaming is supported, or when the file
     * is local and outside the adapted root. A local video can therefore play in-app without any
     * home folder properties.
     */
    private fun canStreamVideo(file: FsFile): Boolean {
        return getHomeFolderProperties()?.supportsFileStreaming == true
                || file.fsType.isLocalFile() && !file.url.isInAdaptedRoot()
    }

    protected abstract val fileOpeningPresenter: FileOpeningPresenter

    protected abstract fun onOpeningFile(file: FsFile)

    protected abstract fun openImageFile(file: FsFile)

    protected abstract fun openAudioFile(file: FsFile)

    fun onItemMenuClick(item: FileBrowserItem) {
        val p = item.file
        // For audio or video with no home folder properties, the player check runs before the menu
        // appears, as in openFile.
        if (canOpenInPlayer(p)) {
            checkPlayerAndRun {
                showItemMenu(p)
            }
        } else {
            showItemMenu(p)
        }
    }

    protected abstract fun showItemMenu(file: FsFile)

    protected abstract fun checkPlayerAndRun(block: () -> Unit)

    protected abstract fun onFolderSaved()

    protected abstract fun onSelectionCancelled()

    /**
     * The MIME type comes from the content resolver for the provider URI. It is null when the
     * resolver reports no type.
     */
    fun getUriWithType(fileUrl: FsUrl): Pair<Uri, String?> {
        val uri = uriProvider.toUri(fileUrl)
        val type = app.contentResolver.getType(uri)
        return Pair(uri, type)
    }

    protected abstract fun openVideoFile(fsFile: FsFile)

    protected fun registerTasksObserver() {
        // Detaching first keeps a repeated call from registering tasksObserver twice.
        removeTasksObserver()
        fileTasksManager.updates.observe(holder.owner, tasksObserver)
    }

    protected fun removeTasksObserver() {
        fileTasksManager.updates.detachObserver(tasksObserver)
    }

    private fun logClipboard() {
        val type = fileClipboard.type
        val files = fileClipboard.files
        val names = files.map {
            it.displayName
        }
        logger.debug("FBVM:FA", "Clipboard: $type: $names")
        // Called on every clipboard change, so the action bar follows the clipboard's type and
        // files.
        updateActionBar()
    }

    /**
     * Runs on each task-manager update. An unresolved conflict opens the conflict dialog and stops
     * here. While a conflict already shown is still current, the update is ignored. Otherwise it
     * shows progress for the first active task and reloads the folder when a copy into it moved to
     * another file. It then handles the first finished, not-cancelled task in the whole queue.
     * That task is marked cancelled there, so each finished task is handled only once.
     */
    private fun processPendingTasks() {
        val queue = fileTasksManager.tasks
        val activeQueue = queue.filter { it.isActive }
        // Only active tasks are checked for conflicts, and the first one found wins.
        val conflictTask = activeQueue.firstOrNull {
            val conflict = it.progress.currentConflict
            conflict != null && !conflict.isResolved
        }
        if (conflictTask != null) {
            showConflictDialog(conflictTask)
            return
        }
        if (activeQueue.any { it.progress.currentConflict?.isResolved == true }) {
            return
        }
        val firstTask = activeQueue.firstOrNull()
        showTaskFile(firstTask)
        val folderChanged = hasFolderTasksChanged(activeQueue)
        if (folderChanged) {
            logger.info("FBVM:FA", "Refresh browser after folder changed: $selectedFileNames")
            reloadFolder()
        }
        // This searches all tasks, not only the active queue, since a finished task may no longer
        // be active.
        val task = fileTasksManager.tasks.firstOrNull {
            it.isFinished && !it.isCancelled
        } ?: return
        handleTaskResult(task, folderChanged)
    }

    /**
     * Finds the copy tasks currently writing into the open folder (same root, and task path plus
     * current parent path equal to the folder path), and compares their current file names with
     * the previous call. Example: previous ["a.txt"], now ["b.txt"] gives true. Previous [] and
     * now ["a.txt"] gives false, and so does previous ["a"] with now []. The names are stored on
     * every call, so a second call within the same update would see no change.
     */
    private fun hasFolderTasksChanged(activeQueue: List<FileTask>): Boolean {
        val folderUrl = getCurrentFolder2()?.url ?: return false
        val currentTasks = activeQueue.filter {
            it is CopyTask
                    && folderUrl.rootId == it.url!!.rootId
                    && it.url!!.path + it.progress.currentParentPath == folderUrl.path
        }
        val names = currentTasks.map { it.progress.currentFileName }
        val previousSize = selectedFileNames.size
        val sameSize = names.size == previousSize
        val changed = names != selectedFileNames
        selectedFileNames = names
        return sameSize && previousSize != 0 && changed
    }

    private fun handleTaskResult(
        task: FileTask,
        folderChanged: Boolean,
    ) {
        // Download and Upload tasks without a result get an open-folder snackbar on success.
        val folderHasTheChange = listOf(
            FileTask.Type.Download,
            FileTask.Type.Upload
        ).contains(task.type)
        val folder = getCurrentFolder2()
        val currentFolder = folder?.url?.fullUrl
        // A task without a target folder (a delete) concerns the folder its files are in.
        val targetIsCurrent = currentFolder == (task.url ?: task.commonParentUrl).fullUrl
        val sourceIsCurrent = currentFolder == task.url?.fullUrl
        // Download, Upload and Copy tasks count as in view only when the current folder equals
        // task.url. Cache tasks use the task url or the common parent. Other types, such as
        // Delete, count when either comparison matches.
        val isTargetView = when (task.type) {
            FileTask.Type.Download, FileTask.Type.Upload, FileTask.Type.Copy -> sourceIsCurrent
            FileTask.Type.Cache -> targetIsCurrent
            else -> targetIsCurrent || sourceIsCurrent
        }
        // On error, a Cache task offers a download or a larger cache, and the offer is tied to the
        // result it would have produced. Copy and Delete errors go to handleTaskError when the
        // folder in view is affected, and otherwise only a message is shown.
        if (task.status == FileTask.Status.Error) {
            if (task.type == FileTask.Type.Cache) {
                val resultType = when (task.result()) {
                    is SingleFileResult -> FileTask.Type.OpenWith
                    is MultiFileResult -> FileTask.Type.Share
                    else -> null
                }
                // The non-null assertion relies on every task with Error status carrying an error.
                showCacheError(task.files, resultType, task.error!!)
            }
            if (task is CopyTask ||
                task is DeleteTask
            ) {
                if (isTargetView) {
                    handleTaskError(task)
                } else {
                    showErrorSnackBar(task)
                }
            }
        } else if (task.status == FileTask.Status.Success) {
            // No reload if this update already reloaded because of folderChanged, or for
            // DownloadCached. A Cache task reloads only when it is a StreamTask. Example: a
            // successful Delete in the open folder reloads it once.
            val shouldRefresh =
                !folderChanged
                        && isTargetView
                        && (task.type != FileTask.Type.DownloadCached)
                        && (task.type != FileTask.Type.Cache || task is StreamTask)
            if (shouldRefresh) {
                logger.info("FBVM:FA", "Refresh browser after $task")
                reloadFolder()
            }
            // When the task produced a file to open or share, it is acted on right away if the
            // folder matches. Otherwise a snackbar offers the open or share action.
            if (task.result() != null) {
                if (targetIsCurrent) {
                    when (val result = task.result()) {
                        is SingleFileResult -> tryOpenFileOfTask(task, result)
                        is MultiFileResult -> shareLocalFiles(result.urls())
                        else -> {}
                    }
                } else {
                    when (val result = task.result()) {
                        is SingleFileResult -> showOpenFileSnackBar(task, result)
                        is MultiFileResult -> showShareFilesSnackBar(task, result)
                        else -> {}
                    }
                }
            } else if (folderHasTheChange) {
                showOpenFolderSnackBar(task)
            }
        }
        // A successful StreamTask also gets the file-saved snackbar, in addition to any snackbar
        // shown above.
        if (task is StreamTask && task.status == FileTask.Status.Success) {
            showFileSavedSnackbar()
        }
        if (!task.isProgressTracked) {
            // Tasks whose progress is not tracked are removed from the queue here.
            task.moveToTrash()
        }
        // Handled: the cancel flag keeps later updates from handling it again (as FileTasksPresenter disposes a handled task).
        task.requestCancel()
    }

    /**
     * Partition errors go to the partitions presenter. A SibErrorInfo not stopped by the user
     * shows the task's error message. Anything else, including a user-stopped SibErrorInfo, is
     * only reported as an assertion and nothing is shown.
     */
    private fun handleTaskError(task: FileTask) {
        val error = task.error
        if (error is PartitionException) {
            getPartitionsPresenter().handleError(error)
        } else if (error is SibErrorInfo && !error.isStoppedByUser()) {
            showErrorSnackBar(task)
        } else {
            logger.reportAssertion("Incorrect exception of failed task: $error $task", "FBVM:FA")
        }
    }

    /**
     * Called from the multi-file cache error dialog. IncreaseCacheAndRepeat gets this ViewModel,
     * the pending result type and the files, so it can retry the same action.
     */
    private fun increaseCacheAndRepeat(files: List<FsFile>, type: FileTask.Type?) {
        launch {
            IncreaseCacheAndRepeat(this@FileBrowserViewModelWithFileActions, type, files).invokeWithScope()
        }
    }

    /**
     * The Open action reopens the cached local copy through tryOpenFileOfTask, with the same
     * arguments used when the folder matches.
     */
    private fun showOpenFileSnackBar(task: FileTask, result: SingleFileResult) {
        val actionTitle = ResourceMessage(Strings.IDS_Cmd_Open)
        val message = createSnackbarMessage(task, result.localFileUrl.fileName)
        postSnackbar(
            ShowSnackbarEvent(
                message,
                actionTitle,
                {
                    tryOpenFileOfTask(task, result)
                },
                null
            )
        )
    }

    private fun tryOpenFileOfTask(task: FileTask, result: SingleFileResult) {
        launch {
            // Opens the local cached copy and passes the provider URI of the remote original along
            // with it. createChooser decides whether an app chooser is shown.
            fileOpeningPresenter.openFile(result.localFileUrl, uriProvider.toUri(result.remoteFileUrl), result.createChooser)
        }
    }

    private fun showOpenFolderSnackBar(task: FileTask) {
        // The literal "Multiple files" is used unless the task has exactly one file.
        val fileName = task.files.singleOrNull()?.realName ?: "Multiple files"
        val message = createSnackbarMessage(task, fileName)
        val actionTitle = ResourceMessage(Strings.IDS_Android_open_folder)
        postSnackbar(
            ShowSnackbarEvent(
                message,
                actionTitle,
                this::openSavedFolder,
                null
            )
        )
    }

    /**
     * Uses fixed resource strings and opens the saved folder, whatever the stream task's file was.
     */
    private fun showFileSavedSnackbar() {
        val message = ResourceMessage(Strings.IDS_Android_file_saved_snackback_title)
        val actionTitle = ResourceMessage(Strings.IDS_Android_file_saved_snackback_action)
        postSnackbar(
            ShowSnackbarEvent(
                message,
                actionTitle,
                this::openSavedFolder,
                null
            )
        )
    }

    /**
     * The text is built like a snackbar message from the task's current file name, but it is sent
     * as a message event on the dialog channel.
     */
    private fun showErrorSnackBar(task: FileTask) {
        val message = createSnackbarMessage(task, task.progress.currentFileName)
        logger.debug("FBVM:FA", "Show error SnackBar of $task")
        postDialog(MessageEvent(message))
    }

    protected abstract fun createSnackbarMessage(task: FileTask, selectedFileName: String): FileBrowserMessage

    private fun showShareFilesSnackBar(task: FileTask, result: MultiFileResult) {
        // Same fallback as showOpenFolderSnackBar, counted over the result's URLs.
        val fileName = result.urls().singleOrNull()?.fileName ?: "Multiple files"
        val message = createSnackbarMessage(task, fileName)
        val actionTitle = ResourceMessage(Strings.IDS_Cmd_Share)
        postSnackbar(
            ShowSnackbarEvent(
                message,
                actionTitle,
                {
                    shareLocalFiles(result.urls())
                },
                null
            )
        )
    }

    private fun showConflictDialog(task: FileTask) {
        // The conflict is marked resolved before the view opens. Later updates then take the early
        // return in processPendingTasks instead of reopening the dialog.
        task.progress.currentConflict?.isResolved = true
        logger.debug("FBVM:FA", "Show conflict dialog for $task")
        showConflictDialogView()
    }

    protected abstract fun showConflictDialogView()

    protected fun postSnackbar(event: SnackbarEvent) {
        _snackbarEventsLive.postValue(event)
    }

    fun handle(result: DialogResult) {
        // The permissions presenter gets the result first. Only when it does not handle it does
        // the partitions presenter get it, inside a coroutine.
        if (!getPermissionsPresenter().handlePermissionResult(result)) {
            launch {
                getPartitionsPresenter().handle(result)
            }
        }
    }

    fun onDialogResult(result: PermissionsResult) {
        getPermissionsPresenter().handleRequestResult(result)
    }

    /**
     * After partitions are refreshed, a clipboard still holding Download means downloadToAppFolder
     * failed before pasting, which leaves the clipboard set. The download is then retried.
     */
    fun onPartitionAccessGranted() {
        launch {
            getPartitionsPresenter().partitionsManager.refreshPartitions()
            reloadFolder()
            if (fileClipboard.type == FileTask.Type.Download) {
                downloadToAppFolder()
            }
        }
    }

    protected fun navigateToPartitionFolder(folder: FsFile) {
        // Passing null means the new root gets no list of file URLs.
        navigateToFileRoot(
            folder,
            null
        )
    }

    /**
     * Pick modes show only their own action. With nothing selected, the bar is empty. With a
     * selection, it starts from the five multi-file actions, plus five more for a single file, and
     * keeps only those that createFileActions allows for every selected file. onlyFolders is
     * passed as canEdit. Example: two copyable remote files keep Copy, Cut, Delete, Download and
     * Share. Adding a folder to the selection drops Share, which folders never get. The base order
     * is kept.
     */
    protected fun createBottomActionBarState(onlyFolders: Boolean): PathBarState {
        val selected = getSelectedFiles()
        val multiple = selected.isNotEmpty()
        val type = fileClipboard.type
        val actionsToShow: List<FileTask.Type> = if (listOf(
                FileTask.Type.Upload,
                FileTask.Type.SelectFolder,
                FileTask.Type.SelectFile
            ).contains(type)
        ) {
            // type is one of the three listed values here, so this always yields a single-item
            // list.
            listOfNotNull(type)
        } else if (multiple.not()) {
            emptyList()
        } else {
            val actions = mutableListOf(
                FileTask.Type.Copy,
                FileTask.Type.Cut,
                FileTask.Type.Delete,
                FileTask.Type.Download,
                FileTask.Type.Share
            )
            if (selected.size == 1) {
                actions.addAll(
                    listOf(
                        FileTask.Type.ViewInfo,
                        FileTask.Type.ShareFolder,
                        FileTask.Type.OpenWith,
                        FileTask.Type.Stream,
                        FileTask.Type.Rename
                    )
                )
            }
            for (file in selected) {
                val fileActions =
                    createFileActions(file, getHomeFolderProperties(), onlyFolders)
                // Each selected file narrows the list to the actions it allows, so the result is
                // the intersection.
                actions.removeAll { it !in fileActions }
            }
            actions
        }
        // In SelectFolder mode, the button is enabled only when onlyFolders is set, a folder is
        // open and that folder allows SelectFolder. Otherwise it is enabled whenever something is
        // selected.
        val enabled = if (type == FileTask.Type.SelectFolder) {
            val folder = getCurrentFolder2()
            onlyFolders && folder != null
                    && getAvailableActions(folder, multiple).contains(FileTask.Type.SelectFolder)
        } else {
            multiple
        }
        return PathBarState(actionsToShow, enabled, false)
    }

    protected fun updateBottomActionBarOnFolderSelection() {
        // In select-folder mode, the bar shows only a disabled SelectFolder action.
        if (isSelectFolderMode()) {
            launch {
                setBottomActionBar(PathBarState(listOf(FileTask.Type.SelectFolder), false, false))
            }
        }
    }

    /**
     * Needs an open folder, or the non-null assertion throws. It stores that folder's url as the
     * target and switches the clipboard to Upload with no files, which puts the browser into pick
     * mode.
     */
    fun setUploadTarget() {
        val folder = getCurrentFolder2()!!
        fileClipboard.url = folder.url
        fileClipboard.setFiles(listOf(), FileTask.Type.Upload)
    }

    protected fun isSelectFolderMode(): Boolean {
        return fileClipboard.type == FileTask.Type.SelectFolder
    }

    /**
     * True for SelectFolder, SelectFile and Upload. In these modes, tapping a file does not open
     * it.
     */
    fun isPickMode(): Boolean {
        return isSelectFolderMode()
                || listOf(FileTask.Type.SelectFile, FileTask.Type.Upload).contains(fileClipboard.type)
    }

    fun postDialog(event: DialogEvent) {
        _dialogEventsLive.postValue(event)
    }

    // region FileActions

    protected abstract fun renameFile(file: FsFile)

    private fun resolveFile(file: FsFile?): FsFile {
        // Uses the explicit file, or else the first selected one. It throws when neither exists.
        return file ?: takeFirstSelected()!!
    }

    protected abstract fun showFileInfo(file: FsFile)

    protected abstract fun createFolder()

    protected abstract fun shareFolder(file: FsFile)

    private fun requestDeleteFiles(files: List<FsFile>) {
        // An empty list falls back to the current selection. The list is fixed when the dialog is
        // requested, so selection changes before confirming do not change what is deleted.
        val toDelete = files.ifEmpty { getSelectedFiles() }
        val dialogBuilder: (AlertDialog.Builder) -> AlertDialog.Builder = { builder ->
            builder.setPositiveButton(android.R.string.ok) { _, _ -> deleteFilesConfirmed(toDelete) }
                .setNegativeButton(Strings.IDS_Btn_Cancel, null)
        }
        postDialog(AlertDialogEvent(dialogBuilder))
    }

    /**
     * Deleting runs as a background DeleteTask. An empty list reports an assertion and shows the
     * not-available message.
     */
    private fun deleteFilesConfirmed(files: List<FsFile>) {
        if (files.isNotEmpty()) {
            fileTasksManager.addTask(DeleteTask(files))
            startTasksService()
        } else {
            showNotAvailable("Empty file list on delete confirmed")
        }
    }

    private fun copyFiles(files: List<FsFile>) {
        // Only fills the clipboard. No task starts until Paste, and an empty list falls back to
        // the selection.
        val copied = files.ifEmpty { getSelectedFiles() }
        fileClipboard.setFiles(copied, FileTask.Type.Copy)
    }

    private fun cutFiles(files: List<FsFile>) {
        val cut = files.ifEmpty { getSelectedFiles() }
        // A cut is stored as Move. getAvailableActions then refuses Paste into the folder the
        // files came from.
        fileClipboard.setFiles(cut, FileTask.Type.Move)
    }

    /**
     * Takes a snapshot of the clipboard and resets it before checking the snapshot, so the
     * clipboard is cleared even when the paste is refused. The pending type picks the result to
     * run when the copy finishes. Share gives destination URLs for every file, named by realName.
     * OpenWith gives the first file's destination plus its original url. Example: downloading
     * "a.mp3" with OpenWith yields a result of downloads/a.mp3.
     */
    private fun pasteFromClipboard() {
        val clipboardUrl = fileClipboard.url
        val files = fileClipboard.files.toList()
        val resultType = fileClipboard.pendingType
        val external = fileClipboard.overwrite
        val type = fileClipboard.type
        fileClipboard.reset()
        // Needs a target url, at least one file, and a clipboard type that FileTask.getCopyTypes
        // contains. Otherwise the not-available path runs.
        if (clipboardUrl != null && files.isNotEmpty() && type != null && FileTask.getCopyTypes().contains(type)) {
            val result = when (resultType) {
                FileTask.Type.Share -> MultiFileResult(ArrayList(files.map {
                    clipboardUrl.createChild(it.realName)
                }))

                FileTask.Type.OpenWith -> {
                    val resultFile = files.first()
                    SingleFileResult(
                        clipboardUrl.createChild(resultFile.realName),
                        resultFile.url,
                        external!!
                    )
                }

                else -> null
            }
            fileTasksManager.addTask(
                CopyTask(
                    result,
                    clipboardUrl,
                    type,
                    files
                )
            )
            // After queuing, the service is started, the selection cleared and the owner told the
            // action is done.
            startTasksService()
            clearSelection()
            onFileActionDone()
        } else {
            showNotAvailable("Cannot $type files (${files.size}) from clipboard to $clipboardUrl")
        }
    }

    protected abstract fun showSelectName(action: SelectNameAction)

    protected abstract fun startTasksService()

    /**
     * Gives a name only when the clipboard holds exactly one Uri and its document has a non-empty
     * name. No URI, several URIs, an unnamed document or any exception all give null, and an
     * exception is also logged.
     */
    private fun getReceivingFileName(): String? {
        return try {
            val uri = fileClipboard.listeners.filterIsInstance<Uri>().singleOrNull()
            uri?.let {
                val document = DocumentFile.fromSingleUri(app, it)
                document?.name?.ifEmpty { null }
            }
        } catch (e: Throwable) {
            logger.warn("FBVM:FA", "Cannot get name of receiving file", e)
            null
        }
    }

    /**
     * Gives the collected URIs to fileCacher together with the open folder's url (null when none)
     * and the optional file name. onFolderSaved runs only on success, while onFileActionDone runs
     * on both paths.
     */
    protected fun receiveFiles(fileName: String?) {
        try {
            // The URIs are captured before the clipboard is cleared. Failures are logged and
            // reported to the user with a message.
            val uris = fileClipboard.listeners.filterIsInstance<Uri>()
            fileClipboard.reset()
            val current = getCurrentFolder2()
            fileCacher.receiveFiles(ArrayList(uris), current?.url, fileName)
            onFileActionDone()
            onFolderSaved()
        } catch (e: Throwable) {
            logger.warn("FBVM:FA", "Cannot receive files from another app", e)
            postDialog(MessageEvent(TextMessage(
                "Cannot receive file(s): ${e.message}"
            )))
            onFileActionDone()
        }
    }

    private fun onSelectFolderClick() {
        launch {
            // With a single named incoming file, the user confirms the name in the open folder,
            // which must exist. Otherwise the files are received as they are.
            val fileName = getReceivingFileName()
            if (fileName == null) {
                receiveFiles(null)
            } else {
                showSelectName(SelectNameAction.ReceiveNewFile(getCurrentFolder2()!!.url, fileName))
            }
        }
    }

    private fun onSelectFileClick(file: FsFile) {
        launch {
            // Cancelling first clears the clipboard and selection and schedules
            // onSelectionCancelled after a delay. Only then is the chosen file stored under
            // SelectFile.
            onFileActionCancel(FileTask.Type.SelectFile)
            fileClipboard.setFiles(listOf(file), FileTask.Type.SelectFile)
        }
    }

    private fun downloadFiles(files: List<FsFile>, type: FileTask.Type?, external: Boolean) {
        // The file list is taken before clearing the selection, because an empty argument falls
        // back to that selection.
        val downloaded = files.ifEmpty { getSelectedFiles() }
        clearSelection()
        fileClipboard.setFiles(downloaded, FileTask.Type.Download)
        // The pending type and overwrite flag are read by pasteFromClipboard to build the result
        // opened or shared after the download.
        fileClipboard.pendingType = type
        fileClipboard.overwrite = external
        downloadToAppFolder()
    }

    private fun downloadFile(file: FsFile?, type: FileTask.Type?, external: Boolean) {
        // A null file makes an empty list, so the current selection is downloaded.
        downloadFiles(listOfNotNull(file), type, external)
    }

    /**
     * Resolves the app downloads folder to an FsUrl through the partitions manager and pastes the
     * clipboard there. On failure, a missing storage permission is routed as a partition access
     * error, and the clipboard keeps its Download state so onPartitionAccessGranted can retry. Any
     * other failure shows its message and is logged.
     */
    private fun downloadToAppFolder() {
        try {
            val appFolder = appFolders.downloadsFolder.absolutePath
            val partitionsManager = getPartitionsPresenter().partitionsManager
            val url = partitionsManager.getFsUrl(appFolder) ?: throw Exception(
                "Cannot resolve url of $appFolder"
            )
            fileClipboard.url = url
            pasteFromClipboard()
        } catch (e: Throwable) {
            if (permissionsManager.needsStoragePermission()) {
                getPartitionsPresenter().handleError(LinuxPartitionAccessDeniedException())
            } else {
                postDialog(MessageEvent(TextMessage(
                    "Cannot download file(s): ${e.message}"
                )))
                logger.logException(e)
            }
        }
    }

    private fun uploadFiles(sourceFiles: List<FsFile>) {
        val files = sourceFiles.ifEmpty { getSelectedFiles() }
        fileClipboard.setFiles(files, FileTask.Type.Upload)
        // Uses whatever url the clipboard already holds, such as one from setUploadTarget. Without
        // a url, pasteFromClipboard shows the not-available message.
        pasteFromClipboard()
    }

    private fun shareFiles(files: List<FsFile>) {
        launch {
            cacheFilesToShare(files.ifEmpty { getSelectedFiles() })
        }
    }

    /**
     * startCacheFilesTask gives the cached local URLs, or null, in which case nothing is shared.
     * runCatching also catches cancellation, which showCacheError then ignores.
     */
    internal suspend fun cacheFilesToShare(files: List<FsFile>) {
        runCatching {
            logger.info("FBVM:FA", "Cache files to share: ${files.map { it.realName }}")
            val cached = fileCacher.startCacheFilesTask(files, FileTask.Type.Share, null)
            if (cached != null) {
                shareLocalFiles(cached)
            }
        }.onFailure {
            showCacheError(files, FileTask.Type.Share, it)
        }
    }

    /**
     * The cached list must hold exactly one URL. Otherwise single() throws, and the error goes to
     * showCacheError like any caching failure.
     */
    internal suspend fun cacheFileToOpen(file: FsFile, external: Boolean) {
        runCatching {
            val cached = fileCacher.startCacheFilesTask(listOf(file), FileTask.Type.OpenWith, external)
            if (cached != null) {
                val uri = uriProvider.toUri(file.url)
                fileOpeningPresenter.openFile(cached.single(), uri, external)
            }
        }.onFailure {
            showCacheError(listOf(file), FileTask.Type.OpenWith, it)
        }
    }

    private fun shareLocalFiles(urls: List<FsUrl>) {
        launch {
            logger.info("FBVM:FA", "Share local files: ${urls.map { it.fileName }}")
            // The sharing intent is sent as a StartIntent event with 0 as its second argument.
            val intent = fileSharer.share(urls)
            postDialog(StartIntent(intent, 0))
        }
    }

    open fun onFileAction(
        type: FileTask.Type,
        file: FsFile?
    ) {
        // Actions on a list get an empty list when file is null and fall back to the selection.
        // Actions on a single file use resolveFile instead.
        val files = listOfNotNull(file)
        when (type) {
            FileTask.Type.Rename -> renameFile(resolveFile(file))
            FileTask.Type.ViewInfo -> showFileInfo(resolveFile(file))
            FileTask.Type.CreateFolder -> createFolder()
            FileTask.Type.ShareFolder -> shareFolder(resolveFile(file))
            FileTask.Type.Delete -> requestDeleteFiles(files)
            FileTask.Type.OpenWith -> openFile(resolveFile(file), true)
            FileTask.Type.Stream -> streamFileToExternalViewer(resolveFile(file))
            // A menu download has no pending result, so it only saves the file and nothing is
            // opened.
            FileTask.Type.Download -> downloadFile(file, null, false)
            FileTask.Type.SelectFolder -> onSelectFolderClick()
            FileTask.Type.SelectFile -> onSelectFileClick(resolveFile(file))
            FileTask.Type.Upload -> uploadFiles(files)
            FileTask.Type.Paste -> pasteToCurrentFolder()
            FileTask.Type.Copy -> copyFiles(files)
            FileTask.Type.Cut -> cutFiles(files)
            FileTask.Type.Share -> shareFiles(files)
            else -> showNotAvailable("Not handled action: $type of $file")
        }
    }

    /**
     * Streams by opening the file's own url externally with no extra URI, after onStreamingFile
     * has run.
     */
    protected open fun streamFileToExternalViewer(file: FsFile) {
        launch {
            onStreamingFile(file)
            fileOpeningPresenter.openFile(file.url, null, true)
        }
    }

    protected abstract fun onStreamingFile(resolveFile: FsFile)

    /**
     * The clipboard is reset only when it holds a type. Cancelling SelectFolder returns to the
     * saved folder. Cancelling SelectFile notifies the owner after a 300 ms delay.
     */
    fun onFileActionCancel(type: FileTask.Type?) {
        if (fileClipboard.type != null) {
            fileClipboard.reset()
        }
        clearSelection()
        if (type == FileTask.Type.SelectFolder) {
            openSavedFolder()
        } else if (type == FileTask.Type.SelectFile) {
            clearSelection()
            launch {
                delay(300)
                onSelectionCancelled()
            }
        }
    }

    /**
     * Checks run in this order. SelectFile mode allows only SelectFile. CreateFolder is added if
     * allowed. SelectFolder mode adds SelectFolder and stops. singleFile or a folder that cannot
     * accept pastes stops. Upload is added for non-local folders. Paste needs clipboard files and
     * a valid target.
     */
    protected fun getAvailableActions(
        folder: FsFile,
        singleFile: Boolean
    ): List<FileTask.Type> {
        val actions = mutableListOf<FileTask.Type>()
        val currentClipboardType = fileClipboard.type
        if (listOf(FileTask.Type.SelectFile).contains(currentClipboardType)) {
            actions.add(FileTask.Type.SelectFile)
            return actions
        }
        if (!folder.cannotCreateFolders) {
            actions.add(FileTask.Type.CreateFolder)
        }
        if (listOf(FileTask.Type.SelectFolder).contains(
                fileClipboard.type
            )
        ) {
            actions.add(FileTask.Type.SelectFolder)
            return actions
        }
        if (singleFile || folder.cannotPasteFiles) {
            return actions
        }
        if (!folder.fsType.isLocalFile()) {
            actions.add(FileTask.Type.Upload)
        }
        val clipboardFiles = fileClipboard.files
        if (clipboardFiles.isEmpty()) {
            return actions
        }

        // The trailing separator keeps a folder ".../docs2/" from matching a copied ".../docs/".
        // Only a real child path of a copied item blocks the paste.
        val targetUrl = folder.url.fullUrl.ensureTrailingSeparator()

        //If we move files to the same folder - wrong, if copy - fine
        if (fileClipboard.type == FileTask.Type.Move) for (f in clipboardFiles) {
            // One moved file whose parent is this folder is enough to block Paste for the whole
            // clipboard.
            if (f.parentUrl.fullUrl == folder.url.fullUrl) return actions
        }

        //If we move/copy the parent folder to its child - wrong
        if (clipboardFiles.isNotEmpty()) {
            // Example: copying ".../docs/" into ".../docs/sub/" is refused, because the target
            // starts with the copied folder's path.
            val insideCopiedFile = clipboardFiles.any {
                targetUrl.startsWith(it.url.fullUrl.ensureTrailingSeparator())
            }
            if (insideCopiedFile) return actions
        }

        actions.add(FileTask.Type.Paste)
        return actions
    }

    /**
     * User stops and cancellations are silent, and a full disk is not logged as an error. For one
     * file, the dialog offers a plain download that keeps the same result type, so the file still
     * opens or shares afterwards. For several files, it offers a larger cache and a retry.
     */
    protected fun showCacheError(
        files: List<FsFile>,
        type: FileTask.Type?,
        error: Throwable
    ) {
        val infoException = error as? SibErrorInfo
        val isCancelledByUser = infoException != null && infoException.isStoppedByUser()
        val isCancellation = error is CancellationException
        if (isCancelledByUser || isCancellation) {
            return
        }
        val e = (error as? SibErrorInfo)?.getErrorType()
        if (e == SibErrorInfo.SibErrorType.DISK_FULL) {
            // a full disk is not logged as an error
        } else {
            logger.error("FBVM:FA", "Cache error", error)
        }
        if (files.size == 1) {
            val file = files.single()
            logger.debug("FBVM:FA", "Ask download ${file.url.fullUrl}")
            val dialog: (AlertDialog.Builder) -> AlertDialog.Builder = { builder ->
                builder.setMessage(app.getString(Strings.IDS_Android_file_is_larger_than_cache, file.displayName))
                    .setPositiveButton(Strings.IDS_Cmd_Download) { _, _ -> downloadFile(file, type, false) }
                    .setNegativeButton(Strings.IDS_Btn_Cancel) { _, _ -> }
            }
            postDialog(AlertDialogEvent(dialog))
        } else {
            logger.debug("FBVM:FA", "Ask increase cache for $type ")
            val dialog: (AlertDialog.Builder) -> AlertDialog.Builder = { builder ->
                builder.setMessage(app.getString(Strings.IDS_Android_increase_cache_consent))
                    .setPositiveButton(Strings.IDS_Android_increase) { _, _ -> increaseCacheAndRepeat(files, type) }
                    .setNegativeButton(Strings.IDS_Btn_Cancel) { _, _ -> }
            }
            postDialog(AlertDialogEvent(dialog))
        }
    }

    /**
     * Reports the tip as an assertion for logs and shows the user only a generic not-available
     * message.
     */
    private fun showNotAvailable(tip: String) {
        logger.reportAssertion(tip, "FBVM:FA")
        val message = ResourceMessage(Strings.IDS_Android_feature_not_available_now)
        postDialog(MessageEvent(message))
    }

    // endregion FileActions

    fun pasteToCurrentFolder() {
        // Needs an open folder, or the non-null assertion throws. The paste target is set before
        // pasting.
        val current = getCurrentFolder2()
        fileClipboard.url = current!!.url
        pasteFromClipboard()
    }

    /**
     * A null task clears the progress view. With several files, the one shown is the file whose
     * name, wrapped in separators, prefixes the current path with a separator appended. Otherwise
     * the first file is shown.
     */
    private fun showTaskFile(task: FileTask?) {
        if (task == null) {
            showTaskProgress(null, null)
            return
        }
        val files = task.files
        val progress = task.progress
        val file = files.singleOrNull()
            ?: files.firstOrNull {
                progress.currentFilePath.ensureTrailingSeparator()
                    .startsWith(it.realName.ensureLeadingSeparator().ensureTrailingSeparator())
            }
            ?: files.first()
        // For a ShareTask, the current file name is shown as a non-folder copy, or no file when
        // that name is empty.
        if (task is ShareTask) {
            val fileName = task.progress.currentFileName
            val renamed = file.copy(realName = fileName, isFolder = false)
            showTaskProgress(task, if (fileName.isNotEmpty()) renamed else null)
        } else {
            showTaskProgress(task, file)
        }
    }

    protected abstract fun showTaskProgress(task: FileTask?, file: FsFile?)

    /**
     * If the current root is local and is this very file, navigation stays inside it. Otherwise a
     * new root opens, flagged as root only when the file is the app downloads folder in LOCAL_UNIX
     * form. The listOf parameter is passed on as full URLs.
     */
    private fun navigateToFileRoot(
        file: FsFile,
        listOf: List<FsUrl>?
    ) {
        if (root.fsRootUrl.fsType.isLocalFile()
            && root.fsRootUrl.fullUrl == file.url.fullUrl
        ) {
            navigateToFolder(file)
        } else {
            val appFolderUrl = FsType.LOCAL_UNIX.scheme + appFolders.downloadsFolder.absolutePath.ensureLeadingSeparator()
            val isRoot = file.url.fullUrl == appFolderUrl
            val rootUrl = file.rootUrl!!
            openFileRoot(
                FileBrowserRoot(
                    rootUrl,
                    file,
                    false,
                    isRoot,
                    listOf?.map { it.fullUrl }
                )
            )
        }
    }

    /**
     * The player is used only when getHomeFolderProperties() is null.
     */
    private fun canOpenInPlayer(file: FsFile): Boolean {
        // Used by openFile and onItemMenuClick to decide whether to route through
        // checkPlayerAndRun.
        return (file.type == FsFile.Type.Audio || file.type == FsFile.Type.Video)
                && getHomeFolderProperties() == null
    }

    protected abstract fun openFileRoot(fileBrowserRoot: FileBrowserRoot)

    /**
     * Gives a 20 ms vibration, with default amplitude on API 26 and above. In SelectFile mode,
     * folders are ignored and at most one file stays selected. Tapping the selected file unselects
     * it, and tapping another clears the selection and then selects it. Other modes just toggle
     * the item.
     */
    fun onItemSelected(item: FileBrowserItem) {
        launch {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(20L, -1))
            } else {
                vibrator.vibrate(20L)
            }
            if (fileClipboard.type == FileTask.Type.SelectFile) {
                if (item.file.isFolderOrFolderLink) {
                    return@launch
                }
                val selectedFiles = getSelectedFiles()
                val isSelected = null != selectedFiles.find {
                    it.url.fullUrl == item.file.url.fullUrl
                }
                if (isSelected) {
                    toggleSelection(item.file)
                    return@launch
                } else {
                    clearSelection()
                }
            }
            toggleSelection(item.file)
        }
    }

}
