/*
 * Drives the file browser screen by turning callbacks from the shared browser base class into
 * LiveData that the fragment observes: effects, navigation, auth requests, task progress, the
 * bottom action bar and the title. On creation it opens the saved folder, or the root's first
 * folder, and starts watching file tasks. Each posted listing sets `isRootListing`, which
 * `refreshBottomBar` later reads when it builds the bar and the title. Listing errors on SMB and
 * AFP accounts become error states with retry or authorize actions, or a reopen of the matching
 * account root. Tasks, selection and adapter changes all go through `refreshBottomBar`.
 */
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
import com.evvitia.miravia.main.action.BottomActionBarPresenter as BottomBarHost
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
import filetasks.TaskState as FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.CopyMoveFileTask as TransferFileTask
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.app.install.AppInstaller
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.isAccessDenied
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.app.AppFolders
import com.evvitia.miravia.file.browser.dialogs.FileInfoDialog
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.file.provider.GsFileProviderService
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub as AccountAuthEventBus
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp
import com.evvitia.miravia.filesystems.accounts.edit.smb.FsAccountSmb
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import com.evvitia.miravia.filesystems.adapter.FileBrowserViewModelWithFsAdapter
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity
import com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel
import com.evvitia.miravia.media.video.VideoPlayerActivity as GsVideoPlayerActivity
import com.evvitia.miravia.viewers.document.text.TextDocumentViewerActivity as GsTextViewerActivity
import com.evvitia.miravia.viewers.image.ImageViewerActivity as GsImageViewerActivity
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.gallery.GalleryPresenter as ImageViewerPresenter
import com.evvitia.viewers.media.video.VideoPlayerPresenter
import com.evvitia.filesystems.util.app.ShowDialog as DialogRequest
import com.evvitia.filesystems.util.app.AppUtils as FileSizeApi
import com.evvitia.filesystems.util.app.AppEvent as UiEvent
import com.evvitia.filesystems.operations.FsOperationsApi as GsFileOperationsApi
import com.evvitia.filesystems.file.browser.BottomActionBarState as ActionsState
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.browser.FileBrowserList as ListState
import com.evvitia.filesystems.file.browser.FileBrowserErrorState as ViewStateResult
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.miravia.file.operations.tasks.FileTaskViewState as FileTasksUi
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider as TaskResources
import app.navigation2.NavigationHost as Navigator
import com.evvitia.filesystems.util.android.network.AppNetworkManager as NetworkManager
import com.evvitia.miravia.app.permissions.GsPermissionsManager as GsPermissionsApi
import com.evvitia.miravia.app.preferences.GsAppPreferences as AppPreferences
import app.resources4.ViewIds as NavIds
import app.resources4.StringIds as StringRes
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi as MiraViaAccountsApi
import sharing.FileSharer
import com.evvitia.filesystems.util.ui.TextItem as Text
import com.evvitia.filesystems.file.provider.FsFileUriProvider as FileProviderUriProvider
import androidx.core.os.bundleOf
import app.effects.ArgsEffect
import app.effects.Effect
import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.navigation2.BackwardTo
import app.navigation2.NavigateUp
import app.partition.PartitionCallbacks
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.app.RequestPermissions
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.containsAnyIgnoreCase
import com.evvitia.filesystems.util.lifecycle.isAuthError
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.file.browser.rootUrl
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString

/**
 * Requires the SavedStateHandle to hold a FileBrowserRoot under "root" (see createBrowser) and
 * optionally an FsFile under "SSH_FOLDER". Otherwise it hands its collaborators straight to the
 * base class, passing the preferences object for two of the base constructor's parameters.
 */
class GsFileBrowserViewModel(app: Application, ssh: SavedStateHandle, fileTasksManager: FileTasksManager, serverAccountsApi: MiraViaAccountsApi, private val connectionsManager: FsConnectionsManager, private val appFolders: AppFolders, private val serverAccountsStorage: ServerAccountsStorage, permissionsManager: GsPermissionsApi, partitionsManager: PartitionsManager, logger: AppLogger, userAccountStorage: UserAccountStorage, private val fileClipboard: FileClipboard, preferences: AppPreferences, vibrator: Vibrator, operationsApi: GsFileOperationsApi, uriProvider: FileProviderUriProvider, fileCacher: FileCacher, fileSharer: FileSharer, networkManager: NetworkManager, private val imageLoader: ImageLoader, val accountAuthEventBus: AccountAuthEventBus, private val appInstaller: AppInstaller) : FileBrowserViewModelWithFsAdapter(serverAccountsApi, fileClipboard, app, logger, fileTasksManager, appFolders, uriProvider, fileCacher, fileSharer, vibrator, permissionsManager, networkManager, createBrowser(ssh), ssh, userAccountStorage, operationsApi, preferences, preferences, imageLoader), AppPermissionsPresenter.Holder, PartitionCallbacks, FileOpeningPresenter.FileOpeningHost, BottomBarHost {
    /**
     * True only after a listing with at least one item and no error state has been posted.
     * refreshBottomBar passes the negated value into BottomBarData.
     */
    private var isRootListing = false

    val navigator = Navigator()

    /**
     * requestAuth posts here, and observers read the wrapped authRequests form. The cast restores
     * the nullable element type after toEventLiveData.
     */
    private val authRequestData = MutableLiveData<AuthRequest?>()
    @Suppress("UNCHECKED_CAST")
    val authRequests: LiveData<AuthRequest?> = authRequestData.toEventLiveData() as LiveData<AuthRequest?>

    /** The screen's effects (intents, permission requests, messages, dialogs) for GsBaseFragment.handleEvent. */
    val events = MutableLiveData<Effect>()

    /**
     * Set only through setBottomActionBar, which is fed from updateBottomActionBarState, and
     * exposed as actionBarState.
     */
    private val viewStateData: MutableLiveData<ActionsState> = MutableLiveData()
    override val actionBarState: LiveData<ActionsState> = viewStateData

    /**
     * Null means no task card: showTaskProgress posts null when it gets no task or file, or when
     * the task is a CreateFolder or Rename.
     */
    private val taskProgressData: MutableLiveData<FileTasksUi?> = MutableLiveData()
    val taskProgress: LiveData<FileTasksUi?> = taskProgressData

    /**
     * Filled by refreshBottomBar with either the selected-count text or the current folder's name.
     */
    private val titleData: MutableLiveData<CharSequence> = MutableLiveData()
    val title: LiveData<CharSequence> = titleData

    private val bottomActionBarData = MutableLiveData<BottomBarData?>()
    val bottomActionBar: LiveData<BottomBarData?> = bottomActionBarData

    /**
     * Declaration order matters. Properties initialize top to bottom, and partitionsPresenter
     * reads getPermissionsPresenter(), so appPermissionsPresenter must be assigned first or the
     * partitions presenter would receive null.
     */
    private val appPermissionsPresenter: AppPermissionsPresenter = AppPermissionsPresenter(this, permissionsManager, logger)
    private val partitionsPresenter: PartitionsPresenter = PartitionsPresenter(this, partitionsManager, permissionsManager, getPermissionsPresenter(), app, logger)
    override val fileOpeningPresenter = FileOpeningPresenter(this, app, logger)

    /**
     * The scope for the cancellable relisting task started by onRelistServerClick.
     */
    private val taskScope2: TaskScope = createTaskScope()

    /**
     * Runs after the property initializers above it, so the presenters and LiveData already exist
     * when navigation and the task observer start.
     */
    init {
        navigateToFolder(ssh.get<FsFile>("SSH_FOLDER") ?: root.firstFolderToBrowse)
        registerTasksObserver()
    }

    /**
     * With Name sorting, returns the first character of realName, for example "R" for
     * "Report.pdf", or "" when the name is null or empty. Any other sort returns the item's
     * secondaryText, falling back to the subtitle for the current sort.
     */
    fun getFileItemName(item: FileBrowserItem): String {
        return when (getSortType()) {
            FileBrowser.SortType.Name -> item.file.realName?.firstOrNull()?.toString() ?: ""
            else -> item.secondaryText ?: getFileSubtitle(item.file, getSortType())
        }
    }

    /**
     * A null sortType falls back to the stored preference. ModificationTime gives the formatted
     * date. Other sorts give the size for files and file links and an empty string for folders.
     */
    override fun getFileSubtitle(file: FsFile, sortType: FileBrowser.SortType?): String {
        return when (sortType ?: getSortType()) {
            FileBrowser.SortType.ModificationTime -> FileSizeApi.formatDate(file.modificationTimeSecs, app)
            else -> if (file.isFileOrFileLink) formatFileSize(file) else ""
        }
    }

    /**
     * Uses the account name when the root has no name.
     */
    fun getRootName(): String = currentAccount().rootName.ifEmpty { currentAccount().accountName }

    /**
     * The listing is posted first and then judged. Only a non-empty, error-free listing is checked
     * for a folder adapter.
     */
    override fun postViewState(folderState: ListState) {
        viewStateLiveData.postValue(folderState)
        isRootListing = folderState.items.isNotEmpty() && folderState.errorState == null
        if (isRootListing) checkIfFolderIsAdapted(folderState.items)
    }

    /**
     * Posts the same NavigateUp event as closeBrowser.
     */
    fun onStop() {
        navigator.navigationEvents.postValue(NavigateUp.INSTANCE)
    }

    fun getOpeningPresenter(): FileOpeningPresenter {
        return fileOpeningPresenter
    }

    override fun getPermissionsPresenter(): AppPermissionsPresenter {
        return appPermissionsPresenter
    }

    override fun getPartitionsPresenter(): PartitionsPresenter {
        return partitionsPresenter
    }

    fun getViewType(): FileBrowser.ViewType {
        return preferences.fileBrowserViewType
    }

    fun getSortType(): FileBrowser.SortType {
        return preferences.fileBrowserSortType
    }

    fun getImageLoader(): ImageLoader {
        return imageLoader
    }

    fun isShowHidden(): Boolean {
        return preferences.showHiddenItems
    }

    /**
     * Reloads inside a coroutine once the permission flow ends. onAccept takes the same path.
     */
    override fun finishPermissionFlow() {
        launch {
            reloadFolder()
        }
    }

    override fun hideProgress() {}

    override fun onAccept() = finishPermissionFlow()

    override fun onDismiss() {
        onPermissionDenied()
        // The same member is the bottom action bar's Cancel (BottomActionBarPresenter): it drops the clipboard's task and the selection.
        onFileActionCancel(fileClipboard.type)
    }

    fun onPermissionDenied() {}

    /**
     * Only four event kinds become Effects, and any other UiEvent is dropped without a post. For
     * example, a ShowToast holding a TextRes becomes an IndexedEffect wrapping a ResourceText.
     */
    override fun postEvent(event: UiEvent) {
        val effect: Effect? = when (event) {
            is StartIntent -> IntentEffect(event.intent, event.requestCode, event.intentType)
            is RequestPermissions -> ArgsEffect(event.permissions)
            is ShowToast -> IndexedEffect(toUiText(event.text))
            is ShowAlertDialog -> FunctionEffect(event.dialogBuilder)
            else -> null
        }
        // postValue works from any thread. When several values are posted before the main thread
        // runs, LiveData delivers only the last of them.
        effect?.let { events.postValue(it) }
    }

    /**
     * The when expression must cover every Text kind: resource ids map to ResourceText and plain
     * strings to LiteralText.
     */
    private fun toUiText(text: Text) = when (text) {
        is TextRes -> ResourceText(text.resId)
        is TextString -> LiteralText(text.string)
    }

    override fun showMessage(effect: Effect) {
        events.postValue(effect)
    }

    /**
     * When the permissions manager returns no app-details intent, nothing is posted.
     */
    override fun openSettingsScreen() {
        getPermissionsPresenter().permissionsManager.getAppDetailsIntent()?.let(::postEvent)
    }

    override fun runScreenAction(event: UiEvent) = postEvent(event)

    override fun resolveFileUri(url: FsUrl): Pair<Uri?, String?> = getUriWithType(url)

    override fun notificationsMessage(): String {
        return app.getString(StringRes.IDS_Android_notifications_permission_reason)
    }

    override fun batteryOptimizationsMessage(): String {
        return app.getString(StringRes.IDS_Android_ignore_battery_optimizations_reason)
    }

    override fun storageFallbackMessage(): String {
        return app.getString(StringRes.IDS_Android_storage_permissions_fallback)
    }

    override fun allFilesAccessMessage(): String {
        return app.getString(StringRes.IDS_Android_all_files_access_reason)
    }

    override fun storagePermissionMessage(): String {
        return app.getString(StringRes.IDS_Android_storage_permissions_reason)
    }

    /**
     * Does nothing below Android 10. A current folder is required, because its URL seeds the
     * folder picker.
     */
    fun requestFolderAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val presenter = getPartitionsPresenter()
            presenter.openFolderPicker(currentFile()!!.url)
        }
    }

    /**
     * openRoot and openFileRoot both start MainActivity with the given root rather than navigating
     * inside this screen.
     */
    override fun openRoot(root: FileBrowserRoot) {
        postEvent(StartIntent(MainActivity.createIntent(app, root)))
    }

    override fun openFileRoot(root: FileBrowserRoot) {
        postEvent(StartIntent(MainActivity.createIntent(app, root)))
    }

    override fun showConflictDialogView() {
        val dialog = FileConflictDialog.newInstance()
        postSnackbar(DialogRequest(dialog, "FileConflictDialog"))
    }

    override fun renameFile(file: FsFile) {
        navigator.navigate(GsFileBrowserDirections.actionSelectName(SelectNameAction.RenameFile(file)))
    }

    override fun createFolder() {
        navigator.navigate(GsFileBrowserDirections.actionSelectName(SelectNameAction.CreateFolder(currentFile()!!.url)))
    }

    override fun showSelectName(action: SelectNameAction) {
        navigator.navigate(GsFileBrowserDirections.actionSelectName(action))
    }

    /**
     * A null adapter returns early through the elvis operator, so nothing is navigated.
     */
    override fun setFolderAdapter(fileUrl: FsUrl, adapter: FsAdapter?) {
        navigator.navigate(GsFileBrowserDirections.actionFsAdapter(fileUrl, adapter ?: return))
    }

    fun openAccounts() {
        navigator.navigate(GsFileBrowserDirections.actionAccounts())
    }

    fun openFileDetails(file: FsFile) {
        showFileInfo(file)
    }

    fun closeBrowser() {
        navigator.navigationEvents.postValue(NavigateUp.INSTANCE)
    }

    /**
     * Pops back to the local files destination rather than going up a single level.
     */
    fun openLocalFiles() {
        navigator.navigationEvents.postValue(BackwardTo(NavIds.nfLocal))
    }

    override fun startTasksService() {
        GsFileTasksService.start(app)
    }

    override fun onStreamingFile(file: FsFile) {
        GsFileProviderService.start(app, file.realName)
    }

    fun onFileChecked(file: FsFile) {}

    /**
     * The current listing is stored as the pending playlist before the player starts. The intent
     * carries the file's content URI as its data.
     */
    override fun openAudioFile(audioFile: FsFile) {
        AudioPlayerViewModel.pendingPlaylist = viewStateLiveData.value
        val intent = Intent(app, AudioPlayerActivity::class.java)
        intent.data = GsFileProvider.getContentUri(audioFile.url)
        postEvent(StartIntent(intent))
    }

    /**
     * The image viewer gets the current listing as its file list, and the picked image is passed
     * as a content URI.
     */
    override fun openImageFile(imageFile: FsFile) {
        ImageViewerPresenter.setFileList(viewStateLiveData.value)
        val intent = Intent(app, GsImageViewerActivity::class.java)
        intent.data = GsFileProvider.getContentUri(imageFile.url)
        postEvent(StartIntent(intent))
    }

    /**
     * Same pattern as images, with the activity transition animation turned off.
     */
    override fun openVideoFile(videoFile: FsFile) {
        VideoPlayerPresenter.setFileList(viewStateLiveData.value)
        val intent = Intent(app, GsVideoPlayerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.data = GsFileProvider.getContentUri(videoFile.url)
        postEvent(StartIntent(intent))
    }

    /**
     * Runs in a coroutine because resolving the adapter and the available actions may block. The
     * paste-related actions come from the current folder outside selection mode and travel in the
     * bundle as enum ordinals. A current folder is required.
     */
    override fun showItemMenu(file: FsFile) {
        launch {
            val adapter = resolveFsAdapter(file)
            val showPaste = getAvailableActions(currentFile()!!, false)
            val dialog = FileMenuDialog().apply {
                arguments = bundleOf(FileMenuDialog.GS_FILE_BUNDLE to file, FileMenuDialog.HOME_FOLDER_PROPERTIES_BUNDLE to getHomeFolderProperties(),
                    FileMenuDialog.PARENT_FOLDER_AVAILABLE_TASKS to showPaste.map { it.ordinal }.toIntArray(), FileMenuDialog.BOOKMARKED_ADAPTER to adapter)
            }
            postSnackbar(DialogRequest(dialog, "file_menu_bottom_sheet_dialog_fragment_tag"))
        }
    }

    /**
     * Receives the pending files under the name the user chose, inside a coroutine.
     */
    fun onFileNameToReceiveSelected(selectedName: String) {
        launch {
            receiveFiles(selectedName)
        }
    }

    /**
     * Starts the install asynchronously and reports success at once, without waiting for the
     * result.
     */
    override fun installApk(apkUri: Uri, apkName: String, mimeType: String?): Boolean {
        appInstaller.installApkAsync(apkUri, mimeType, apkName)
        return true
    }

    /**
     * Every intent passed here is redirected to the text viewer activity by setClass, whatever
     * component it named before.
     */
    override fun startExternalIntent(intent: Intent) {
        intent.setClass(app, GsTextViewerActivity::class.java)
        postEvent(StartIntent(intent))
    }

    override fun showFileInfo(file: FsFile) {
        val dialog = FileInfoDialog().apply { arguments = bundleOf(FileInfoDialog.Args.FILE_KEY to file) }
        postSnackbar(DialogRequest(dialog, dialog.getDialogTag()))
    }

    /**
     * Checks run in order and the first match wins: a decryption failure inside an adapted root,
     * then SMB auth, AFP auth, AFP connection refused and SMB host unreachable. No match returns
     * null. Each check except the first also tests the account's fsType. For example, an SMB
     * access-denied error whose message has "Logon failure" yields the inaccessible-path text with
     * an authorize-SMB button.
     */
    override fun createErrorState(error: SibErrorInfo): ViewStateResult? {
        return if (currentAccount().isInAdaptedRoot() && error.message.orEmpty().contains("cannot decrypt", true)) {
            ViewStateResult(
                TextRes(StringRes.IDS_Android_cannot_decrypt_folder),
                TextRes(StringRes.IDS_Btn_Retry)
            ) { onEnterEncryptionPasswordAfterError() }
        } else if (isSmbAuthError(error)) {
            ViewStateResult(
                TextRes(StringRes.IDS_Android_smb_path_inaccessible),
                TextRes(StringRes.IDS_Android_authorize_smb),
                this::onAuthorizeSmbShareClick
            )
        } else if (isAfpAuthError(error)) {
            ViewStateResult(
                TextRes(StringRes.IDS_Android_smb_path_inaccessible),
                TextRes(StringRes.IDS_Android_authorize_afp),
                this::onAuthorizeAfpShareClick
            )
        } else if (isAfpConnectionRefused(error)) {
            ViewStateResult(
                TextString(error.message.orEmpty()),
                TextRes(StringRes.IDS_Android_reload)
            ) { onRelistServerClick(FsType.AFPD) }
        } else if (isSmbHostUnreachable(error)) {
            ViewStateResult(
                TextString(error.message.orEmpty()),
                TextRes(StringRes.IDS_Android_reload)
            ) { onRelistServerClick(FsType.SMBD) }
        } else {
            null
        }
    }

    override fun handleListingError(error: Throwable): Boolean {
        // && binds tighter than ||, so this matches an SMB auth error on an account whose id is
        // the SMB scheme, or an AFP auth error on an account whose id is the AFP scheme. Only then
        // is the account reopened from the stored accounts.
        if (error is SibErrorInfo && (currentAccount().accountId == FsType.SMBD.scheme && isSmbAuthError(error) || currentAccount().accountId == FsType.AFPD.scheme && isAfpAuthError(error))) {
            return isAccountReloadable(currentAccount())
        }
        return false
    }

    /**
     * Any selection is cleared first. Inside an adapted root, a folder with no root URL, or with a
     * different root id, is opened as an adapted folder. Every other folder opens normally.
     */
    fun openFolderFromLink(folder: FsFile) {
        if (getSelectedFiles().isNotEmpty()) clearSelection()
        if (isInAdaptedRoot()) {
            val rootUrl = folder.rootUrl
            if (rootUrl == null || rootUrl.rootId != currentAccount().rootId) {
                openAdaptedFolder(folder)
                return
            }
        }
        openFolder(folder)
    }

    override fun setBottomActionBar(state: ActionsState) {
        viewStateData.postValue(state)
    }

    /**
     * Only tasks other than CreateFolder and Rename, with a known file, get a card. Otherwise null
     * is posted.
     */
    override fun showTaskProgress(task: FileTask?, file: FsFile?) {
        if (task != null && file != null && task.type != FileTask.Type.CreateFolder && task.type != FileTask.Type.Rename) {
            val progress = task.progress
            val realName = file.realName
            val icon = TaskResources.getFileIconRes(file)
            // The "done of total, time left" line appears only for copy/move tasks once both byte
            // counts are above zero.
            val secondaryInfo = if (task is TransferFileTask && progress.totalBytesDone > 0L && progress.totalBytes > 0L) {
                val timeLeft = FileSizeApi.formatDuration(progress.secondsLeft)
                val bytesDone = FileSizeApi.formatSize(app, progress.totalBytesDone, true)
                val bytesTotal = FileSizeApi.formatSize(app, progress.totalBytes, true)
                app.getString(StringRes.IDS_Android_current_task_secondary_info, bytesDone, bytesTotal, timeLeft)
            } else {
                ""
            }
            // For example, a Copy of "a.mp4" at 40% gives the "Copying" title followed by 'a.mp4'
            // and percent 40, while 0% or 100% gives a null percent.
            val titleRes = if (task.type == FileTask.Type.Copy) StringRes.IDS_Str_Copying else TaskResources.getTaskTitleRes(task.type)
            val taskTitle = app.getString(titleRes) + " '" + realName + "'"
            // A percentage is only shown while the task is partly done
            val percent = progress.totalProgressPercent.takeIf { it in 1..99 }
            taskProgressData.postValue(FileTasksUi(TextString(taskTitle), TextString(secondaryInfo), icon, percent, task))
            return
        }
        taskProgressData.postValue(null)
    }

    /**
     * Builds the text "<task title> <status>:" followed by the file name on a new line.
     */
    override fun createSnackbarMessage(task: FileTask, fileName: String): Text {
        val taskName = app.getString(TaskResources.getTaskTitleRes(task.type))
        val taskState = app.getString(TaskResources.getStatusTitleRes(task.status))
        return TextString(taskName + " " + taskState + ":\n" + fileName)
    }

    /**
     * Relists the roots for the current account id, reporting through the given progress.
     */
    fun onReconnect(progress: OperationProgress) {
        connectionsManager.getRoots(currentAccount().accountId, progress)
    }

    /**
     * Returns false when the account is not found, because the !! throws inside runCatching, and
     * also when deletion throws.
     */
    fun removeAccount(accountId: String): Boolean {
        return runCatching { serverAccountsStorage.deleteServerAccount(serverAccountsStorage.findServerAccount(accountId)!!, OperationProgress()) }.isSuccess
    }

    override fun requestAuth(request: AuthRequest) {
        authRequestData.postValue(request)
    }

    fun refresh() {
        reloadFolder()
    }

    override fun updateActionBar() {
        refreshBottomBar()
    }

    /**
     * Rebuilds the bar immediately and then recomputes the action bar state in a coroutine.
     */
    override fun stopObserving() {
        refreshBottomBar()
        updateBottomActionBarState()
    }

    override fun onAdapterChanged() {
        refreshBottomBar()
    }

    private fun formatFileSize(file: FsFile): String = FileSizeApi.formatSize(app, file.sizeBytes, true)

    private fun isAfpAuthError(error: SibErrorInfo): Boolean {
        return currentAccount().fsType == FsType.AFPD && error.isAuthError()
    }

    /**
     * All three conditions are required: an SMB account, an access-denied error, and a message
     * containing "Logon failure" or "Access Denied" in any case.
     */
    private fun isSmbAuthError(error: SibErrorInfo): Boolean {
        return currentAccount().fsType == FsType.SMBD && error.isAccessDenied() && error.message.orEmpty().containsAnyIgnoreCase(arrayOf(
            "Logon failure",
            "Access Denied"
        ))
    }

    /**
     * Matches only connectivity errors on SMB accounts whose message contains "Host unreachable",
     * ignoring case.
     */
    private fun isSmbHostUnreachable(error: SibErrorInfo): Boolean {
        return currentAccount().fsType == FsType.SMBD && error.getErrorType() == SibErrorInfo.SibErrorType.CONNECTIVITY && error.message.orEmpty().contains("Host unreachable", true)
    }

    /**
     * The AFP counterpart, matching "connection refused" on connectivity errors.
     */
    private fun isAfpConnectionRefused(error: SibErrorInfo): Boolean {
        return currentAccount().fsType == FsType.AFPD && error.getErrorType() == SibErrorInfo.SibErrorType.CONNECTIVITY && error.message.orEmpty().contains("connection refused", true)
    }

    /**
     * Pre-fills the SMB authorize screen with the current folder's name and the root name, leaving
     * the last two fields empty.
     */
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
        // Unlike SMB, the AFP form receives the account's full URL in this position.
        val rootName = currentAccount().fullUrl
        // The account id of the default AFP account is not passed on
        val userName = currentAccount().accountId.takeIf { it != FsType.AFPD.scheme } ?: ""
        navigator.navigate(GsFileBrowserDirections.actionAuthorizeAfp(FsAccountAfp(userName, rootName, anchorName, "", "")))
    }

    /**
     * Marks loading and refreshes the state before relisting the roots for the given scheme, then
     * reloads the folder. runCatching covers only creating and starting the task.
     */
    private fun onRelistServerClick(fsType: FsType) {
        runCatching {
            taskScope2.newCancellableTask { progress ->
                isLoading = true
                refreshState()
                connectionsManager.getRoots(fsType.scheme, progress)
                refresh()
            }.start()
        }
    }

    /**
     * Only the fsType of the argument is used. The account's full URL is compared against the
     * current account. A failure loading the accounts, or no match, returns false. A match opens
     * that account's root in MainActivity and returns true.
     */
    private fun isAccountReloadable(fileUrl: FsUrl): Boolean {
        return serverAccountsStorage.runCatching { getLoadedAccounts() }.getOrNull()?.firstOrNull { it.url.fsType == fileUrl.fsType && it.url.fullUrl == currentAccount().fullUrl }?.let {
            openRoot(FileBrowserRoot(it.url, null, false, false, null))
            true
        } ?: false
    }

    /**
     * Needs a current folder. When the computed state carries tasks, the separate task card is
     * cleared, because showTaskProgress(null, null) posts null.
     */
    private fun updateBottomActionBarState() {
        currentFile() ?: return
        launch {
            val fsState = createBottomActionBarState(true)
            if (fsState.tasks.isNotEmpty()) showTaskProgress(null, null)
            setBottomActionBar(fsState)
        }
    }

    // Called from several worker threads; one at a time, so the state posted last holds the latest values (an adapter found).
    @Synchronized
    private fun refreshBottomBar() {
        // Without a current folder there are no file actions, no path and no local-storage flag.
        val currentFile = currentFile()
        val fileActions = currentFile?.let { getAvailableActions(it, isInSelectionMode()) } ?: emptyList()
        val adapted = getCurrentFsAdapter()
        val adaptedInfoSource = getAdaptedFsAdapter()
        // The clipboard type is reported only when Paste is among the available actions.
        val showPaste = fileActions.contains(FileTask.Type.Paste)
        val clipboardType = if (showPaste) fileClipboard.type else null
        val currentPath = currentFile?.url?.path
        val isLocalFs = currentFile?.url?.fsType?.isLocalFile == true
        // Restricted app data folders of the local storage
        val isAndroidData = isLocalFs && AppPermissionsManager.isAtLeastAndroidR() && !getPermissionsPresenter().permissionsManager.needsAllFilesAccess() && currentPath in arrayOf("/Android/data", "/Android/obb")
        // The all-selected flag compares the selection size with the listed item count. It is
        // false while no listing exists, and true for an empty listing with nothing selected,
        // since 0 equals 0.
        val bottomBar = BottomBarData(fileActions, !isRootListing, isInSelectionMode(), getSelectedFiles().size == viewStateLiveData.value?.items?.size, adapted, adaptedInfoSource, isAndroidData, clipboardType)
        bottomActionBarData.postValue(bottomBar)

        val selectedCount = getSelectedFiles().size
        // For example, 3 selected files give the selected-count text with "3". With no selection,
        // the folder's display name is used, or the root name when that name is empty.
        val title: CharSequence = if (selectedCount > 0) {
            app.getString(StringRes.IDS_Android_selected_count, selectedCount.toString())
        } else {
            (currentFile?.displayName ?: "").ifEmpty { getRootName() }
        }
        titleData.postValue(title)
    }

    /**
     * The account is identified by the root URL of the browser root.
     */
    private fun currentAccount(): FsUrl = root.fsRootUrl

    private fun currentFile(): FsFile? = getCurrentFolder2()

    override fun onActionClick(type: FileTask.Type, fileUrl: FsFile?) = onFileAction(type, fileUrl)

    override fun onRefresh() = refresh()

    override fun clearCache() {}

    /**
     * Search counts as active whenever the filter text is non-empty.
     */
    override fun isSearchActive(): Boolean = currentFilter.isNotEmpty()

    override fun isSelectionLocked(): Boolean = false

    override fun updateSelectionActions() = stopObserving()

    override fun navigateUp2() = closeBrowser()

    override fun navigateToRoot2() = returnToRoot()

    /**
     * At root exactly when inside an adapted root.
     */
    override fun isAtRoot(): Boolean = isInAdaptedRoot()

    /**
     * Maps the downloads folder path to a file-system URL. When the partitions manager finds none,
     * nothing opens.
     */
    override fun openSavedFolder() {
        val url = getPartitionsPresenter().partitionsManager.getFsUrl(appFolders.downloadsFolder.absolutePath) ?: return
        navigateToPartitionFolder(FsFile.create(url.rootFsUrl, url.path))
    }

    override fun onFileActionDone() = refreshBottomBar()

    override fun onOpeningFile(file: FsFile) {}

    override fun checkPlayerAndRun(block: () -> Unit) = block()

    override fun onFolderSaved() {}

    // picker: a file picked (or the pick cancelled) returns to the screen that opened the picker (toPartitions)
    override fun onSelectionCancelled() = openLocalFiles()

    override fun shareFolder(file: FsFile) {
        navigator.navigate(GsFileBrowserDirections.actionShareFolder(file.url))
    }

    fun pasteCurrent() {
        pasteToCurrentFolder()
    }

    fun operationDone() {
        clearSelection()
    }

    /**
     * Reopens the current account root with the current folder passed along.
     */
    fun openCurrentAccountRoot() {
        openRoot(FileBrowserRoot(currentAccount(), currentFile(), true, false))
    }

    companion object {
        /**
         * Lives in the companion because it runs in the superclass constructor call, before the
         * instance exists. The !! throws when the "root" entry is absent.
         */
        private fun createBrowser(ssh: SavedStateHandle): FileBrowserRoot {
            return ssh.get<FileBrowserRoot>("root")!!
        }
    }
}
