package com.evvitia.miravia.filesystems.accounts

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.miravia.accounts.ServerAccountRepository
import filetasks.TaskState
import app.config.AppConfig
import app.ui.SingleLiveEvent
import app.filetask.view.FileTaskIcons
import app.liveevent.EventLiveData
import app.logging.Logger
import app.navigation.NavigateBack
import app.navigation2.NavigationHost
import app.preferences.AppPreferences
import app.resources4.StringIds
import app.resources4.ToFsAccountAfp
import app.resources4.ToFsAccountAmazon
import app.resources4.ToFsAccountAzureBlobs
import app.resources4.ToFsAccountAzureFiles
import app.resources4.ToFsAccountBackblaze
import app.resources4.ToFsAccountFtps
import app.resources4.ToFsAccountGcsS3Args
import app.resources4.ToFsAccountGoogleDrive
import app.resources4.ToFsAccountGsConnectArgs
import app.resources4.ToFsAccountGsStorageArgs
import app.resources4.ToFsAccountIPhotosArgs
import app.resources4.ToFsAccountMegaArgs
import app.resources4.ToFsAccountPcloudArgs
import app.resources4.ToFsAccountSftpArgs
import app.resources4.ToFsAccountSmbArgs
import app.resources4.ToFsAccountWebdavArgs
import filetasks.TaskListener
import app.ui.menu.UiText
import app.viewmodel.BaseViewModel
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.postUnit
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.core.filesystem.MiraViaAccount

class FsAccountsViewModel(
    private val application: Application,
    val userAccountStorage: UserAccountManager,
    private val serverAccountsStorage: ServerAccountRepository,
    private val logger: Logger,
    private val fileClipboard: TaskState,
    private val preferences: AppPreferences,
    private val fileBookmarksRepository: FileBookmarksRepository,
) : BaseViewModel(application), TaskListener {

    /**
     * These three flags are combined by updateProgress into a single progress state.
     */
    private var isLoadingAccounts = false
    private var isSigningIn = false
    private var isOpeningFolder = false
    var addAccountVisible = false

    /**
     * Read once, on first use. A later config change is not seen by this instance.
     */
    private val enabledState: Boolean by lazy { AppConfig.Feature.premiumOnly }

    private val mutableAccounts = MutableLiveData<List<FsAccountUiState>>()
    val accounts: LiveData<List<FsAccountUiState>> = mutableAccounts

    private val mutablePlaceholders = MutableLiveData<List<FsType>>()
    val placeholders: LiveData<List<FsType>> = mutablePlaceholders

    private val mutableBookmarks = MutableLiveData<List<FileBookmark>>()
    val bookmarks: LiveData<List<FileBookmark>> = mutableBookmarks

    private val mutableEvents = MutableLiveData<AppEvent>()
    val events: EventLiveData<AppEvent> = mutableEvents.toEventLiveData()

    private val mutableProgress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = mutableProgress

    private val mutableRefresh = MutableLiveData<Unit>()
    val refresh: LiveData<Unit> = mutableRefresh

    private val mutableFabVisible = MutableLiveData<Boolean>()
    val fabVisible: LiveData<Boolean> = mutableFabVisible

    private val pickScope = tasks.newScope()
    private val syncScope = tasks.newScope()
    private val mutableAuthProgress = MutableLiveData<AuthProgress>()
    private val mutableAuthRequest = SingleLiveEvent<AuthRequest>().apply {
        com.bumptech.glide.c_2.c(
            this,
            com.bumptech.glide.c_2.p(mutableAuthProgress.switchMap { it.authRequest }) { it != null }
        )
    }
    val authRequest: SingleLiveEvent<AuthRequest> = mutableAuthRequest

    val navigationHost = NavigationHost()

    private val taskScope = tasks.newScope()

    /**
     * Reloads when nothing is cached or when server storage reports ready, otherwise it reuses the
     * cache. A null after reload becomes an empty list. Only folder bookmarks are returned.
     */
    private suspend fun getCachedFolderBookmarks(): List<FileBookmark> {
        val all = fileBookmarksRepository.bookmarks
        return if (all == null || serverAccountsStorage.isReady) {
            fileBookmarksRepository.reloadBookmarks()
            fileBookmarksRepository.bookmarks.orEmpty()
        } else {
            all.orEmpty()
        }.filter { it.isFolder() }
    }

    fun availableFsTypes(): List<FsType> =
        if (userAccountStorage.isSignedIn) {
            serverAccountsStorage.supportedFsTypes
        } else {
            // Signed-out users are not offered types that need sign-in.
            serverAccountsStorage.supportedFsTypes.filter { !it.requiresSignIn }
        }

    private fun updateAccounts(accounts: List<MiraViaAccount>, bookmarks: List<FileBookmark>) {
        when {
            // Placeholders appear only while exactly one account exists. Bookmarks are not
            // refreshed in this branch.
            accounts.size == 1 && preferences.showFsAccountPlaceholders -> {
                mutablePlaceholders.value = availableFsTypes().toMutableList().apply {
                    sortWith(ServerAccountRepository.sortComparator)
                }
            }
            accounts.size > 1 && preferences.showFsAccountPlaceholders -> {
                // Once a second account exists, the preference is switched off for good, so
                // placeholders do not return even if accounts drop back to one.
                preferences.showFsAccountPlaceholders = false
                mutablePlaceholders.value = emptyList()
                mutableBookmarks.value = bookmarks
            }
            else -> {
                mutablePlaceholders.value = emptyList()
                mutableBookmarks.value = bookmarks
            }
        }

        mutableAccounts.value = accounts.map { account ->
            val typeName = FileTaskIcons.getTypeName(account.fsType, application)
            val iconRes = FileTaskIcons.getIconRes(account.fsType)
            FsAccountUiState(
                iconRes = iconRes,
                typeName = typeName,
                nameText = account.description.takeIf { it.isNotBlank() }
                    ?: application.getString(StringIds.IDS_Android_unnamed),
                actions = mutableListOf<FsAccountAction>().apply {
                    // Eligible accounts get no actions at all. Edit is offered only for remote
                    // types.
                    if (!serverAccountsStorage.isEligibleAccount(account)) {
                        add(ShareFileAction.SHARE)
                        if (account.fsType in ServerAccountRepository.remoteFsTypes) {
                            add(EditAccountAction.EDIT)
                        }
                        add(DeleteAccountAction.DELETE)
                    }
                },
                metadata = account,
            )
        }

        // The menu item needs at least one account and the premium flag. The FAB below requires
        // the flag to be off, so the two are never visible together.
        val addAccountVisibleNew = accounts.isNotEmpty() && enabledState
        // Posting only on change avoids reloading init data on every account update.
        if (addAccountVisible != addAccountVisibleNew) {
            addAccountVisible = addAccountVisibleNew
            mutableRefresh.postUnit()
        }

        val isFabVisible = when (fileClipboard.type) {
            // The FAB stays hidden while a folder is being picked.
            FileTask.Type.SelectFolder -> false
            else -> accounts.isNotEmpty() && !enabledState
        }
        mutableFabVisible.value = isFabVisible
    }

    fun onPickFileSystemToAdd(fileSystem: FsType) {
        val direction = when (fileSystem) {
            FsType.SSH -> ToFsAccountSftpArgs()
            FsType.WebDav -> ToFsAccountWebdavArgs()
            FsType.Smb -> ToFsAccountSmbArgs()
            FsType.Mega -> ToFsAccountMegaArgs()
            FsType.PCloud -> ToFsAccountPcloudArgs()
            FsType.FTP -> ToFsAccountFtps()
            FsType.Afp -> ToFsAccountAfp()
            FsType.Backblaze -> ToFsAccountBackblaze()
            FsType.GoogleDrive -> ToFsAccountGoogleDrive()
            FsType.Amazon -> ToFsAccountAmazon()
            FsType.AmazonS3 -> ToFsAccountGcsS3Args()
            FsType.GsStorage -> ToFsAccountGsStorageArgs()
            FsType.GcsAzureBlobs -> ToFsAccountAzureBlobs()
            FsType.GcsAzureFiles -> ToFsAccountAzureFiles()
            FsType.IPhotos -> ToFsAccountIPhotosArgs()
            FsType.GcsBridge -> ToFsAccountGsConnectArgs()
            else -> null
        }
        // Types with their own setup screen navigate there. Any other type goes through a sign-in
        // task in pickScope, which drives isSigningIn.
        if (direction != null) {
            navigationHost.navigate(direction)
        } else {
            val progress = AuthProgress()
            ScopedTask(
                scope = pickScope,
                work = { onPickFileSystemToAdd(progress, fileSystem) },
                onSuccess = { onPickFileSystemSuccess() },
            ).withOnBusy {
                isSigningIn = it
                updateProgress()
            }
                .withWork(progress::cancel)
                .start()
        }
    }

    // Current clipboard task type, exposed to the task owner
    override val lifecycle: LiveData<FileTask.Type?> =
        fileClipboard.stateEvent.toLiveData(tasks.scope).map { fileClipboard.type }

    /**
     * Local file system items are listed only while a SelectFolder task is active.
     */
    val localAccounts = lifecycle.map {
        when (it) {
            FileTask.Type.SelectFolder -> AppConfig.FsTypes.localFsTypeItems
            else -> emptyList()
        }
    }

    /**
     * Must stay below taskScope's declaration. Initializers run in order, and loadServerAccounts
     * uses taskScope.
     */
    init {
        loadServerAccounts()
    }

    override fun onTaskTypeChanged(type: FileTask.Type?) {
        // The clipboard is reset on every type change, before any navigation.
        fileClipboard.reset()
        when (type) {
            FileTask.Type.SelectFolder -> {
                navigationHost.navigationEvents.value = NavigateBack
            }
            else -> {
            }
        }
    }

    override fun onTaskFileChanged(file: FsFile?, type: FileTask.Type) {

    }

    fun updateProgress() {
        mutableProgress.value = isLoadingAccounts || isSigningIn || isOpeningFolder
    }

    fun toErrorText(e: Throwable): UiText {
        logger.error("FSAVM", "Error", e)
        // A null message gives empty text, after the error has been logged.
        return UiText(e.message.orEmpty())
    }

    fun loadServerAccounts() {
        // A load already in flight is not started again.
        if (isLoadingAccounts) return
        taskScope.launchCancellable {
            fetchServerAccounts()
        }.withOnBusy {
            isLoadingAccounts = it
            updateProgress()
        }
            .withOnError {
                logger.logError(it)
            }
            .startOptionally()
    }
}
