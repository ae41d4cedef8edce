/*
 * Runs AppPermissionsPresenter with a holder that records each posted event, counts
 * finishPermissionFlow calls and returns fixed message strings. Events can arrive after the call
 * that caused them, so the list is a CopyOnWriteArrayList that can be read while events are still
 * being added. The tests wait with await or idle the main looper before reading it. Dialogs arrive
 * as ShowAlertDialog events whose builder function is applied to an AppCompat-themed builder,
 * shown and clicked, and that click leads to the next step: a toast or a new permission request.
 */
package com.evvitia.filesystems.util.android.permissions

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.RequestPermissions
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.Await.await
import com.evvitia.miravia.utils.logs.GsLoggerApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Storage access problems turned into dialogs, settings intents and messages (the Local tab and the browser rest on them). */
@RunWith(RobolectricTestRunner::class)
class AppPermissionsPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = java.util.concurrent.CopyOnWriteArrayList<AppEvent>()
    /**
     * Counts finishPermissionFlow calls; the result test expects one for each result the presenter
     * claims.
     */
    private var finished = 0

    private val holder = object : AppPermissionsPresenter.Holder {
        override fun finishPermissionFlow() { finished++ }
        override fun postEvent(event: AppEvent) { events += event }
        override fun allFilesAccessMessage() = "all files"
        override fun storagePermissionMessage() = "storage"
        override fun notificationsMessage() = "notifications"
        override fun batteryOptimizationsMessage() = "battery"
        override fun storageFallbackMessage() = "fallback"
        override fun openSettingsScreen() {}
    }
    private val presenter = AppPermissionsPresenter(holder, AppPermissionsManager(app), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")))

    /**
     * Only the dialog events, skipping the permission request posted at construction and any
     * toasts.
     */
    private fun dialogs() = events.filterIsInstance<ShowAlertDialog>()

    @Test
    fun deniedStorageAsksForAllFilesAccessAndSaysWhereWhenNoSettingsScreenOpens() {
        // A denied Linux partition is answered with a dialog; an unrelated exception returns
        // false.
        assertTrue(presenter.handleError(LinuxPartitionAccessDeniedException()))
        assertFalse(presenter.handleError(IllegalStateException()))

        val builder = AlertDialog.Builder(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
        val dialog = dialogs().single().dialogBuilder(builder).create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the click handler, which tries to open the settings screen.
        ShadowLooper.idleMainLooper()

        // No activity handles the all-files settings screen here: the user is told to grant it in settings.
        assertEquals("Grant access to storage in settings", events.filterIsInstance<ShowToast>().single().text.resolve(app))
    }

    @Test
    fun settingsResultsEndTheFlowAndOtherResultsAreLeftToTheCaller() {
        // Request code 124 is claimed even when cancelled, and ends the flow; code 7 is left to
        // the caller.
        assertTrue(presenter.handlePermissionResult(IntentResult(124, Activity.RESULT_CANCELED, null)))
        assertFalse(presenter.handlePermissionResult(IntentResult(7, Activity.RESULT_OK, null)))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // A granted storage request also ends the flow, which brings the count to two.
        val granted = PermissionResult(0, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_GRANTED), activity)
        assertTrue(presenter.handleRequestResult(granted))
        assertEquals(2, finished)
    }

    @Test
    fun notificationsDeniedOnceAreAskedForAgain() {
        // The presenter asks once when it is made.
        await { events.any { it is RequestPermissions } }
        // Clearing drops the first request, so the final await can only see the one that follows
        // the dialog.
        events.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // With the rationale flag set, the denial is followed by a dialog that asks again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        assertTrue(presenter.handleRequestResult(PermissionResult(0, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED), activity)))

        val dialog = dialogs().single().dialogBuilder(AlertDialog.Builder(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))).create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button leads to a fresh request, posted later and so awaited.
        await { events.any { it is RequestPermissions } }
    }
}
