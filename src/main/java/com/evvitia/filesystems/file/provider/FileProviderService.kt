/*
 * Runs a service that goes foreground on each start with a notification from
 * createNotification(true), then replaces it from a background task with
 * createNotification(false). Subclasses supply both hooks, work launched on taskScope is cancelled
 * in onDestroy, and a foreground timeout drops the notification.
 */
package com.evvitia.filesystems.file.provider

import android.app.Notification
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.miravia.file.provider.GsFileProviderService
import util.KeyboardUtils

abstract class FileProviderService : LifecycleService() {
    abstract fun initialize()
    abstract fun createNotification(forAutostart: Boolean): Notification
    /**
     * Shared by every onStartCommand launch and cancelled in onDestroy, so a late notification
     * update cannot outlive the service.
     */
    val taskScope = TaskScope()
    private val component by lazy { NotificationManagerCompat.from(this) }

    override fun onCreate() {
        super.onCreate()
        // Initialization failures are swallowed
        runCatching { initialize() }
    }

    override fun onDestroy() {
        super.onDestroy()
        taskScope.cancelAll()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        var autostartNotification: Notification = createNotification(true)

        // Smart-casts so settings and notificationId resolve; a subclass that is not a
        // GsFileProviderService throws ClassCastException here.
        this as GsFileProviderService
        // Foreground at once (the start was a startForegroundService); a refusal is only logged.
        KeyboardUtils.updateForegroundNotification(this, settings, "FPS", component, notificationId, autostartNotification)

        // Repeated starts each launch another update under the same notificationId.
        taskScope.launch {
            autostartNotification = createNotification(false)
            KeyboardUtils.updateForegroundNotification(this@FileProviderService, settings, "FPS", component, notificationId, autostartNotification)
        }

        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * On N and later only the foreground state and its notification go; the service itself is not
     * stopped.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }
}
