/*
 * Holds the state of an accounts screen: it loads server accounts, decides which file system types
 * to offer as placeholders, and handles opening, adding and deleting accounts. Each load, add or
 * delete runs in its own task scope, and every failure is turned into a toast or an auth request.
 * Injection happens in init before the first load, and the bottom bar state is built afterwards
 * because it reads the injected clipboard. The busy flag combines one flag per operation, so the
 * screen stays busy while any of them is set.
 */
package com.evvitia.miravia.filesystems.accounts

import android.app.Application
import android.content.res.Configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.file.operations.tasks.FileClipboard
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.asSingleEvent
import com.evvitia.filesystems.util.lifecycle.isAuthFailure
import com.evvitia.filesystems.util.lifecycle.isCustomAuthRequired
import com.evvitia.filesystems.util.lifecycle.trigger
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.R
import com.evvitia.miravia.api.core.GSConnectionData
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmb
import com.evvitia.miravia.main.action.BottomActionBar
import com.evvitia.miravia.main.action.BottomActionBarPresenter
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage
import com.evvitia.miravia.utils.withSource
import com.evvitia.miravia.utils.mapNotNull
import com.evvitia.miravia.utils.SingleLiveEvent
import com.evvitia.lib_util.SibErrorInfo

import javax.inject.Inject

class AccountsViewModel(val app: Application) : AppViewModel(app),
    BottomActionBarPresenter {
    /**
     * These three flags feed isBusy, and accountsLoading also blocks a second load from starting
     * while it is true.
     */
    private var accountsLoading = false
    /**
     * Remembers the last TV visibility result so that accountsChanged fires only when that result
     * flips.
     */
    private var tvAccountsVisible = false
    private var addingFileSystem = false
    private var deletingAccount = false

    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var serverAccountsStorage: ServerAccountsStorage

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var fileClipboard: FileClipboard

    @Inject
    lateinit var preferences: GsAppPreferences

    private val _serverAccounts = MutableLiveData<List<MiraViaAccount>>()
    val serverAccounts: LiveData<List<MiraViaAccount>> get() = _serverAccounts

    private val _fileSystemTypes = MutableLiveData<List<FsType>>()
    val fileSystemTypes: LiveData<List<FsType>> get() = _fileSystemTypes

    /**
     * Masks uiMode down to its type bits and compares them with the television type, so other mode
     * bits such as night mode don't change the result.
     */
    private val isOnAndroidTv by lazy {
        (app.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
    }
    private val loadScope = createTaskScope()

    private val _events = MutableLiveData<AppEvent>()
    val events: LiveData<AppEvent> = _events.asSingleEvent()
    private val _busy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> get() = _busy

    private val _connectRoots = MutableLiveData<GSConnectionData>()
    val connectRoots: LiveData<GSConnectionData> = _connectRoots.asSingleEvent()
    private val _connect = MutableLiveData<GSConnectionData>()
    val connect: LiveData<GSConnectionData> = _connect.asSingleEvent()

    /**
     * Emitting null opens the SMB account editor without an existing account, as addFileSystem
     * does for SMBD.
     */
    private val _smbAccount = MutableLiveData<FsAccountSmb?>()
    val smbAccount: LiveData<FsAccountSmb?> = _smbAccount.asSingleEvent()

    private val _accountsChanged = MutableLiveData<Unit>()
    val accountsChanged: LiveData<Unit> get() = _accountsChanged

    private val _hasAccounts = MutableLiveData<Boolean>()
    val hasAccounts: LiveData<Boolean> get() = _hasAccounts

    private val addScope = createTaskScope()

    /**
     * Each add sets a new AuthProgress here, and the switchMap below then follows only that
     * progress's requests.
     */
    private val _authProgress = MutableLiveData<AuthProgress>()

    // Auth requests of the current progress, skipping the already handled ones
    private val _authRequests = SingleLiveEvent<AuthRequest>()
        .withSource(
            _authProgress
                .switchMap { p -> p.authRequestLive }
                .mapNotNull { r -> if (r.isHandled()) null else r })

    /**
     * Besides progress requests, load errors put basic or custom auth requests here directly.
     */
    val authRequests: LiveData<AuthRequest> = _authRequests
    private val deleteScope = createTaskScope()

    /**
     * Injection must come before the load, because loadServerAccounts uses the lateinit storages
     * and logger.
     */
    init {
        Dependencies.component.inject(this)
        loadServerAccounts()
    }

    // Falls back to asking for credentials when the silent login fails
    private fun retryBasicAuth() {
        val r = runCatching {
            userAccountStorage.login()
        }
        if (r.isFailure) {
            _authRequests.value = UserAccountBasicAuthRequest()
        }
    }

    /**
     * Logs the full throwable and uses its message as the toast text.
     */
    private fun errorToText(e: Throwable): TextItem {
        logger.error("FSAVM", "Error", e)
        return TextString(e.message ?: "")
    }

    private fun applyAccounts(accounts: List<MiraViaAccount>) {
        // Offer file system placeholders only while the primary account is the single one
        if (accounts.size == 1 && preferences.showFsAccountPlaceholders) {
            val l = ServerAccountsStorage.allFsTypes().toMutableList()
            l.removeAll { it == FsType.SMBD }
            _fileSystemTypes.value = l
        } else {
            // A second account turns the preference off for good, so dropping back to one account
            // later shows no placeholders. With zero accounts, the list is emptied but the
            // preference is left alone.
            if (accounts.size > 1 && preferences.showFsAccountPlaceholders)
                preferences.showFsAccountPlaceholders = false

            _fileSystemTypes.value = listOf()
        }

        _serverAccounts.value = accounts
        val hasAccounts = accounts.isNotEmpty()
        // For example, on a TV with two accounts tvMainPage is true and hasAccounts is posted as
        // false. On a phone with the same accounts it is the other way round.
        val tvMainPage = hasAccounts && isOnAndroidTv
        if (tvAccountsVisible != tvMainPage) {
            tvAccountsVisible = tvMainPage
            _accountsChanged.trigger()
        }
        _hasAccounts.value = hasAccounts && !isOnAndroidTv
    }

    fun loadServerAccounts() {
        if (accountsLoading) {
            return
        }
        // Stored accounts are shown at once. A network fetch and second apply follow only when
        // logged in and a refresh is flagged.
        loadScope.task { p: OperationProgress ->
            logger.debug("Load server accounts")
            var accounts = serverAccountsStorage.getServerAccounts()
            applyAccounts(accounts)
            if (userAccountStorage.isLoggedIn() && serverAccountsStorage.isRefreshNeeded) {
                accounts = serverAccountsStorage.loadServerAccounts(p)
                applyAccounts(accounts)
            }
        }
            .onSuccess { b: Boolean ->
                accountsLoading = b
                postBusy()
            }
            .onError { t: Throwable ->
                if (t is SibErrorInfo && t.isAuthFailure()) {
                    retryBasicAuth()
                } else if (t is SibErrorInfo && t.isCustomAuthRequired()) {
                    _authRequests.value = UserAccountCustomAuthRequest()
                } else {
                    val txt = errorToText(t)
                    _events.value = ShowToast(txt)
                }
            }
            .launch()
    }

    /**
     * The account's shouldListRoots flag picks which navigation event receives the connection.
     */
    fun openServerAccount(serverAccountInfo: MiraViaAccount) {
        val connection = GSConnectionData(serverAccountInfo.url)
        if (serverAccountInfo.shouldListRoots) {
            _connectRoots.value = connection
        } else {
            _connect.value = connection
        }
    }

    /**
     * On success this toasts and forces a refresh, so the list is fetched again rather than only
     * reread from storage.
     */
    fun deleteServerAccount(serverAccount: MiraViaAccount) {
        deleteScope.task {
            serverAccountsStorage.deleteAccount(serverAccount, it)
            val txt = TextRes(R.string.delete_server_account_done)
            _events.value = ShowToast(txt)
            refreshAccounts()
        }
            .onError {
                // Deleting the primary account gets its own message, and any other error is logged
                // and shown with its message.
                val txt = if (it is ServerAccountsStorage.PrimaryAccountDeletionException) TextRes(R.string.cannotDeletePrimaryAccount)
                else errorToText(it)
                _events.value = ShowToast(txt)
            }
            .onSuccess {
                deletingAccount = it
                postBusy()
            }
            .start()
    }

    fun addFileSystem(fileSystem: FsType) {
        // SMB accounts are made in a separate editor rather than through the server-side add
        // below.
        if (fileSystem == FsType.SMBD) {
            _smbAccount.value = null
            return
        }

        val progress = AuthProgress()
        addScope.simpleTask {
            // The progress is published before adding, so auth requests raised while adding reach
            // authRequests.
            _authProgress.value = progress
            // The storage receives the file system's display title, resolved from its string
            // resource.
            val fs = app.getString(AppResourceProvider.getFsTypeTitleRes(fileSystem))
            serverAccountsStorage.addServerAccount(fs, progress)
            val txt = TextRes(R.string.add_server_account_done)
            _events.value = ShowToast(txt)
            refreshAccounts()
        }
            .onError {
                // These checks run in order: OAuth already running, then duplicate type, then
                // existing account, then the generic message.
                val txt = when {
                    it is ServerAccountAuthenticator.OAuthInProgressException -> TextRes(R.string.oauth_already_in_progress)
                    it is SibErrorInfo && it.isDuplicate() -> TextRes(R.string.fs_type_exists)
                    it is SibErrorInfo && it.errorType == SibErrorInfo.SibErrorType.EXIST -> TextRes(R.string.account_exist)
                    else -> errorToText(it)
                }
                _events.value = ShowToast(txt)
            }
            .onSuccess {
                addingFileSystem = it
                postBusy()
            }
            .onCancel { progress.cancel() }
            .start()
    }

    /**
     * Setting the flag makes the next load skip the stored-only path and fetch accounts again.
     */
    fun refreshAccounts() {
        serverAccountsStorage.isRefreshNeeded = true
        loadServerAccounts()
    }

    /**
     * Called from each task's onSuccess after that task's flag is updated, so the posted value
     * covers all three operations.
     */
    private fun postBusy() {
        val b = isBusy
        _busy.value = b
    }

    private val isBusy: Boolean
        get() {
            return accountsLoading || addingFileSystem || deletingAccount
        }

    /**
     * Declared after init on purpose: Kotlin runs initializers in order, and moving this above
     * init would read fileClipboard before injection. Each clipboard emission recomputes the state
     * from the current clipboard type.
     */
    private val bottomBarState =
        fileClipboard
            .stateObservable
            .asLiveData(holder.coroutineScope)
            .map { BottomActionBar.stateFor(fileClipboard.getType()) }

    override fun getActionBarState(): LiveData<BottomActionBarState> {
        return bottomBarState
    }

    fun isTvAccountsVisible(): Boolean {
        return tvAccountsVisible
    }

    /**
     * Being logged out of the user account counts as missing the primary account.
     */
    fun isPrimaryAccountMissing(): Boolean {
        return !userAccountStorage.isLoggedIn()
    }

    fun clearPreferenceFlag() {
        preferences.setSkipLogin(false)
    }

    /**
     * A refresh of the bottom bar empties the clipboard, which in turn pushes a new bottom bar
     * state.
     */
    override fun onRefresh() {
        fileClipboard.clear()
    }
}
