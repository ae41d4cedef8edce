/*
 * An Android foreground service that hosts a StatefulWorker and shows its state in a notification.
 * The first start command waits for app initialization, builds the worker and then replays itself.
 * Later commands cancel any pending self-stop, enter the foreground and subscribe once to the
 * worker's state. Each state change goes through onStateChanged. It keeps the service in the
 * foreground, detaches an error notification, or stops the service once the worker has stopped
 * with no restart requested.
 */
package com.evvitia.filesystems.util.worker

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.di.AppContext
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.log.AppLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AndroidWorkerService : LifecycleService() {
    var startPending: Boolean = false
    var started: Boolean = false

    @Volatile
    private var foregroundActive = false

    @Volatile
    private var observing = false

    @Volatile
    private var startId = -1
    private val lazyChannel = lazy {
        initializeNotificationChannel()
    }
    abstract val logger: AppLogger
    private var stateObservers: Job? = null
    abstract val tag: String
    abstract val limit: Int
    abstract fun initializeWorker()
    abstract fun getWorker(): StatefulWorker
    abstract fun getNotification(state: StatefulWorker.State): Notification
    abstract fun initializeNotificationChannel()

    fun onStateChanged(state: StatefulWorker.State) {
        logger.debug(tag, "onStateChanged:${state}")
        stateObservers?.cancel()
        // Reading the lazy value creates the notification channel once, before the first
        // notification is shown.
        lazyChannel.value

        if (state == StatefulWorker.State.Stopped && !getWorker().restartRequested) {
            // No restart pending: leave the foreground and remove the notification.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            foregroundActive = false
            // The self-stop runs as a stored job so that the next state change or start command
            // can cancel it first.
            stateObservers = launchIoJob { stopSelf() }
        } else {
            val notification = getNotification(state)
            if (state == StatefulWorker.State.Error) {
                // Detaching leaves the error notification on screen after the service leaves the
                // foreground. It is then posted again under the same id.
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
                runCatching { NotificationManagerCompat.from(this).notify(limit, notification) }
                foregroundActive = false
            } else {
                startForeground(limit, notification)
                foregroundActive = true
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Commands that arrive while initialization is still pending are dropped, and the replay
        // below stands in for them.
        if (startPending) {
            return START_STICKY
        }
        if (!started) {
            startPending = true
            val initializer = (applicationContext as AppContext).initializer
            // Waits for the app initializer without blocking the main thread, then replays this
            // start command there.
            lifecycleScope.launch {
                initializer.awaitAsyncInit()
                initializeWorker()
                started = true
                startPending = false
                onStartCommand(intent, flags, startId)
            }
            return START_STICKY
        }
        stateObservers?.cancel()
        this.startId = startId

        // Starting is shown first so the service enters the foreground at once. The worker's real
        // state then replaces it if it differs.
        if (!foregroundActive) {
            val state = StatefulWorker.State.Starting
            onStateChanged(state)
            if (getWorker().state != state) {
                onStateChanged(getWorker().state)
            }
        }
        if (!observing) {
            // The flag keeps a later command from adding a second LiveData observer.
            observing = true
            getWorker().stateHolder.observeAsLiveData(this).observe(this) { onStateChanged(it as StatefulWorker.State) }
        }

        logger.debug(tag, "onStartCommand")
        return START_STICKY
    }
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopSelf()
    }
}
