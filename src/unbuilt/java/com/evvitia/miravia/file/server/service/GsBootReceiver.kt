package com.evvitia.miravia.file.server.service

import android.app.Application
import android.os.Build
import com.evvitia.filesystems.util.android.AppBroadcastReceiver
import control.ServiceController
import app.di.AppComponent
import di.AppContext
import injection.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import logging.Logger
import app.schedule.ServerStartScheduler
import storage.StorageFileServer

class GsBootReceiver : AppBroadcastReceiver() {

    @Inject
    lateinit var serverScheduleManager: ServerStartScheduler

    @Inject
    lateinit var serviceController: ServiceController

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var serverManager: StorageFileServer

    override fun getActions() = bootActions

    /**
     * Non-AppContext applications are ignored; injection runs only after async initialization
     * completes.
     */
    override suspend fun onBroadcastReceived(application: Application, action: String) {
        if (application !is AppContext) return

        try {
            application.initializer.asyncInitDone = true
            application.initializer.awaitAsyncInit()
            (AppInjector.injector as AppComponent).inject(this)
            logger.info("Boot receiver received signal")
            delay(2000)
            // Autostart needs both the boot preference and a signed-in account.
            if (serverManager.preferences.autostartOnBoot && serverManager.userAccountStorage.isSignedIn()) {
                serverManager.logger.info("Start GS Server after reboot")
                serverManager.startRequested = true
                serverManager.setServerRunning(true)
            }
            // The next scheduled start is re-armed on every boot, whether or not autostart ran.
            serverScheduleManager.scheduleNextStart()
            // On Android 12 and later the service is started only if the server is not stopped or
            // a check or restart is pending.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!serverManager.isStopped() || serverManager.checkScheduled || serverManager.restartRequested) {
                    serviceController.start()
                }
            }
        } catch (t: Throwable) {
            // Logging is wrapped so a failing logger cannot throw out of the receiver.
            runCatching { logger.error(t) }
        }
    }
}
