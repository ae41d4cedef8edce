/*
 * Runs one-time application startup in two stages: initialize does the synchronous setup of the
 * Hilt entry point, Firebase, Crashlytics, Remote Config and the shared context holder, then
 * starts the subclass-defined suspend step runAsyncInit. That async step is guarded by initMutex
 * and cached in initDeferred, so initAsync, awaitAsyncInit and waitAsyncInit all share one outcome
 * until retryAsyncInit clears it. initialize starts the async step without waiting for it.
 */
package com.evvitia.filesystems.util.app

import android.app.Application
import appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evvitia.filesystems.util.lifecycle.launchAsync
import dagger.hilt.android.EntryPointAccessors
import entrypoint.AppEntryPoint
import injection.EntryPointHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.resources4.XmlResources

abstract class AppInitializer {

    private val initMutex = Mutex()

    @Volatile
    private var initDeferred: CompletableDeferred<Unit>? = null

    private var asyncInitDone = false

    /**
     * Any exception thrown here is stored in the deferred instead of propagating from initAsync.
     */
    abstract suspend fun runAsyncInit()

    /**
     * Starts the async initialisation if necessary and suspends the caller until it is finished.
     */
    suspend fun awaitAsyncInit() {
        initAsync().await()
    }

    /**
     * Starts the async initialisation once; later calls get the same deferred result.
     */
    suspend fun initAsync(): Deferred<Unit> {
        // runAsyncInit runs while the lock is held. A second caller therefore waits on the mutex
        // until the first finishes, then receives the already-completed deferred.
        return initMutex.withLock {
            initDeferred?.let {
                return@withLock it
            }
            val deferred = CompletableDeferred<Unit>()
            initDeferred = deferred
            runCatching {
                runAsyncInit()
                deferred.complete(Unit)
            }.exceptionOrNull()?.let {
                deferred.completeExceptionally(it)
            }
            deferred
        }
    }

    suspend fun retryAsyncInit() {
        initMutex.withLock {
            // Clearing the deferred under the lock makes the next initAsync create a fresh
            // deferred and run runAsyncInit again, for example after a failed first attempt.
            initDeferred = null
        }
        awaitAsyncInit()
    }

    fun initialize(appContext: Application) {
        if (initialized) {
            return
        }

        System.setProperty("kotlinx.coroutines.main.delay", "false")

        EntryPointHolder.entryPoint = EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java)

        FirebaseApp.initializeApp(appContext)

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // Uploads crash reports left over from a previous run that crashed.
        if (firebaseCrashlytics.didCrashOnPreviousExecution()) {
            firebaseCrashlytics.sendUnsentReports()
        }

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val firebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
        // Remote Config fetches from the server at most once every 3600 seconds, which is one
        // hour.
        firebaseRemoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L)
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings.build())

        firebaseRemoteConfig.setDefaultsAsync(XmlResources.remote_config_defaults)

        // Not awaited, so startup continues while the fetch runs in the background.
        firebaseRemoteConfig.fetchAndActivate()

        // Double-checked locking, so concurrent calls create only one holder.
        if (AppContextHolder.instance == null) {
            synchronized(AppContextHolder::class.java) {
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = AppContextHolder(appContext)
                }
            }
        }

        // Stops startup with this exception if the holder still does not exist.
        AppContextHolder.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")

        // Passes initAsync to launchAsync so that initialize returns without waiting for it.
        launchAsync {
            initAsync()
        }
    }

    /**
     * Blocks the caller until the async initialisation is completed. This method should be executed in a background thread.
     * If the initialisation hasn't been started yet, it is started and the caller is blocked until it finishes.
     */
    fun waitAsyncInit() {
        // Fast path that skips runBlocking once any outcome exists. A failed outcome also returns
        // here without rethrowing.
        initDeferred?.let {
            if (it.isCompleted) {
                return
            }
        }

        runBlocking {
            initAsync().await()
        }
    }

    /** What the startup screen reports when the async init failed. */
    class AppInitializationException(cause: Throwable) : Exception(cause)

    companion object {
        @JvmStatic
        var initialized = false
    }
}
