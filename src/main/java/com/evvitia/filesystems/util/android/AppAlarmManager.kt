/*
 * Schedules and cancels exact wall-clock alarms that fire broadcast intents, and can listen for a
 * broadcast action. Every schedule or cancel call builds a one-shot broadcast PendingIntent with
 * request code 0. A cancel therefore matches an alarm scheduled with an equal intent.
 * registerObserver attaches a receiver to the Application and forwards each matching action to an
 * Observer.
 */
package com.evvitia.filesystems.util.android

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.lifecycle.Observer
import java.util.Calendar

class AppAlarmManager(private val app: Application) {
	private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

	@ChecksSdkIntAtLeast
	fun canScheduleExact(): Boolean {
		// Before Android 12 exact alarms need no runtime permission, so the answer is true.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			alarmManager.canScheduleExactAlarms()
		} else {
			true
		}
	}

	fun cancelAlarm(intent: Intent) {
		val pendingIntent = createPendingIntent(intent)
		alarmManager.cancel(pendingIntent)
	}

	fun registerObserver(action: String, observer: Observer<Unit>) {
		val filter = IntentFilter(action)
		val receiver: BroadcastReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context?, intent: Intent?) {
				if (intent?.action == action) {
					observer.onChanged(Unit)
				}
			}
		}

		app.registerReceiver(receiver, filter)
	}

	fun scheduleAlarmAfter(intent: Intent, afterMilliseconds: Long) {
		// The delay is added to the current wall-clock time, so now plus 60000 fires about one
		// minute later.
		scheduleAlarm(createPendingIntent(intent), System.currentTimeMillis() + afterMilliseconds)
	}

	fun scheduleAlarmAt(intent: Intent, exactDateTime: Calendar) {
		scheduleAlarm(createPendingIntent(intent), exactDateTime.timeInMillis)
	}

	private fun createPendingIntent(intent: Intent): PendingIntent {
		val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added
			// to the one-shot flag there.
			PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ONE_SHOT
		} else PendingIntent.FLAG_ONE_SHOT
		return PendingIntent.getBroadcast(app, 0, intent, flag)
	}

	private fun scheduleAlarm(intent: PendingIntent, time: Long) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// RTC_WAKEUP reads the time as wall-clock milliseconds and wakes the device, and from
			// API 23 this variant may also fire while the device is idle.
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent)
		} else {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, intent)
		}
	}

}
