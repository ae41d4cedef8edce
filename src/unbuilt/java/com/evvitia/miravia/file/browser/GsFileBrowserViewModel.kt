package com.evvitia.miravia.file.browser

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import bottombar.BottomBarData
import bottombar.BottomBarHost
import browserhost.GsFileBrowserCallbacks
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.connections.FsConnectionsManager
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.opening.FileOpeningPresenter
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import com.evvitia.filesystems.file.operations.tasks.CopyFileTask
import com.evvitia.filesystems.file.operations.tasks.FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.TransferFileTask
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.app.install.AppInstaller
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.addSourceDelayed
import com.evvitia.filesystems.util.lifecycle.containsAny
import com.evvitia.filesystems.util.lifecycle.isAccessDenied
import com.evvitia.filesystems.util.lifecycle.toSingleEvent
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.AppFolders
import com.evvitia.miravia.file.browser.dialogs.FileInfoDialog
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.file.provider.GsFileProviderService
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventBus
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfpViewModel
import com.evvitia.miravia.filesystems.accounts.edit.smb.FsAccountSmb
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import com.evvitia.miravia.filesystems.adapter.FileBrowserViewModelWithFsAdapter
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity
import com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel
import com.evvitia.miravia.media.video.GsVideoPlayerActivity
import com.evvitia.miravia.viewers.document.text.GsTextViewerActivity
import com.evvitia.miravia.viewers.image.GsImageViewerActivity
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.screen.ImageViewerPresenter
import com.evvitia.viewers.media.audio.model.FsAudioPlayer
import com.evvitia.viewers.media.video.VideoPlayerPresenter
import common.DialogRequest
import common.FileSizeApi
import common.UiEvent
import fileoperations.GsFileOperationsApi
import filelist.ActionsState
import filelist.FileBrowserItem
import filelist.FileListHost
import filelist.ListState
import filelist.ViewStateResult
import filetasks.FileTasksManager
import filetasks.FileTasksUi
import filetasks.TaskResources
import navigation.Navigator
import network.NetworkManager
import permissions.GsPermissionsApi
import prefs.AppPreferences
import res.NavIds
import res.StringRes
import serveraccounts.MiraViaAccountsApi
import serverhost.ServerConnectionHost
import sharing.FileSharer
import text.Text
import uriprovider.FileProviderUriProvider

/**
 * The initial root comes from a companion function because the superclass arguments are evaluated
 * before this instance exists.
 */
class GsFileBrowserViewModel(private val app: Application, ssh: SavedStateHandle, fileTasksManager: FileTasksManager, serverAccountsApi: MiraViaAccountsApi, private val connectionsManager: FsConnectionsManager, appFolders: AppFolders, private val serverAccountsStorage: ServerAccountsStorage, permissionsManager: GsPermissionsApi, partitionsManager: PartitionsManager, logger: AppLogger, userAccountStorage: UserAccountStorage, private val fileClipboard: FileClipboard, private val preferences: AppPreferences, vibrator: Vibrator, operationsApi: GsFileOperationsApi, uriProvider: FileProviderUriProvider, fileCacher: FileCacher, fileSharer: FileSharer, networkManager: NetworkManager, private val imageLoader: ImageLoader, private val audioPlayer: FsAudioPlayer, val accountAuthEventBus: AccountAuthEventBus, private val appInstaller: AppInstaller) : FileBrowserViewModelWithFsAdapter(serverAccountsApi, fileClipboard, app, logger, fileTasksManager, appFolders, uriProvider, fileCacher, fileSharer, vibrator, permissionsManager, networkManager, createBrowser(ssh).initialRoot, ssh, userAccountStorage, operationsApi, preferences, preferences, imageLoader), AppPermissionsPresenter.Callbacks, PartitionsPresenter.Callbacks, GsFileBrowserCallbacks, ServerConnectionHost, FileOpeningPresenter.FileOpeningHost, BottomBarHost, FileListHost {
    private var isRootListing = false

    val navigator = Navigator()

    private val authRequestData = MutableLiveData<AuthRequest?>()
    val authRequests: LiveData<AuthRequest?> = authRequestData.toSingleEvent()

    private val viewStateData: MutableLiveData<ActionsState> = MutableLiveData()
    override val viewState: LiveData<ActionsState> = viewStateData

    private val taskProgressData: MutableLiveData<FileTasksUi?> = MutableLiveData()
    val taskProgress: LiveData<FileTasksUi?> = taskProgressData

    private val titleData: MutableLiveData<CharSequence> = MutableLiveData()
    override val title: LiveData<CharSequence> = titleData

    private val bottomActionBarData = MutableLiveData<BottomBarData?>()
    override val bottomActionBar: LiveData<BottomBarData?> = bottomActionBarData.addSourceDelayed(100L)

    /**
     * This must stay above partitionsPresenter, which reads it through getPermissionsPresenter()
     * while it is built. Declared later, it would still be null at that point.
     */
    private val appPermissionsPresenter: AppPermissionsPresenter = AppPermissionsPresenter(this, permissionsManager, logger)
    private val partitionsPresenter: PartitionsPresenter = PartitionsPresenter(this, partitionsManager, permissionsManager, getPermissionsPresenter(), app, logger)
    private val fileOpeningPresenter = FileOpeningPresenter(this, app, logger)

    private val taskScope2: TaskScope = newTaskScope()

    /**
     * This runs after every property above is set, so initialize() and refreshProgressState() can
     * use the presenters and taskScope2.
     */
    init {
        initialize()
        refreshProgressState()
    }

    override fun getFileItemName(item: FileBrowserItem): String {
        return when (getSortType()) {
            // With name sorting, only the first character of the real name is used, for example
            // "Report.pdf" gives "R". A null or empty name gives "".
            FileBrowser.SortType.Name -> item.file.realName?.firstOrNull()?.toString() ?: ""
            else -> item.displayName ?: getFileSubtitle(item.file, getSortType())
        }
    }

    override fun getFileSubtitle(file: FsFile, sortType: FileBrowser.SortType?): String {
        return when (sortType ?: getSortType()) {
            // With modification-time sorting, the time is shown. Otherwise files and file links
            // get their size, and folders get an empty string.
            FileBrowser.SortType.ModificationTime -> FileSizeApi.formatTime(file.modificationTimeSecs, app)
            else -> if (file.isFileOrFileLink) formatFileSize(file) else ""
        }
    }

    /**
     * If rootName is empty, the account name is used instead.
     */
    override fun getRootName(): String = currentAccount().rootName.ifEmpty { currentAccount().accountName }

    override fun onFolderLoaded(folderState: ListState) {
        super.onFolderLoaded(folderState)
        // This is true only for a non-empty listing with no error. The bottom bar receives its
        // negation, and only such a listing is passed to checkFolderAdapted.
        isRootListing = !folderState.isEmpty && folderState.error == null
        if (isRootListing) checkFolderAdapted(folderState.files)
    }

    override fun onStop() {
        navigator.navigateUp()
    }

    override fun getOpeningPresenter(): FileOpeningPresenter {
        return fileOpeningPresenter
    }

    override fun getPermissionsPresenter(): AppPermissionsPresenter {
        return appPermissionsPresenter
    }

    override fun getPartitionsPresenter(): PartitionsPresenter {
        return partitionsPresenter
    }

    override fun getViewType(): FileBrowser.ViewType {
        return preferences.viewType
    }

    override fun getSortType(): FileBrowser.SortType {
        return preferences.sortType
    }

    override fun getImageLoader(): ImageLoader {
        return imageLoader
    }

    override fun isShowHidden(): Boolean {
        return preferences.showHidden
    }

    override fun onPermissionResolved() {
        runInBackground {
            checkAndReload()
        }
    }

    override fun onPartitionsUpdated() {}

    override fun onPermissionCancelled() {
        onPermissionDenied()
    }

    override fun onPermissionDenied() {}

    override fun onPermissionEvent(event: UiEvent) {
        launchIntentFrom(event)
    }

    override fun onPartitionsEvent(event: UiEvent) {
        launchIntentFrom(event)
    }

    override fun getNotificationsPermissionReason(): String {
        return app.getString(StringRes.IDS_Android_notifications_permission_reason)
    }

    override fun getBatteryOptimizationsReason(): String {
        return app.getString(StringRes.IDS_Android_ignore_battery_optimizations_reason)
    }

    override fun getStoragePermissionsFallback(): String {
        return app.getString(StringRes.IDS_Android_storage_permissions_fallback)
    }

    override fun getAllFilesAccessReason(): String {
        return app.getString(StringRes.IDS_Android_all_files_access_reason)
    }

    override fun getStoragePermissionsReason(): String {
        return app.getString(StringRes.IDS_Android_storage_permissions_reason)
    }

    override fun requestFolderAccess() {
        // This does nothing below Android 10. On newer versions it needs a current file, because
        // !! throws when there is none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val presenter = getPartitionsPresenter()
            presenter.requestAccess(currentFile()!!.url)
        }
    }

    override fun openRoot(root: FileBrowserRoot) {
        launchIntentFrom(StartIntent(MainActivity.create(app, root)))
    }

    override fun onRootSelected(root: FileBrowserRoot) {
        launchIntentFrom(StartIntent(MainActivity.create(app, root)))
    }

    override fun onConflictResolved() {
        val dialog = FileConflictDialog.create()
        showDialog(DialogRequest(dialog, dialog.dialogTag))
    }

    override fun onFileRenamed(file: FsFile) {
        navigator.navigate(GsFileBrowserDirections.actionSelectName(SelectNameAction.RenameFile(file)))
    }

    override fun onFolderCreated() {
        navigator.navigate(GsFileBrowserDirections.actionSelectName(SelectNameAction.CreateFolder(currentFile()!!.url)))
    }

    override fun showSelectNameDialog(action: SelectNameAction) {
        navigator.navigate(GsFileBrowserDirections.actionSelectName(action))
    }

    override fun openFsAdapter(fileUrl: FsUrl, adapter: FsAdapter) {
        navigator.navigate(GsFileBrowserDirections.actionFsAdapter(fileUrl, adapter))
    }

    override fun openAccounts() {
        navigator.navigate(GsFileBrowserDirections.actionAccounts())
    }

    override fun openFileDetails(file: FsFile) {
        navigator.navigate(GsFileBrowserDirections.actionFileDetails(file.url))
    }

    override fun closeBrowser() {
        navigator.finish()
    }

    override fun openLocalFiles() {
        navigator.popBackStack(NavIds.nfLocal, true)
    }

    override fun startTasksService() {
        GsFileTasksService.start(app)
    }

    override fun onProvideFile(file: FsFile) {
        GsFileProviderService.start(app, file.realName)
    }

    override fun onFileChecked(file: FsFile) {}

    override fun onFileOpened(audioFile: FsFile) {
        // The list is handed over before the activity starts, so the player screen can use the
        // same folder contents.
        AudioPlayerViewModel.setFileList(fileList.value)
        val player = audioPlayer
        val properties = homeFolderProperties()
        // Caching before playback stays on unless the home folder properties exist and support
        // streaming. Null properties therefore mean the file is cached first.
        player.setCacheBeforePlaying(!(properties != null && properties.supportsFileStreaming))
        val intent = Intent(app, AudioPlayerActivity::class.java)
        intent.data = GsFileProvider.getUri(audioFile.url)
        launchIntentFrom(StartIntent(intent))
    }

    override fun openImage(imageFile: FsFile) {
        ImageViewerPresenter.setFileList(fileList.value)
        val intent = Intent(app, GsImageViewerActivity::class.java)
        intent.data = GsFileProvider.getUri(imageFile.url)
        launchIntentFrom(StartIntent(intent))
    }

    override fun openVideo(videoFile: FsFile) {
        VideoPlayerPresenter.setFileList(fileList.value)
        val intent = Intent(app, GsVideoPlayerActivity::class.java)
        // The video screen opens without a transition animation.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.data = GsFileProvider.getUri(videoFile.url)
        launchIntentFrom(StartIntent(intent))
    }

    override fun openFileMenu(file: FsFile) {
        runInBackground {
            // The dialog is built off the main thread. Its paste state comes from the current
            // folder's actions, not from the tapped file.
            val adapter = adapterFor(file)
            val showPaste = getFileActions(currentFile()!!, false)
            val dialog = FileMenuDialog.create(file, homeFolderProperties(), showPaste, adapter)
            showDialog(DialogRequest(dialog, "file_menu_bottom_sheet_dialog_fragment_tag"))
        }
    }

    fun onFileNameToReceiveSelected(selectedName: String) {
        runInBackground {
            applyReceivedFileName(selectedName)
        }
    }

    override fun installApk(apkUri: Uri, apkName: String, mimeType: String?): Boolean {
        // Installation runs asynchronously, so true is returned without knowing whether it
        // succeeded.
        appInstaller.installApkAsync(apkUri, mimeType, apkName)
        return true
    }

    override fun startExternalIntent(intent: Intent) {
        // Whatever its original target, the intent is redirected to the built-in text viewer.
        intent.setClass(app, GsTextViewerActivity::class.java)
        launchIntentFrom(StartIntent(intent))
    }

    override fun onFileInfo(file: FsFile) {
        val dialog = FileInfoDialog.create(file)
        showDialog(DialogRequest(dialog, dialog.dialogTag))
    }

    override fun onConnectionError(error: SibErrorInfo): ViewStateResult? {
        // The branches are checked in order, and the first match wins. A decrypt failure inside an
        // adapted root takes priority over the SMB and AFP checks. Each helper also checks the
        // current fsType. Null leaves the error to the default handling.
        return if (currentAccount().isInAdaptedRoot && error.message.contains("cannot decrypt", true)) {
            ViewStateResult(
                Text.Resource(StringRes.IDS_Android_cannot_decrypt_folder),
                Text.Resource(StringRes.IDS_Btn_Retry)
            ) { onEnterEncryptionPasswordAfterError() }
        } else if (isSmbAuthError(error)) {
            ViewStateResult(
                Text.Resource(StringRes.IDS_Android_smb_path_inaccessible),
                Text.Resource(StringRes.IDS_Android_authorize_smb),
                this::onAuthorizeSmbShareClick
            )
        } else if (isAfpAuthError(error)) {
            ViewStateResult(
                Text.Resource(StringRes.IDS_Android_smb_path_inaccessible),
                Text.Resource(StringRes.IDS_Android_authorize_afp),
                this::onAuthorizeAfpShareClick
            )
        } else if (isAfpConnectionRefused(error)) {
            ViewStateResult(
                Text.Plain(error.message),
                Text.Resource(StringRes.IDS_Android_reload)
            ) { onRelistServerClick(FsType.AFPD) }
        } else if (isSmbHostUnreachable(error)) {
            ViewStateResult(
                Text.Plain(error.message),
                Text.Resource(StringRes.IDS_Android_reload)
            ) { onRelistServerClick(FsType.SMBD) }
        } else {
            null
        }
    }

    override fun handleListingError(error: Throwable): Boolean {
        // && binds tighter than ||, so this means (SMB account id equals the SMB scheme and SMB
        // auth error) or (AFP account id equals the AFP scheme and AFP auth error). The result is
        // true only when a matching loaded account was found and its root was opened.
        if (error is SibErrorInfo && (currentAccount().accountId == FsType.SMBD.scheme && isSmbAuthError(error) || currentAccount().accountId == FsType.AFPD.scheme && isAfpAuthError(error))) {
            return isAccountReloadable(currentAccount())
        }
        return false
    }

    override fun openFolderFromLink(folder: FsFile) {
        // An active selection is dropped before any navigation.
        if (selectedFiles().isNotEmpty()) clearSelection()
        // In an adapted root, a folder that has no root URL, or belongs to a different root id, is
        // opened as an adapted folder instead.
        if (isInAdaptedRoot) {
            val rootUrl = folder.rootUrl
            if (rootUrl == null || rootUrl.rootId != currentAccount().rootId) {
                openAdaptedFolder(folder)
                return
            }
        }
        openFolder(folder)
    }

    override fun publishState(state: ActionsState) {
        viewStateData.n(state)
    }

    override fun showTaskProgress(task: FileTask?, file: FsFile?) {
        // Folder creation and rename never show progress. A null task or file, or either of those
        // types, clears the progress.
        if (task != null && file != null && task.type != FileTask.Type.CreateFolder && task.type != FileTask.Type.Rename) {
            val progress = task.progress
            val realName = file.realName
            val icon = TaskResources.iconFor(file)
            // Byte counts and time left appear only for transfers with non-zero done and total
            // bytes. For example, 5 MB of 20 MB gives "5 MB", "20 MB" and the formatted seconds
            // left.
            val secondaryInfo = if (task is TransferFileTask && progress.totalBytesDone > 0L && progress.totalBytes > 0L) {
                val timeLeft = FileSizeApi.formatDuration(progress.secondsLeft)
                val bytesDone = FileSizeApi.format(app, progress.totalBytesDone, true)
                val bytesTotal = FileSizeApi.format(app, progress.totalBytes, true)
                app.getString(StringRes.IDS_Android_current_task_secondary_info, bytesDone, bytesTotal, timeLeft)
            } else {
                ""
            }
            // Copy tasks use their own title instead of the generic one for their type.
            val titleRes = if (task is CopyFileTask) StringRes.IDS_Str_Copying else TaskResources.titleFor(task.type)
            val taskTitle = app.getString(titleRes) + " '" + realName + "'"
            // A percentage is only shown while the task is partly done
            val percent = progress.totalProgressPercent.takeIf { it in 1..99 }
            taskProgressData.n(FileTasksUi(Text.Plain(taskTitle), Text.Plain(secondaryInfo), icon, percent, task))
            return
        }
        taskProgressData.n(null)
    }

    override fun getTaskErrorText(task: FileTask, fileName: String): Text {
        val taskName = app.getString(TaskResources.titleFor(task.type))
        val taskState = app.getString(TaskResources.statusFor(task.state))
        return Text.Plain(taskName + " " + taskState + ":\n" + fileName)
    }

    override fun onReconnect(progress: OperationProgress) {
        connectionsManager.reconnect(currentAccount().fsType, progress)
    }

    override fun removeAccount(accountId: String): Boolean {
        // Any exception from the storage is swallowed and reported as false.
        return runCatching { serverAccountsStorage.remove(accountId) }.isSuccess
    }

    override fun requestAuth(request: AuthRequest) {
        authRequestData.n(request)
    }

    override fun refresh() {
        reloadCurrentFolder()
    }

    override fun setLoading(loading: Boolean) {
        // The bottom bar is rebuilt after the base class has applied the new loading state.
        super.setLoading(loading)
        refreshBottomBar()
    }

    override fun onSelectionChanged() {
        refreshBottomBar()
        updateBottomActionBarState()
    }

    override fun onAdapterChanged() {
        refreshBottomBar()
    }

    private fun formatFileSize(file: FsFile): String = FileSizeApi.format(app, file.sizeBytes, true)

    private fun isAfpAuthError(error: SibErrorInfo): Boolean {
        return currentAccount().fsType == FsType.AFPD && FsAccountAfpViewModel.isAuthError(error)
    }

    private fun isSmbAuthError(error: SibErrorInfo): Boolean {
        // An SMB auth error needs the access-denied flag plus either message, matched
        // case-insensitively as a substring.
        return currentAccount().fsType == FsType.SMBD && error.isAccessDenied && error.message.containsAny(
            true,
            "Logon failure",
            "Access Denied"
        )
    }

    private fun isSmbHostUnreachable(error: SibErrorInfo): Boolean {
        // Only CONNECTIVITY errors that mention "Host unreachable" qualify, matched
        // case-insensitively.
        return currentAccount().fsType == FsType.SMBD && error.sibErrorType == SibErrorInfo.SibErrorType.CONNECTIVITY && error.message.contains("Host unreachable", true)
    }

    private fun isAfpConnectionRefused(error: SibErrorInfo): Boolean {
        return currentAccount().fsType == FsType.AFPD && error.sibErrorType == SibErrorInfo.SibErrorType.CONNECTIVITY && error.message.contains("connection refused", true)
    }

    private fun onAuthorizeSmbShareClick() {
        val file = currentFile()
        val anchorName = file?.realName ?: ""
        val rootName = currentAccount().rootName
        // The account id of the default SMB account is not passed on
        val userName = currentAccount().accountId.takeIf { it != FsType.SMBD.scheme } ?: ""
        navigator.navigate(GsFileBrowserDirections.actionAuthorizeSmb(FsAccountSmb(userName, rootName, anchorName, "", "")))
    }

    private fun onAuthorizeAfpShareClick() {
        val file = currentFile()
        val anchorName = file?.realName ?: ""
        // Unlike SMB, which passes rootName, AFP passes the account's full URL as the root name.
        val rootName = currentAccount().fullUrl
        // The account id of the default AFP account is not passed on
        val userName = currentAccount().accountId.takeIf { it != FsType.AFPD.scheme } ?: ""
        navigator.navigate(GsFileBrowserDirections.actionAuthorizeAfp(FsAccountAfp(userName, rootName, anchorName, "", "")))
    }

    private fun onRelistServerClick(fsType: FsType) {
        // Failures while creating or starting the task are swallowed. Inside the task, cached
        // connections are cleared before the server type is relisted, and the folder is reloaded
        // afterwards.
        runCatching {
            taskScope2.createTask { progress ->
                setLoading(true)
                connectionsManager.clear()
                connectionsManager.relist(fsType.scheme, preferences.default, progress)
                refresh()
            }.start()
        }
    }

    private fun isAccountReloadable(fileUrl: FsUrl): Boolean {
        // This takes the first loaded account with the same fsType and full URL as the current
        // account. If the storage throws, the result is false. A match opens that root as a side
        // effect before returning true.
        return serverAccountsStorage.runCatching { getLoadedAccounts() }.getOrNull()?.firstOrNull { it.fsType == fileUrl.fsType && it.url.fullUrl == currentAccount().fullUrl }?.let {
            openRoot(FileBrowserRoot(it.url, null, false, false, null))
            true
        } ?: false
    }

    private fun updateBottomActionBarState() {
        // Without a current file there is no state to build.
        currentFile() ?: return
        runInBackground {
            val fsState = buildActionsState(true)
            // When the actions state has buttons, the task progress line is cleared first.
            if (fsState.buttons.isNotEmpty()) showTaskProgress(null, null)
            publishState(fsState)
        }
    }

    private fun refreshBottomBar() {
        val currentFile = currentFile()
        // With no current file, the bar gets an empty action list.
        val fileActions = currentFile?.let { getFileActions(it, isSelectionMode) } ?: emptyList()
        val adapted = currentAdapter
        val adaptedInfoSource = adaptedFsAdapter
        val showPaste = fileActions.contains(FileTask.Type.Paste)
        // The clipboard type is passed only when Paste is among the actions.
        val clipboardType = if (showPaste) fileClipboard.type else null
        val currentPath = currentFile?.url?.path
        val isLocalFs = currentFile?.url?.fsType?.isLocalFile == true
        // Restricted app data folders of the local storage
        val isAndroidData = isLocalFs && GsPermissionsApi.isStorageRestricted() && GsPermissionsApi.hasStorageAccess() && currentPath in arrayOf("/Android/data", "/Android/obb")
        val bottomBar = BottomBarData(fileActions, !isRootListing, isSelectionMode, isAllSelected, adapted, adaptedInfoSource, isAndroidData, clipboardType)
        bottomActionBarData.n(bottomBar)

        val selectedCount = selectedFiles().size
        // While files are selected, the title shows the count. Otherwise it shows the folder's
        // display name, falling back to the root name when that is null or empty.
        val title: CharSequence = if (selectedCount > 0) {
            app.getString(StringRes.IDS_Android_selected_count, selectedCount.toString())
        } else {
            (currentFile?.displayName ?: "").ifEmpty { getRootName() }
        }
        titleData.n(title)
    }

    fun pasteCurrent() {
        pasteWithOverwriteCheck()
    }

    fun operationDone() {
        completeOperation()
    }

    fun openCurrentAccountRoot() {
        openRoot(FileBrowserRoot(currentAccount(), currentFile(), true, false))
    }

    companion object {
        /**
         * This is called from the superclass constructor arguments, so it must not rely on any
         * instance state.
         */
        private fun createBrowser(ssh: SavedStateHandle): GsFileBrowserApi {
            return GsFileBrowserApi.create(ssh)
        }
    }
}
