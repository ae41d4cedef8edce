package com.evvitia.miravia.file.server.screen

import android.app.Application
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.evvitia.filesystems.file.server.FileServerManager
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccount
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.async.ThrottlingAction
import com.evvitia.filesystems.util.lifecycle.isAuthError
import com.evvitia.filesystems.util.lifecycle.isOtpError
import com.evvitia.filesystems.util.lifecycle.liveValueOf
import com.evvitia.filesystems.util.lifecycle.mapAsync
import com.evvitia.filesystems.util.lifecycle.observeOn
import com.evvitia.filesystems.util.lifecycle.onEach
import com.evvitia.filesystems.util.lifecycle.toSingleEvent
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.ResTextItem
import com.evvitia.filesystems.util.ui.StringTextItem
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.emptyTextItem
import com.evvitia.filesystems.util.worker.NetworkUnavailableException
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.filesystems.util.worker.StorageIsBrokenException
import com.evvitia.filesystems.util.worker.WiFiRequiredException
import com.evvitia.miravia.app.InfoHolder
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventBus
import com.evvitia.lib_util.SibErrorInfo
import di.AppInjector
import events.AppEvent
import jobs.AppEventSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import navigation.NavigationEvents
import permissions.PermissionsManager
import preferences.AppPreferences
import results.PermissionsResult
import results.SettingsResult
import server.ServerManager
import sharedstrings.SharedStringRes
import strings.StringRes
import users.UserItem
import viewmodel.BaseViewModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

class MiraViaViewModel(app: Application) : BaseViewModel(app), AppPermissionsPresenter.Listener, PartitionsPresenter.Listener {
    @Inject
    lateinit var serverManager: ServerManager
    @Inject
    lateinit var partitionsManager: PartitionsManager
    @Inject
    lateinit var permissionsManager: PermissionsManager
    @Inject
    lateinit var logger: AppLogger
    @Inject
    lateinit var appInfoHolder: InfoHolder
    @Inject
    lateinit var appPrefs: AppPreferences
    @Inject
    lateinit var userAccountStorage: UserAccountStorage
    @Inject
    lateinit var accountAuthEventBus: AccountAuthEventBus

    val context = app

    /**
     * Must stay above every property that reads an injected field: initializers run top to bottom,
     * so appName, serverState and the rest would hit uninitialized lateinit fields otherwise.
     */
    init {
        AppInjector.component.inject(this)
    }

    val appName: String = "GoodSync v " + appInfoHolder.name()
    val libVersion: String = "Sib-Lib v " + appInfoHolder.libVersion()

    private val throttlingAction = ThrottlingAction(1)

    private val serverState = serverManager.state().asLiveData(dispatchers.main)
    private val handleServerStateTask = serverState.onEach(::onServerStateChanged).observeOn(dispatchers.main)
    val serverStateButtonText = serverState.map(::createStateButtonText)

    private val actionLiveData = serverManager.progress().asLiveData(dispatchers.main)

    private val eventBusFlow = AppEventSource()

    private val actionMutable = MutableLiveData<ServerAction>().apply { value = ServerAction.Empty }
    val actionMessageText = actionMutable.map(::createActionMessageText)
    val actionDetailsText = actionMutable.switchMap(::createActionDetailsText)
    /**
     * The server counts as idle only when nothing is shown or an error is shown.
     */
    private val serverIsIdle = actionMutable.map { it == ServerAction.Empty || it == ServerAction.Error }

    private val establishingMutable = MutableLiveData<Boolean>()
    val connectionEstablished: LiveData<Boolean> = establishingMutable
    val isIdle: LiveData<Boolean> = serverIsIdle
    private val establishingLive = serverManager.connectionStatus().asLiveData(dispatchers.main)
    private val connectionIsEstablishing = serverManager.establishing()
            .asLiveData(dispatchers.main)
            .onEach(::onConnectionIsEstablishing)
            .observeOn(dispatchers.main)

    private val userAccount = userAccountStorage.account().asLiveData(dispatchers.main)
    private val serverUrlText = userAccount.mapAsync(::createServerUrlText)
    val userId = userAccount.map {
        it?.userId.orEmpty()
    }

    val deviceName = userAccount.map {
        it?.computerId.orEmpty()
    }

    val connectedUsers = serverManager.connectedUsers().asLiveData(dispatchers.main)
            .onEach { setConnectedUsers(it) }.map {
                it.map(::UserItem)
            }.observeOn(dispatchers.main)

    /**
     * The emitted pages value is ignored. Each emission reloads the partitions from serverManager.
     */
    val servedFolders = partitionsManager.pages.asLiveData(dispatchers.main).mapAsync {
        serverManager.getPartitions()
    }

    private val serverErrorLive = MutableLiveData<TextItem>()
    private val eventsMutable = MutableLiveData<AppEvent>()
    val events = eventsMutable.toSingleEvent()
    private val authRequests = MutableLiveData<Any>()
    val authRequestEvents = authRequests.toSingleEvent()

    val serverControlsAreEnabled = serverState.map { it != StatefulWorker.State.Starting && it != StatefulWorker.State.Stopping }

    private val hasConnectedUsersMutable = MutableLiveData<Boolean>()
    val hasConnectedUsers: LiveData<Boolean> = hasConnectedUsersMutable

    /**
     * The login UI is shown only when there is no stored account.
     */
    val showLoginUi = userAccount.map { it == null }
    val contactSupportButtonVisible = showLoginUi.map { !it }

    private val permissionsPresenter = AppPermissionsPresenter(this, permissionsManager, logger)
    private val partitionsPresenter = PartitionsPresenter(this, partitionsManager, permissionsManager, permissionsPresenter, context, logger)

    val navigation = NavigationEvents()

    init {
        startServerIfPending()
    }

    @Volatile
    private var pendingStop = false

    private fun createActionDetailsText(action: ServerAction): LiveData<TextItem> {
        return when (action) {
            ServerAction.LongStopping -> createLongStoppingText()
            ServerAction.Restarting -> establishingLive.map { StringTextItem(it) }
            ServerAction.ConnectionIsEstablished -> serverUrlText
            ServerAction.Error -> serverErrorLive
            // While connecting, the details text follows the progress flow's text.
            ServerAction.ConnectionIsEstablishing -> actionLiveData.map { StringTextItem(it.text) }
            ServerAction.Empty, ServerAction.SomeUsersConnected -> liveValueOf(emptyTextItem())
        }
    }

    private fun createActionMessageText(action: ServerAction): TextItem {
        val textId = when (action) {
            ServerAction.LongStopping -> StringRes.IDS_Android_long_stopping_message
            ServerAction.Restarting -> StringRes.IDS_Android_server_restarting
            ServerAction.ConnectionIsEstablished -> StringRes.IDS_Android_connection_established_message
            ServerAction.Error -> StringRes.IDS_Android_server_error
            ServerAction.ConnectionIsEstablishing -> StringRes.IDS_Android_establishing_connection_message
            ServerAction.Empty, ServerAction.SomeUsersConnected -> return emptyTextItem()
        }

        return ResTextItem(textId)
    }

    // Counts down once per second while the server keeps stopping.
    private fun createLongStoppingText(): LiveData<TextItem> = buildLiveData {
        // Starts at 100 and the last value shown is 1, so at most 100 ticks (about 100 seconds).
        // The loop also ends once this coroutine stops being active.
        val counter = AtomicInteger(100)
        while (coroutineContext.isActive && counter.get() > 0) {
            val text = context.getString(StringRes.IDS_Android_long_stopping_details, counter.getAndDecrement().toString())
            emit(StringTextItem(text))
            delay(1000)
        }
    }

    /**
     * Any SibErrorInfo counts as handled and its message is shown, even when it is neither an auth
     * nor an OTP error and no login dialog is requested.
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
        val stringId = when (e) {
            is FileServerManager.CannotConnectException, is NetworkUnavailableException
                -> StringRes.IDS_Android_error_unknown
            is FileServerManager.NoServablePartitionsFound
                -> StringRes.IDS_Android_nothing_to_serve
            is StorageIsBrokenException
            -> {
                // Of the matched errors, only a broken storage is logged.
                logger.logException(e)
                StringRes.IDS_Android_error_unknown
            }
            is WiFiRequiredException
            -> StringRes.IDS_Android_wifi_not_available
            else -> null
        }

        if (stringId != null) {
            setErrorResource(ResTextItem(stringId))

            return true
        }

        // While pendingStop is set, an error that matches no case above returns false so the
        // permissions, partitions and auth handlers can try it.
        if (!pendingStop) {
            setErrorMessage(e)

            return true
        }

        return false
    }

    /**
     * While the server is running, establishing updates are ignored.
     */
    private fun onConnectionIsEstablishing(isEstablishing: Boolean) {
        if (serverManager.isRunning()) {
            return
        }

        // This is the only place that sets the flag to true. onServerStateChanged resets it on
        // Error or Stopped.
        if (!isEstablishing) {
            establishingMutable.value = true
        }
        actionMutable.postValue(if (isEstablishing) ServerAction.ConnectionIsEstablishing else ServerAction.ConnectionIsEstablished)
    }

    private fun requestBasicAuth() = authRequests.setValue(UserAccountBasicAuthRequest())

    private fun requestCustomAuth() = authRequests.setValue(UserAccountCustomAuthRequest())

    /**
     * The text is set before the action so that when Error switches the details to
     * serverErrorLive, it already holds the new text.
     */
    private fun setErrorResource(text: TextItem) {
        serverErrorLive.setValue(text)
        actionMutable.setValue(ServerAction.Error)
    }

    private fun setErrorMessage(e: Throwable) {
        // A null exception message falls back to "Unknown error".
        setErrorResource(StringTextItem(e.message ?: "Unknown error"))
    }

    private fun startServer() {
        serverManager.requestStart()
    }

    override fun onStorageRequired() {
        setErrorResource(ResTextItem(SharedStringRes.IDS_Android_required_access_to_storage))
    }

    private fun createStateButtonText(state: StatefulWorker.State): TextItem {
        val textId = when (state) {
            StatefulWorker.State.Started -> StringRes.IDS_Btn_Stop
            StatefulWorker.State.Starting -> StringRes.IDS_Iphone_Server_Status_Starting
            StatefulWorker.State.Stopping -> StringRes.IDS_Iphone_Server_Status_Stopping
            else -> StringRes.IDS_Iphone_Server_Start_Button
        }

        return ResTextItem(textId)
    }

    private fun onServerError(t: Throwable) {
        launchInBackground {
            // Handlers run in order and the first one returning true wins. handleConnectionError
            // accepts any error while pendingStop is false, so the later handlers only see errors
            // when pendingStop is set.
            val isHandled = handleConnectionError(t) || permissionsPresenter.handle(t) || partitionsPresenter.handle(t) || handleAuthError(t)
            if (!isHandled) {
                setErrorMessage(t)
            }
        }
    }

    private fun onServerStateChanged(state: StatefulWorker.State) {
        // Cancels any pending long-stopping check on every state change, so a delayed check from
        // an earlier Stopping state cannot set LongStopping later.
        eventBusFlow.cancel()
        if (state == StatefulWorker.State.Error || state == StatefulWorker.State.Stopped) {
            establishingMutable.value = false
        }
        if (state != StatefulWorker.State.Started) {
            hasConnectedUsersMutable.value = false
        }
        if (state == StatefulWorker.State.Error) {
            // An Error state with no recorded error returns here and leaves the current action
            // unchanged.
            onServerError(serverManager.lastError() ?: return)
        } else if (serverManager.isRestartRequested()) {
            actionMutable.setValue(ServerAction.Restarting)
        } else if (state == StatefulWorker.State.Stopped) {
            actionMutable.setValue(ServerAction.Empty)
        } else if (state == StatefulWorker.State.Stopping) {
            trackIfStoppingIsLong()
        }
    }

    /**
     * Only a Started server updates this. When the last user leaves, the message goes back to
     * ConnectionIsEstablished only if it currently reads SomeUsersConnected, so an error or
     * another message is not overwritten.
     */
    private fun setConnectedUsers(users: List<String>) {
        if (serverManager.currentState() == StatefulWorker.State.Started) {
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
            return emptyTextItem()
        }

        val port = serverManager.port()
        // Port 0 and 33333 are left out of the URL
        val portString = if (port != 0 && port != 33333) ":$port" else ""

        // computerId is lowercased with Locale.ROOT so device locale cannot change the result.
        // userId is used unchanged.
        return StringTextItem("gstps://${account.computerId.lowercase(Locale.ROOT)}.${account.userId}.goodsync$portString")
    }

    /**
     * Marks the stop as long only if the server is still Stopping after 5000 ms. A state change
     * before then cancels the check.
     */
    private fun trackIfStoppingIsLong() {
        eventBusFlow.launch {
            delay(5000)
            if (serverManager.currentState() == StatefulWorker.State.Stopping) {
                actionMutable.setValue(ServerAction.LongStopping)
            }
        }
    }

    private fun startServerIfPending() {
        launchInBackground {
            // The pending flag is cleared before the click so that a pending start is acted on
            // only once.
            if (serverManager.isPendingStart()) {
                serverManager.setPendingStart(false)
                onServerButtonClick()
            }
        }
    }

    fun onServerButtonClick() {
        launchInBackground {
            logger.debug("Click on Server state button")
        }

        // Clicks are dropped while throttlingAction forbids them, before any state is touched.
        if (throttlingAction.isForbidden()) {
            return
        }

        pendingStop = true

        // Clicks during Starting or Stopping do nothing. serverControlsAreEnabled also disables
        // the controls in those states.
        when (serverManager.currentState()) {
            StatefulWorker.State.Started -> serverManager.requestStop()
            StatefulWorker.State.Stopped, StatefulWorker.State.Error -> serverManager.requestStart()
            else -> Unit
        }
    }

    override fun onPermissionsAction() {
        startServer()
    }

    override fun onPermissionsSkipForever() {
        // The skip is stored before starting, so it is recorded even though the start proceeds as
        // usual.
        serverManager.setSkipPermissions(true)
        onPermissionsAction()
    }

    override fun onPermissionsUnavailable() {
        onPermissionsAction()
    }

    override fun onPermissionsSkip() {
        startServer()
    }

    override fun onStorageReason(): String {
        return context.getString(StringRes.IDS_Android_storage_permissions_reason)
    }

    override fun onNotificationsPermissionReason(): String {
        return context.getString(StringRes.IDS_Android_notifications_permission_reason)
    }

    override fun onBatteryOptimizationsReason(): String {
        return context.getString(StringRes.IDS_Android_ignore_battery_optimizations_reason)
    }

    override fun onAllFilesAccessReason(): String {
        return context.getString(StringRes.IDS_Android_all_files_access_reason)
    }

    override fun onStorageFallback(): String {
        return context.getString(StringRes.IDS_Android_storage_permissions_fallback)
    }

    override fun onPermissionsUiEvent(event: AppEvent) {
        eventsMutable.setValue(event)
    }

    override fun onPartitionsUiEvent(event: AppEvent) {
        eventsMutable.setValue(event)
    }

    fun onChangeAccountClick() {
        val dialogBuilder: (AlertDialog.Builder) -> AlertDialog.Builder = { builder ->
            builder.setMessage(StringRes.IDS_Android_do_you_want_to_change_account)
                    .setPositiveButton(StringRes.IDS_Android_change_account) { _, _ ->
                        requestBasicAuth()
                    }.setNegativeButton(StringRes.IDS_Btn_Cancel) { _, _ ->
                    }
        }
        eventsMutable.setValue(AppEvent.ShowDialog(dialogBuilder))
    }

    fun onServerNameChanged() {
        serverManager.logNameChange("Server name changed")
    }

    fun onLoginClick() {
        navigation.navigate(MiraViaDirections.toLogin())
    }

    fun onContactSupportClick() {
        navigation.navigate(MiraViaDirections.toContactSupport())
    }

    fun onPermissionsResult(result: PermissionsResult) {
        // A result goes to the partitions presenter if it claims it, otherwise to the permissions
        // presenter, never to both.
        if (partitionsPresenter.handleResult(result)) {
            launchInBackground {
                partitionsPresenter.process(result)
            }
        } else {
            permissionsPresenter.onResult(result)
        }
    }

    fun onSettingsResult(result: SettingsResult) {
        permissionsPresenter.onSettingsResult(result)
    }

    fun checkAuthErrorOnTap() {
        val error = serverManager.lastError() ?: return

        // Only an OTP error restarts the server on tap. Other errors, or no error, do nothing.
        if (error is SibErrorInfo && error.isOtpError()) {
            startServer()
        }
    }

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
