package com.evvitia.filesystems.file.browser

import filebrowser.ErrorAction
import app.filebrowser.ExtensionComparator
import app.filebrowser.FileBrowserAction
import app.filebrowser.FileBrowserErrorState
import app.filebrowser.FileBrowserList
import app.filebrowser.FileBrowserPage
import app.filebrowser.FileFilter
import app.filebrowser.FileInfoMapper
import app.filebrowser.FolderFirstComparator
import filebrowser.FolderLoadCallback
import app.filebrowser.PreferencesStorage
import app.filebrowser.SortComparator
import app.filebrowser.ViewModelObserver

import android.app.Application
import android.os.Build

import androidx.lifecycle.H_2
import androidx.lifecycle.Q_2

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.isAccountAuthRequired
import com.evvitia.filesystems.util.lifecycle.isNotAuthorized
import com.evvitia.filesystems.util.lifecycle.isPathAccessError
import com.evvitia.filesystems.util.lifecycle.launchSafely
import com.evvitia.filesystems.util.lifecycle.mapAsync
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.lib_util.SibErrorInfo

import logging.Logger
import app.filesystem2.FileOperations
import res.Strings
import text.RawText
import text.ResText
import urls.fromPartition

/**
 * Base view model that filters, sorts and maps the folder listing, and turns load failures into an
 * error state shown in place of the list.
 */
abstract class FileBrowserViewModelWithFileList(
    val ssh: Q_2,
    val root: FileBrowserRoot,
    val app: Application,
    val logger: Logger,
    val userAccountStorage: UserAccountManager,
    val preferences: PreferencesStorage,
    operationsApi: FileOperations
) : FileBrowserViewModelWithFolderNavigation(app, ssh, operationsApi, logger, root.fsRootUrl) {
    val asyncScope = scopes.createTaskScope()

    /**
     * Read and written from different threads, so every write is made visible to other readers.
     */
    @Volatile
    var currentFilter = ""

    val fileBrowserPageLiveData = H_2<FileBrowserPage>()
    val fileBrowserPageLiveDataObserved: H_2<FileBrowserPage> = fileBrowserPageLiveData
    val actionInProgressLiveData = H_2<Boolean>()
    val actionInProgress = actionInProgressLiveData.mapAsync { it }

    @Volatile
    var isLoading = false

    @Volatile
    var isRefreshing = false

    val viewStateLiveData = H_2<FileBrowserList>()
    val viewState = viewStateLiveData.toEventLiveData()

    val fileBrowserPageState = MutableObservable(FileBrowserPage("", emptyList(), false))

    private var fileBrowserPage: FileBrowserPage by fileBrowserPageState

    /**
     * Progress shows while either a load or a refresh is running, and clears only when both are
     * false.
     */
    fun refreshState() {
        actionInProgressLiveData.k(isLoading || isRefreshing)
        (this as FileBrowserViewModel).updateActionBar()
    }

    fun sortAndFilterItems(fileBrowserPage: FileBrowserPage) = run {
        // The mapper gets true only for listings under 1000 entries: 999 gives true, 1000 gives
        // false.
        val showHidden = fileBrowserPage.files.size < 1000
        val sortReversed = preferences.getSortReversed(root.isPhotosUrl())
        // Sort type ordinals 0 to 3 are handled, and any other ordinal throws
        // NoWhenBranchMatchedException.
        val caseInsensitiveComparator = when (preferences.getSortType(root.isPhotosUrl()).ordinal) {
            0 -> null
            1 -> SortComparator(this, sortReversed, 0)
            2 -> ExtensionComparator(this, sortReversed)
            3 -> SortComparator(this, sortReversed, 1)
            else -> throw NoWhenBranchMatchedException()
        }
        // sortedWith is stable, so each later pass keeps the order of the earlier ones among items
        // it treats as equal.
        val sortComparator = SortComparator(this, sortReversed, caseInsensitiveComparator)
        val folderComparator = FolderFirstComparator(this)
        val files = fileBrowserPage.files
        val sequence = files.asSequence()
        val filtered = sequence.filterIndexed(FileFilter(fileBrowserPage, this))
        val sorted = filtered.sortedWith(sortComparator)
        val secondarySorted = caseInsensitiveComparator?.let { sorted.sortedWith(it) } ?: sorted
        // Folder-first runs last so that folders go ahead of files while each group keeps its
        // earlier sort order.
        val folderSorted = secondarySorted.sortedWith(folderComparator)
        val mapped = folderSorted.map(FileInfoMapper(this, showHidden, 0))
        mapped.toList()
    }

    /**
     * A null folder is passed through unchanged, and success and failure reach the same callback
     * type with codes 0 and 1.
     */
    fun navigateToFolder(file: FsFile?) {
        asyncScope.task(navigateToFolderTask(file, this))
            .onSuccess(FolderLoadCallback(this, 0))
            .onFailure(FolderLoadCallback(this, 1))
            .start()
    }

    /**
     * Handlers are tried in order: reopen through a server account, then path-access handling,
     * then authorization, then the subclass, then the raw message. The first handler that gives a
     * result wins.
     */
    fun handleError(throwable: Throwable) {
        val viewModel = this as FileBrowserViewModel
        val serverAccounts = viewModel.serverAccounts
        if (throwable is SibErrorInfo) {
            val rootUrl = viewModel.fsRootUrl
            // An smbd/afpd share that fails this way is reopened through its matching server account
            if (rootUrl.accountId == "smbd://" && viewModel.isSmbdAccessError(throwable) ||
                rootUrl.accountId == "afpd://" && viewModel.isAfpdAccessError(throwable)
            ) {
                // If fetching the accounts fails, the error is ignored and the normal error
                // handling below takes over.
                val accounts = runCatching { serverAccounts.getAccounts() }.getOrNull()
                if (accounts != null) {
                    val account = accounts.firstOrNull {
                        it.fsType == rootUrl.fsType && it.url.fullUrl == rootUrl.fullUrl
                    }
                    if (account != null) {
                        // The root is reopened, so no error state is posted.
                        viewModel.openRoot(FileBrowserRoot(account.url, null, false, false, null))
                        return
                    }
                }
            }
        }
        logger.error("FBVM:FL", "browser error", throwable)
        val rootUrl = fsRootUrl
        var errorState: FileBrowserErrorState? = null
        if (throwable is SibErrorInfo && throwable.isPathAccessError()) {
            val url = currentFolder?.url ?: rootUrl
            val urlAfterPrefix = url.urlAfterPrefix
            val fsType = url.fsType
            val partitions = viewModel.partitions
            // Local paths containing "Android" on API 30 and above get special handling. Below 33
            // a granted partition is tried, and from 33 on the user can only navigate up.
            if (fsType.isLocal() && urlAfterPrefix.contains("Android") && Build.VERSION.SDK_INT >= 30) {
                errorState = if (Build.VERSION.SDK_INT < 33) {
                    // A writable folder partition granted for this path is opened instead
                    val storagePath = (if (url.rootName == "Device Storage") "Storage" else url.rootName) + url.path
                    val partition = partitions.repository.getAll().firstOrNull {
                        it.type == PartitionType.WRITABLE_FOLDER && it.path == storagePath
                    }
                    if (partition != null) {
                        val partitionUrl = FsUrl.fromPartition(partition)
                        val folder = FsFile.create(partitionUrl.rootFsUrl, partitionUrl.path)
                        (this as FileBrowserFolderViewModel).openFolder(folder, null)
                        // A blank, non-null error state stops the fallbacks below while the
                        // partition folder opens.
                        FileBrowserErrorState(RawText(""), RawText(""), {})
                    } else {
                        FileBrowserErrorState(
                            ResText(Strings.IDS_Android_path_inaccessible_in_android_11),
                            ResText(Strings.IDS_Android_grant_access),
                            FileBrowserAction(this, 2)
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
                // Ordinals 2 and 3 check all-files access first, then write permission. An
                // inaccessible path is reported only when neither is missing.
                errorState = when (fsType.ordinal) {
                    2, 3 -> {
                        val permissionRequester = viewModel.permissionRequester
                        val checker = permissionRequester.checker
                        val messages = permissionRequester.messages
                        if (checker.needsAllFilesAccess()) {
                            FileBrowserErrorState(
                                RawText(messages.getAllFilesAccessMessage()),
                                ResText(Strings.IDS_Android_grant_access),
                                permissionRequester::requestAllFilesAccess
                            )
                        } else if (permissionRequester.checker.needsWritePermission()) {
                            FileBrowserErrorState(
                                RawText(messages.getStoragePermissionMessage()),
                                ResText(Strings.IDS_Android_grant_permission),
                                permissionRequester::requestWriteExternalStoragePermission
                            )
                        } else {
                            FileBrowserErrorState(
                                ResText(Strings.IDS_Android_path_inaccessible),
                                ResText(Strings.IDS_Android_navigate_up),
                                ::onBack
                            )
                        }
                    }
                    4 -> {
                        // A partition must be registered for this path, because !! throws when
                        // none is found.
                        val partition = partitions.repository.findByPath(urlAfterPrefix)!!
                        val deviceStorageName = app.getString(Strings.IDS_Android_device_storage)
                        val partitionName = partition.getDisplayName(deviceStorageName, true)
                        val message = app.getString(Strings.IDS_Android_partition_is_not_writable, partitionName)
                        FileBrowserErrorState(
                            RawText(message),
                            ResText(Strings.IDS_Android_grant_access),
                            ErrorAction(4, this, partition)
                        )
                    }
                    else -> null
                }
            }
        }
        if (errorState == null) {
            if (throwable is SibErrorInfo) {
                if (throwable.isAccountAuthRequired()) {
                    errorState = FileBrowserErrorState(
                        ResText(Strings.IDS_Android_need_fs_account_auth),
                        ResText(Strings.IDS_Android_authorize_account),
                        FileBrowserAction(this, 0)
                    )
                } else if (throwable.isNotAuthorized() && userAccountStorage.isLoggedIn() &&
                    runCatching { userAccountStorage.reauthorize() }.isFailure
                ) {
                    errorState = FileBrowserErrorState(
                        ResText(Strings.IDS_Android_need_fs_account_auth),
                        ResText(Strings.IDS_Android_authorize_account),
                        FileBrowserAction(this, 1)
                    )
                } else {
                    // The subclass decides first. Basic auth with empty credentials is tried only
                    // when it returns null for a not-authorized error.
                    errorState = createErrorState(throwable)
                    if (errorState == null && throwable.isNotAuthorized()) {
                        val accountId = rootUrl.accountId
                        // Retry the account with empty basic credentials
                        val authResult = runCatching {
                            val progress = OperationProgress()
                            GoodSyncLib.DoBasicAuthOfFsAccount(accountId, "", "", progress)
                            progress.throwOnError()
                        }
                        // If the empty-credential auth succeeds, the failure was on the server
                        // side, so a reload is offered. Otherwise the account needs authorization.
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
                                ErrorAction(3, this, throwable)
                            )
                        }
                    }
                }
            }
            // This is the final fallback, so the posted error state is never null.
            if (errorState == null) {
                errorState = FileBrowserErrorState(
                    RawText(throwable.message ?: "Unknown error"),
                    ResText(Strings.IDS_Android_reload),
                    ::reloadFolder
                )
            }
        }
        // The list is cleared so that stale items are not shown with the error.
        postViewState(FileBrowserList(emptyList(), false, errorState))
    }

    fun publishCurrentPath() {
        // With no current folder, the path is published as empty.
        fileBrowserPage = FileBrowserPage(currentFolder?.url?.path.orEmpty(), files, true)
    }

    /**
     * Reloading repeats navigation to the current folder, which is null if none is open.
     */
    fun reloadFolder() {
        navigateToFolder(currentFolder)
    }

    fun showHiddenItems(showHidden: Boolean) {
        launchTask(showHiddenItemsTask(this, showHidden))
    }

    fun setSortDirection(sortDirection: FileBrowser.SortDirection) {
        launchSafely(scopes.coroutineScope, setSortDirectionTask(this, sortDirection))
    }

    fun setSortType(sortType: FileBrowser.SortType) {
        launchSafely(scopes.coroutineScope, setSortTypeTask(this, sortType))
    }

    fun toggleViewType() {
        launchSafely(scopes.coroutineScope, toggleViewTypeTask(this))
    }

    abstract fun clearCache()
    abstract fun postViewState(fileBrowserList: FileBrowserList)
    abstract fun createErrorState(sibErrorInfo: SibErrorInfo): FileBrowserErrorState?
    abstract fun getSortKey(file: FsFile?, sortType: FileBrowser.SortType): String
    abstract fun isSearchActive(): Boolean
    abstract fun stopObserving()

    /**
     * This must follow the declaration of fileBrowserPageState, because property initializers and
     * init blocks run in source order.
     */
    init {
        fileBrowserPageState.observe(scopes.owner, ViewModelObserver(this, 0))
        currentFolderState.observe(scopes.owner, ViewModelObserver(this, 1))
    }
}
