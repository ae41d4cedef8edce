/*
 * Backs a screen that lists the roots (servers or shares) of one stored account and reacts to the
 * user's actions on it. Construction starts refreshRoots, which loads the account by its
 * saved-state key once and fetches roots through the connections manager. Each root becomes an
 * FsRootItem, and the list is posted with progress, empty, error, auth-request and mismatch values
 * as LiveData for the view. SMB or AFP accounts whose URL is just the scheme keep polling until
 * the task is cancelled, while all other accounts fetch once. Menu and button handlers toggle two
 * preference flags, post a dialog or navigate through the NavigationHost, and the clipboard task
 * listener drives the bottom action bar.
 */
package com.evvitia.miravia.filesystems.roots

import app.effects.Effect
import app.effects.FunctionEffect
import app.navigation2.NavigateUp
import app.navigation2.NavigationHost
import app.resources4.DrawableIds as R_drawable
import com.evvitia.miravia.R
import androidx.navigation.ActionOnlyNavDirections
import app.resources4.ToFsAccountAfp
import app.resources4.ViewIds
import app.resources4.ToFsAccountSmbArgs
import app.ui.menu.LiteralText as ThemeColorResolver
import app.ui.menu.ResourceText as ResourceMessage
import androidx.appcompat.app.AlertDialog
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.miravia.app.preferences.GsAppPreferences as AppPreferences
import com.evvitia.miravia.main.action.BottomActionBarPresenter
import filetasks.TaskListener
import filetasks.TaskState as FileClipboard
import kotlinx.coroutines.delay
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import android.app.Application
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsRoot
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.connections.FsConnectionsManager
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.evvitia.filesystems.util.lifecycle.isAnyOf
import com.evvitia.filesystems.util.lifecycle.isOneTimePasswordRequired
import com.evvitia.filesystems.util.lifecycle.isPasswordRejected
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub as AccountAuthEventBus
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import com.evvitia.lib_util.SibErrorInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The file clipboard talks to this class as its TaskListener, and the class is also the bottom
 * action bar presenter, so clipboard changes both feed actionBarState and can reset the clipboard
 * or navigate up.
 */
class FsRootsViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val preferences: AppPreferences,
    private val fsAccountsStorage: ServerAccountsStorage,
    private val connectionsManager: FsConnectionsManager,
    private val logger: AppLogger,
    private val fileClipboard: FileClipboard,
    val accountAuthEventBus: AccountAuthEventBus,
    private val userAccountStorage: UserAccountStorage
) : AppViewModel(app), TaskListener, BottomActionBarPresenter {

    /**
     * The saved state must hold "accountId"; without it construction throws before any refresh
     * starts.
     */
    private val accountKey: String = ssh["accountId"]!!
    private val rootsSource = MutableLiveData<List<FsRootItem>>()
    /**
     * Stays null until the first refresh loads the account; while it is null,
     * onSelectedAccountClick and onCleared skip their account-specific work.
     */
    private val accountFlow = MutableStateFlow<MiraViaAccount?>(null)

    private val progressSource = MutableLiveData<Boolean>()
    private val authRequestSource = MutableLiveData<Any>()
    private val errorSource = MutableLiveData<Any>()
    private val emptySource = MutableLiveData<Boolean>()
    private val addStorageDialogSource = MutableLiveData<Effect>()
    private val refreshScope = newTaskScope()
    private val requestScope = newTaskScope()
    private val accountMismatchSource = MutableLiveData<Boolean>()
    private val autoMountSource = MutableLiveData<Boolean>()
    /**
     * Starts true so the connection cache is cleared once, on the first pass of the first refresh;
     * nothing shown sets it back. Volatile makes the flag's update visible to whichever thread
     * runs a later refresh task.
     */
    @Volatile
    private var cacheClearPending = true

    val roots: LiveData<List<FsRootItem>> = rootsSource
    /**
     * Emits a label only once accountFlow holds an account, taking the label from getAccountLabel.
     */
    val accountTitle: LiveData<String> = accountFlow.filterNotNull()
        .map { getAccountLabel(it) }
        .asLiveData()
    val progress: LiveData<Boolean> = progressSource
    val authRequest = authRequestSource.toEventLiveData()
    val error: LiveData<Any> = errorSource
    val empty: LiveData<Boolean> = emptySource
    val addStorageDialog = addStorageDialogSource.toEventLiveData()

    /**
     * The bar lists the clipboard's task type only while it is Upload, SelectFolder or SelectFile;
     * any other type, or none, gives an empty list.
     */
    override val actionBarState = fileClipboard.stateEvent.observeAsLiveData(holder.owner)
        .map { BottomActionBarState(listOfNotNull(fileClipboard.type?.takeIf { it.isAnyOf(FileTask.Type.Upload, FileTask.Type.SelectFolder, FileTask.Type.SelectFile) }), false, false) }
    /**
     * True whenever the user account storage reports a non-null account state.
     */
    val contactSupportButtonVisible: LiveData<Boolean> = userAccountStorage.accountState.observeAsLiveData(holder.owner)
        .map { it != null }
    val accountMismatch: LiveData<Boolean> = accountMismatchSource
    val autoMount: LiveData<Boolean> = autoMountSource
    val navigator = NavigationHost()

    // The names the roots screen's view reads (FsRootsView): title, menu visibility flags and menu actions.
    val title get() = accountTitle
    val account get() = contactSupportButtonVisible
    val gsStorage get() = accountMismatch
    val adapter get() = autoMount
    val message get() = error
    val messageVisible get() = empty
    fun setPreferences() = navigator.navigate(ActionOnlyNavDirections(ViewIds.toPreferences))
    fun setSupport() = navigator.navigate(ActionOnlyNavDirections(ViewIds.toSupport))
    /**
     * Opens the same account form as onSelectedAccountClick, so it does nothing unless the loaded
     * account is SMBD or AFPD.
     */
    fun onAddUnlistedServerClick() = onSelectedAccountClick()

    init {
        refreshRoots()
    }

    val showOfflineServers: Boolean
        get() = preferences.showOfflineServers

    val showServerDescriptions: Boolean
        get() = preferences.showServerDescriptions

    /**
     * True only for AFPD or SMBD accounts whose full URL equals the type's scheme, that is, a URL
     * made of nothing but the scheme; these accounts poll in refreshRoots and clear the cache in
     * onCleared.
     */
    private fun isSmbOrAfpAccount(account: MiraViaAccount) =
        account.fsType.isAnyOf(FsType.AFPD, FsType.SMBD) && account.url.fullUrl == account.fsType.scheme

    fun onAddCloudStorageClick() {
        // The dialog is posted as an effect that the view applies to its builder; only the
        // positive button calls requestGsStorage, and Cancel does nothing.
        addStorageDialogSource.postValue(FunctionEffect { builder: AlertDialog.Builder ->
            builder.setTitle(R.string.IDS_AddStorageDlg_Header)
                .setMessage(R.string.IDS_Android_request_gs_storage_message)
                .setNegativeButton(R.string.IDS_Btn_Cancel) { _, _ -> }
                .setPositiveButton(R.string.IDS_AddStorageDlg_Btn_Request) { _, _ ->
                    requestGsStorage()
                }
        })
    }

    private fun requestGsStorage() {
        // Runs in its own scope, separate from refreshScope, and after the request succeeds it
        // launches a fresh refreshRoots so the new storage can appear in the list.
        requestScope.execute { progress ->
            logger.info("Request GS Storage")
            fsAccountsStorage.requestGsStorage(progress)
            this@FsRootsViewModel.launchTask { refreshRoots() }
        }.onRunning { progressSource.postValue(it) }
            .onError {
                // A throwable without a message falls back to "Error"; the text is posted as
                // literal text and logged under the "FSRVM" tag.
                val errorMessage = it.message ?: "Error"
                errorSource.postValue(ThemeColorResolver(errorMessage))
                logger.error("FSRVM", errorMessage, it)
            }.start()
    }

    fun onSelectedAccountClick() {
        // The form depends on the loaded account's type and opens with null arguments; any other
        // type, or an account not yet loaded, does nothing.
        when (accountFlow.value?.fsType) {
            FsType.SMBD -> navigator.navigate(ToFsAccountSmbArgs(null))
            FsType.AFPD -> navigator.navigate(ToFsAccountAfp(null))
            else -> {}
        }
    }

    fun onRootItemClick(item: FsRootItem) {
        // Opens the file browser at the root's URL; the other arguments are passed as null, false
        // and false.
        val request = FileBrowserRoot(item.root.url, null, false, false)
        navigator.navigate(ToFileBrowserDirections(request))
    }

    fun onShowOfflineServersClick() {
        this@FsRootsViewModel.launchTask {
            // The offline filter is applied to the roots on refresh, so a fresh refresh is needed after
            // toggling it.
            preferences.showOfflineServers = !preferences.showOfflineServers
            refreshRoots()
        }
    }

    fun onShowServerDescriptionClick() {
        this@FsRootsViewModel.launchTask {
            preferences.showServerDescriptions = !preferences.showServerDescriptions
            // Only the description flag changed, so the current items are rebuilt from their
            // FsRoot values with toRootItem without fetching again; with no list yet, an empty
            // list is posted.
            val serverDescriptions = roots.value?.map { toRootItem(it.root) } ?: listOf()
            rootsSource.postValue(serverDescriptions)
        }
    }

    fun refreshRoots() {
        // The work receives the task's progress, which getRoots also gets and whose cancellation
        // ends the polling loop.
        refreshScope.execute { progress ->
            logger.info("Refresh roots: $accountKey")
            if (accountFlow.value == null) {
                // The account is looked up only on the first run; a key that finds no account
                // throws here, ending the run with an error.
                val account = fsAccountsStorage.findServerAccount(accountKey)!!
                accountFlow.value = account
                autoMountSource.postValue(isSmbOrAfpAccount(account))
            }
            // Read once per run, so whether a run polls or stops after one pass is fixed when it
            // starts.
            val smbOrAfpAccount = accountFlow.value?.let(::isSmbOrAfpAccount) ?: false
            // SMB/AFP accounts keep polling every 5 seconds until cancelled
            while (!progress.isCancelled) {
                if (cacheClearPending) {
                    cacheClearPending = false
                    connectionsManager.clearCache()
                }
                // Example: roots A (online), B (offline) and C (empty title) with
                // showOfflineServers off give [A], because C has no title and B is offline; with
                // it on they give [A, B]. Sorting puts offline false before true, and sortedWith
                // is stable, so order within each group is kept.
                val roots = connectionsManager.getRoots(accountKey, progress)
                    .map { toRootItem(it) }
                    .filter { it.title.isNotEmpty() && (showOfflineServers || !it.root.offline) }.sortedWith { r1, r2 ->
                        compareValues(r1.root.offline, r2.root.offline)
                    }
                // Only accounts that don't poll show the empty state; for polling SMB/AFP accounts
                // an empty list is posted as is.
                if (roots.isEmpty() && !smbOrAfpAccount) {
                    emptySource.postValue(true)
                    errorSource.postValue(ResourceMessage(R.string.IDS_Android_servers_is_empty_message))
                    // True only when the account is GSTORE and its userId equals the current user
                    // account's userId; with no current account, only an account whose userId is
                    // null gives true.
                    accountMismatchSource.postValue(
                        accountFlow.value?.fsType == FsType.GSTORE
                                && accountFlow.value?.userId == userAccountStorage.currentAccount()?.userId
                    )
                } else {
                    accountMismatchSource.postValue(false)
                }
                rootsSource.postValue(roots)
                // Polling accounts wait 5000 ms and fetch again while the progress is not
                // cancelled; all others leave after one pass.
                if (smbOrAfpAccount) {
                    delay(5000L)
                } else {
                    break
                }

            }
        }.onRunning {
            // Starting work hides the empty state, and every busy change is forwarded to progress.
            if (it) {
                emptySource.postValue(false)
            }
            progressSource.postValue(it)
        }.onError {
            // A one-time password is requested unless the message starts with "Canceled by User",
            // so a prompt the user cancelled is not reopened at once.
            if (it is SibErrorInfo && it.isOneTimePasswordRequired()) {
                if (!it.message.startsWith("Canceled by User")) {
                    authRequestSource.postValue(FsAccountCustomAuthRequest(accountKey))
                }
            } else if (it is SibErrorInfo && it.isPasswordRejected()) {
                // A rejected password asks for basic credentials again and passes the error
                // message along.
                authRequestSource.postValue(FsAccountBasicAuthRequest(accountKey, it.message))
            } else {
                // Any other error clears the list, so stale roots are not shown next to the error,
                // and shows the error in its place (as the empty state shows its message).
                rootsSource.postValue(emptyList())
                emptySource.postValue(true)
                val errorMessage = it.message ?: "Error"
                errorSource.postValue(ThemeColorResolver(errorMessage))
                logger.error("FSRVM", errorMessage, it)
            }
        }.start()
    }

    /**
     * Example: rootName "" and comment "Office" give title "Office" and, since the comment equals
     * the title, description "". With rootName "share" and descriptions on, the description is
     * "Office".
     */
    private fun toRootItem(root: FsRoot): FsRootItem {
        var title = root.url.rootName
        if (title.isEmpty()) {
            title = root.comment
        }
        var description: String? = root.comment
        if (description == title || !showServerDescriptions) {
            description = null
        }
        return FsRootItem(title, description.orEmpty(), root, getRootIcon(root))
    }

    /**
     * Example: an SMBD account whose full URL equals its scheme is labelled "SMB"; an account
     * whose URL holds more than the scheme, or any non-SMB/AFP type, uses its description.
     */
    private fun getAccountLabel(account: MiraViaAccount): String {
        return if (account.url.fullUrl != account.fsType.scheme) {
            account.description
        } else when (account.fsType) {
            FsType.AFPD -> "AFP"
            FsType.SMBD -> "SMB"
            else -> account.description
        }
    }

    /**
     * The connections manager picks the platform from the root's comment; Android and iOS share
     * the phone icon, and Unknown and Unavailable share the unknown icon. The when has no else
     * branch, so every Platform value needs its own case here.
     */
    private fun getRootIcon(root: FsRoot): Int {
        return when (connectionsManager.getPlatform(root.comment)) {
            FsRoot.Platform.Windows -> R_drawable.ic_server_windows
            FsRoot.Platform.Linux -> R_drawable.ic_server_linux
            FsRoot.Platform.MacOS -> R_drawable.ic_server_mac
            FsRoot.Platform.SharedFolder -> R_drawable.ic_folder
            FsRoot.Platform.Android, FsRoot.Platform.iOS -> R_drawable.ic_server_phone
            FsRoot.Platform.AndroidTV -> R_drawable.ic_server_tv
            FsRoot.Platform.Unknown, FsRoot.Platform.Unavailable -> R_drawable.ic_server_unknown
        }
    }

    /**
     * Only SMB/AFP accounts clear the connection cache here, in a task launched after
     * super.onCleared(); an account that was never loaded clears nothing.
     */
    override fun onCleared() {
        super.onCleared()
        val account = accountFlow.value
        if (account != null && account.let(::isSmbOrAfpAccount)) {
            this@FsRootsViewModel.launchTask {
                connectionsManager.clearCache()
            }
        }
    }

    override fun onTaskFileChanged(file: FsFile?, type: FileTask.Type) {}

    /**
     * The bar's refresh runs the same refreshRoots as construction, including the polling loop for
     * SMB/AFP accounts.
     */
    override fun onRefresh() = refreshRoots()

    override fun onDismiss() = fileClipboard.reset()

    /**
     * Any type change resets the clipboard; SelectFolder also navigates up by setting the
     * navigation event value directly instead of calling navigate.
     */
    override fun onTaskTypeChanged(type: FileTask.Type?) {
        fileClipboard.reset()
        if (type == FileTask.Type.SelectFolder) {
            navigator.navigationEvents.value = NavigateUp.INSTANCE
        }
    }

    /**
     * In the posted list the title is never empty, because refreshRoots filters those items out;
     * description is "" when descriptions are off or the comment equals the title.
     */
    data class FsRootItem(
        val title: String,
        val description: String,
        val root: FsRoot,
        val icon: Int
    )
}

// The base view model's task helpers, as this screen names them (AppViewModel's task scopes and ScopedTask).
private fun AppViewModel.newTaskScope() = createTaskScope()
private fun AppViewModel.launchTask(block: suspend () -> Unit) = launch { block() }
/**
 * The work lambda receives the task's OperationProgress, and the returned task is then configured
 * with onRunning and onError before start.
 */
private fun com.evvitia.filesystems.util.async.TaskScope.execute(work: suspend (com.evvitia.filesystems.operations.OperationProgress) -> Unit) = newCancellableTask(work)
private fun com.evvitia.filesystems.util.async.ScopedTask.onRunning(onBusy: (Boolean) -> Unit) = withOnBusy(onBusy)
private fun AppLogger.info(message: String) = logInfo(message)
private fun AppLogger.error(tag: String, message: String, error: Throwable) = logError(tag, message, error)

/** The roots screen's two settings (the first commit's app/preferences/AppPreferences keys, in the same "MiraViaPrefs" storage). */
private var AppPreferences.showOfflineServers: Boolean
    get() = preferences.getBoolean("showOfflineServers", false)
    set(value) = edit { putBoolean("showOfflineServers", value) }
/**
 * Defaults to false when never stored, as showOfflineServers does; unlike that property, this one
 * is not private and its stored key differs from its name.
 */
var AppPreferences.showServerDescriptions: Boolean
    get() = preferences.getBoolean("prefShowFsRootDescription", false)
    set(value) = edit { putBoolean("prefShowFsRootDescription", value) }
