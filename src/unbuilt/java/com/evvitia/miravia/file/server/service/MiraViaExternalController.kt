package com.evvitia.miravia.file.server.service

import android.app.Application
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.android.AppBroadcastReceiver
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import app.di.AppComponent
import di.AppContext
import injection.AppInjector
import javax.inject.Inject
import logging.Logger
import app.schedule.ServerStartScheduler
import storage.StorageFileServer

/**
 * Handles external start, stop, restart and scheduled-start broadcasts; the fields are set only by
 * inject, after async init.
 */
class MiraViaExternalController : AppBroadcastReceiver() {
    @Inject
    lateinit var serverManager: StorageFileServer

    @Inject
    lateinit var serverScheduleManager: ServerStartScheduler

    @Inject
    lateinit var userAccountStorage: UserAccountManager

    @Inject
    lateinit var logger: Logger

    override fun getActions() = actions

    override suspend fun onBroadcastReceived(application: Application, action: String) {
        if (application !is AppContext) {
            return
        }

        try {
            application.initializer.awaitAsyncInit()
            (AppInjector.injector as AppComponent).inject(this)
            logger.info("GS Server External Controller received signal")
            handleSignal(action)
        } catch (t: Throwable) {
            runCatching { logger.error(t) }
        }
    }

    private fun handleSignal(signal: String) {
        logger.debug("MiraViaExternalController", "received signal: $signal")
        // Every signal is ignored while no account is signed in; unrecognized actions fall through
        // with no effect.
        if (userAccountStorage.isSignedIn()) {
            when (signal) {
                SIGNAL_STOP_SERVER -> serverManager.setServerRunning(false)
                SIGNAL_START_SERVER -> serverManager.setServerRunning(true)
                SIGNAL_RESTART_SERVER -> serverManager.restartServer("Signal from External Controller")
                SIGNAL_SCHEDULED_START -> {
                    // A start is made only if the next one could be scheduled; otherwise the
                    // server is stopped with an exact-alarm permission error.
                    if (serverScheduleManager.scheduleNextStart()) {
                        serverManager.startRequested = true
                        serverManager.setServerRunning(true)
                    } else {
                        serverManager.stopWithError(ExactAlarmPermissionException())
                    }
                }
            }
        }
    }

    companion object {
        const val SIGNAL_STOP_SERVER: String = "com.evvitia.goodsync.server.stop"
        const val SIGNAL_START_SERVER: String = "com.evvitia.goodsync.server.start"
        const val SIGNAL_RESTART_SERVER: String = "com.evvitia.goodsync.server.restart"
        const val SIGNAL_SCHEDULED_START: String = "com.evvitia.goodsync.server.scheduled_start"
        const val flags: Int = 0

        /**
         * getActions returns this list, so a new signal must be added here as well as in
         * handleSignal.
         */
        val actions = listOf(
            SIGNAL_STOP_SERVER,
            SIGNAL_START_SERVER,
            SIGNAL_RESTART_SERVER,
            SIGNAL_SCHEDULED_START
        )
    }
}
