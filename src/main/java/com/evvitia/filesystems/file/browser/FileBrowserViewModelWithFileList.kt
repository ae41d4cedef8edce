/*
 * Holds a file browser's folder listing and turns it into sorted, filtered item lists and error
 * screens. navigateToFolder loads a folder on asyncScope and stores each received page in
 * fileBrowserPage, which writes through to fileBrowserPageState; init observes that state and
 * currentFolderState. Failures go to handleError, which picks a recovery action by error kind,
 * storage type and Android version, then posts an empty list carrying it through postViewState.
 * The preference setters store their new value and then republish the current page through
 * fileBrowserPageState. Subclasses supply the UI-facing pieces through the abstract members.
 */
package com.evvitia.filesystems.file.browser

import app.filebrowser.ExtensionComparator
import app.filebrowser.FileBrowserPage
import app.filebrowser.FileFilter
import app.filebrowser.FolderFirstComparator
import com.evvitia.miravia.app.preferences.GsAppPreferences as PreferencesStorage
import app.filebrowser.SortComparator
import app.filebrowser.ViewModelObserver

import android.app.Application
import android.os.Build

import androidx.lifecycle.MutableLiveData as H_2
import androidx.lifecycle.SavedStateHandle as Q_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.user.account.UserAccountStorage as UserAccountManager
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.isCustomAuthError as isAccountAuthRequired
import com.evvitia.filesystems.util.lifecycle.isBasicAuthError as isNotAuthorized
import com.evvitia.filesystems.util.lifecycle.isAccessDenied as isPathAccessError
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo

import com.evvitia.filesystems.util.log.AppLogger as Logger
import com.evvitia.filesystems.operations.FsOperationsApi as FileOperations
import app.resources4.StringIds as Strings
import com.evvitia.filesystems.util.ui.TextString as RawText
import com.evvitia.filesystems.util.ui.TextRes as ResText

abstract class FileBrowserViewModelWithFileList(
    val ssh: Q_2,
    val root: FileBrowserRoot,
    val app: Application,
    logger: Logger,
    val userAccountStorage: UserAccountManager,
    val preferences: PreferencesStorage,
    operationsApi: FileOperations
) : FileBrowserViewModelWithFolderNavigation(app, ssh, operationsApi, logger, root.fsRootUrl) {
    /**
     * Runs the folder loads started by navigateToFolder.
     */
    val asyncScope = createTaskScope()

    @Volatile
    var currentFilter = ""

    val fileBrowserPageLiveData = H_2<FileBrowserPage>()
    val fileBrowserPageLiveDataObserved: H_2<FileBrowserPage> = fileBrowserPageLiveData
    val actionInProgressLiveData = H_2<Boolean>()
    /**
     * The identity map exposes the mutable flag as read-only LiveData.
     */
    val actionInProgress = actionInProgressLiveData.map { it }

    /**
     * refreshState combines isLoading and isRefreshing, and either one being true marks an action
     * in progress.
     */
    @Volatile
    var isLoading = false

    @Volatile
    var isRefreshing = false

    val viewStateLiveData = H_2<FileBrowserList>()
    val viewState = viewStateLiveData.toEventLiveData()

    // A new view type rebuilds the list's layout (FileBrowserListView)
    private val layoutChangedLiveData = H_2<Unit>()
    fun layoutChanged(): LiveData<Unit> = layoutChangedLiveData

    /**
     * Starts as an empty page at the empty path, not marked as the last page; init registers an
     * observer on it.
     */
    val fileBrowserPageState = MutableObservable(FileBrowserPage("", emptyList<FsFile>(), false))

    /**
     * Reads and writes delegate to fileBrowserPageState, so each assignment here updates that
     * observable.
     */
    private var fileBrowserPage: FileBrowserPage by fileBrowserPageState

    /**
     * postValue can be called from any thread, so this works from task callbacks as well as from
     * the main thread.
     */
    fun refreshState() {
        actionInProgressLiveData.postValue(isLoading || isRefreshing)
        updateActionBar()
    }

    fun sortAndFilterItems(fileBrowserPage: FileBrowserPage) = run {
        // Decides only whether per-item subtitles are computed: 999 files get them, and 1000 or
        // more get null sort keys.
        val showHidden = fileBrowserPage.files.size < 1000
        val sortReversed = preferences.fileBrowserSortReversed
        // Maps the sort type by ordinal: 0 gives no secondary comparator, 1 and 2 give a
        // SortComparator whose last argument is 0 or 1, and 3 gives an extension comparator; any
        // higher ordinal throws.
        val caseInsensitiveComparator = when (preferences.fileBrowserSortType.ordinal) {
            0 -> null
            1 -> SortComparator(this, sortReversed, 0)
            2 -> SortComparator(this, sortReversed, 1)
            3 -> ExtensionComparator(this, sortReversed)
            else -> throw NoWhenBranchMatchedException()
        }
        val sortComparator = SortComparator(this, sortReversed, caseInsensitiveComparator)
        val folderComparator = FolderFirstComparator(this)
        @Suppress("UNCHECKED_CAST") val files = fileBrowserPage.files as List<FsFile>
        // The sequence is lazy, so filtering, the three sorts and the mapping all run only when
        // toList is reached.
        val sequence = files.asSequence()
        val filtered = sequence.filterIndexed(FileFilter(fileBrowserPage, this))
        // sortedWith is stable, so later sorts decide the order and earlier ones only break ties:
        // folders first, then the secondary comparator, then sortComparator.
        val sorted = filtered.sortedWith(sortComparator)
        val secondarySorted = caseInsensitiveComparator?.let { sorted.sortedWith(it) } ?: sorted
        val folderSorted = secondarySorted.sortedWith(folderComparator)
        val mapped = folderSorted.map {
            val sortKey = if (showHidden) getFileSubtitle(it, preferences.fileBrowserSortType) else null
            // Only local files get a preview path; a document's is its Uri.
            val path = if (it.fsType.isLocalFile()) it.url.urlAfterPrefix else ""
            // Folders never get a preview. Local unix files use their path, and local documents
            // use the first value resolved by the partitions manager, which is null if nothing
            // resolves. All other types get none.
            val preview: Any? = when {
                it.isFolderOrFolderLink -> null
                it.fsType == FsType.LOCAL_UNIX -> path
                it.fsType == FsType.LOCAL_DOCUMENT -> getPartitionsPresenter().partitionsManager.resolveDocumentUri(path)?.first
                else -> null
            }
            FileBrowserItem(isFileSelected(it), sortKey, preview, it, isMultiSelect())
        }
        mapped.toList()
    }

    /**
     * Each call starts a new task. The callback receives a lastPage flag and republishes
     * loadedFiles under the current folder's path. withOnBusy keeps isLoading in step with the
     * task, and failures go to handleError, which can itself call back into this method.
     */
    fun navigateToFolder(file: FsFile?) {
        asyncScope.newCancellableTask { progress ->
            loadFilesInFolder(file, progress) { lastPage ->
                fileBrowserPage = FileBrowserPage(currentFolder?.url?.path.orEmpty(), loadedFiles, lastPage)
            }
        }.withOnBusy { isLoading = it; refreshState() }
            .onError { handleError(it) }
            .start()
    }

    /**
     * Resolves an error into one FileBrowserErrorState through checks in a fixed order: subclass
     * handling, path-access cases by storage type and Android version, account authorization
     * cases, createErrorState, then a generic reload state.
     */
    fun handleError(throwable: Throwable) {
        // An smbd/afpd share that fails this way is reopened through its matching server account
        if (handleListingError(throwable)) return
        logger.error("FBVM:FL", "browser error", throwable)
        val rootUrl = root.fsRootUrl
        var errorState: FileBrowserErrorState? = null
        if (throwable is SibErrorInfo && throwable.isPathAccessError()) {
            val url = currentFolder?.url ?: rootUrl
            val urlAfterPrefix = url.urlAfterPrefix
            val fsType = url.fsType
            val partitions = getPartitionsPresenter().partitionsManager
            // Only local urls whose text contains "Android" on API 30 or later take this branch.
            // For such a url, API 31 goes to the partition lookup and API 33 goes straight to the
            // navigate-up state.
            if (fsType.isLocalFile() && urlAfterPrefix.contains("Android") && Build.VERSION.SDK_INT >= 30) {
                errorState = if (Build.VERSION.SDK_INT < 33) {
                    // A writable folder partition granted for this path is opened instead
                    val storagePath = (if (url.rootName == "Device Storage") "Storage" else url.rootName) + url.path
                    val partition = partitions.partitions.firstOrNull {
                        it.partitionType == PartitionType.WRITABLE_FOLDER && it.absolutePath == storagePath
                    }
                    if (partition != null) {
                        val partitionUrl = partition.toFsUrl()
                        val folder = FsFile.create(partitionUrl.rootFsUrl, partitionUrl.path)
                        // Navigation starts here, and the blank state with a no-op action is still
                        // posted at the end of this method.
                        navigateToFolder(folder)
                        FileBrowserErrorState(RawText(""), RawText("")) {}
                    } else {
                        FileBrowserErrorState(
                            ResText(Strings.IDS_Android_path_inaccessible_in_android_11),
                            ResText(Strings.IDS_Android_grant_access),
                            { getPartitionsPresenter().openFolderPicker(url) }
                        )
                    }
                } else {
                    FileBrowserErrorState(
                        ResText(Strings.IDS_Android_path_inaccessible_in_android_13),
                        ResText(Strings.IDS_Android_navigate_up),
                        ::onBack
                    )
                }
            } else {
                // Types other than the two local ones yield null here and continue to the
                // authorization and generic checks below.
                errorState = when (fsType) {
                    FsType.LOCAL_UNIX -> {
                        val permissionRequester = getPermissionsPresenter()
                        val checker = permissionRequester.permissionsManager
                        val messages = permissionRequester.holder
                        // All-files access is checked before the legacy storage permission; only
                        // when neither is needed does it offer to navigate up.
                        if (checker.needsAllFilesAccess()) {
                            FileBrowserErrorState(
                                RawText(messages.allFilesAccessMessage()),
                                ResText(Strings.IDS_Android_grant_access),
                                permissionRequester::requestAllFilesAccess
                            )
                        } else if (checker.needsLegacyStoragePermission()) {
                            FileBrowserErrorState(
                                RawText(messages.storagePermissionMessage()),
                                ResText(Strings.IDS_Android_grant_permission),
                                permissionRequester::requestStorageWrite
                            )
                        } else {
                            FileBrowserErrorState(
                                ResText(Strings.IDS_Android_path_inaccessible),
                                ResText(Strings.IDS_Android_navigate_up),
                                ::onBack
                            )
                        }
                    }
                    FsType.LOCAL_DOCUMENT -> {
                        // Requires a partition matching the path; if none matches, the !! throws
                        // from inside this handler.
                        val partition = partitions.findPartition(urlAfterPrefix)!!
                        val deviceStorageName = app.getString(Strings.IDS_Android_device_storage)
                        val partitionName = partition.getLabel(true)
                        val message = app.getString(Strings.IDS_Android_partition_is_not_writable, partitionName)
                        FileBrowserErrorState(
                            RawText(message),
                            ResText(Strings.IDS_Android_grant_access),
                            { getPartitionsPresenter().requestAccess(partition) }
                        )
                    }
                    else -> null
                }
            }
        }
        if (errorState == null) {
            if (throwable is SibErrorInfo) {
                // Custom-auth errors ask for authorization of the root url's own account.
                if (throwable.isAccountAuthRequired()) {
                    errorState = FileBrowserErrorState(
                        ResText(Strings.IDS_Android_need_fs_account_auth),
                        ResText(Strings.IDS_Android_authorize_account),
                        { requestAuth(FsAccountCustomAuthRequest(rootUrl.accountId)) }
                    )
                } else if (throwable.isNotAuthorized() && userAccountStorage.isSignedIn() &&
                    runCatching { userAccountStorage.reauthorize(AuthProgress()) }.isFailure
                ) {
                    // Reached only for a basic-auth error while a user is signed in and the
                    // reauthorize attempt made in the condition failed. If reauthorize succeeds,
                    // the else branch runs instead.
                    errorState = FileBrowserErrorState(
                        ResText(Strings.IDS_Android_need_fs_account_auth),
                        ResText(Strings.IDS_Android_authorize_account),
                        { requestAuth(UserAccountBasicAuthRequest()) }
                    )
                } else {
                    // A null result lets basic-auth errors try the empty-credential retry below;
                    // other errors fall through to the generic state.
                    errorState = createErrorState(throwable)
                    if (errorState == null && throwable.isNotAuthorized()) {
                        val accountId = rootUrl.accountId
                        // Retry the account with empty basic credentials
                        val authResult = runCatching {
                            val progress = OperationProgress()
                            GoodSyncLib.DoBasicAuthOfFsAccount(accountId, "", "", progress)
                            progress.throwOnError()
                        }
                        // If the empty credentials are accepted, the server-not-authorized message
                        // with a reload is shown. Otherwise the user is asked for account
                        // credentials, and the request carries the error's message.
                        errorState = if (authResult.isSuccess) {
                            FileBrowserErrorState(
                                ResText(Strings.IDS_Android_server_not_authorized),
                                ResText(Strings.IDS_Android_reload),
                                ::reloadFolder
                            )
                        } else {
                            FileBrowserErrorState(
                                ResText(Strings.IDS_Android_need_fs_account_auth),
                                ResText(Strings.IDS_Android_authorize_account),
                                { requestAuth(FsAccountBasicAuthRequest(accountId, throwable.message)) }
                            )
                        }
                    }
                }
            }
            // Covers throwables that are not SibErrorInfo and every case above that gave null; a
            // missing message shows "Unknown error".
            if (errorState == null) {
                errorState = FileBrowserErrorState(
                    RawText(throwable.message ?: "Unknown error"),
                    ResText(Strings.IDS_Android_reload),
                    ::reloadFolder
                )
            }
        }
        // Every path that does not return early posts an empty item list carrying the chosen
        // state.
        postViewState(FileBrowserList(emptyList(), false, errorState))
    }

    fun publishCurrentPath() {
        // Republishes the already loaded files as a final page without reloading, so new settings
        // apply to the current listing.
        fileBrowserPage = FileBrowserPage(currentFolder?.url?.path.orEmpty(), loadedFiles, true)
    }

    /**
     * True for a null current folder or for an empty path.
     */
    fun isRootFolder() = currentFolder?.url?.path.isNullOrEmpty()

    /**
     * Compares full urls, so the result is also true when both the current folder and the first
     * folder are null.
     */
    fun isAtFirstFolder() = currentFolder?.url?.fullUrl == root.firstFolderToBrowse?.url?.fullUrl

    /**
     * The parent is the second-to-last folder of the path chain; above the first level it is the root.
     */
    fun navigateUp() {
        // Example: a chain of A, B, C navigates to B. With one or zero entries the index is
        // negative, getOrNull gives null, and navigateToFolder receives null.
        navigateToFolder(pathChain.getOrNull(pathChain.size - 2))
    }

    fun reloadFolder() {
        navigateToFolder(currentFolder)
    }

    /**
     * Each setter stores its preference before republishing, inside the same launch block, so
     * reads during the republish see the new value.
     */
    fun showHiddenItems(showHidden: Boolean) {
        launch { preferences.showHiddenItems = showHidden; publishCurrentPath() }
    }

    fun setSortDirection(sortReversed: Boolean) {
        launch { preferences.fileBrowserSortReversed = sortReversed; publishCurrentPath() }
    }

    fun setSortType(sortType: FileBrowser.SortType) {
        launch { preferences.fileBrowserSortType = sortType; publishCurrentPath() }
    }

    fun toggleViewType() {
        launch {
            val current = preferences.fileBrowserViewType
            // Advances to the next view type by ordinal, and after the last one it wraps to List.
            preferences.fileBrowserViewType = FileBrowser.ViewType.values().getOrNull(current.ordinal + 1) ?: FileBrowser.ViewType.List
            // The layout signal is posted before the page is republished.
            layoutChangedLiveData.postValue(Unit)
            publishCurrentPath()
        }
    }

    abstract fun clearCache()
    abstract fun postViewState(fileBrowserList: FileBrowserList)
    /**
     * Returning null lets handleError try its empty-credential retry for basic-auth errors, or
     * else use the generic reload state.
     */
    abstract fun createErrorState(sibErrorInfo: SibErrorInfo): FileBrowserErrorState?
    abstract fun getFileSubtitle(file: FsFile, sortType: FileBrowser.SortType?): String
    abstract fun isSearchActive(): Boolean
    abstract fun stopObserving()
    // What the screen's view model supplies (GsFileBrowserViewModel)
    abstract fun updateActionBar()
    /**
     * Returning true makes handleError stop before it logs or posts any state.
     */
    abstract fun handleListingError(error: Throwable): Boolean
    abstract fun getPartitionsPresenter(): PartitionsPresenter
    abstract fun getPermissionsPresenter(): AppPermissionsPresenter
    abstract fun requestAuth(request: AuthRequest)
    abstract fun onBack()
    abstract fun isFileSelected(file: FsFile): Boolean
    abstract fun isMultiSelect(): Boolean

    init {
        // Runs after every property above is initialized, so both observables exist here. Both are
        // observed with holder.owner, using ViewModelObserver arguments 0 and 1.
        fileBrowserPageState.observe(holder.owner, ViewModelObserver(this, 0))
        currentFolderState.observe(holder.owner, ViewModelObserver(this, 1))
    }
}
