/*
 * Runs a foreground service that shows a notification while a file is streamed to another app. The
 * static start method stores the file name in a shared volatile field and then starts the service.
 * createNotification reads that field, so the name has to be set before the service builds its
 * notification. initialize takes the logger from the application's component and creates the
 * notification helper that createNotification depends on.
 */
package com.evvitia.miravia.file.provider

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evvitia.filesystems.file.provider.FileProviderService
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.dagger.ComponentHolder
import app.filesystem2.FileOperations
import app.notification.ContentIntentFactory
import app.resources4.DrawableIds
import app.resources4.StringIds

class GsFileProviderService : FileProviderService() {

    lateinit var notificationManager: ContentIntentFactory
    lateinit var settings: AppLogger
    lateinit var fileSystem: FileOperations

    val notificationId: Int = 102

    /**
     * This has to run before createNotification, because reading the lateinit notificationManager
     * before it is assigned throws.
     */
    override fun initialize() {
        val component = ComponentHolder.getComponents(application)
        notificationManager = ContentIntentFactory(application)
        settings = component.logger.get()
        fileSystem = FileOperations
    }

    /**
     * With preparing true, the notification uses the preparing text and is not ongoing. With
     * false, it uses the streaming text and becomes ongoing.
     */
    override fun createNotification(preparing: Boolean): Notification {
        val context = notificationManager.application
        val fileName = currentFileName
        val res = context.getString(
            if (preparing) StringIds.IDS_Android_preparing_to_stream_file
            else StringIds.IDS_Android_streaming_file,
            fileName
        )
        val builder = NotificationCompat.Builder(context, "gs_file_provider_notification_channel")
        builder.setContentTitle("GoodSync")
        builder.setContentText(res)
        builder.setSmallIcon(DrawableIds.ic_explorer_24dp)
        builder.setContentIntent(notificationManager.createContentIntent(context))
        // flag 2 marks the notification as ongoing while streaming
        builder.setOngoing(!preparing)
        builder.priority = NotificationCompat.PRIORITY_LOW
        return builder.build()
    }

    companion object {
        /**
         * The annotation makes a name written by start on one thread visible to the service when
         * it reads the name. Only one name is held, so a second start call replaces the first.
         */
        @Volatile
        var currentFileName: String = ""

        /** Streams a file to another app: the notification names it while the provider serves it. */
        fun start(context: Context, fileName: String) {
            // The name is stored before the service starts so that the notification it builds
            // shows this file.
            currentFileName = fileName
            ContextCompat.startForegroundService(context, Intent(context, GsFileProviderService::class.java))
        }
    }
}
