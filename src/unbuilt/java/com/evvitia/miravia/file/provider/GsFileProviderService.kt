package com.evvitia.miravia.file.provider

import G.r
import android.app.Notification
import com.evvitia.filesystems.file.provider.AbstractFileProviderService
import com.evvitia.miravia.app.GsApp
import app.di.AppComponent
import app.filesystem2.FileOperations
import injection.InjectorHolder
import logging.Logger
import app.notification.ContentIntentFactory
import app.resources4.DrawableIds
import app.resources4.StringIds

class GsFileProviderService : AbstractFileProviderService() {

    lateinit var notificationManager: ContentIntentFactory
    lateinit var settings: Logger
    lateinit var fileSystem: FileOperations

    val notificationId: Int = 102

    override fun initialize() {
        (application as GsApp).initializer.init()
        val component = InjectorHolder.injector as AppComponent
        notificationManager = component.notificationManagerProvider.get()
        settings = component.loggerProvider.get()
        fileSystem = component.fileOperationsProvider.get()
    }

    override fun createNotification(preparing: Boolean): Notification {
        val context = notificationManager.application
        // Read once so the text is built from a single value even if another thread replaces it
        // meanwhile.
        val fileName = currentFileName
        // While preparing, the preparing text is shown; otherwise the streaming text. Both take
        // the file name as an argument.
        val res = context.getString(
            if (preparing) StringIds.IDS_Android_preparing_to_stream_file
            else StringIds.IDS_Android_streaming_file,
            fileName
        )
        val builder = r(context, "gs_file_provider_notification_channel")
        builder.e = r.b("GoodSync")
        builder.f = r.b(res)
        builder.s.icon = DrawableIds.ic_explorer_24dp
        builder.d()
        // flag 2 marks the notification as ongoing while streaming
        builder.c(2, !preparing)
        builder.i = -1
        return builder.a()
    }

    companion object {
        @Volatile
        var currentFileName: String = ""
    }
}
