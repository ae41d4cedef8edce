/*
 * Holds the state of the accounts screen and runs its account, bookmark and sign-in work. Loading
 * starts in init: loadServerAccounts runs fetchServerAccounts in taskScope, which publishes cached
 * accounts and folder bookmarks on the main thread. When the user is signed in and needsReload is
 * set, it then loads from the server and publishes again. updateAccounts turns accounts into
 * FsAccountUiState rows and decides placeholders, bookmarks, add-account menu visibility and the
 * floating button. Adding an account either navigates to a form or runs a sign-in whose
 * AuthProgress requests are forwarded to authRequest. To force a server reload, call
 * withFsAccountsChanged before processFsChanges.
 */
package com.evvitia.miravia.filesystems.accounts

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp
import com.evvitia.miravia.filesystems.accounts.edit.amazon.FsAccountAmazon
import com.evvitia.miravia.filesystems.accounts.edit.azureblobs.FsAccountAzureBlobs
import com.evvitia.miravia.filesystems.accounts.edit.azurefiles.FsAccountAzureFiles
import com.evvitia.miravia.filesystems.accounts.edit.backblaze.FsAccountBackblaze
import com.evvitia.miravia.filesystems.accounts.edit.ftps.FsAccountFtps
import com.evvitia.miravia.filesystems.accounts.edit.gcss3.FsAccountGcsS3
import com.evvitia.miravia.filesystems.accounts.edit.gsconnect.FsAccountGsConnect
import com.evvitia.miravia.filesystems.accounts.edit.gsstorage.FsAccountGsStorage
import com.evvitia.miravia.filesystems.accounts.edit.icloud.FsAccountICloud
import com.evvitia.miravia.filesystems.accounts.edit.iphotos.FsAccountIPhotos
import com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMega
import com.evvitia.miravia.filesystems.accounts.edit.pcloud.FsAccountPcloud
import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftp
import com.evvitia.miravia.filesystems.accounts.edit.smb.FsAccountSmb
import com.evvitia.miravia.filesystems.accounts.edit.webdav.FsAccountWebdav
import app.effects.Effect
import app.effects.IndexedEffect
import filetasks.TaskState
import app.config.AppConfig
import app.ui.SingleLiveEvent
import app.liveevent.EventLiveData
import app.navigation2.NavigateUp
import app.navigation2.NavigationHost
import app.resources4.ViewIds
import app.resources4.StringIds
import app.resources4.ToFsAccountAfp
import app.resources4.ToFsAccountAmazon
import app.resources4.ToFsAccountAzureBlobs
import app.resources4.ToFsAccountAzureFiles
import app.resources4.ToFsAccountBackblaze
import app.resources4.ToFsAccountFtps
import app.resources4.ToFsAccountGcsS3Args
import app.resources4.ToFsAccountGsConnectArgs
import app.resources4.ToFsAccountGsStorageArgs
import app.resources4.ToFsAccountICloudArgs
import app.resources4.ToFsAccountIPhotosArgs
import app.resources4.ToFsAccountMegaArgs
import app.resources4.ToFsAccountPcloudArgs
import app.resources4.ToFsAccountSftpArgs
import app.resources4.ToFsAccountSmbArgs
import app.resources4.ToFsAccountWebdavArgs
import filetasks.TaskListener
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import app.ui.menu.UiText
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.miravia.file.bookmarks.ContextMenuAction
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.isCustomAuthError
import com.evvitia.filesystems.util.lifecycle.isPasswordRejected
import com.evvitia.filesystems.util.lifecycle.postUnit
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FsAccountsViewModel(
    private val application: Application,
    val userAccountStorage: UserAccountStorage,
    private val serverAccountsStorage: ServerAccountsStorage,
    private val logger: AppLogger,
    private val fileClipboard: TaskState,
    private val preferences: GsAppPreferences,
    private val fileBookmarksRepository: FileBookmarksRepository,
) : AppViewModel(application), TaskListener {

    /**
     * Busy flags, each set by the onBusy callback of its task. updateProgress ORs them into a
     * single spinner state.
     */
    private var isLoadingAccounts = false
    private var isSigningIn = false
    private var isOpeningFolder = false
    /**
     * Read by the view for the add-account menu item; changes are announced through refresh, not
     * through a LiveData of their own.
     */
    var addAccountVisible = false

    /**
     * Read once per view model; it decides whether new accounts are added from the menu (true) or
     * from the floating button (false).
     */
    private val enabledState: Boolean by lazy { AppConfig.Feature.premiumOnly }

    private val mutableAccounts = MutableLiveData<List<FsAccountUiState>>()
    val accounts: LiveData<List<FsAccountUiState>> = mutableAccounts

    private val mutablePlaceholders = MutableLiveData<List<FsType>>()
    val placeholders: LiveData<List<FsType>> = mutablePlaceholders

    private val mutableBookmarks = MutableLiveData<List<FileBookmark>>()
    val bookmarks: LiveData<List<FileBookmark>> = mutableBookmarks

    private val mutableEvents = MutableLiveData<Effect>()
    val events: EventLiveData = mutableEvents.toEventLiveData()

    private val mutableProgress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = mutableProgress

    private val mutableRefresh = MutableLiveData<Unit>()
    val refresh: LiveData<Unit> = mutableRefresh

    private val mutableFabVisible = MutableLiveData<Boolean>()
    val fabVisible: LiveData<Boolean> = mutableFabVisible

    private val pickScope = createTaskScope()
    private val syncScope = createTaskScope()
    private val mutableAuthProgress = MutableLiveData<AuthProgress>()
    /**
     * switchMap follows whichever AuthProgress was set last and forwards its non-null requests.
     * Load errors post requests here directly as well.
     */
    private val mutableAuthRequest = SingleLiveEvent<AuthRequest>().apply {
        addSource(mutableAuthProgress.switchMap { it.authRequestLive }) { if (it != null) value = it }
    }
    val authRequest: SingleLiveEvent<AuthRequest> = mutableAuthRequest

    val navigationHost = NavigationHost()

    private val taskScope = createTaskScope()
    private val deleteScope = createTaskScope()

    /** The clipboard task: a pending folder pick is cancelled with Back. */
    val selectFolderTask: TaskState get() = fileClipboard

    /**
     * A null bookmark list becomes empty, and only folder bookmarks are kept.
     */
    private suspend fun getCachedFolderBookmarks(): List<FileBookmark> {
        val all = fileBookmarksRepository.getBookmarks()
        return if (all == null || serverAccountsStorage.needsReload) {
            fileBookmarksRepository.getBookmarks().orEmpty()
        } else {
            all.orEmpty()
        }.filter { it.isFolder }
    }

    /**
     * Types that need a signed-in user are left out while signed out.
     */
    fun availableFsTypes(): List<FsType> =
        if (userAccountStorage.isSignedIn()) {
            serverAccountsStorage.getSupportedTypes()
        } else {
            serverAccountsStorage.getSupportedTypes().filter { !it.requiresSignIn }
        }

    /**
     * Sets LiveData values directly, so it must run on the main thread; fetchServerAccounts
     * switches to Dispatchers.Main for it.
     */
    private fun updateAccounts(accounts: List<MiraViaAccount>, bookmarks: List<FileBookmark>) {
        when {
            // With exactly one account and the preference on, remote placeholders are shown sorted
            // by enum ordinal. Bookmarks are not updated in this branch.
            accounts.size == 1 && preferences.showFsAccountPlaceholders -> {
                mutablePlaceholders.value = availableFsTypes().toMutableList().apply {
                    sortWith(compareBy { it.ordinal })
                }
            }
            // A second account turns the preference off for good. For example, going from 1 to 2
            // accounts and back to 1 ends in the else branch, so placeholders stay hidden.
            accounts.size > 1 && preferences.showFsAccountPlaceholders -> {
                preferences.showFsAccountPlaceholders = false
                mutablePlaceholders.value = emptyList()
                mutableBookmarks.value = bookmarks
            }
            else -> {
                mutablePlaceholders.value = emptyList()
                mutableBookmarks.value = bookmarks
            }
        }

        // Rows fall back to the unnamed string when the account description is blank.
        mutableAccounts.value = accounts.map { account ->
            val typeName = application.getString(AppResourceProvider.getFsTypeTitleRes(account.fsType))
            val iconRes = AppResourceProvider.getFsTypeIconRes(account.fsType)
            FsAccountUiState(
                iconRes,
                account.description.takeIf { it.isNotBlank() }
                    ?: application.getString(StringIds.IDS_Android_unnamed),
                typeName,
                arrayListOf<AccountAction>().apply {
                    // The primary account gets no actions. Others get Rename and Delete, plus Edit
                    // when the type is in preferredTypes.
                    if (!serverAccountsStorage.isPrimaryAccount(account)) {
                        add(RenameAccountAction.RENAME)
                        if (account.fsType in ServerAccountsStorage.preferredTypes) {
                            add(EditAccountAction.EDIT)
                        }
                        add(DeleteAccountAction.DELETE)
                    }
                },
                account,
            )
        }

        // The add-account menu item needs at least one account and enabledState, and the floating
        // button needs accounts without it, so at most one of them is visible. Refresh is posted
        // only when the value actually changes.
        val addAccountVisibleNew = accounts.isNotEmpty() && enabledState
        if (addAccountVisible != addAccountVisibleNew) {
            addAccountVisible = addAccountVisibleNew
            mutableRefresh.postUnit()
        }

        // While a folder is being picked, the floating button is hidden whatever the accounts are.
        val isFabVisible = when (fileClipboard.type) {
            FileTask.Type.SelectFolder -> false
            else -> accounts.isNotEmpty() && !enabledState
        }
        mutableFabVisible.value = isFabVisible
    }

    /**
     * Types with a form open it with null arguments, meaning a new account. Any other type is
     * added through a sign-in task.
     */
    fun onPickFileSystemToAdd(fileSystem: FsType) {
        val direction = when (fileSystem) {
            FsType.SFTP -> ToFsAccountSftpArgs(null)
            FsType.WEBDAV -> ToFsAccountWebdavArgs(null)
            FsType.SMBD -> ToFsAccountSmbArgs(null)
            FsType.MEGA -> ToFsAccountMegaArgs(null)
            FsType.PCLOUD -> ToFsAccountPcloudArgs(null)
            FsType.FTP -> ToFsAccountFtps(null)
            FsType.AFPD -> ToFsAccountAfp(null)
            FsType.BACKBLAZE -> ToFsAccountBackblaze(null)
            FsType.ICLOUD_DRIVE -> ToFsAccountICloudArgs(null)
            FsType.AMAZON_S3 -> ToFsAccountAmazon(null)
            FsType.GOOGLE_CLOUD_STORAGE_S3 -> ToFsAccountGcsS3Args(null)
            FsType.GSTORE -> ToFsAccountGsStorageArgs(null)
            FsType.AZURE_BLOBS_S -> ToFsAccountAzureBlobs(null)
            FsType.AZURE_FILES -> ToFsAccountAzureFiles(null)
            FsType.ICLOUD_PHOTOS -> ToFsAccountIPhotosArgs(null)
            FsType.GSTPS -> ToFsAccountGsConnectArgs(null)
            else -> null
        }
        if (direction != null) {
            navigationHost.navigate(direction)
        } else {
            val progress = AuthProgress()
            // Cancelling the task cancels the AuthProgress too, so the running sign-in is stopped
            // along with it.
            ScopedTask(
                pickScope,
                { onPickFileSystemToAdd(progress, fileSystem); onPickFileSystemSuccess() },
                ::onAddAccountError, null, null,
            ).withOnBusy {
                isSigningIn = it
                updateProgress()
            }
                .withOnCancel(progress::cancel)
                .start()
        }
    }

    // Current clipboard task type, exposed to the task owner
    val lifecycle: LiveData<FileTask.Type?> =
        fileClipboard.stateEvent.observeAsLiveData(holder.owner).map { fileClipboard.type }

    /**
     * Local storage entries appear only while the clipboard task is SelectFolder; otherwise the
     * list is empty.
     */
    val localAccounts = lifecycle.map {
        when (it) {
            FileTask.Type.SelectFolder -> AppConfig.FsTypes.localFsTypeItems
            else -> emptyList()
        }
    }

    /**
     * Kotlin runs initializers in source order, so this block must stay below taskScope and the
     * LiveData fields the load touches.
     */
    init {
        loadServerAccounts()
    }

    /**
     * The clipboard is reset first. A SelectFolder change then leaves this screen by navigating
     * up.
     */
    override fun onTaskTypeChanged(type: FileTask.Type?) {
        fileClipboard.reset()
        when (type) {
            FileTask.Type.SelectFolder -> {
                navigationHost.navigationEvents.value = NavigateUp.INSTANCE
            }
            else -> {
            }
        }
    }

    override fun onTaskFileChanged(file: FsFile?, type: FileTask.Type) {

    }

    /**
     * Uses postValue so that onBusy callbacks on any thread can call it.
     */
    fun updateProgress() {
        mutableProgress.postValue(isLoadingAccounts || isSigningIn || isOpeningFolder)
    }

    /**
     * Logs the error and shows its message, or empty text when the message is null.
     */
    fun toErrorText(e: Throwable): UiText {
        logger.logError("FSAVM", "Error", e)
        return LiteralText(e.message.orEmpty())
    }

    /**
     * A call made during a load returns without queuing another. A needsReload flag set meanwhile
     * stays set for the next load.
     */
    fun loadServerAccounts() {
        if (isLoadingAccounts) return
        taskScope.newCancellableTask {
            fetchServerAccounts(it)
        }.withOnBusy {
            isLoadingAccounts = it
            updateProgress()
        }
            .withOnError(::onLoadError)
            .startOptionally()
    }

    /** Shows the cached accounts at once, then the server's list when signed in and a refresh is due. */
    private suspend fun fetchServerAccounts(progress: OperationProgress) {
        // Bookmarks are read once and reused for both publishes.
        val bookmarks = getCachedFolderBookmarks()
        val cached = serverAccountsStorage.getLoadedAccounts()
        withContext(Dispatchers.Main) { updateAccounts(cached, bookmarks) }
        // When signed out, only the cached accounts are shown.
        if (userAccountStorage.isSignedIn() && serverAccountsStorage.needsReload) {
            val accounts = serverAccountsStorage.loadServerAccounts(progress)
            withContext(Dispatchers.Main) { updateAccounts(accounts, bookmarks) }
        }
    }

    private fun onLoadError(error: Throwable) {
        when {
            // Rejected passwords and custom-auth errors become sign-in requests for the user
            // account; any other error becomes a message.
            error is SibErrorInfo && error.isPasswordRejected() -> mutableAuthRequest.postValue(UserAccountBasicAuthRequest())
            error is SibErrorInfo && error.isCustomAuthError() -> mutableAuthRequest.postValue(UserAccountCustomAuthRequest())
            else -> mutableEvents.postValue(IndexedEffect(toErrorText(error)))
        }
    }

    /** Adds an account of a type without a form: the engine runs its sign-in (OAuth) through the progress. */
    private suspend fun onPickFileSystemToAdd(progress: AuthProgress, fileSystem: FsType) {
        // Set on the main thread before adding the account, so authRequest already follows this
        // progress when the sign-in asks for input.
        withContext(Dispatchers.Main) { mutableAuthProgress.value = progress }
        serverAccountsStorage.addServerAccount(application.getString(AppResourceProvider.getFsTypeTitleRes(fileSystem)), progress)
    }

    /**
     * After a successful add, the list is marked stale and reloaded so the new account comes from
     * the server.
     */
    private fun onPickFileSystemSuccess() {
        mutableEvents.postValue(IndexedEffect(ResourceText(StringIds.IDS_Android_account_added)))
        withFsAccountsChanged()
        processFsChanges()
    }

    private fun onAddAccountError(error: Throwable) {
        val text = when {
            error is ServerAccountAuthenticator.OAuthInProgressException -> ResourceText(StringIds.IDS_Android_oauth_in_progress)
            // Cancellation and existing accounts get their own messages; other errors fall back to
            // toErrorText.
            error is SibErrorInfo && error.isStoppedByUser -> ResourceText(StringIds.IDS_Android_creating_account_cancelled)
            error is SibErrorInfo && error.errorType == SibErrorInfo.SibErrorType.EXIST -> ResourceText(StringIds.IDS_Android_creating_existing_account)
            else -> toErrorText(error)
        }
        mutableEvents.postValue(IndexedEffect(text))
    }

    /**
     * The delete runs in its own scope, and the list is reloaded once it succeeds. Refusing to
     * delete the primary account gets a specific message.
     */
    fun onDeleteServerAccountConfirmed(account: MiraViaAccount) {
        deleteScope.newCancellableTask {
            serverAccountsStorage.deleteServerAccount(account, it)
            processFsChanges()
        }.withOnError { error ->
            val text = if (error is ServerAccountsStorage.PrimaryAccountDeletionException) {
                ResourceText(StringIds.IDS_Android_primary_account_not_deleted)
            } else {
                toErrorText(error)
            }
            mutableEvents.postValue(IndexedEffect(text))
        }.start()
    }

    /** An account was added, renamed or removed elsewhere: the server's list is read again on the next load. */
    fun withFsAccountsChanged() {
        serverAccountsStorage.needsReload = true
    }

    fun processFsChanges() = loadServerAccounts()

    fun onClickServerAccount(state: FsAccountUiState) {
        val account = state.account
        // Accounts with shouldListRoots open a list of roots by account id; others open the
        // browser at the account URL.
        if (account.shouldListRoots) {
            navigationHost.navigate(ToFsRootsAction(account.accountId))
        } else {
            navigationHost.navigate(ToFileBrowserArgs(FileBrowserRoot(account.url, null, true, false)))
        }
    }

    fun onBookmarkAction(bookmark: FileBookmark, action: ContextMenuAction) {
        when (action) {
            ContextMenuAction.Edit -> navigationHost.navigate(ToRenameBookmarkArgs(bookmark))
            ContextMenuAction.Remove -> {
                fileBookmarksRepository.deleteBookmark(FsFile.fromPath(bookmark.url.path, bookmark.url.rootFsUrl))
                // The removed bookmark is dropped from the current list locally, without a reload.
                mutableBookmarks.value = mutableBookmarks.value.orEmpty() - bookmark
            }
        }
    }

    /** Edit: the type's form opens with the account's id and reads the rest from the engine. */
    fun onEditServerAccount(account: MiraViaAccount) {
        val id = account.accountId
        // Paired types share a form, for example SMBD and SMB or WEBDAV and WEBDAVS. Fields other
        // than the id are left blank here.
        val direction: NavDirections? = when (account.fsType) {
            FsType.SFTP -> ToFsAccountSftpArgs(FsAccountSftp(id, "", "", "", "", "", false))
            FsType.SMBD, FsType.SMB -> ToFsAccountSmbArgs(FsAccountSmb(id, "", "", "", ""))
            FsType.AFPD -> ToFsAccountAfp(FsAccountAfp(id, "", "", "", ""))
            FsType.MEGA -> ToFsAccountMegaArgs(FsAccountMega(id, "", "", ""))
            FsType.FTP, FsType.FTPS -> ToFsAccountFtps(FsAccountFtps(id, "", "", "", "", false, false, false, false, false, false, false, false, false, false, false))
            FsType.AMAZON_S3 -> ToFsAccountAmazon(FsAccountAmazon(id))
            FsType.GOOGLE_CLOUD_STORAGE_S3 -> ToFsAccountGcsS3Args(FsAccountGcsS3(id))
            FsType.BACKBLAZE -> ToFsAccountBackblaze(FsAccountBackblaze(id))
            FsType.ICLOUD_DRIVE -> ToFsAccountICloudArgs(FsAccountICloud(id))
            FsType.ICLOUD_PHOTOS -> ToFsAccountIPhotosArgs(FsAccountIPhotos(id))
            FsType.AZURE_BLOBS_S -> ToFsAccountAzureBlobs(FsAccountAzureBlobs(id))
            FsType.AZURE_FILES -> ToFsAccountAzureFiles(FsAccountAzureFiles(id))
            FsType.PCLOUD -> ToFsAccountPcloudArgs(FsAccountPcloud(id))
            FsType.GSTORE -> ToFsAccountGsStorageArgs(FsAccountGsStorage(id, "", ""))
            FsType.GSTPS -> ToFsAccountGsConnectArgs(FsAccountGsConnect(id, "", "", false))
            FsType.WEBDAV, FsType.WEBDAVS -> ToFsAccountWebdavArgs(FsAccountWebdav(id, "", "", "", "", "", false, false, false, false))
            else -> null
        }
        // Types without a form do nothing on Edit.
        direction?.let { navigationHost.navigate(it) }
    }

    /** A local storage entry shown while a folder is picked: the pick goes on in the Local tab. */
    fun onFileSystemToAdClicked(fileSystem: FsType) {
        // Every local entry leads to the same partitions screen.
        navigationHost.navigate(ActionOnlyNavDirections(ViewIds.toPartitions))
    }
}
