/*
 * Builds the app's silent, low-priority notifications for three cases: a file the file provider is
 * preparing or starting, a file task, and the server worker's state. Each builder posts to a
 * channel id that must match one created by NotificationChannelHolder. Taps open MainActivity
 * through PendingIntents from createActivityPendingIntent, which all share request code 0 and the
 * flags from getPendingIntentFlags. Task notifications get a Stop action only while the task is
 * active and a service intent was passed in.
 */
package com.evvitia.miravia.app.notifications

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.R
import com.evvitia.miravia.api.core.GSConnectionData
import com.evvitia.miravia.api.util.setNotificationIcon
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider
import com.evvitia.miravia.main.MainActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsNotificationManager @Inject constructor(private val app: Application) {

    /**
     * The preparing flag only picks the text template. Both templates take fileName as their
     * argument, and the launcher app name is the title.
     */
    fun buildFileNotification(preparing: Boolean, fileName: String): Notification {
        val contentText = if (preparing) {
            app.getString(R.string.preparing_file, fileName)
        } else {
            app.getString(R.string.starting_file, fileName)
        }
        val builder = NotificationCompat.Builder(app, "gs_file_provider_notification_channel")
                .setContentTitle(getLauncherTitle())
                .setContentText(contentText)
        return builder
                .setNotificationIcon(R.drawable.ic_stat_name, R.drawable.ic_stat_name_40dp)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
    }

    fun createMainPendingIntent(context: Context): PendingIntent {
        return createActivityPendingIntent(MainActivity.createMainIntent(context))
    }

    fun buildTaskNotification(task: FileTask, intent: Intent?): Notification {
        val builder = NotificationCompat.Builder(app, "gs_file_operation_notification_channel")
        val statusTitle = app.getString(AppResourceProvider.getStatusTitleRes(task.status))
        val operationName = app.getString(AppResourceProvider.getTaskTitleRes(task.type))
        // AppResourceProvider maps the task type and the task status to string resources. A format
        // string then joins the two into one title.
        val contentTitle = app.getString(R.string.file_operation_notification_title, operationName, statusTitle)
        builder.setContentTitle(contentTitle)
        val contentText = if (task.isActive) {
            task.progress.currentFileName
        } else {
            task.files.firstOrNull()?.displayName ?: ""
        }
        // If the text would be empty, it falls back to R.string.empty instead of a blank string.
        // This happens for an active task with no current file name, or an inactive task with no
        // files.
        val contentTextResolved = if (contentText.isNotEmpty()) {
            TextString(contentText)
        } else {
            TextRes(R.string.empty)
        }
        builder.setContentText(contentTextResolved.resolve(app))
        // Only active tasks show a bar, and its maximum is 100. The third argument marks the bar
        // indeterminate unless the percent is strictly between 0 and 100. At 0 the bar spins; at
        // 40 it is a determinate bar at 40.
        if (task.isActive) {
            val totalPercent = task.progress.totalProgressPercent
            val indeterminate = totalPercent > 0 && totalPercent < 100
            builder.setProgress(100, totalPercent, !indeterminate)
        }
        // Prefer the destination location, fall back to the source
        val fileUrl = task.url ?: task.commonParentUrl
        // The chosen URL is split into its root filesystem URL and a path. These are wrapped in
        // GSConnectionData for MainActivity.createIntent, so a tap points at that location.
        val fsFile = FsFile.fromPath(fileUrl.path, fileUrl.rootFsUrl)
        val connectionData = GSConnectionData(fileUrl.rootFsUrl, fsFile)
        val pendingIntent = createActivityPendingIntent(MainActivity.createIntent(app, connectionData))
        builder.setContentIntent(pendingIntent)
        // Finished tasks, or calls with a null intent, get no Stop button.
        if (task.isActive && intent != null) {
            // Request code 0 is combined with FLAG_UPDATE_CURRENT. A new intent that matches an
            // existing one under Intent.filterEquals reuses that PendingIntent, with its extras
            // replaced.
            val servicePendingIntent = PendingIntent.getService(app, 0, intent, getPendingIntentFlags())
            val stopServiceAction = NotificationCompat.Action.Builder(0, app.getString(R.string.stop), servicePendingIntent).build()
            builder.addAction(stopServiceAction)
        }
        return builder
                .setNotificationIcon(R.drawable.ic_stat_name, R.drawable.ic_stat_name_40dp)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
    }

    fun buildServerNotification(state: StatefulWorker.State): Notification {
        val pendingIntent = createMainPendingIntent(app)
        val stateText = getStateText(state)
        val builder = NotificationCompat.Builder(app, "gs_server_notification_channel")
                .setContentTitle(getServerTitle())
        return builder
                .setNotificationIcon(R.drawable.ic_stat_name, R.drawable.ic_stat_name_40dp)
                .setContentText(stateText)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .build()
    }

    private fun createActivityPendingIntent(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(app, 0, intent, getPendingIntentFlags())
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
     */
    private fun getPendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    private fun getLauncherTitle(): String {
        return app.getString(R.string.app_name_launcher)
    }

    private fun getServerTitle(): String {
        return app.getString(R.string.app_server)
    }

    private fun getStateText(state: StatefulWorker.State): String {
        // The when covers all five State values without an else branch. Adding a State value
        // therefore needs a matching string here before this compiles.
        val stringRes = when (state) {
            StatefulWorker.State.Stopped -> R.string.server_status_stopped
            StatefulWorker.State.Starting -> R.string.server_status_starting
            StatefulWorker.State.Started -> R.string.server_status_started
            StatefulWorker.State.Stopping -> R.string.server_status_stopping
            StatefulWorker.State.Error -> R.string.server_status_error
        }
        return app.getString(stringRes)
    }

    companion object

}
