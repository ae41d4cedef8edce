package util

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.evvitia.filesystems.util.log.AppLogger

/**
 * The foreground-notification steps of the file services (FileTasksService names this holder):
 * post a running task's notification as foreground, or leave the foreground state.
 */
object KeyboardUtils {

    /** Puts the service in the foreground with [notification]; a refusal is logged and the notification posted plainly. */
    @JvmStatic
    fun updateForegroundNotification(service: Service, logger: AppLogger, tag: String,
                                     notificationManager: NotificationManagerCompat, notificationId: Int, notification: Notification) {
        try {
            val type = if (Build.VERSION.SDK_INT >= 29) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
            ServiceCompat.startForeground(service, notificationId, notification, type)
        } catch (e: Exception) {
            logger.logError(tag, "Cannot start foreground", e)
            notify(logger, tag, notificationManager, notificationId, notification)
        }
    }

    /**
     * Leaves the foreground. A [notification] stays shown in place of the foreground one, none
     * removes it; [stopService] also stops the service (no task left).
     */
    @JvmStatic
    fun stopForegroundNotification(service: Service, logger: AppLogger, tag: String, stopService: Boolean,
                                   notificationManager: NotificationManagerCompat, notificationId: Int, notification: Notification?) {
        ServiceCompat.stopForeground(service, if (notification != null) ServiceCompat.STOP_FOREGROUND_DETACH else ServiceCompat.STOP_FOREGROUND_REMOVE)
        if (notification != null) notify(logger, tag, notificationManager, notificationId, notification)
        else notificationManager.cancel(notificationId)
        if (stopService) service.stopSelf()
    }

    private fun notify(logger: AppLogger, tag: String, notificationManager: NotificationManagerCompat, id: Int, notification: Notification) {
        try {
            notificationManager.notify(id, notification)
        } catch (e: SecurityException) {
            logger.logError(tag, "Cannot post notification", e)
        }
    }
}
