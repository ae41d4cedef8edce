/*
 * Wraps the platform AlarmManager for one Application: it reports whether exact alarms may be set,
 * builds the broadcast PendingIntent an alarm fires, and registers an ActionReceiver for a single
 * action. Each method branches on SDK level, so older releases get the plain platform call.
 */
package app.media

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Observer
import app.observers2.AndroidCompat
import receivers.ActionReceiver

class AlarmHelper(private val application: Application) {

    val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun canScheduleExactAlarms(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms()
        }
        // Releases before S have no exact-alarm permission check, so scheduling is always allowed
        // there.
        return true
    }

    fun createPendingIntent(alarmIntent: Intent): PendingIntent {
        var flags = PendingIntent.FLAG_ONE_SHOT
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 a mutable PendingIntent may not wrap an implicit intent unless
                // FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT is added.
                flags or PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
            } else {
                flags or PendingIntent.FLAG_MUTABLE
            }
        } else {
            flags
        }
        // Every call passes request code 0, so intents that are equal under Intent.filterEquals
        // resolve to the same PendingIntent.
        return PendingIntent.getBroadcast(application, 0, alarmIntent, flags)
    }

    fun registerActionReceiver(action: String, listener: Observer<Any>) {
        val intentFilter = IntentFilter(action)
        val receiver = ActionReceiver(action, listener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidCompat.registerReceiverCompat(application, receiver, intentFilter)
        } else {
            application.registerReceiver(receiver, intentFilter)
        }
    }

}
