/*
 * Keeps a repeating server start schedule in GsAppPreferences and sets an alarm for the next
 * start. The schedule is stored as a first start time in milliseconds plus a ScheduleRegularity
 * ordinal. setSchedule saves both values and calls reschedule. reschedule computes the next
 * occurrence with nextStartAfter, publishes it through nextStartDateTimeObservable and sets an
 * alarm whose explicit intent targets MiraViaExternalController. clearSchedule resets the stored
 * values and the observable, and refresh just calls reschedule and discards its result.
 */
package com.evvitia.miravia.file.server.preferences.schedule

import android.app.Application
import android.content.Intent
import androidx.annotation.ChecksSdkIntAtLeast
import com.evvitia.filesystems.util.android.AppAlarmManager
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.async.observableProperty
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.server.service.MiraViaExternalController
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServerScheduleManager @Inject constructor(private val app: Application, private val preferences: GsAppPreferences,
                                                private val alarmManager: AppAlarmManager) {
    /**
     * Starts as null and stays null until reschedule gets past its checks; clearSchedule sets it
     * back to null.
     */
    val nextStartDateTimeObservable: PublicObservable<Calendar?> = MutableObservable(null)
    /**
     * Delegated property: assigning to it updates nextStartDateTimeObservable, which is how
     * setNextStartDateTime publishes a new value.
     */
    private var nextStartDateTime by observableProperty(nextStartDateTimeObservable)

    fun refresh() {
        reschedule()
    }

    /**
     * Returns lastStartTime unchanged while it is still ahead of now. Otherwise it takes the
     * current time, copies in the schedule's minute (plus hour, weekday or day of month, depending
     * on regularity), and moves the result one period ahead if it is earlier than now.
     */
    private fun nextStartAfter(lastStartTime: Calendar, regularity: ScheduleRegularity): Calendar {

        val currentCal = getCurrentCalendar()
        // The reference time is now with seconds forced to 1, while a candidate below has seconds
        // 0. A start falling in the current minute therefore counts as passed: at 10:30:45 with an
        // hourly minute of 30, the result is 11:30:00.
        currentCal.set(Calendar.SECOND, 1)

        if (lastStartTime.after(currentCal)) {
            // the scheduled start time has not passed yet
            return lastStartTime
        }

        val nextStartTime = getCurrentCalendar()
        nextStartTime[Calendar.SECOND] = 0
        when (regularity) {
            // Hourly example: at 10:45, a start minute of 30 gives 10:30, which has passed, so the
            // result is 11:30. A start minute of 50 gives 10:50 unchanged.
            ScheduleRegularity.Hourly -> {
                nextStartTime[Calendar.MINUTE] = lastStartTime[Calendar.MINUTE]
                if (nextStartTime.before(currentCal)) {
                    nextStartTime.add(Calendar.HOUR_OF_DAY, 1)
                }
            }
            ScheduleRegularity.Daily -> {
                nextStartTime[Calendar.MINUTE] = lastStartTime[Calendar.MINUTE]
                nextStartTime[Calendar.HOUR_OF_DAY] = lastStartTime[Calendar.HOUR_OF_DAY]
                // Daily example: at 10:45, a schedule at 09:00 gives today 09:00, which has
                // passed, so the result is tomorrow at 09:00.
                if (nextStartTime.before(currentCal)) {
                    nextStartTime.add(Calendar.DAY_OF_YEAR, 1)
                }
            }
            ScheduleRegularity.Weekly -> {
                nextStartTime[Calendar.MINUTE] = lastStartTime[Calendar.MINUTE]
                nextStartTime[Calendar.HOUR_OF_DAY] = lastStartTime[Calendar.HOUR_OF_DAY]
                // Setting DAY_OF_WEEK resolves to that weekday within the current calendar week,
                // which may fall before or after today; a week is added only if the result has
                // already passed.
                nextStartTime[Calendar.DAY_OF_WEEK] = lastStartTime[Calendar.DAY_OF_WEEK]
                if (nextStartTime.before(currentCal)) {
                    nextStartTime.add(Calendar.WEEK_OF_YEAR, 1)
                }
            }
            ScheduleRegularity.Monthly -> {
                nextStartTime[Calendar.MINUTE] = lastStartTime[Calendar.MINUTE]
                nextStartTime[Calendar.HOUR_OF_DAY] = lastStartTime[Calendar.HOUR_OF_DAY]
                // A day of month past the end of the current month is normalized by the lenient
                // Calendar into the following month.
                nextStartTime[Calendar.DAY_OF_MONTH] = lastStartTime[Calendar.DAY_OF_MONTH]
                if (nextStartTime.before(currentCal)) {
                    nextStartTime.add(Calendar.MONTH, 1)
                }
            }
        }

        return nextStartTime
    }

    fun reschedule(): Boolean {
        // Returns true without scheduling when no regularity or no start time is stored. It
        // returns false only when exact alarms cannot be scheduled, and in that case nothing is
        // published and no alarm is set.
        val regularity = regularity ?: return true
        val startTimeMillis = startTimeMillis
        if (startTimeMillis == 0L) {
            return true
        }

        if (!canScheduleAlarms()) {
            return false
        }


        val scheduleStartTime = getCurrentCalendar()
        scheduleStartTime.timeInMillis = startTimeMillis

        val nextStartTime = nextStartAfter(scheduleStartTime, regularity)
        setNextStartDateTime(nextStartTime)
        // Explicit intent, so only MiraViaExternalController receives the scheduled start.
        val intent = Intent("com.evvitia.goodsync.server.scheduled_start")
        intent.setClass(app, MiraViaExternalController::class.java)
        alarmManager.scheduleAlarmAt(intent, nextStartTime)
        return true
    }

    fun clearSchedule() {
        saveRegularity(null)
        saveStartTimeMillis(0L)
        setNextStartDateTime(null)
    }

    fun setSchedule(regularity: ScheduleRegularity, startTime: Calendar) {
        // The start time is saved before the regularity, and reschedule then reads both back from
        // preferences rather than using these arguments.
        saveStartTimeMillis(startTime.timeInMillis)
        saveRegularity(regularity)
        reschedule()
    }

    private fun getCurrentCalendar(): Calendar {
        return Calendar.getInstance()
    }

    private val startTimeMillis: Long
        get() = preferences.serverScheduleFirstStartTime

    @JvmName("updateNextStartDateTime")
    private fun setNextStartDateTime(nextStartDateTime: Calendar?) {
        this.nextStartDateTime = nextStartDateTime
    }

    private fun saveStartTimeMillis(startTimeMillis: Long) {
        preferences.serverScheduleFirstStartTime = startTimeMillis
    }

    private fun saveRegularity(regularity: ScheduleRegularity?) {
        // -1 stands for "no regularity". The regularity getter maps it, and any other out-of-range
        // ordinal, to null through getOrNull.
        val ordinal = regularity?.ordinal ?: -1
        preferences.serverScheduleRegularityOrdinal = ordinal
    }

    val regularity: ScheduleRegularity?
        get() {
            val ordinal = preferences.serverScheduleRegularityOrdinal
            return ScheduleRegularity.values().getOrNull(ordinal)
        }

    @ChecksSdkIntAtLeast
    fun canScheduleAlarms(): Boolean {
        return alarmManager.canScheduleExact()
    }
}
