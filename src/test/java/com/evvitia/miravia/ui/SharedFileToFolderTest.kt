/*
 * Drives MainActivity through a full share-to-folder flow under Robolectric. A nested
 * ContentProvider serves a three-byte file with a display name and size, and an ACTION_SEND intent
 * pointing at it starts the activity. The test then clicks through the storage list, a folder, the
 * bottom bar button and the name dialog. The await helper runs the main looper and polls a probe
 * until it returns non-null, so each UI step waits for asynchronous loading before clicking. The
 * result is checked by reading the file's bytes back from the temporary storage folder and by
 * confirming the clipboard provider has no listeners left.
 */
package com.evvitia.miravia.ui

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.GsFileBrowserFragment
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * A picture shared into the app (ACTION_SEND to MainActivity) is saved where the user picks: the Local tab opens,
 * the device storage, a folder; the bottom bar's Save (SelectFolder) asks for the name and the file lands there.
 */
@RunWith(RobolectricTestRunner::class)
class SharedFileToFolderTest {
    /**
     * Fresh for each test and deleted afterwards; it holds both the shared source file and the
     * folder registered as primary storage.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test so ServerTestDevice state set up by prepare and addPrimaryStorage does
     * not carry into other tests.
     */
    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    /** Another app's provider of the shared picture. */
    class OtherApp : ContentProvider() {
        override fun onCreate() = true
        // Ignores its arguments and returns the same single row for any query: the name photo.jpg
        // and size 3, matching the three bytes written to source.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("photo.jpg", 3L)) }
        // Opens source read-only for any uri and mode; source must be assigned before the app
        // reads the stream, or the lateinit access throws.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        // Kept in the companion so the provider instance Robolectric creates reads the file the
        // test assigns.
        companion object { lateinit var source: File }
    }

    @Test
    fun aSharedFileIsSavedInThePickedFolder() {
        // Prepared before storage and the provider are registered; cleanUp in tearDown undoes it.
        ServerTestDevice.prepare(app)
        val storage = tmp.newFolder("emulated")
        // Inbox is the only entry in storage; the listing step below waits for exactly one row, so
        // another entry here would make that wait time out.
        tmp.newFolder("emulated", "Inbox")
        OtherApp.source = tmp.newFile("shared.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Robolectric.setupContentProvider(OtherApp::class.java, "com.example.files")
        ServerTestDevice.addPrimaryStorage(app, storage)
        // Set before the activity is built, so its start already sees the flag.
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true

        val send = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.files/photo.jpg"))
        val main = Robolectric.buildActivity(MainActivity::class.java, send).setup().get()
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment

        // The Local tab: the device storage, then the folder Inbox.
        await { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            ?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        // Waits until the browser lists exactly the one Inbox row, then taps its thumbnail area to
        // open the folder.
        await { rows(host)?.takeIf { it.childCount == 1 } }.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        // Inbox is empty, so a shown empty-text view marks that the folder's listing has finished
        // before the bottom bar is used.
        await { (host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment)?.view
            ?.findViewById<TextView>(ViewIds.emptyTextView)?.takeIf { it.isShown } }

        // The bottom bar offers the pick; the name dialog confirms the shared file's name.
        await { main.bottomAppBarBinding.toolbarButton.takeIf { it.visibility == android.view.View.VISIBLE && it.isEnabled } }.performClick()
        // The name dialog is looked up among the nav host's child fragments, not the activity's
        // own fragment manager.
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Expected under the name the provider reports, photo.jpg, rather than the source file's
        // name shared.jpg.
        val saved = File(storage, "Inbox/photo.jpg")
        // Waits for the full length of 3 bytes, since the copy may still be running when the
        // dialog closes.
        await { saved.takeIf { it.length() == 3L } }
        assertArrayEquals(byteArrayOf(1, 2, 3), saved.readBytes())
        // After the save, no listener may remain registered on the clipboard provider.
        assertTrue(AppContext.injector.fileClipboardProvider.get().listeners.isEmpty())
    }

    /**
     * Yields null while the primary fragment is not a GsFileBrowserFragment or has no view yet,
     * which await treats as not ready.
     */
    private fun rows(host: NavHostFragment) = (host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment)
        ?.view?.findViewById<RecyclerView>(ViewIds.browserItemsRecyclerView)

    /**
     * Polls for up to 10 seconds of wall time. Each round runs pending main-looper tasks and
     * returns the probe's first non-null value, otherwise it sleeps 20 ms. The real sleep gives
     * background threads time to post results. On timeout it fails the test with an
     * AssertionError.
     */
    private fun <T : Any> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
