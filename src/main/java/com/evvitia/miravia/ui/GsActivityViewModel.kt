/*
 * Holds app-level state for the main activity: it handles startup checks, routes each incoming
 * auth request to browser OAuth, Google sign-in, unlock, logoff or account authorization, turns
 * installer states into UI effects, and loads files shared into the app into the task state.
 * Dependencies are set by field injection in the first init block, so every property initializer
 * and init block below it can use them. Work runs in viewModelScope or in the task scopes created
 * here. Results go back to the UI as LiveData values, and most of them are wrapped by
 * toEventLiveData.
 */
package com.evvitia.miravia.ui

import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage
import app.di.AppContext
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.account.UserAccountStorage
import filetasks.TaskState
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.evvitia.filesystems.user.auth.GoogleAuthRequest
import com.evvitia.filesystems.user.auth.OAuthInBrowserRequest
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.util.app.install.AppInstaller
import com.evvitia.filesystems.util.app.update.AppUpdatePresenter
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.logoff.LogoffPerformer
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.ui.dialog.rate.schedule.RateDialogSchedule
import com.evvitia.miravia.user.otp.SmsOtpReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.evvitia.miravia.api.locker.AppLocker
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.miravia.file.server.model.MiraViaManager
import app.resources4.StringIds
import app.effects.Effect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.ui.menu.ResourceText
import app.update.AppUpdaterWithPrefs
import java.util.Date
import javax.inject.Inject

class GsActivityViewModel(private val app: Application) : AppViewModel(app) {

    @Inject
    lateinit var serverAccountAuthenticator: ServerAccountAuthenticator

    @Inject
    lateinit var serverAccountsStorage: ServerAccountsStorage

    @Inject
    lateinit var logoffManager: LogoffPerformer

    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var appLocker: AppLocker

    @Inject
    lateinit var preferences: GsAppPreferences

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var fileClipboard: TaskState

    @Inject
    lateinit var appUpdateManager: AppUpdaterWithPrefs

    @Inject
    lateinit var smsOtpReceiver: SmsOtpReceiver

    @Inject
    lateinit var accountAuthenticator: ServerAccountAuthenticator

    @Inject
    lateinit var serverManager: MiraViaManager

    @Inject
    lateinit var fileSharer: GsAppPreferences

    @Inject
    lateinit var appInstaller: AppInstaller

    @Inject
    lateinit var fileServerManager: MiraViaManager

    @Inject
    lateinit var rateDialogSchedule: RateDialogSchedule

    /**
     * Injection must come first because Kotlin runs initializers in declaration order, and
     * appUpdater and observeAppInstalling below read injected fields.
     */
    init {
        AppContext.injector.inject(this)
    }

    private val appLockStateLiveData = MutableLiveData<AuthRequest>()
    val appLockStateFlow = appLockStateLiveData.toEventLiveData()

    private val authTask = createTaskScope()
    private val authProgressLiveData = MutableLiveData<AuthProgress?>()
    /**
     * True while a non-null AuthProgress is held, that is, while an account authorization is shown
     * as running; posting null turns it false.
     */
    val authProgressFlow = authProgressLiveData.map { it != null }
    val oAuthRequestInBrowser = AuthProgress.oAuthRequestInBrowser

    private val logoffTask = createTaskScope()

    private val installEvents = MutableLiveData<Effect>()
    val installEventsFlow = installEvents.toEventLiveData()

    private val unlockRequestLiveData = MutableLiveData<UnlockRequest>()
    val unlockRequestFlow = unlockRequestLiveData.toEventLiveData()

    private val logoffEvents = MutableLiveData<Unit>()
    val logoffEventsFlow = logoffEvents.toEventLiveData()

    private val rateDialogLiveData = MutableLiveData<Unit>()
    val rateDialogState = rateDialogLiveData

    /**
     * Built after injection so that appUpdateManager and logger are already set; holder comes from
     * AppViewModel.
     */
    val appUpdater = AppUpdatePresenter(
        holder,
        appUpdateManager,
        logger
    )

    /**
     * Placed after installEvents is declared so the collector never posts to an uninitialized
     * field.
     */
    init {
        observeAppInstalling()
    }

    /**
     * Cancels any browser OAuth still pending and starts the unlock check in the background. It
     * asks for a rating only when no unlock is needed, and the update check runs in every case.
     */
    fun onStartup() {
        serverAccountAuthenticator.cancelOAuthIfInProgress()

        checkIfUnlockRequired()

        if (!appLocker.isUnlockNeeded()) {
            showRateDialogIfNeeded()
        }

        appUpdater.checkForUpdates()
    }

    private fun checkIfUnlockRequired() {
        // Runs off the main thread, so the request is delivered with postValue; a null from
        // requestUnlock posts nothing.
        viewModelScope.launch(Dispatchers.Default) {
            if (appLocker.isUnlockNeeded()) {
                appLocker.requestUnlock(app)?.let { appLockStateLiveData.postValue(it) }
            }
        }
    }

    fun handleAuthRequest(authRequest: AuthRequest, activity: MainActivity) {
        // A true result from awaitResult ends handling here, before any refresh marking or
        // dispatch.
        if (authRequest.awaitResult()) return

        // Every request except unlock and basic-auth logoff marks the server accounts for refresh.
        if (authRequest !is UnlockRequest && authRequest !is UserAccountBasicAuthRequest) {
            serverAccountsStorage.markRefreshNeeded()
        }

        when (authRequest) {
            is GoogleAuthRequest -> startGoogleIntent(authRequest, activity)
            is UserAccountBasicAuthRequest -> requestLogoff()
            is UnlockRequest -> {
                unlockRequestLiveData.value = authRequest
            }
            is OAuthInBrowserRequest -> {
                try {
                    val title = app.getString(StringIds.IDS_Browse_Account_Authorization)
                    serverAccountAuthenticator.openAuthUrl(authRequest, title, app)
                } catch (e: Throwable) {
                    serverAccountAuthenticator.cancelOAuthIfInProgress()
                }
            }
            is FsAccountCustomAuthRequest -> {
                val progress = AuthProgress()
                progress.smsAvailable = authRequest.accountId.isIcloudOrIPhoto()
                authorizeFsAccount(authRequest, progress)
                authProgressLiveData.value = progress
            }
            else -> throw IllegalArgumentException(authRequest.toString())
        }
    }

    private fun startGoogleIntent(request: GoogleAuthRequest, activity: MainActivity) {
        viewModelScope.launchOnIo {
            accountAuthenticator.startGoogleAuth(request, activity)
        }
    }

    private fun requestLogoff() {
        // The result callback posts a logoff event only when logoff() returns false; errors are
        // only logged.
        ScopedTask(logoffTask, { logoffManager.logoff() }, null, { if (!it) logoffEvents.postValue(Unit) }, null)
            .onError { logger.logException(it) }
            .startOptionally()
    }

    private fun authorizeFsAccount(request: FsAccountCustomAuthRequest, progress: AuthProgress) {
        // A false result from authorize posts null, which turns authProgressFlow false; the last
        // callback tells progress that authorization has completed.
        ScopedTask(authTask, { accountAuthenticator.authorize(request, progress) }, null, { if (!it) authProgressLiveData.postValue(null) }, { progress.onAuthCompleted() })
            .onError { logger.logException(it) }
            .start()
    }

    private fun String.isIcloudOrIPhoto(): Boolean {
        return this.startsWith("icloud://") || this.startsWith("iphotos://")
    }

    private fun observeAppInstalling() {
        viewModelScope.launchOnIo {
            // Each installer state maps to at most one effect. A prompt becomes an intent effect,
            // and an error or completion becomes a text effect that the base activity and fragment
            // show as a toast. Installing and idle produce none.
            appInstaller.state.collect { state ->
                val effect: Effect? = when (state) {
                    is AppInstaller.State.Installing -> { logger.logInfoTagged("AI", "Installing ${state.apkName}"); null }
                    is AppInstaller.State.Prompt -> IntentEffect(state.intent, null, 6)
                    is AppInstaller.State.Error -> {
                        // The status code picks the message. For example, status 4 with the
                        // message "Downgrade refused" contains "downgrade" (case ignored) and maps
                        // to the conflict text, while status 9 falls through to the generic text.
                        val resId = when (state.status) {
                            3 -> StringIds.IDS_Android_app_installation_cancelled
                            // Error 4 counts as a conflict when the message mentions a downgrade.
                            4 -> if (state.message.contains("downgrade", true)) StringIds.IDS_Android_app_installation_conflict else StringIds.IDS_Android_cannot_install_app_invalid
                            5 -> StringIds.IDS_Android_app_installation_conflict
                            6 -> StringIds.IDS_Android_cannot_install_app_storage
                            7 -> StringIds.IDS_Android_cannot_install_app_incompatible
                            else -> StringIds.IDS_Android_cannot_install_app
                        }
                        // Every error is logged with its status and message before its effect is
                        // emitted.
                        logger.logException(AppInstaller.Exception("App cannot be installed:${state.status}:${state.message}"))
                        IndexedEffect(ResourceText(resId))
                    }
                    AppInstaller.State.Finished -> IndexedEffect(ResourceText(StringIds.IDS_Android_app_installed))
                    AppInstaller.State.Idle -> null
                }
                // postValue is used because this collector can run off the main thread.
                if (effect != null) installEvents.postValue(effect)
                // A finished result goes back to idle unless an installation is still running.
                if (state !is AppInstaller.State.Installing && state !is AppInstaller.State.Idle) appInstaller.state.value = AppInstaller.State.Idle
            }
        }
    }

    /**
     * Returns true only when the intent carries at least one shared URI and has not been handled
     * before. The marker extra makes a second call with the same Intent object return false.
     */
    fun handleSharedIntent(intent: Intent?): Boolean {
        if (intent != null && !intent.hasExtra("RECEIVING_HANDLED_EXTRA")) {
            val newFiles = when (intent.action) {
                Intent.ACTION_SEND -> {
                    val file = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    file?.let { listOf(it) }
                }
                Intent.ACTION_SEND_MULTIPLE -> {
                    val files = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    // A null element makes requireNoNulls throw, and an empty list becomes null,
                    // so the method returns false.
                    files?.requireNoNulls()?.takeIf { it.isNotEmpty() }
                }
                else -> null
            }

            if (newFiles == null) return false

            intent.putExtra("RECEIVING_HANDLED_EXTRA", true)

            // reset clears any earlier selection before the SelectFolder task with a pending Cache
            // step is set up; only then are the URIs added and stateUpdated assigned.
            fileClipboard.reset()

            fileClipboard.type = FileTask.Type.SelectFolder
            fileClipboard.pendingType = FileTask.Type.Cache

            fileClipboard.listeners.addAll(newFiles)
            fileClipboard.stateUpdated = Unit
            return true
        }

        return false
    }

    /**
     * Runs only for signed-in users. It records the current time in milliseconds as lastShownAt,
     * then lets onLogin decide whether to emit. The callback sets the LiveData directly, so it
     * must run on the main thread.
     */
    fun showRateDialogIfNeeded() {
        if (!userAccountStorage.isSignedIn()) return

        rateDialogSchedule.lastShownAt = Date().getTime()

        rateDialogSchedule.onLogin(viewModelScope) {
            rateDialogLiveData.value = Unit
        }
    }
}
