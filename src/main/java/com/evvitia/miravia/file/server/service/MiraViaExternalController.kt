/*
 * Turns start, stop, restart and scheduled-start broadcasts into calls on the server manager, and
 * builds the pending intents that send them. Each broadcast waits for app async init and injects
 * the fields before any of them is used. It then goes to handleSignal, which ignores every signal
 * unless an account is signed in. Any throwable is logged, so the receiver does not crash.
 */
package com.evvitia.miravia.file.server.service

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.di.AppContext
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.AppBroadcastReceiver
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.file.server.model.MiraViaManager
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager
import javax.inject.Inject

class MiraViaExternalController : AppBroadcastReceiver() {
    @Inject
    lateinit var serverManager: MiraViaManager

    @Inject
    lateinit var scheduleManager: ServerScheduleManager

    @Inject
    lateinit var accountStorage: UserAccountStorage

    @Inject
    lateinit var logger: AppLogger

    override val actions = Companion.actions

    override suspend fun handleAction(application: Application, action: String) {
        if (application !is AppContext) {
            return
        }

        try {
            application.initializer.awaitAsyncInit()
            AppContext.injector.inject(this)
            logger.logInfo("GS Server External Controller received signal")
            handleSignal(action)
        } catch (t: Throwable) {
            runCatching { logger.logException(t) }
        }
    }

    private fun handleSignal(signal: String) {
        logger.debug("MiraViaExternalController", "received signal: $signal")
        // While signed out, every signal is dropped, including the scheduled start, so no
        // reschedule happens then.
        if (accountStorage.isSignedIn()) {
            when (signal) {
                SIGNAL_STOP_SERVER -> serverManager.stopServer()
                SIGNAL_START_SERVER -> serverManager.startServer()
                SIGNAL_RESTART_SERVER -> serverManager.requestRestart("Signal from External Controller")
                SIGNAL_SCHEDULED_START -> {
                    // A false result from reschedule is treated as a missing exact-alarm
                    // permission, so the server stops with that error instead of starting.
                    if (scheduleManager.reschedule()) {
                        serverManager.startServer()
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
         * The four signals handleSignal's when covers, exposed through actions on each instance.
         */
        val actions = listOf(
            SIGNAL_STOP_SERVER,
            SIGNAL_START_SERVER,
            SIGNAL_RESTART_SERVER,
            SIGNAL_SCHEDULED_START
        )

        /**
         * An explicit broadcast to this receiver carrying the signal as its action.
         */
        fun getPendingIntent(context: Context, signal: String): PendingIntent {
            // The signal becomes the intent action, and setClass makes the broadcast explicit to
            // this receiver.
            val intent = Intent(signal).setClass(context, MiraViaExternalController::class.java)
            // All signals share request code 0, but PendingIntent identity includes the action, so
            // each signal gets its own PendingIntent. FLAG_UPDATE_CURRENT reuses an existing one
            // for the same signal, and FLAG_IMMUTABLE keeps it from being altered by the sender's
            // recipient.
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
