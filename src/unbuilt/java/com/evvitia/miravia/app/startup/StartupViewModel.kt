package com.evvitia.miravia.app.startup

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.AppComponent
import application.AppContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.app.AppInitializer
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.main.MainActivity
import di.Injection
import effects.DialogEffect
import app.effects.IntentEffect
import events.singletonOf
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.liveevent.EventLiveData
import network.NetworkManager
import app.preferences.AppPreferences
import app.startup.StartupCrashDialogHandler
import viewmodel.BaseViewModel

class StartupViewModel(private val app: Application): BaseViewModel(app) {
    /**
     * Assumes the Application is an AppContext; any other class throws ClassCastException here.
     */
    private val initializer = (app as AppContext).initializer
    private val initDeferred = AppScopes.newTaskScope()

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var userAccountStorage: UserAccountManager

    @Inject
    lateinit var networkManager: NetworkManager

    private val readyState = MutableLiveData<Boolean>()
    val ready: LiveData<Boolean> = readyState

    private val errorState = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = errorState

    private val crashWarningState = MutableLiveData<Boolean>()
    val crashWarning: LiveData<Boolean> = crashWarningState

    private val navigationState = MutableLiveData<Any>()
    val navigation: EventLiveData<Any> = navigationState.toEventLiveData()

    init {
        val scope = AppScopes.newTaskScope()

        val task = ScopedTask(scope,
            {
                // Injection waits for async init, and onAppInitialized reads the injected fields,
                // so this order must hold; reading them earlier throws
                // UninitializedPropertyAccessException.
                initializer.awaitAsyncInit()
                (Injection.injector as AppComponent).inject(this)
                onAppInitialized()
            },
            StartupCrashDialogHandler(this, 1),
            null,
            null
        )

        task.start()

        launchOnIo(AppScopes.ioScope) {
            // ready turns true after a fixed 1000 ms, whether or not init has finished.
            delay(1000)
            readyState.value = true
        }
    }

    fun onRetryClick() {
        ScopedTask(initDeferred,
            {
                // Same steps as the first attempt, but through retryAsyncInit and on initDeferred.
                initializer.retryAsyncInit()
                (Injection.injector as AppComponent).inject(this)
                onAppInitialized()
            },
            StartupCrashDialogHandler(this, 1),
            null,
            null
        ).start()
    }

    fun disableCrashWarning() {
        launchTask {
            // Saved before navigating so later checks in onAppInitialized take the navigateToMain
            // path.
            preferences.ignoreCrashWarning = true
            navigateToMain()
        }
    }

    fun markCrashHandled() {
        launchTask {
            // Once cleared, onAppInitialized goes straight to navigateToMain.
            preferences.hasUnhandledCrash = false
        }
    }

    // After a crash, offers a dialog instead of opening the main screen,
    // unless the warning is disabled or there is no network.
    private fun onAppInitialized() {
        launchTask {
            if (preferences.hasUnhandledCrash) {
                if (!preferences.ignoreCrashWarning) {
                    if (networkManager.currentNetworkState.isConnected) {
                        if (userAccountStorage.isSignedIn()) {
                            // Signed-in and signed-out users get dialogs built with different
                            // handler codes.
                            navigationState.value = DialogEffect(StartupCrashDialogHandler(this@StartupViewModel, 2)).singletonOf()
                        } else {
                            navigationState.value = DialogEffect(StartupCrashDialogHandler(this@StartupViewModel, 3)).singletonOf()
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
        FirebaseCrashlytics.getInstance().recordException(AppInitializer.AppInitializationException(cause))
        crashWarningState.value = true
        errorState.value = true
        // ready is also set here, so a failure does not wait for the delayed ready.
        readyState.value = true

    }

    fun navigateToMain() {
        Intent(app, MainActivity::class.java).apply {
            // Opens MainActivity without a transition animation.
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }.let { intent ->
            navigationState.value = IntentEffect(intent).singletonOf()
        }
    }
}
