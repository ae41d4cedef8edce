/*
 * Base receiver that ignores intents whose action is not in the subclass's actions list. It runs
 * the matching action's suspend handler on an IO job, and goAsync keeps the broadcast pending
 * until that handler ends.
 */
package com.evvitia.filesystems.util.android

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evvitia.filesystems.util.lifecycle.launchIoJob

abstract class AppBroadcastReceiver : BroadcastReceiver() {
    abstract val actions: List<String>

    final override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, or one whose application context is not an Application, ends the
        // broadcast with no work.
        val application = context?.applicationContext as? Application ?: return
        val action = intent?.action ?: ""
        if (!actions.contains(action)) return
        // finish() sits in finally, so the pending broadcast is released even if handleAction
        // throws.
        val pendingAction = goAsync()
        launchIoJob {
            try {
                handleAction(application, action)
            } finally {
                pendingAction.finish()
            }
        }
    }

    abstract suspend fun handleAction(
        application: Application,
        action: String
    )

    companion object {
        // The standard boot action plus two quick-boot action strings.
        val bootActions = listOf(
            Intent.ACTION_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON"
        )
    }
}
