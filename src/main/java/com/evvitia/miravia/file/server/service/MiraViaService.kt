/*
 * Hosts the server manager as the StatefulWorker of an Android worker service, building its
 * notification from the worker's current state. initializeWorker blocks on app async init and then
 * injects the manager, the notification manager and the logger. Only after that can getWorker and
 * getNotification be used.
 */
package com.evvitia.miravia.file.server.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.di.AppContext
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.worker.AndroidWorkerService
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.app.notifications.GsNotificationManager
import com.evvitia.miravia.app.notifications.NotificationChannelHolder
import com.evvitia.miravia.file.server.model.MiraViaManager
import javax.inject.Inject

class MiraViaService : AndroidWorkerService() {
    override val limit = 100
    override val tag = "MiraViaService"
    @Inject
    lateinit var serverManager: MiraViaManager

    @Inject
    lateinit var notificationManager: GsNotificationManager

    @Inject
    override lateinit var logger: AppLogger

    /**
     * Runs once async init is done, then fills the fields from the component; logger throws until
     * this has run, since it is lateinit.
     */
    override fun initializeWorker() {
        (applicationContext as AppContext).initializer.waitAsyncInit()
        AppContext.injector.inject(this)
    }

    /**
     * serverManager is lateinit, so this throws if called before initializeWorker.
     */
    override fun getWorker(): StatefulWorker = serverManager

    override fun getNotification(state: StatefulWorker.State): Notification =
        notificationManager.buildServerNotification(state)

    override fun initializeNotificationChannel() {
        // The holder instance is created here and not kept.
        NotificationChannelHolder(application, getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }
}
