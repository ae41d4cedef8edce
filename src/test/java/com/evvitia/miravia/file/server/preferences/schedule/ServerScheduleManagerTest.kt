/*
 * Tests the scheduled server start. One test arms an hourly schedule, revokes exact-alarm
 * permission once the server runs, and sends the scheduled-start broadcast; the server must then
 * stop in Error with an ExactAlarmPermissionException. The other test drives the preferences
 * screen: the regularity list, then the date and time pickers. It checks the stored first start,
 * the next start time, the alarm's trigger time and target, that firing the alarm starts the
 * server, and that clearSchedule empties the schedule. tearDown restores the static exact-alarm
 * flag, so a test that denies it cannot affect the tests that follow.
 */
package com.evvitia.miravia.file.server.preferences.schedule

import android.app.AlarmManager
import android.app.Application
import android.app.DatePickerDialog
import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import app.resources4.ViewIds
import com.evvitia.miravia.app.preferences.OptionsFragment
import com.evvitia.miravia.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.di.AppContext
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.file.server.service.MiraViaExternalController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar

/** The scheduled server start: the next start time, the exact alarm it arms, the missing-permission path, and its setting on the preferences screen. */
@RunWith(RobolectricTestRunner::class)
class ServerScheduleManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the AlarmManager shadow afresh.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun tearDown() {
        // setCanScheduleExactAlarms is static on the shadow; resetting it here undoes the denial
        // made in the first test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ServerTestDevice.cleanUp()
    }

    @Test
    fun scheduledStartWithoutExactAlarmsStopsTheRunningServerWithThePermissionError() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val schedule = AppContext.injector.serverScheduleManagerProvider.get()
        // Any start time will do here; the test needs a schedule to exist when permission is
        // revoked.
        schedule.setSchedule(ScheduleRegularity.Hourly, Calendar.getInstance())
        ServerTestDevice.server.startServer()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))
        // The permission is revoked only after Started, so the start itself is unaffected and the
        // failure comes from the scheduled start.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // With a schedule set and exact alarms denied, reschedule returns false. After
        // clearSchedule in the other test it returns true.
        assertFalse(schedule.reschedule())

        // Sends the action the alarm would deliver directly; setPackage keeps it to this app's
        // receivers.
        app.sendBroadcast(Intent(MiraViaExternalController.SIGNAL_SCHEDULED_START).setPackage(app.packageName))

        // Stopped is also listed, so a plain stop ends the wait and fails the check instead of
        // running to the timeout.
        assertEquals(StatefulWorker.State.Error, ServerTestDevice.awaitState(StatefulWorker.State.Error, StatefulWorker.State.Stopped))
        assertTrue(ServerTestDevice.server.lastError is ExactAlarmPermissionException)
    }

    /**
     * The preferences screen's scheduled start: a regularity, then the date and time pickers, arm the start (a first start in
     * the past: the next day at that time), which starts the server when it fires; clearSchedule removes it.
     */
    @Test
    fun pickingARegularityDateAndTimeOnThePreferencesArmsTheStartThatStartsTheServer() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The NavHostFragment in fcv holds the current screen; its navController opens the
        // preferences.
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        host.navController.navigate(ViewIds.toPreferences)
        // Navigation commits on the main looper; idling it makes OptionsFragment the primary
        // navigation fragment before it is read.
        ShadowLooper.idleMainLooper()
        val options = host.childFragmentManager.primaryNavigationFragment as OptionsFragment

        // Clicking the preference with this key opens the regularity list dialog.
        options.findPreference<Preference>("scheduledStart")!!.performClick()
        ShadowLooper.idleMainLooper()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The test treats the list rows as following ScheduleRegularity's order, so Daily's
        // ordinal is both the row's view index and the position passed to performItemClick.
        list.performItemClick(list.adapter.getView(ScheduleRegularity.Daily.ordinal, null, list), ScheduleRegularity.Daily.ordinal, 0)
        ShadowLooper.idleMainLooper()
        // The date picker, set three days back, then the time picker, answered with its preset (now).
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }
        // Each pass finds the picker by the tag both pickers share. The safe cast skips updateDate
        // when the dialog is not a DatePickerDialog, and each picker is confirmed with its
        // positive button.
        repeat(2) {
            val picker = options.parentFragmentManager.findFragmentByTag("GsDatePickerDialog") as DialogFragment
            (picker.dialog as? DatePickerDialog)?.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            (picker.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }

        val schedule = AppContext.injector.serverScheduleManagerProvider.get()
        assertEquals(ScheduleRegularity.Daily, schedule.regularity)
        // The stored first start keeps the picked day, three days back, even though it lies in the
        // past.
        val first = Calendar.getInstance().apply { timeInMillis = AppContext.injector.gsAppPreferencesProvider.get().serverScheduleFirstStartTime }
        assertEquals(day[Calendar.DAY_OF_YEAR], first[Calendar.DAY_OF_YEAR])
        // The test reads the value the observer gets on attaching; v!! fails if none is delivered
        // at once.
        val next = schedule.nextStartDateTimeObservable.let { var v: Calendar? = null; it.attachForeverObserver { c -> v = c }; v!! }
        assertTrue(next.after(Calendar.getInstance()))
        // 24 * 3600_000 ms is one day. For example, with the day picked three days back, the time
        // picker's preset at 15:00, and now 15:00:30, the next start is tomorrow at 15:00, about
        // 23 h 59.5 min ahead, inside the bound.
        assertTrue(next.timeInMillis - System.currentTimeMillis() <= 24 * 3600_000L)
        assertEquals(first[Calendar.HOUR_OF_DAY], next[Calendar.HOUR_OF_DAY])
        assertEquals(first[Calendar.MINUTE], next[Calendar.MINUTE])
        // nextScheduledAlarm is the earliest alarm armed; its trigger time must equal the next
        // start that was announced.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(next.timeInMillis, alarm.triggerAtTime)
        // The PendingIntent's saved intent shows what the alarm will deliver: the scheduled-start
        // action, addressed to MiraViaExternalController.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(MiraViaExternalController.SIGNAL_SCHEDULED_START, fired.action)
        assertEquals(MiraViaExternalController::class.java.name, fired.component!!.className)

        // Sending the PendingIntent stands in for the alarm firing.
        alarm.operation!!.send()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))

        // clearSchedule drops the regularity; reschedule then returns true because no alarm needs
        // arming.
        schedule.clearSchedule()
        assertNull(schedule.regularity)
        assertTrue(schedule.reschedule())
    }
}
