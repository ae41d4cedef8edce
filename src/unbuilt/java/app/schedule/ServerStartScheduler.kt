/*
 * Works out when the server should next start from the stored regularity and first start time. The
 * result is stored in nextStartDateTime, and an exact wake-up alarm is set whose broadcast targets
 * MiraViaExternalController with the SCHEDULED_START action. AlarmHelper supplies both the
 * permission check and the PendingIntent. The method returns false only when exact alarms are not
 * allowed. Missing settings return true and schedule nothing.
 */
package app.schedule

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.appcompat.widget.g0_2
import app.media.AlarmHelper
import app.preferences.AppPreferences
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity
import com.evvitia.miravia.file.server.service.MiraViaExternalController
import java.util.Calendar

class ServerStartScheduler(private val application: Application, private val preferences: AppPreferences, private val alarmManager: AlarmHelper) {

    private val nextStartObservable = MutableObservable<Calendar?>(null)
    var nextStartDateTime: Calendar? by nextStartObservable

    fun scheduleNextStart(): Boolean {
        // getOrNull turns an out-of-range ordinal into null, which is treated the same as having
        // no schedule.
        val regularity = ScheduleRegularity.entries.getOrNull(preferences.serverScheduleRegularityOrdinal)
        val firstStartTime = preferences.serverScheduleFirstStartTime

        // True here means there is nothing to schedule, not a failure, and nextStartDateTime is
        // left unchanged.
        if (regularity == null || firstStartTime == 0L) {
            return true
        }

        // False tells the caller that exact alarms are not permitted, and in that case nothing is
        // stored or scheduled.
        if (!alarmManager.canScheduleExactAlarms()) {
            return false
        }

        var startDateTime = Calendar.getInstance()
        startDateTime.timeInMillis = firstStartTime

        // Candidates use second 0 and "now" uses second 1, so a start in the current minute counts
        // as past. A first start still in the future is used exactly as stored.
        val currentDateTime = Calendar.getInstance().apply { set(Calendar.SECOND, 1) }
        if (!startDateTime.after(currentDateTime)) {
            // The next start keeps the configured fields of the first start and moves forward by one period if already past
            val nextDateTime = Calendar.getInstance().apply { set(Calendar.SECOND, 0) }
            when (regularity) {
                ScheduleRegularity.HOURLY -> {
                    nextDateTime[Calendar.MINUTE] = startDateTime[Calendar.MINUTE]
                    // Example: now is 10:15:40 and the first start minute is 15. The candidate
                    // 10:15:00 is earlier than 10:15:01, so the start moves to 11:15.
                    if (nextDateTime < currentDateTime) {
                        nextDateTime.add(Calendar.HOUR_OF_DAY, 1)
                    }
                }
                ScheduleRegularity.DAILY -> {
                    nextDateTime[Calendar.MINUTE] = startDateTime[Calendar.MINUTE]
                    nextDateTime[Calendar.HOUR_OF_DAY] = startDateTime[Calendar.HOUR_OF_DAY]
                    if (nextDateTime < currentDateTime) {
                        // Example: first start 08:30, now 09:00. Today's 08:30 is past, so the
                        // start becomes tomorrow at 08:30.
                        nextDateTime.add(Calendar.DAY_OF_YEAR, 1)
                    }
                }
                ScheduleRegularity.WEEKLY -> {
                    nextDateTime[Calendar.MINUTE] = startDateTime[Calendar.MINUTE]
                    nextDateTime[Calendar.HOUR_OF_DAY] = startDateTime[Calendar.HOUR_OF_DAY]
                    // Setting DAY_OF_WEEK moves within the current calendar week, which can land
                    // before today. A past result is pushed on by one week.
                    nextDateTime[Calendar.DAY_OF_WEEK] = startDateTime[Calendar.DAY_OF_WEEK]
                    if (nextDateTime < currentDateTime) {
                        nextDateTime.add(Calendar.WEEK_OF_YEAR, 1)
                    }
                }
                ScheduleRegularity.MONTHLY -> {
                    nextDateTime[Calendar.MINUTE] = startDateTime[Calendar.MINUTE]
                    nextDateTime[Calendar.HOUR_OF_DAY] = startDateTime[Calendar.HOUR_OF_DAY]
                    // A lenient Calendar rolls a day the month lacks into the next month; for
                    // example, day 31 in April becomes 1 May.
                    nextDateTime[Calendar.DAY_OF_MONTH] = startDateTime[Calendar.DAY_OF_MONTH]
                    if (nextDateTime < currentDateTime) {
                        nextDateTime.add(Calendar.MONTH, 1)
                    }
                }
            }
            startDateTime = nextDateTime
        }
        // Stored before the alarm is set, so observers see the new time even while the alarm call
        // is still running.
        nextStartDateTime = startDateTime
        // setClass makes the intent explicit, so the broadcast is delivered to
        // MiraViaExternalController.
        val alarmIntent = Intent(SCHEDULED_START).apply { setClass(application, MiraViaExternalController::class.java) }
        val alarmPendingIntent = alarmManager.createPendingIntent(alarmIntent)
        val timeInMillis = startDateTime.timeInMillis
        // From API 23 the manager, time and intent are handed to g0_2.f. Older releases call
        // setExact with RTC_WAKEUP, which uses wall-clock time and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            g0_2.f(alarmManager.alarmManager, timeInMillis, alarmPendingIntent)
        } else {
            alarmManager.alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, alarmPendingIntent)
        }

        return true
    }

    companion object {
        const val SCHEDULED_START = "com.evvitia.goodsync.server.scheduled_start"
    }

}
