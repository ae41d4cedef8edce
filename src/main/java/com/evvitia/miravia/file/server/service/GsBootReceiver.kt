/*
 * Handles boot broadcasts by restoring the server once the app is ready. It waits for async init,
 * injects its fields and pauses two seconds. It then restarts the server for a signed-in account
 * and reschedules. On Android 12 and later it also starts the worker service if the server is not
 * stopped, a scheduled check is pending or a restart was requested.
 */
package com.evvitia.miravia.file.server.service

import android.app.Application
import android.os.Build
import app.di.AppContext
import com.evvitia.filesystems.util.android.AppBroadcastReceiver
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.server.model.MiraViaManager
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager
import javax.inject.Inject
import kotlinx.coroutines.delay

class GsBootReceiver : AppBroadcastReceiver() {

    @Inject
    lateinit var scheduleManager: ServerScheduleManager

    @Inject
    lateinit var serviceController: MiraViaServiceController

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var serverManager: MiraViaManager

    @Inject
    lateinit var preferences: GsAppPreferences

    override val actions = bootActions

    override suspend fun handleAction(application: Application, action: String) {
        // Without the app's own Application subclass, nothing is injected and the broadcast is
        // dropped.
        if (application !is AppContext) return

        try {
            application.initializer.awaitAsyncInit()
            // Injection must follow awaitAsyncInit, because the lateinit fields below throw until
            // it runs.
            AppContext.injector.inject(this)
            logger.logInfo("Boot receiver received signal")
            delay(2000)
            if (serverManager.userAccountStorage.isSignedIn()) {
                serverManager.startAfterReboot()
            }
            scheduleManager.reschedule()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!serverManager.isStopped() || serverManager.checkScheduled || serverManager.restartRequested) {
                    serviceController.startWorkerService()
                }
            }
        } catch (t: Throwable) {
            // Logging is wrapped too, because a failure before injection leaves logger
            // uninitialized, and touching it would throw again.
            runCatching { logger.logException(t) }
        }
    }
}
