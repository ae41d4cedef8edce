/*
 * Builds a real PartitionsPresenter over partition and permission managers on the Robolectric
 * application, with a view stub that collects each message effect and counts dismissals.
 * handleError returns true when the presenter answers an error itself and false when it leaves it
 * to the caller. The test checks that split for three errors, then plays out the one dialog
 * raised. The dialog arrives as a function that fills an AlertDialog.Builder, so the test applies
 * it to its own themed builder, shows the result and presses the negative button.
 */
package com.evvitia.filesystems.partitions

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.effects.Effect
import app.effects.FunctionEffect
import app.partition.PartitionCallbacks
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.partitions.GsPartitionsManager
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.utils.logs.GsLoggerApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Partition access errors on the Local tab and in the browser: which ones are answered, and how. */
@RunWith(RobolectricTestRunner::class)
class PartitionsPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val effects = mutableListOf<Effect>()
    /**
     * Counts onDismiss calls; pressing Ignore must raise it to exactly one.
     */
    private var dismissed = 0

    private val view = object : PartitionCallbacks {
        override fun hideProgress() {}
        override fun onAccept() {}
        override fun onDismiss() { dismissed++ }
        override fun showMessage(effect: Effect) { effects += effect }
    }

    /**
     * Made on first access, so building the test object creates none of the managers.
     */
    private val presenter: PartitionsPresenter by lazy {
        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        val permissions = AppPermissionsManager(app)
        val manager = GsPartitionsManager(GsUnixPartitionsManager(GsAppPreferences.getInstance(app), app, permissions, logger),
            null, StorageStateReceiver(app), logger)
        // The permissions presenter gets a holder that does nothing and returns empty messages;
        // this test looks only at what reaches the view.
        val holder = object : AppPermissionsPresenter.Holder {
            override fun finishPermissionFlow() {}
            override fun postEvent(event: AppEvent) {}
            override fun allFilesAccessMessage() = ""
            override fun storagePermissionMessage() = ""
            override fun notificationsMessage() = ""
            override fun batteryOptimizationsMessage() = ""
            override fun storageFallbackMessage() = ""
            override fun openSettingsScreen() {}
        }
        PartitionsPresenter(view, manager, permissions, AppPermissionsPresenter(holder, permissions, logger), app, logger)
    }

    @Test
    fun aReadOnlyPartitionIsReportedWithIgnoreAndUnknownErrorsAreLeftToTheCaller() {
        // An SD card partition, the subject of the read-only error the presenter is expected to
        // answer.
        val sdCard = Partition("1234-ABCD", "/storage/1234-ABCD", PartitionType.SD_CARD, FsType.LOCAL_UNIX,
            false, null, null, true)
        assertTrue(presenter.handleError(PartitionReadOnlyException(sdCard)))
        // A denied document folder that belongs to no known partition, with none read-only: not handled.
        assertFalse(presenter.handleError(DocumentPartitionAccessDeniedException("/nowhere")))
        // An unrelated exception type is not handled either.
        assertFalse(presenter.handleError(IllegalStateException()))

        // effects.single() also shows that only the read-only error produced a message. The cast
        // is unchecked because FunctionEffect does not carry the builder type.
        @Suppress("UNCHECKED_CAST")
        val fill = (effects.single() as FunctionEffect).function as (AlertDialog.Builder) -> AlertDialog.Builder
        val dialog = fill(AlertDialog.Builder(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))).create()
        dialog.show()
        assertEquals("Ignore", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // Idling the looper after the click lets the dismiss path reach the view's onDismiss.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
    }
}
