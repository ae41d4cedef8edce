/*
 * Registers four notification channels once, when the singleton is constructed. This only runs on
 * Android 8.0 and later, where channels exist. Every channel is created without sound, and its id
 * must match the ids the notification builders post to.
 */
package com.evvitia.miravia.app.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.evvitia.miravia.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationChannelHolder @Inject constructor(app: Application,
                                                    private val notificationManager: NotificationManager) {

    private val serverChannelName = app.getString(R.string.notification_channel_name)
    private val fileOperationChannelName = app.getString(R.string.file_operation_channel)
    private val fileProviderChannelName = app.getString(R.string.notification_channel_file_provider)
    private val audioChannelName = app.getString(R.string.notification_channel_file_provider)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("gs_server_notification_channel", serverChannelName, NotificationManager.IMPORTANCE_DEFAULT)
            createChannel("gs_file_operation_notification_channel", fileOperationChannelName, NotificationManager.IMPORTANCE_LOW)
            createChannel("gs_file_provider_notification_channel", fileProviderChannelName, NotificationManager.IMPORTANCE_LOW)
            createChannel("gs_audio_notification_channel", audioChannelName, NotificationManager.IMPORTANCE_DEFAULT)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(id: String, name: String, importance: Int) {
        val channel = NotificationChannel(id, name, importance)
        // Sound is cleared on the channel itself. From Android 8.0, the channel decides whether a
        // notification makes a sound, not the builder's setSound.
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)
    }

    companion object

}
