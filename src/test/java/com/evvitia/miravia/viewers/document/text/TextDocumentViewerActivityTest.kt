/*
 * Runs TextDocumentViewerActivity under Robolectric against two sources. A local .txt file written
 * into a temporary folder is turned into a content Uri through GsFileProvider. The test checks
 * that the app's manifest routes a text/plain ACTION_VIEW to this viewer, that the toolbar shows
 * the file name, and that the web view is handed the Uri itself, whose content the provider
 * serves. A file under an sftp root is opened with no local copy, and choosing its download item
 * is expected to end in the download-failed toast, awaited by polling the main looper for up to
 * ten seconds.
 */
package com.evvitia.miravia.viewers.document.text

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.miravia.R
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.provider.GsFileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A .txt opened by ACTION_VIEW in this package: the text viewer names the file and loads its text through the app's provider; a remote file's download reports the unreachable server. */
@RunWith(RobolectricTestRunner::class)
class TextDocumentViewerActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun answersTheViewIntentNamesTheFileAndLoadsIt() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val file = File(tmp.newFolder("docs"), "notes.txt").apply { writeText("hello from the viewer") }
        val folder = file.parentFile!!.path
        val root = FsUrl("file://$folder", "file://$folder", "", "My Device", "local", "docs", 0, true)
        val uri = GsFileProvider.getContentUri(root.createFileUrl("/notes.txt"))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain").setPackage(app.packageName)
        // The app's own viewer answers the browser's ACTION_VIEW for text.
        assertEquals(TextDocumentViewerActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(TextDocumentViewerActivity::class.java, intent).setup().get()
        // One idle drains the work posted during setup; nothing is polled before the title and the
        // loaded URL are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("notes.txt", activity.requireViewById<Toolbar>(R.id.toolbar).title)
        // The shadow records the last URL passed to the web view. Equality with the content Uri
        // shows that the viewer loads through the provider rather than passing the text in.
        val loaded = shadowOf(activity.requireViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(uri.toString(), loaded)
        // What the web view reads from that Uri: the file's text, served by the app's provider.
        assertEquals("hello from the viewer", app.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() })
    }

    @Test
    fun aRemoteFileOffersDownloadAndReportsWhenTheServerCannotBeReached() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        // Nothing is written for this root, and the test expects a download from host to fail.
        val root = FsUrl("sftp://host/docs", "sftp://host/docs", "", "host", "acc", "docs", 0, false)
        val uri = GsFileProvider.getContentUri(root.createFileUrl("/remote.txt"))
        // There is no package and no resolution here: the viewer class is built directly.
        val activity = Robolectric.buildActivity(TextDocumentViewerActivity::class.java,
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // For a file under the sftp root, the download item is expected to be visible.
        val download = activity.requireViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_cache_file)
        assertTrue(download.isVisible)

        // The item goes straight to onOptionsItemSelected, skipping the toolbar menu's own
        // dispatch.
        activity.onOptionsItemSelected(download)
        val deadline = System.currentTimeMillis() + 10_000
        // The wait ends on the first toast with any text; that text is then compared with the
        // download-failed string.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The expected string comes from the filesystems module's resources, not from this app's
        // R.
        assertEquals(app.getString(com.evvitia.filesystems.R.string.download_failed), ShadowToast.getTextOfLatestToast())
    }
}
