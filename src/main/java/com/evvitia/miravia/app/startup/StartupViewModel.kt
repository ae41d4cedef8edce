/*
 * Runs startup: it waits for app initialization, injects dependencies, then either opens the main
 * screen or offers a crash dialog. Screen state leaves through the ready, error and crashWarning
 * LiveData, and navigation leaves as one-shot lists of effects. The lateinit fields are injected
 * only after initialization completes, so they must not be read earlier. reportInitError records
 * an exception and posts true to all three state flags.
 */
package com.evvitia.miravia.app.startup

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.AppContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.app.AppInitializer
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.main.MainActivity
import app.effects.FunctionEffect
import app.effects.IntentEffect
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.liveevent.EventLiveData
import com.evvitia.miravia.app.preferences.GsAppPreferences
import app.startup.StartupCrashDialogHandler

class StartupViewModel(private val app: Application): AppViewModel(app) {
    /**
     * The cast requires the Application to be an AppContext; otherwise construction throws
     * ClassCastException.
     */
    private val initializer = (app as AppContext).initializer
    private val initDeferred = createTaskScope()

    @Inject
    lateinit var preferences: GsAppPreferences

    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var networkManager: AppNetworkManager

    private val readyState = MutableLiveData<Boolean>()
    val ready: LiveData<Boolean> = readyState

    private val errorState = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = errorState

    private val crashWarningState = MutableLiveData<Boolean>()
    val crashWarning: LiveData<Boolean> = crashWarningState

    val navigationState = MutableLiveData<Any>()
    val navigation: EventLiveData = navigationState.toEventLiveData()

    init {
        val scope = createTaskScope()

        val task = ScopedTask(scope,
            {
                initializer.awaitAsyncInit()
                // Injection follows initialization inside the task, so the @Inject fields are
                // usable only from this point on.
                AppContext.injector.inject(this)
                onAppInitialized()
            },
            { StartupCrashDialogHandler(this, 1).invoke(it) },
            null,
            null
        )

        task.start()

        // Sets ready after a fixed one-second delay, whether or not initialization has finished.
        launch {
            delay(1000)
            readyState.value = true
        }
    }

    /**
     * Reruns initialization through retryAsyncInit, then repeats the inject-then-route sequence
     * from init.
     */
    fun onRetryClick() {
        ScopedTask(initDeferred,
            {
                initializer.retryAsyncInit()
                AppContext.injector.inject(this)
                onAppInitialized()
            },
            { StartupCrashDialogHandler(this, 1).invoke(it) },
            null,
            null
        ).start()
    }

    /**
     * Persists the opt-out from crash warnings, then opens the main screen.
     */
    fun disableCrashWarning() {
        launch {
            preferences.ignoreCrashWarning = true
            navigateToMain()
        }
    }

    /**
     * Clears the crash flag, so the next onAppInitialized goes straight to navigateToMain.
     */
    fun markCrashHandled() {
        launch {
            preferences.hasUnhandledCrash = false
        }
    }

    // After a crash, offers a dialog instead of opening the main screen,
    // unless the warning is disabled or there is no network.
    private fun onAppInitialized() {
        launch {
            if (preferences.hasUnhandledCrash) {
                if (!preferences.ignoreCrashWarning) {
                    // Example: after an unhandled crash, with warnings enabled and a network
                    // available, a signed-in user gets the handler built with 2 and a signed-out
                    // user the one built with 3.
                    if (networkManager.currentNetworkState.isNetworkAvailable) {
                        if (userAccountStorage.isSignedIn()) {
                            // Each navigation value is a list of effects; here it holds a single
                            // FunctionEffect that carries the dialog handler.
                            navigationState.value = listOf(FunctionEffect(StartupCrashDialogHandler(this@StartupViewModel, 2)))
                        } else {
                            navigationState.value = listOf(FunctionEffect(StartupCrashDialogHandler(this@StartupViewModel, 3)))
                        }
                    } else {
                        navigateToMain()
                    }
                } else {
                    navigateToMain()
                }
            } else {
                navigateToMain()
            }
        }
    }

    fun reportInitError(cause: Throwable) {
        // Wraps the cause in AppInitializationException and records it with Crashlytics as a
        // non-fatal report.
        FirebaseCrashlytics.getInstance().recordException(AppInitializer.AppInitializationException(cause))
        // Called from the init task's thread, so the values are posted to the main thread.
        crashWarningState.postValue(true)
        errorState.postValue(true)
        // Posting ready here sets it true even if the one-second delay in init has not yet
        // elapsed.
        readyState.postValue(true)

    }

    fun navigateToMain() {
        // NO_ANIMATION suppresses the transition; the intent is emitted as an IntentEffect instead
        // of being started here, so whatever observes navigation performs the launch.
        Intent(app, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }.let { intent ->
            navigationState.value = listOf(IntentEffect(intent, null, 6))
        }
    }
}
