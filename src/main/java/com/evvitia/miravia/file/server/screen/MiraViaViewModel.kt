/*
 * Backs the file server screen by turning the server manager's state, connection progress,
 * connected users and the stored user account into LiveData for the UI. Server state changes,
 * connection progress and the user list all feed one ServerAction value, which decides the status
 * message and the details text shown under it. The state button starts or stops the server, and
 * server errors pass through a chain of handlers that picks the text to show. The permissions and
 * partitions presenters call back through the holder methods, and most of those retry the start or
 * forward UI events.
 */
package com.evvitia.miravia.file.server.screen

import android.app.Application
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.di.AppContext
import app.effects.Effect
import app.partition.PartitionCallbacks
import app.resources4.StringIds
import app.resources4.ViewIds
import com.evvitia.filesystems.file.server.FileServerManager
import com.evvitia.filesystems.file.server.ServablePartition
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccount
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.async.ThrottlingAction
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.isAuthError
import com.evvitia.filesystems.util.lifecycle.isOtpError
import com.evvitia.filesystems.util.lifecycle.switchMapCoroutine
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.EMPTY
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.filesystems.util.worker.NetworkUnavailableException
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.filesystems.util.worker.StorageIsBrokenException
import com.evvitia.filesystems.util.worker.WiFiRequiredException
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.R
import com.evvitia.miravia.app.AppInfoHolder
import com.evvitia.miravia.app.permissions.GsPermissionsManager
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.server.model.MiraViaManager
import com.evvitia.miravia.file.server.screen.users.ConnectedUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

/**
 * Property initializers and init blocks run in declaration order, so injection must come first.
 * Everything below it reads the injected managers while the object is still being built.
 */
class MiraViaViewModel(app: Application) : AppViewModel(app), AppPermissionsPresenter.Holder, PartitionCallbacks {
    @Inject
    lateinit var serverManager: MiraViaManager
    @Inject
    lateinit var partitionsManager: PartitionsManager
    @Inject
    lateinit var permissionsManager: GsPermissionsManager
    @Inject
    lateinit var logger: AppLogger
    @Inject
    lateinit var appInfoHolder: AppInfoHolder
    @Inject
    lateinit var preferences: GsAppPreferences
    @Inject
    lateinit var accountStorage: UserAccountStorage

    val context = app

    init {
        // This has to run before the property initializers below, because appName and the server
        // LiveData read the lateinit fields, and reading them earlier would throw.
        AppContext.injector.inject(this)
    }

    val appName: String = "GoodSync v " + appInfoHolder.appVersion
    /**
     * If reading sockVer throws, the version part is left blank instead of failing construction.
     */
    val libVersion: String = "Sib-Lib v " + runCatching { appInfoHolder.sockVer }.getOrDefault("")

    private val throttlingAction = ThrottlingAction(1)

    private val serverState = serverManager.stateHolder.observeAsLiveData(holder.owner)
    /**
     * Every server state change goes through onServerStateChanged, which keeps the action, the
     * establishing flag and the connected-users flag consistent.
     */
    private val handleServerStateTask = serverState.observe(holder.owner, ::onServerStateChanged)
    val serverStateButtonText = serverState.map(::createStateButtonText)

    /**
     * These are the engine's connection progress reports. Their message field becomes the details
     * text while the server is connecting or restarting.
     */
    private val actionLiveData = serverManager.connectionStateHolder.observeAsLiveData(holder.owner)

    private var eventBusFlow: Job? = null

    /**
     * ServerAction.Empty is the starting value, so the message and details begin blank and the
     * screen counts as idle.
     */
    private val actionMutable = MutableLiveData<ServerAction>().apply { value = ServerAction.Empty }
    val actionMessageText = actionMutable.map(::createActionMessageText)
    /**
     * switchMap lets the details follow whichever LiveData the current action picks: a countdown,
     * the connection messages, the server URL, or the last error.
     */
    val actionDetailsText = actionMutable.switchMap(::createActionDetailsText)
    /**
     * Only Empty and Error count as idle. Every other action means the server is busy or serving.
     */
    private val serverIsIdle = actionMutable.map { it == ServerAction.Empty || it == ServerAction.Error }

    private val establishingMutable = MutableLiveData<Boolean>()
    val connectionEstablished: LiveData<Boolean> = establishingMutable
    val isIdle: LiveData<Boolean> = serverIsIdle
    private val establishingLive = actionLiveData.map { it.message }
    /**
     * The observe call drives onConnectionIsEstablishing as a side effect, and the field only
     * holds its result.
     */
    private val connectionIsEstablishing = serverManager.connectionEstablishingHolder
            .observeAsLiveData(holder.owner)
            .observe(holder.owner, ::onConnectionIsEstablishing)

    private val userAccount = accountStorage.accountState.observeAsLiveData(holder.owner)
    private val serverUrlText = userAccount.switchMapCoroutine(::createServerUrlText)
    val userId = userAccount.map {
        it?.userId.orEmpty()
    }

    val deviceName = userAccount.map {
        it?.computerId.orEmpty()
    }

    /**
     * Each user list first updates the connected-users flag and the action, then becomes labels.
     * For example, id "u1" with description "phone" gives "u1 (phone)", and an empty description
     * gives just "u1".
     */
    val connectedUsers = serverManager.connectedUsersHolder.observeAsLiveData(holder.owner)
            .map { users ->
                setConnectedUsers(users.map { it.id })
                users.map { ConnectedUserInfo(if (it.description.isEmpty()) it.id else "${it.id} (${it.description})") }
            }

    /**
     * The emitted state value is ignored. Each emission reloads the partitions from serverManager.
     */
    val servedFolders: LiveData<List<ServablePartition>> = serverState.switchMapCoroutine {
        serverManager.getAllowedPartitions()
    }

    private val serverErrorLive = MutableLiveData<TextItem>()
    private val eventsMutable = MutableLiveData<Any>()
    val events = eventsMutable.toEventLiveData()
    private val authRequests = MutableLiveData<Any>()
    val authRequestEvents = authRequests.toEventLiveData()

    /**
     * The controls are disabled only while the server is Starting or Stopping, so a second click
     * cannot land mid-transition.
     */
    val serverControlsAreEnabled = serverState.map { it != StatefulWorker.State.Starting && it != StatefulWorker.State.Stopping }

    private val hasConnectedUsersMutable = MutableLiveData<Boolean>()
    val hasConnectedUsers: LiveData<Boolean> = hasConnectedUsersMutable

    /**
     * No stored account means the login UI is shown and the contact-support button is hidden.
     */
    val showLoginUi = userAccount.map { it == null }
    val contactSupportButtonVisible = showLoginUi.map { !it }

    private val permissionsPresenter = AppPermissionsPresenter(this, permissionsManager, logger)
    /**
     * Both presenters take this view model as their holder and report back through the override
     * methods near the end of the class.
     */
    private val partitionsPresenter = PartitionsPresenter(this, partitionsManager, permissionsManager, permissionsPresenter, context, logger)

    private val navigationMutable = MutableLiveData<Int>()
    val navigation = navigationMutable.toEventLiveData()

    init {
        // This comes after every field it could touch is initialized, including the presenters and
        // LiveData used by onServerButtonClick.
        startServerIfPending()
    }

    @Volatile
    private var pendingStop = false

    /**
     * Returns a LiveData, not a value, so that Restarting and ConnectionIsEstablishing keep
     * showing each new engine message while the action stays the same.
     */
    private fun createActionDetailsText(action: ServerAction): LiveData<TextItem> {
        return when (action) {
            ServerAction.LongStopping -> createLongStoppingText()
            ServerAction.Restarting -> establishingLive.map { TextString(it) }
            ServerAction.ConnectionIsEstablished -> serverUrlText
            ServerAction.Error -> serverErrorLive
            ServerAction.ConnectionIsEstablishing -> actionLiveData.map { TextString(it.message) }
            ServerAction.Empty, ServerAction.SomeUsersConnected -> MutableLiveData(EMPTY)
        }
    }

    /**
     * Empty and SomeUsersConnected return the blank text at once, with no string resource.
     */
    private fun createActionMessageText(action: ServerAction): TextItem {
        val textId = when (action) {
            ServerAction.LongStopping -> StringIds.IDS_Android_long_stopping_message
            ServerAction.Restarting -> StringIds.IDS_Android_server_restarting
            ServerAction.ConnectionIsEstablished -> StringIds.IDS_Android_connection_established_message
            ServerAction.Error -> StringIds.IDS_Android_server_error
            ServerAction.ConnectionIsEstablishing -> StringIds.IDS_Android_establishing_connection_message
            ServerAction.Empty, ServerAction.SomeUsersConnected -> return EMPTY
        }

        return TextRes(textId)
    }

    // Counts down once per second while the server keeps stopping.
    private fun createLongStoppingText(): LiveData<TextItem> = liveData {
        // The countdown starts at 100 and emits 100, 99 and so on down to 1, so it ends about 100
        // seconds after the long stop began. switchMap drops the countdown once the action
        // changes.
        val counter = AtomicInteger(100)
        while (coroutineContext.isActive && counter.get() > 0) {
            val text = context.getString(StringIds.IDS_Android_long_stopping_details, counter.getAndDecrement().toString())
            emit(TextString(text))
            delay(1000)
        }
    }

    /**
     * Any SibErrorInfo counts as handled and shows its message. Auth errors also ask for basic
     * login, and OTP errors ask for custom auth; other SibErrorInfo errors only show the message.
     */
    private fun handleAuthError(e: Throwable): Boolean {
        if (e is SibErrorInfo) {
            if (e.isAuthError()) {
                requestBasicAuth()
            } else if (e.isOtpError()) {
                requestCustomAuth()
            }
            setErrorMessage(e)

            return true
        }

        return false
    }

    private fun handleConnectionError(e: Throwable): Boolean {
        // Known connection failures map to fixed strings. Connection and network failures share
        // the generic error text.
        val stringId = when (e) {
            is FileServerManager.CannotConnectException, is NetworkUnavailableException
                -> StringIds.IDS_Android_error_unknown
            is FileServerManager.NoServablePartitionsFound
                -> StringIds.IDS_Android_nothing_to_serve
            is StorageIsBrokenException
            -> {
                // A broken storage is logged as well, since the user only sees the generic error
                // text.
                logger.logException(e)
                StringIds.IDS_Android_error_unknown
            }
            is WiFiRequiredException
            -> StringIds.IDS_Android_wifi_not_available
            else -> null
        }

        if (stringId != null) {
            setErrorResource(TextRes(stringId))

            return true
        }

        // Before any button click, an error with no mapped string shows its own message here. This
        // ends the chain in onServerError.
        if (!pendingStop) {
            setErrorMessage(e)

            return true
        }

        return false
    }

    private fun onConnectionIsEstablishing(isEstablishing: Boolean) {
        // While the server runs, the state handler owns the action, so these reports are ignored.
        if (serverManager.isRunning) {
            return
        }

        if (!isEstablishing) {
            establishingMutable.value = true
        }
        // postValue is used here, so the action update arrives on the main thread after this call
        // returns.
        actionMutable.postValue(if (isEstablishing) ServerAction.ConnectionIsEstablishing else ServerAction.ConnectionIsEstablished)
    }

    private fun requestBasicAuth() = authRequests.setValue(UserAccountBasicAuthRequest())

    private fun requestCustomAuth() = authRequests.setValue(UserAccountCustomAuthRequest())

    private fun setErrorResource(text: TextItem) {
        // The error text is set before the action, so the details LiveData that switchMap picks
        // for Error already holds the new text.
        serverErrorLive.setValue(text)
        actionMutable.setValue(ServerAction.Error)
    }

    private fun setErrorMessage(e: Throwable) {
        // Uses the exception message, or a fixed English fallback when the message is null.
        setErrorResource(TextString(e.message ?: "Unknown error"))
    }

    private fun startServer() {
        serverManager.startServer()
    }

    fun onStorageRequired() {
        setErrorResource(TextRes(StringIds.IDS_Android_required_access_to_storage))
    }

    /**
     * Started shows the Stop label, Starting and Stopping show status text, and every other state
     * shows the Start label.
     */
    private fun createStateButtonText(state: StatefulWorker.State): TextItem {
        val textId = when (state) {
            StatefulWorker.State.Started -> StringIds.IDS_Btn_Stop
            StatefulWorker.State.Starting -> StringIds.IDS_Iphone_Server_Status_Starting
            StatefulWorker.State.Stopping -> StringIds.IDS_Iphone_Server_Status_Stopping
            else -> StringIds.IDS_Iphone_Server_Start_Button
        }

        return TextRes(textId)
    }

    private fun onServerError(t: Throwable) {
        launch {
            // The handlers are tried in this order, and the first one that returns true stops the
            // chain. The raw message below covers errors that none of them claims.
            val isHandled = handleConnectionError(t) || permissionsPresenter.handleError(t) || partitionsPresenter.handleError(t) || handleAuthError(t)
            if (!isHandled) {
                setErrorMessage(t)
            }
        }
    }

    private fun onServerStateChanged(state: StatefulWorker.State) {
        // Any state change cancels a pending long-stopping check. This way a stop that ends, or a
        // new state, within 5 seconds never shows LongStopping.
        eventBusFlow?.cancel()
        if (state == StatefulWorker.State.Error || state == StatefulWorker.State.Stopped) {
            establishingMutable.value = false
        }
        if (state != StatefulWorker.State.Started) {
            hasConnectedUsersMutable.value = false
        }
        if (state == StatefulWorker.State.Error) {
            // With no recorded error, the method returns here and the action stays unchanged.
            onServerError(serverManager.lastError ?: return)
        } else if (serverManager.restartRequested) {
            actionMutable.setValue(ServerAction.Restarting)
        } else if (state == StatefulWorker.State.Stopped) {
            actionMutable.setValue(ServerAction.Empty)
        } else if (state == StatefulWorker.State.Stopping) {
            trackIfStoppingIsLong()
        } else if (state == StatefulWorker.State.Started && hasConnectedUsersMutable.value != true) {
            // The engine reports its statuses once the server runs, so onConnectionIsEstablishing drops them.
            actionMutable.setValue(ServerAction.ConnectionIsEstablished)
        }
    }

    private fun setConnectedUsers(users: List<String>) {
        // Outside Started the lists are ignored, because the state handler has already cleared the
        // flag. This runs inside the map on connectedUsers, so it happens only while that LiveData
        // is observed.
        if (serverManager.state == StatefulWorker.State.Started) {
            val hasConnectedUsers = users.isNotEmpty()
            hasConnectedUsersMutable.value = hasConnectedUsers
            if (hasConnectedUsers) {
                actionMutable.setValue(ServerAction.SomeUsersConnected)
            } else if (actionMutable.value == ServerAction.SomeUsersConnected) {
                actionMutable.setValue(ServerAction.ConnectionIsEstablished)
            }
        }
    }

    private fun createServerUrlText(account: UserAccount?): TextItem {
        if (account == null) {
            return EMPTY
        }

        val port = serverManager.port
        // Port 0 and 33333 are left out of the URL
        val portString = if (port != 0 && port != 33333) ":$port" else ""

        return TextString("gstps://${account.computerId.lowercase(Locale.ROOT)}.${account.userId}.goodsync$portString")
    }

    private fun trackIfStoppingIsLong() {
        // The job is kept in eventBusFlow so that the next state change can cancel this delayed
        // check.
        eventBusFlow = viewModelScope.launch {
            delay(5000)
            if (serverManager.state == StatefulWorker.State.Stopping) {
                // After 5 seconds still stopping, the action switches and the details show the
                // 100-second countdown.
                actionMutable.setValue(ServerAction.LongStopping)
            }
        }
    }

    private fun startServerIfPending() {
        launch {
            if (serverManager.pendingStart) {
                // The flag is cleared before the click is simulated, so a pending start is acted
                // on only once.
                serverManager.pendingStart = false
                onServerButtonClick()
            }
        }
    }

    fun onServerButtonClick() {
        launch {
            logger.logDetail("Click on Server state button")
        }

        // Repeated clicks within the throttle window are dropped after the log line is queued.
        if (throttlingAction.isForbidden()) {
            return
        }

        pendingStop = true

        // Started stops the server, and Stopped or Error starts it. Starting, Stopping and any
        // other state do nothing.
        when (serverManager.state) {
            StatefulWorker.State.Started -> serverManager.stopServer()
            StatefulWorker.State.Stopped, StatefulWorker.State.Error -> serverManager.startServer()
            else -> Unit
        }
    }

    fun onPermissionsAction() {
        startServer()
    }

    fun onPermissionsSkipForever() {
        // The permissions manager is enabled before the start is retried.
        permissionsManager.enabled = true
        onPermissionsAction()
    }

    fun onPermissionsUnavailable() {
        onPermissionsAction()
    }

    fun onPermissionsSkip() {
        startServer()
    }

    fun onStorageReason(): String {
        return context.getString(StringIds.IDS_Android_storage_permissions_reason)
    }

    fun onNotificationsPermissionReason(): String {
        return context.getString(StringIds.IDS_Android_notifications_permission_reason)
    }

    fun onBatteryOptimizationsReason(): String {
        return context.getString(StringIds.IDS_Android_ignore_battery_optimizations_reason)
    }

    fun onAllFilesAccessReason(): String {
        return context.getString(StringIds.IDS_Android_all_files_access_reason)
    }

    fun onStorageFallback(): String {
        return context.getString(StringIds.IDS_Android_storage_permissions_fallback)
    }

    fun onPermissionsUiEvent(event: AppEvent) {
        eventsMutable.setValue(event)
    }

    fun onPartitionsUiEvent(event: AppEvent) {
        eventsMutable.setValue(event)
    }

    fun onChangeAccountClick() {
        // The builder is sent as an event for the screen to show. Confirming asks for a new basic
        // login, and cancelling does nothing.
        val dialogBuilder: (AlertDialog.Builder) -> AlertDialog.Builder = { builder ->
            builder.setMessage(StringIds.IDS_Android_do_you_want_to_change_account)
                    .setPositiveButton(StringIds.IDS_Android_change_account) { _, _ ->
                        requestBasicAuth()
                    }.setNegativeButton(StringIds.IDS_Btn_Cancel) { _, _ ->
                    }
        }
        eventsMutable.setValue(ShowAlertDialog(dialogBuilder))
    }

    fun onServerNameChanged() {
        // The server restarts only if it is running. The restart goes through the Restarting
        // action via restartRequested.
        serverManager.restartIfStarted("Server name changed")
    }

    fun onLoginClick() {
        // Navigation targets are sent as one-off events, so a destination is not replayed.
        navigationMutable.value = ViewIds.nfSignIn
    }

    fun onContactSupportClick() {
        navigationMutable.value = ViewIds.nfSupport
    }

    fun onPreferencesClick() {
        navigationMutable.value = ViewIds.toPreferences
    }

    /**
     * The support entry and the contact-support button lead to the same destination.
     */
    fun onSupportClick() = onContactSupportClick()

    fun onPermissionsResult(result: PermissionResult) {
        permissionsPresenter.handleRequestResult(result)
    }

    fun onSettingsResult(result: IntentResult) {
        // The partitions presenter acts on the folder picker's result, the permissions presenter
        // on the settings screens' results; each ignores the others.
        launch { partitionsPresenter.handle(result) }
        permissionsPresenter.handlePermissionResult(result)
    }

    // The presenters' holder: a finished flow (or an accepted folder) retries the start.
    override fun finishPermissionFlow() = onPermissionsAction()
    /**
     * Presenter callbacks may arrive off the main thread, so these use postValue, while the
     * screen's own handlers use setValue.
     */
    override fun postEvent(event: AppEvent) = eventsMutable.postValue(event)
    override fun allFilesAccessMessage() = onAllFilesAccessReason()
    override fun storagePermissionMessage() = onStorageReason()
    override fun notificationsMessage() = onNotificationsPermissionReason()
    override fun batteryOptimizationsMessage() = onBatteryOptimizationsReason()
    override fun storageFallbackMessage() = onStorageFallback()
    override fun openSettingsScreen() {
        // Does nothing when the manager has no app-details intent to offer.
        permissionsManager.getAppDetailsIntent()?.let { postEvent(it) }
    }
    override fun hideProgress() {}
    override fun onAccept() = onPermissionsAction()
    override fun onDismiss() {}
    override fun showMessage(effect: Effect) = eventsMutable.postValue(effect)

    fun checkAuthErrorOnTap() {
        val error = serverManager.lastError ?: return

        // A tap restarts the server only after an OTP error, so that a new start can ask for the
        // one-time code again. Other errors and a null lastError are ignored.
        if (error is SibErrorInfo && error.isOtpError()) {
            startServer()
        }
    }

    /**
     * This is the single status that chooses the message and the details text and decides
     * idleness. State changes, connection progress and user-list changes set it.
     */
    enum class ServerAction {
        Empty,
        ConnectionIsEstablishing,
        ConnectionIsEstablished,
        SomeUsersConnected,
        LongStopping,
        Restarting,
        Error
    }
}
