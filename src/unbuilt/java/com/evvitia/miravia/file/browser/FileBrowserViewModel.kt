/*
 * Drives a file browser screen for one connection (GSConnectionData) and turns user actions into
 * screen state and one-shot events. The init block injects dependencies and then builds a
 * FileBrowser and a chain of presenters: permissions, partitions, browser and tasks. Each
 * presenter receives the ones built before it, and all of them call back into this class through
 * the Holder and presenter interfaces it implements. Output flows through LiveData: state streams
 * (list, title, debounced menu, bottom bar, task progress) and streams wrapped by asSingleEvent
 * (app events, dialogs, root listing, connection and auth requests). After a folder loads without
 * error, its encryption status is checked, and the screen may switch to a decrypted root through
 * MainActivity. The companion keeps the folder to come back to when that root is left.
 */
package com.evvitia.miravia.file.browser

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserErrorState
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.file.browser.FileBrowserListPresenter
import com.evvitia.filesystems.file.browser.FileBrowserPresenter
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.CopyMoveFileTask
import com.evvitia.filesystems.file.operations.tasks.FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksPresenter
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import com.evvitia.filesystems.util.app.AdvancedEvent
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.app.ShowDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.async.checkCancelled
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.asSingleEvent
import com.evvitia.filesystems.util.lifecycle.debounce
import com.evvitia.filesystems.util.lifecycle.isAccessDeniedError
import com.evvitia.filesystems.util.lifecycle.isAuthError
import com.evvitia.filesystems.util.lifecycle.mapAsync
import com.evvitia.filesystems.util.lifecycle.trigger
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.api.core.GSConnectionData
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.app.GsFolders
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.browser.dialogs.ConfirmDeleteFileDialogFragment
import com.evvitia.miravia.file.browser.dialogs.EncryptionPasswordDialog
import com.evvitia.miravia.file.browser.dialogs.FileInfoDialog
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemPresenter
import com.evvitia.miravia.file.browser.toolbar.FileBrowserMenuState
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbarPresenter
import com.evvitia.miravia.file.cache.GsCacheStorage
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider
import com.evvitia.miravia.file.operations.tasks.FileTaskViewState
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameDialog
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.file.provider.GsFileProviderService
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmb
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbFragment
import com.evvitia.miravia.filesystems.connections.GsConnectionsApi
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.main.action.BottomActionBarPresenter
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity
import com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel
import com.evvitia.miravia.media.video.VideoPlayerActivity
import com.evvitia.miravia.ui.activity.MainActivity
import com.evvitia.miravia.ui.activity.OptionsActivity
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage
import com.evvitia.miravia.viewers.image.ImageViewerActivity
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.viewers.image.gallery.GalleryPresenter
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.model.ImageCachePolicy
import com.evvitia.viewers.media.video.VideoPlayerPresenter
import javax.inject.Inject
import java.util.Locale
import kotlin.coroutines.coroutineContext

/**
 * Implements the holder and presenter interfaces so that the presenters built in init, and the
 * list, item, toolbar and bottom bar views, can call into one object. Callbacks such as
 * onListUpdated, onTasksUpdated and requestAuth feed the LiveData fields below.
 */
class FileBrowserViewModel(
    private val app: Application, val connectionData: GSConnectionData
) : AppViewModel(app), AppPermissionsPresenter.Holder,
    PartitionsPresenter.Holder, FileBrowserPresenter.Holder, FileTasksPresenter.Holder,
    FileBrowserItemPresenter, BottomActionBarPresenter,
    FileBrowserToolbarPresenter, FileBrowserListPresenter {

    @Inject
    lateinit var permissionsManager: AppPermissionsManager

    @Inject
    lateinit var partitionsManager: PartitionsManager

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var fileClipboard: FileClipboard

    @Inject
    lateinit var preferences: GsAppPreferences

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var connectionsApi: GsConnectionsApi

    @Inject
    lateinit var operationsApi: GsOperationsApi

    @Inject
    lateinit var fileCacher: FileCacher

    @Inject
    lateinit var networkManager: AppNetworkManager

    @Inject
    override lateinit var imageLoader: ImageLoader

    /**
     * Built in init from operationsApi and the connection URL. It supplies currentFolder, rootUrl,
     * isAtRoot, homeFolderProperties and the observables that drive browserFiles and refreshUi.
     */
    private val browser: FileBrowser

    private val browserPresenter: FileBrowserPresenter

    private val permissionsPresenter: AppPermissionsPresenter

    private val partitionsPresenter: PartitionsPresenter

    /**
     * None here, so this screen's own type filter excludes no files.
     */
    override val typeFilter: FileBrowser.TypeFilter = FileBrowser.TypeFilter.None

    @Inject
    lateinit var fileTasksManager: GsFileTasksManager

    @Inject
    lateinit var serverAccountsApi: ServerAccountsApi

    private val tasksPresenter: FileTasksPresenter

    /**
     * Converted from browser.filesObservable in init, tied to holder.scope.
     */
    private val browserFiles: LiveData<List<FsFile>>

    @Inject
    lateinit var appFolders: GsFolders

    @Inject
    lateinit var cacheStorage: GsCacheStorage

    @Inject
    lateinit var serverAccountsStorage: ServerAccountsStorage

    /**
     * Streams from here to menuState are written only inside this class. Most are exposed through
     * asSingleEvent; browserList, bottomBarState, taskState and title are exposed as they are.
     */
    private val appEvents = MutableLiveData<AppEvent>()
    val appEventsView: LiveData<AppEvent> = appEvents.asSingleEvent()
    private val advancedEvents = MutableLiveData<AdvancedEvent>()
    val advancedEventsView: LiveData<AdvancedEvent> = advancedEvents.asSingleEvent()
    private val listRoots = MutableLiveData<Boolean>()
    val listRootsView: LiveData<Boolean> = listRoots.asSingleEvent()
    private val connectionRequests = MutableLiveData<GSConnectionData>()
    val connectionRequestsView: LiveData<GSConnectionData> = connectionRequests.asSingleEvent()
    private val browserList = MutableLiveData<FileBrowserList>()
    private val browserListView: LiveData<FileBrowserList> = browserList
    private val actionInProgress = MutableLiveData<Boolean>()
    /**
     * Passes the flag through mapAsync unchanged, so observers get the same Boolean through that
     * operator rather than straight from actionInProgress.
     */
    private val actionInProgressView = actionInProgress.mapAsync { progress -> progress }
    private val authRequests = MutableLiveData<AuthRequest>()
    val authRequestsView: LiveData<AuthRequest> = authRequests.asSingleEvent()
    private val selectionChanges = MutableLiveData<Unit>()
    private val selectionChangesView = selectionChanges.asSingleEvent()
    private val displayChanges = MutableLiveData<Unit>()
    private val displayChangesView = displayChanges.asSingleEvent()

    private val bottomBarState = MutableLiveData<BottomActionBarState>()
    private val bottomBarStateView: LiveData<BottomActionBarState> = bottomBarState

    private val taskState = MutableLiveData<FileTaskViewState?>()
    val taskStateView: LiveData<FileTaskViewState?> = taskState

    private val title = MutableLiveData<String>()
    private val titleView: LiveData<String> = title

    private val menuState = MutableLiveData<FileBrowserMenuState>()
    /**
     * updateMenuState runs on many events (selection, clipboard, folder change, progress), so its
     * output passes through debounce(100L) before the toolbar sees it.
     */
    private val menuStateView = menuState.debounce(100L)
    /**
     * Separate scopes for the background encryption check and for the password flow, so each has
     * its own runTask chain.
     */
    private val encryptionCheckScope = launchScope()
    /**
     * URL last handed to checkIfFolderIsEncrypted. Only a repeat of that one URL is skipped:
     * visiting A, then A again, checks once; visiting A, B, then A checks A twice.
     */
    private var lastCheckedUrl: String = ""
    /**
     * Set only when the encryption check finds an encrypted folder. updateMenuState compares it
     * with the current folder's URL to decide isCurrentFolder.
     */
    private var currentFolderUrl: String = ""

    /**
     * Lower-case extensions that isSelectable rejects. The file extension is lowered with
     * Locale.ROOT before matching, so "CR2" matches too.
     */
    private val rawImageExtensions = listOf("ico", "raf", "dng", "gif", "cr2")

    private val passwordScope = launchScope()

    // True once the list finished loading without an error
    private var isEmptyList: Boolean = false

    /**
     * Read-only view of selectionMode; only setSelectionMode changes it.
     */
    override val isSelectionMode: Boolean
        get() = selectionMode

    private var selectionMode = false

    /**
     * The order matters: inject must run first because every lateinit field below is read here.
     * Each presenter takes the ones built before it, so permissions comes before partitions, which
     * comes before the browser presenter, which comes before the tasks presenter. The clipboard
     * and current-folder observers are registered before openFolder is called.
     */
    init {
        Dependencies.components.inject(this)
        browser = FileBrowser(operationsApi, logger, connectionData.url)
        permissionsPresenter = AppPermissionsPresenter(this, permissionsManager, logger)
        partitionsPresenter = PartitionsPresenter(
            this, partitionsManager, permissionsManager, permissionsPresenter, app, logger
        )
        browserPresenter = FileBrowserPresenter(
            this, this.holder, connectionData.url, app, logger, browser,
            permissionsPresenter, partitionsPresenter, userAccountStorage
        )
        tasksPresenter = FileTasksPresenter(
            this, holder, fileClipboard, app,
            logger, fileTasksManager, browserPresenter, partitionsPresenter, permissionsManager,
            appFolders
        )
        browserFiles = browser.filesObservable.toLiveData(holder.scope)
        fileClipboard.stateObservable.observe(holder.scope) { logClipboard() }
        browser.currentFolderObservable.observe(holder.scope) { refreshUi() }
        browserPresenter.openFolder(connectionData.initialFolder)
    }

    /**
     * Treats any Throwable from getAccount as "not visible". The returned account itself is never
     * used; only whether the lookup succeeds counts.
     */
    override fun isAccountVisible(accountId: String): Boolean {
        return try {
            serverAccountsStorage.getAccount(accountId)
            true
        } catch (e: Throwable) {
            false
        }
    }

    override fun observeReloads(): LiveData<Unit> = displayChangesView

    override fun observeSelectionModeChanges(): LiveData<Unit> = selectionChangesView

    override fun observeList(): LiveData<FileBrowserList> = browserListView

    override fun observeActionInProgress(): LiveData<Boolean> = actionInProgressView

    override fun observeBottomActionBarState(): LiveData<BottomActionBarState> = bottomBarStateView

    override fun observeTitle(): LiveData<String> = titleView

    override fun observeMenuState(): LiveData<FileBrowserMenuState> = menuStateView

    val currentFile: FsFile?
        get() = browser.currentFolder

    override fun observeFiles(): LiveData<List<FsFile>> {
        return browserFiles
    }

    override var filter: String
        get() = browserPresenter.filter
        set(value) {
            browserPresenter.filter = value
        }

    override val viewType: FileBrowser.ViewType
        get() = preferences.viewType

    override val sortType: FileBrowser.SortType
        get() = preferences.sortType

    override val rootDescription: String
        get() = connectionData.rootDescription

    override fun onClipboardChanged() {
        tasksPresenter.applyClipboard()
    }

    override fun onCancelTaskClick() {
        tasksPresenter.cancelTask()
    }

    override fun storagePermissionFallback(): String {
        return app.getString(2131886925)
    }

    override fun storageReason(): String {
        return app.getString(2131886926)
    }

    override fun batteryOptimizationReason(): String {
        return app.getString(2131886474)
    }

    override fun allFilesAccessReason(): String {
        return app.getString(2131886137)
    }

    override fun refreshList() {
        browserPresenter.refresh()
    }

    override fun onRetryClick() {
        browserPresenter.retry()
    }

    override fun onClose() {
    }

    override fun onAccessGranted() {
        onPartitionAccessGranted()
    }

    /**
     * Inside one launch the folder is reloaded first and the pending task is retried after, so the
     * retry runs once reload has returned.
     */
    override fun onPartitionAccessGranted() {
        launch {
            browserPresenter.reload()
            tasksPresenter.retryPendingTask()
        }
    }

    override fun onCancel() {
    }

    override fun startTasksService() {
        GsFileTasksService.start(app)
    }

    override fun requestAuth(authRequest: AuthRequest) {
        authRequests.m(authRequest)
    }

    /**
     * The local currentFolderUrl shadows the field, which only changes through
     * setCurrentFolderUrl. If a decrypted root exists for this folder and the browser is not
     * already inside the encrypted root, that root is opened. Otherwise, if the listed files form
     * an encrypted folder, this folder's URL is recorded so the menu can react. checkCancelled
     * stops a cancelled check from recording a stale folder. Failures are reported wrapped in an
     * AssertionError.
     */
    private fun checkIfFolderIsEncrypted(files: List<FileBrowserItem>) {
        val currentFolderUrl = currentFile?.url?.fullUrl ?: ""
        if (currentFolderUrl == lastCheckedUrl) {
            return
        }
        lastCheckedUrl = currentFolderUrl
        encryptionCheckScope.runTask {
            val accountId = connectionData.url.accountId
            val encryptedRoot = serverAccountsApi.findDecryptedRoot(accountId, currentFolderUrl)
            if (encryptedRoot != null && !isEncryptedRoot) {
                openDecryptedRoot(encryptedRoot)
            } else if (serverAccountsStorage.isEncryptedFolder(files)) {
                coroutineContext.checkCancelled()
                setCurrentFolderUrl(currentFolderUrl)
            }
        }.onError {
            logger.report(AssertionError("Error in algorithm of encryption analyze", it))
        }.start()
    }

    /**
     * Compares bytes against the preference in megabytes. With maxImageSizeMb 5 the limit is 5 ×
     * 1048576 = 5242880 bytes: a 5 MB image gives true, a 6 MB image gives false.
     */
    override fun isPaused(imageFile: FsFile): Boolean {
        return imageFile.sizeBytes <= preferences.maxImageSizeMb * MEGABYTE
    }

    /**
     * The checks run in order: compact list view gives false, then an image the loader cannot
     * handle gives false, then local files give true. Remote files follow the cache policy, and
     * OnWifi needs the network to be both connected and on Wi-Fi.
     */
    override fun isFocusable(imageFile: FsFile): Boolean {
        if (viewType == FileBrowser.ViewType.CompactList) {
            return false
        }
        if (!imageLoader.canLoad(imageFile)) {
            return false
        }
        return if (imageFile.fsType.isLocal) {
            true
        } else {
            when (preferences.imageCachePolicy) {
                ImageCachePolicy.Never -> false
                ImageCachePolicy.Always -> true
                ImageCachePolicy.OnWifi -> networkManager.networkState.isConnected && networkManager.networkState.isWifi
            }
        }
    }

    /**
     * True only in List view, for GSTPS or GSTORE files, and for extensions not in
     * rawImageExtensions. For example, "photo.DNG" in List view on GSTORE gives false.
     */
    override fun isSelectable(imageFile: FsFile): Boolean {
        return viewType == FileBrowser.ViewType.List && (imageFile.fsType == FsType.GSTPS || imageFile.fsType == FsType.GSTORE)
                && !(rawImageExtensions.contains(imageFile.extension.lowercase(Locale.ROOT)))
    }

    /**
     * With Name sort the header is the first character of realName, or "" for an empty name. Other
     * sorts use the item's sectionName, or fall back to the file description for that sort.
     */
    override fun getSectionTitle(item: FileBrowserItem): String {
        return when (sortType) {
            FileBrowser.SortType.Name -> item.file.realName.firstOrNull()?.toString() ?: ""
            else -> item.sectionName ?: getFileDescription(item.file, sortType)
        }
    }

    /**
     * A null sortType falls back to the preference. ModificationTime sort shows the formatted
     * date; otherwise files and file links show their size and folders show "".
     */
    override fun getFileDescription(file: FsFile, sortType: FileBrowser.SortType?): String {
        return if ((sortType ?: this.sortType) == FileBrowser.SortType.ModificationTime) {
            AppUtils.formatDate(file.modificationTimeSecs, app)
        } else if (file.isFileOrFileLink) {
            formatFileSize(file)
        } else {
            ""
        }
    }

    /**
     * Also rebuilds the menu state, so toolbar actions follow the progress flag.
     */
    override fun setActionInProgress(inProgress: Boolean) {
        actionInProgress.m(inProgress)
        updateMenuState()
    }

    override fun showConflictDialog() {
        val dialog = FileConflictDialog.newInstance()
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    /**
     * Two errors get a custom view. An auth error on a special root gets a retry that refreshes
     * the list. An access-denied error on SMBD whose message contains "Logon failure" or "Access
     * Denied" (ignoring case) gets an action that opens the SMB account dialog. Every other error
     * returns null.
     */
    override fun createErrorViewState(error: SibErrorInfo): FileBrowserErrorState? {
        return if (error.isAuthError() && connectionData.url.specialRoot) {
            FileBrowserErrorState(TextRes(2131886187), TextRes(2131886828)) { refreshList() }
        } else if (error.isAccessDeniedError() && connectionData.url.fsType == FsType.SMBD &&
            (error.message.contains("Logon failure", true) || error.message.contains("Access Denied", true))
        ) {
            FileBrowserErrorState(TextRes(2131886911), TextRes(2131886158)) { showSmbAccountDialog() }
        } else {
            null
        }
    }

    /**
     * isEmptyList becomes true only when loading has finished with no error, and only then is the
     * encryption check run on the loaded items.
     */
    override fun onListUpdated(list: FileBrowserList) {
        browserList.m(list)
        isEmptyList = !list.isLoading && list.error == null
        if (isEmptyList) {
            checkIfFolderIsEncrypted(list.items)
        }
    }

    /**
     * Stays in this view model only for a local connection whose URL equals the folder's URL. Any
     * other folder is sent out as a new connection request built from its rootUrl, which must be
     * non-null.
     */
    override fun openFolder(folderFile: FsFile) {
        if (connectionData.url.fsType.isLocal && connectionData.url.fullUrl == folderFile.url.fullUrl) {
            browserPresenter.openFolder(folderFile)
        } else {
            val rootUrl = folderFile.rootUrl!!
            connectionRequests.m(GSConnectionData(rootUrl, folderFile))
        }
    }

    override fun setShowHidden(show: Boolean) {
        preferences.showHidden = show
        browserPresenter.applySettings()
    }

    /**
     * Clears any selection first so it does not carry over into the new folder.
     */
    override fun navigateTo(folder: FsFile) {
        if (browserPresenter.selectedFiles.isNotEmpty()) {
            browserPresenter.clearSelection()
        }
        browserPresenter.openFolder(folder)
    }

    /**
     * The MIME type comes from the content resolver for the provider URI and may be null.
     */
    override fun getFileUri(fileUrl: FsUrl): Pair<Uri, String?> {
        val uri = GsFileProvider.getUri(fileUrl)
        val type = app.contentResolver.getType(uri)
        return Pair(uri, type)
    }

    override fun openParentFolder() {
        if (isSelectionMode) {
            browserPresenter.clearSelection()
        } else {
            onBack()
        }
    }

    /**
     * With showChooser the chooser title uses one string for local files and another for remote
     * ones. The open intent is posted with request code 0.
     */
    override fun openFileInApp(fileUrl: FsUrl, uri: Uri?, showChooser: Boolean) {
        val (fileUri, mimeType) = getFileUri(fileUrl)
        if (fileUri != null) {
            logger.info(TAG, "Open file ${fileUrl.urlAfterPrefix}: $fileUri")
            val chooserTitle = if (showChooser) {
                val title = if (fileUrl.fsType.isLocal) {
                    2131886669
                } else {
                    2131886132
                }
                app.getString(title)
            } else {
                null
            }
            val intent = FileBrowserPresenter.createOpenIntent(
                fileUri, uri, mimeType, chooserTitle
            )
            postEvent(StartIntent(intent, 0))
        } else {
            val error = app.getString(2131886188, fileUrl.fileName)
            postEvent(ShowToast(TextString(error)))
            logger.warn("Cannot open file: ${fileUrl.urlAfterPrefix}")
        }
    }

    override fun onResumeTask() {
        tasksPresenter.resumeTask()
    }

    private fun setCurrentFolderUrl(url: String) {
        currentFolderUrl = url
        updateMenuState()
    }

    /**
     * selectionChanges fires only on an actual change, but the menu and bottom bar are refreshed
     * on every call.
     */
    override fun setSelectionMode(value: Boolean) {
        if (value != selectionMode) {
            selectionMode = value
            selectionChanges.trigger()
        }
        refreshUi()
    }

    fun clearListRoots() {
        listRoots.m(false)
    }

    /**
     * A null file means the action targets the selection. firstSelectedFile then needs at least
     * one selected file and clears the selection as a side effect. Delete with a null file passes
     * an empty list, which confirmDeleteFiles turns into the whole selection. Download passes the
     * file through even when it is null.
     */
    override fun onActionClick(action: FileTask.Type, file: FsFile?) {
        when (action) {
            FileTask.Type.Rename -> showRenameDialog(
                file ?: firstSelectedFile()!!
            )
            FileTask.Type.ViewInfo -> showFileInfoDialog(file ?: firstSelectedFile()!!)
            FileTask.Type.CreateFolder -> showCreateFolderDialog()
            FileTask.Type.Delete -> confirmDeleteFiles(listOfNotNull(file))
            FileTask.Type.OpenWith -> openFile(file ?: firstSelectedFile()!!, true)
            FileTask.Type.Stream -> streamFileToExternalViewer(
                file ?: firstSelectedFile()!!
            )
            FileTask.Type.Download -> tasksPresenter.downloadFile(file, false, false)
            else -> tasksPresenter.performAction(action, file)
        }
    }

    /**
     * Starts the provider service for the file's name before the open intent is posted, inside the
     * same coroutine.
     */
    fun streamFileToExternalViewer(file: FsFile) {
        launch {
            GsFileProviderService.start(app, file.realName)
            openFileInApp(file.url, null, true)
        }
    }

    override fun openOptions() {
        val intent = Intent(app, OptionsActivity::class.java)
        appEvents.m(StartIntent(intent))
    }

    /**
     * Takes the first selected file and clears the selection, so later reads of selectedFiles see
     * it empty.
     */
    private fun firstSelectedFile(): FsFile? {
        val file = browserPresenter.selectedFiles.firstOrNull()
        browserPresenter.clearSelection()
        return file
    }

    private fun showFileInfoDialog(file: FsFile) {
        val dialog = FileInfoDialog.newInstance(file)
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    private fun showEncryptionPasswordDialog() {
        val dialog = EncryptionPasswordDialog.newInstance()
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    private fun showRenameDialog(file: FsFile) {
        val dialog = CreateRenameDialog.newInstance(file, false)
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    /**
     * Needs a list to have been posted already, because the current list value is force-unwrapped.
     */
    override fun onSelectAllClick() {
        launch {
            browserPresenter.selectAll(observeList().value!!)
        }
    }

    /**
     * Moves to the next ViewType by ordinal, and after the last constant wraps to List. Only
     * displayChanges fires; applySettings is not called.
     */
    override fun toggleViewType() {
        launch {
            val current = preferences.viewType
            preferences.viewType =
                FileBrowser.ViewType.values().getOrNull(current.ordinal + 1) ?: FileBrowser.ViewType.List
            displayChanges.trigger()
        }
    }

    /**
     * Moves to the next SortType by ordinal and wraps to Name after the last. The presenter
     * re-sorts through applySettings before displayChanges fires.
     */
    override fun toggleSortType() {
        launch {
            val current = preferences.sortType
            preferences.sortType =
                FileBrowser.SortType.values().getOrNull(current.ordinal + 1) ?: FileBrowser.SortType.Name
            browserPresenter.applySettings()
            displayChanges.trigger()
        }
    }

    /**
     * Flips the stored direction, re-applies settings, then signals a redisplay.
     */
    override fun toggleSortDirection() {
        launch {
            preferences.reverseOrder = !isReverseOrder()
            browserPresenter.applySettings()
            displayChanges.trigger()
        }
    }

    override fun isShowHidden(): Boolean {
        return preferences.showHidden
    }

    override fun isReverseOrder(): Boolean {
        return preferences.reverseOrder
    }

    fun refreshTasks() {
        tasksPresenter.refreshTasks()
    }

    fun clearTasks() {
        tasksPresenter.clearTasks()
    }

    /**
     * Shows the file's bottom-sheet menu with the options the browser presenter currently offers,
     * under a fixed tag.
     */
    override fun onMenuClick(item: FileBrowserItem) {
        val dialog = FileMenuDialog.newInstance(item.file, browserPresenter.menuOptions)
        postAdvancedEvent(ShowDialog(dialog, "file_menu_bottom_sheet_dialog_fragment_tag"))
    }

    /**
     * Gives a 20 ms haptic tick and then toggles the item's selection. API 26 and higher use
     * VibrationEffect; older versions use the plain duration overload.
     */
    override fun onMenuSelected(item: FileBrowserItem) {
        launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(20)
            }
            browserPresenter.toggleSelection(item.file)
        }
    }

    /**
     * The cases are checked in priority order. In selection mode a click toggles selection;
     * otherwise folders open; an Upload clipboard turns clicks on files into selection; any other
     * file is opened with the built-in viewers allowed.
     */
    override fun onItemClick(item: FileBrowserItem) {
        launch {
            when {
                isSelectionMode -> onMenuSelected(item)
                item.file.isFolderOrFolderLink -> browserPresenter.openFolder(item.file)
                fileClipboard.type == FileTask.Type.Upload -> onMenuSelected(item)
                else -> {
                    openFile(item.file, false)
                }
            }
        }
    }

    private fun refreshUi() {
        updateMenuState()
        updateBottomActionBar()
    }

    /**
     * Does nothing until a current folder exists. When the new bar state has actions, the task
     * progress view is cleared first through onTasksUpdated(null, null).
     */
    private fun updateBottomActionBar() {
        if (currentFile == null) {
            return
        }
        launch {
            val state = tasksPresenter.createBottomActionBarState(true)
            if (state.actions.isNotEmpty()) {
                onTasksUpdated(null, null)
            }
            bottomBarState.m(state)
        }
    }

    /**
     * isNotEmpty is the inverse of isEmptyList, so it is true while the list is loading or has
     * failed. isCurrentFolder needs a non-special root and a current folder matching the URL
     * recorded by the encryption check. The clipboard type is passed only when Paste is among the
     * available tasks. The title shows the selection count when at least one file is selected;
     * otherwise it shows the folder's display name, or rootDescription when that name is empty.
     */
    private fun updateMenuState() {
        val isNotEmpty = !isEmptyList
        val file = currentFile
        val availableTasks = file?.let {
            tasksPresenter.getAvailableTasks(it, isSelectionMode)
        } ?: emptyList()
        val isCurrentFolder =
            !connectionData.url.specialRoot && currentFolderUrl == file?.url?.fullUrl
        val clipboardType = if (availableTasks.contains(FileTask.Type.Paste)) {
            fileClipboard.type
        } else {
            null
        }
        val state = FileBrowserMenuState(
            availableTasks, isNotEmpty, isSelectionMode, isShowHidden(), isCurrentFolder, clipboardType
        )
        menuState.m(state)
        val selectionCount = browserPresenter.selectedFiles.size
        val title = if (selectionCount > 0) {
            app.getString(2131886859, selectionCount)
        } else {
            var title = file?.displayName.orEmpty()
            if (title.isEmpty()) {
                title = connectionData.rootDescription
            }
            title
        }
        this.title.m(title)
    }

    /**
     * openWith skips the built-in viewers. Video and audio also need canStreamFile. Local files
     * are opened directly, and anything else is cached first.
     */
    fun openFile(file: FsFile, openWith: Boolean) {
        launch {
            logger.info(TAG, "openFile ${file.realName}")
            when {
                file.type == FsFile.Type.Image && !openWith -> {
                    openImageViewer(file)
                }
                file.type == FsFile.Type.Video && !openWith && canStreamFile(file) -> {
                    openVideoPlayer(file)
                }
                file.type == FsFile.Type.Audio && !openWith && canStreamFile(file) -> {
                    openAudioPlayer(file)
                }
                file.fsType.isLocal -> {
                    openFileInApp(file.url, null, openWith)
                }
                else -> cacheFileToOpen(file, openWith)
            }
        }
    }

    /**
     * A null result from cacheFile ends quietly with nothing opened. On success the cached copy is
     * opened with the original file's provider URI as the second argument. Any Throwable goes to
     * the tasks presenter.
     */
    private suspend fun cacheFileToOpen(file: FsFile, openWith: Boolean) {
        try {
            val cachedUrl = fileCacher.cacheFile(file, openWith) ?: return
            openFileInApp(
                cachedUrl, GsFileProvider.getUri(file.url), openWith
            )
        } catch (e: Throwable) {
            tasksPresenter.onOpenFileError(file, e)
        }
    }

    /**
     * True for local files, or when the home folder's properties report streaming support. Missing
     * properties count as false.
     */
    private fun canStreamFile(file: FsFile) = file.fsType.isLocal
            || browser.homeFolderProperties?.supportsFileStreaming ?: false

    /**
     * The current list is handed to the gallery before the activity starts, so the viewer can page
     * through the folder; the value may still be null. The video and audio openers below follow
     * the same pattern.
     */
    private fun openImageViewer(file: FsFile) {
        GalleryPresenter.setFileList(observeList().value)
        val intent = Intent(app, ImageViewerActivity::class.java).apply {
            setData(GsFileProvider.getUri(file.url))
        }
        postEvent(StartIntent(intent))
    }

    private fun openVideoPlayer(file: FsFile) {
        VideoPlayerPresenter.setFileList(observeList().value)
        val intent = Intent(app, VideoPlayerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            setData(GsFileProvider.getUri(file.url))
        }
        postEvent(StartIntent(intent))
    }

    private fun openAudioPlayer(file: FsFile) {
        AudioPlayerViewModel.setFileList(observeList().value)
        val intent = Intent(app, AudioPlayerActivity::class.java).apply {
            setData(GsFileProvider.getUri(file.url))
        }
        postEvent(StartIntent(intent))
    }

    /**
     * Needs a current folder, which is force-unwrapped; the dialog opens in create mode.
     */
    private fun showCreateFolderDialog() {
        val currentFolder = browserPresenter.currentFolder!!
        val dialog = CreateRenameDialog.newInstance(currentFolder, true)
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    /**
     * The target list is fixed when the dialog is built. Deletion runs only from the confirm
     * listener, and the dialog is given just the first file, or null when there are no targets.
     */
    private fun confirmDeleteFiles(files: List<FsFile>) {
        val targetFiles = if (files.isEmpty()) tasksPresenter.selectedFiles else files
        val firstFile = targetFiles.firstOrNull()
        val dialog = ConfirmDeleteFileDialogFragment.newInstance(firstFile)
        dialog.setOnConfirmListener {
            tasksPresenter.deleteFiles(targetFiles)
        }
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    /**
     * A null task or file clears the progress view. The size and time line appears only for a
     * CopyMoveFileTask whose done and total byte counts are both above zero. Progress is kept only
     * in 1..99: 50 stays 50, while 0 and 100 become null.
     */
    override fun onTasksUpdated(task: FileTask?, file: FsFile?) {
        if (task == null || file == null) {
            taskState.m(null)
            return
        }
        val operation = task.operation
        val itemTitle = file.realName
        val icon = AppResourceProvider.getFileIconRes(file)
        val secondsLeft = if (task is CopyMoveFileTask
            && operation.totalBytesDone > 0 && operation.totalBytes > 0
        ) {
            val timeLeft = AppUtils.formatDuration(operation.secondsLeft)
            val bytesDone = AppUtils.formatSize(app, operation.totalBytesDone, true)
            val totalBytes = AppUtils.formatSize(app, operation.totalBytes, true)
            app.getString(2131886280, bytesDone, totalBytes, timeLeft)
        } else {
            ""
        }
        val taskTypeText = app.getString(AppResourceProvider.getFileOperationRes(task.type))
        val subtitleText = app.getString(2131886279, taskTypeText, itemTitle)
        val state = FileTaskViewState(
            TextString(subtitleText),
            TextString(secondsLeft),
            icon,
            operation.totalProgressPercent.let { it.takeIf { it in 1..99 } },
            task
        )
        taskState.m(state)
    }

    /**
     * The error message is appended on a new line only when it is non-empty, so a task without an
     * error gets an empty last argument.
     */
    override fun buildTaskTitle(
        task: FileTask, fileName: String
    ): TextItem {
        val action = app.getString(AppResourceProvider.getFileOperationRes(task.type))
        val status = app.getString(AppResourceProvider.getTaskStatusRes(task.status))
        val error = task.error
        val errorText = error?.message.let { if (it.isNullOrEmpty()) "" else "\n$it" }
        val title = app.getString(
            2131886398, action, fileName, status, errorText
        )
        return TextString(title)
    }

    /**
     * The cases are checked in priority order: leave selection mode, go up while not at root,
     * leave an encrypted root, and otherwise close the browser.
     */
    override fun onBack() {
        launch {
            logger.debug(TAG, "back")
            when {
                isSelectionMode -> browserPresenter.clearSelection()
                !browser.isAtRoot -> {
                    browserPresenter.goUp()
                }
                isEncryptedRoot -> {
                    returnToParentRoot()
                }
                else -> closeBrowser()
            }
        }
    }

    /**
     * Asks the screen to list roots or not, based on the account settings. Any failure to read
     * them counts as false.
     */
    private fun closeBrowser() {
        launch {
            val shouldListRoots = try {
                serverAccountsStorage.getAccountSettings(connectionData.url.accountId).shouldListRoots
            } catch (e: Throwable) {
                false
            }
            listRoots.m(shouldListRoots)
        }
    }

    /**
     * pendingRootFile is cleared whether or not it is used. The browser returns to the saved
     * folder's parent under its root only when the saved folder's URL equals the browser root; any
     * other case closes the browser.
     */
    private fun returnToParentRoot() {
        val account = pendingRootFile
        pendingRootFile = null
        val accountRootUrl = account?.rootUrl
        if (account != null && accountRootUrl != null
            && account.url.fullUrl == browser.rootUrl.fullUrl) {
            val url = FsFile.create(account.parentUrl.path, accountRootUrl)
            startMainActivity(GSConnectionData(accountRootUrl, url))
        } else {
            closeBrowser()
        }
    }

    /**
     * Saves the current folder in the companion before switching, so returnToParentRoot can come
     * back from the new root.
     */
    private fun openDecryptedRoot(url: FsUrl) {
        pendingRootFile = browser.currentFolder
        startMainActivity(GSConnectionData(url))
    }

    /**
     * Each switch to another root goes through a new MainActivity intent posted as an app event.
     */
    private fun startMainActivity(connectionData: GSConnectionData) {
        val intent = MainActivity.createIntent(app, connectionData)
        postEvent(StartIntent(intent))
    }

    /**
     * Opens an already known decrypted root for this folder when there is one; otherwise asks for
     * the password. Nothing happens while no folder is open.
     */
    override fun onDecryptFolderClick() {
        launch {
            logger.info(TAG, "onDecryptFolderClick")
            val url = currentFile?.url?.fullUrl
            if (url != null) {
                val decryptedUrl = serverAccountsApi.findDecryptedRoot(connectionData.url.accountId, url)
                if (decryptedUrl != null) {
                    openDecryptedRoot(decryptedUrl)
                } else {
                    showEncryptionPasswordDialog()
                }
            }
        }
    }

    /**
     * An empty folder URL stops here with a warning. The progress task toggles the
     * action-in-progress flag while it runs. On success the new decrypted root is opened; on
     * failure the error message, or "Password is wrong" when it has none, is shown as a toast.
     */
    fun onEncryptionPasswordEntered(password: String) {
        val folderUrl = currentFile?.url?.fullUrl ?: ""
        if (folderUrl.isEmpty()) {
            logger.warn("Decryption folder url is empty")
            return
        }
        passwordScope.runProgressTask { progress ->
            logger.info(TAG, "onEncryptionPasswordEntered")
            val url = FsUrl(folderUrl, "", "", "", connectionData.url.accountId, "", 0, true)
            val decryptedUrl = serverAccountsApi.addEncryptedRoot(url, password, true, progress)
            openDecryptedRoot(decryptedUrl)
        }.onLoadingChanged {
            setActionInProgress(it)
        }.onError {
            logger.error(TAG, "Error on saving encrypted root", it)
            postEvent(ShowToast(TextString(it.message ?: "Password is wrong")))
        }.start()
    }

    /**
     * Prefills the SMB account form with the connection's root name and the current folder's name;
     * the other fields start empty.
     */
    private fun showSmbAccountDialog() {
        val name = currentFile?.realName.orEmpty()
        val account = FsAccountSmb(
            "",
            connectionData.url.rootName,
            name, "", ""
        )
        val dialog = FsAccountSmbFragment.newInstance(account)
        postAdvancedEvent(ShowDialog(dialog, dialog.dialogTag))
    }

    /**
     * The partitions presenter gets the result when it can handle it, run in a coroutine;
     * otherwise it goes to the permissions presenter.
     */
    fun handleIntentResult(result: IntentResult) {
        if (partitionsPresenter.canHandle(result)) {
            launch {
                partitionsPresenter.handleIntentResult(result)
            }
        } else {
            permissionsPresenter.handleIntentResult(result)
        }
    }

    fun handlePermissionResult(result: PermissionResult) {
        permissionsPresenter.handlePermissionResult(result)
    }

    /**
     * Clipboard changes affect whether Paste is offered, so besides logging, the menu and bottom
     * bar are rebuilt.
     */
    private fun logClipboard() {
        logger.info(TAG, "Clipboard: ${fileClipboard.type}: ${fileClipboard.files.map { it.displayName }}")
        refreshUi()
    }

    private fun formatFileSize(file: FsFile): String {
        return AppUtils.formatSize(app, file.sizeBytes, true)
    }

    /**
     * True when the browser's root is special and its account name equals ENCRYPTED_ROOT_NAME.
     */
    private val isEncryptedRoot: Boolean
        get() = browser.rootUrl.specialRoot && browser.rootUrl.accountName == ENCRYPTED_ROOT_NAME

    /**
     * postEvent, postAppEvent and onAppEvent all feed the same appEvents stream. Dialogs go
     * separately through advancedEvents.
     */
    override fun postEvent(event: AppEvent) {
        appEvents.m(event)
    }

    override fun postAppEvent(event: AppEvent) {
        appEvents.m(event)
    }

    override fun onAppEvent(event: AppEvent) {
        appEvents.m(event)
    }

    override fun postAdvancedEvent(event: AdvancedEvent) {
        advancedEvents.m(event)
    }

    /**
     * Ignores modelClass and always builds a FileBrowserViewModel for the given connection, cast
     * to the requested type.
     */
    class Factory(
        private val app: Application,
        private val connectionData: GSConnectionData
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FileBrowserViewModel(app, connectionData) as T
        }
    }

    companion object {

        private const val TAG = "FBVM"

        private const val ENCRYPTED_ROOT_NAME = "Encrypted FS"

        /**
         * 1024 × 1024 bytes, used by isPaused to turn the megabyte preference into bytes.
         */
        private const val MEGABYTE = 1048576L

        // Folder to return to when leaving a decrypted root
        private var pendingRootFile: FsFile? = null
    }
}
