/*
 * Drives FileOpeningPresenter through a stub host that puts every event it is asked to run or
 * start into one list, so each check reads what a single openFile call produced. The host's
 * resolveFileUri builds a content URI from the file name, or returns null once the resolves flag
 * is cleared. Its installApk records the URI and reports failure, which brings out the presenter's
 * fallback messages. Each step clears the list before the next call, because events.single() fails
 * on any leftover event.
 */
package com.evvitia.filesystems.file.operations.opening

import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.utils.logs.GsLoggerApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Opening a file: how the presenter routes it by its type, and what it shows when it cannot. */
@RunWith(RobolectricTestRunner::class)
class FileOpeningPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<AppEvent>()
    /**
     * The last URI handed to installApk; it stays null until an apk is opened.
     */
    private var installed: Uri? = null
    /**
     * When false, resolveFileUri returns no URI, and the presenter reports a file it cannot open.
     */
    private var resolves = true

    private val host = object : FileOpeningPresenter.FileOpeningHost {
        // The second element of the pair is null in every case here.
        override fun resolveFileUri(url: FsUrl) =
            (if (resolves) Uri.parse("content://com.evvitia.miravia.provider/" + url.fileName) else null) to null
        // Returning false makes the install count as failed, which is why opening app.apk ends in
        // the "Cannot install app" toast.
        override fun installApk(uri: Uri, fileName: String, mimeType: String?): Boolean { installed = uri; return false }
        override fun runScreenAction(event: AppEvent) { events += event }
        override fun startExternalIntent(intent: Intent) { events += StartIntent(intent) }
    }
    private val presenter = FileOpeningPresenter(host, app, AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")))
    /**
     * Files are created as children of this device-storage root, so the plain name reaches
     * resolveFileUri as url.fileName.
     */
    private val root = Partition("Device Storage", "/storage", PartitionType.DEVICE_STORAGE, FsType.LOCAL_UNIX,
        true, null, null, true).toFsUrl()

    private fun open(name: String) = presenter.openFile(root.createChild(name), null, false)

    /**
     * Fails unless exactly one event was recorded and it is a toast; resolve(app) turns its text
     * into the shown string.
     */
    private fun toastText() = (events.single() as ShowToast).text.resolve(app)

    @Test
    fun aKnownTypeGoesToAnyViewerAnApkToTheInstallerAndAnUnresolvedFileIsReported() {
        open("notes.txt")
        val view = (events.single() as StartIntent)
        assertEquals(Intent.ACTION_VIEW, view.intent.action)
        // A null package leaves the intent unbound to any one app, so any viewer can take it.
        assertNull(view.intent.`package`)
        assertEquals(StartIntent.Type.OpenFile, view.intentType)

        events.clear()
        open("app.apk")
        assertEquals("content://com.evvitia.miravia.provider/app.apk", installed.toString())
        assertEquals("Cannot install app", toastText())

        events.clear()
        resolves = false
        open("gone.txt")
        assertEquals("Cannot open file gone.txt", toastText())
    }

    @Test
    fun anUnknownTypeOffersOpenAsTextOrOpenWith() {
        open("data.xyz")
        // AppCompat's AlertDialog needs an AppCompat theme, so the builder gets a themed wrapper
        // around the application.
        val builder = AlertDialog.Builder(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
        val dialog = (events.single() as ShowAlertDialog).dialogBuilder(builder).create()
        dialog.show()
        val items = dialog.listView.adapter
        assertEquals(listOf("Open as text", "Open with"), (0 until items.count).map { items.getItem(it).toString() })

        events.clear()
        // Position 1 is "Open with"; idling the main looper lets the click handler run and post
        // its event.
        dialog.listView.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        val chooser = events.single() as StartIntent
        assertNull(chooser.intent.`package`)
    }
}
