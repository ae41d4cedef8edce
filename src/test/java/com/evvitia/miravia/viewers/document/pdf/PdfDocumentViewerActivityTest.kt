/*
 * Runs PdfDocumentViewerActivity under Robolectric with ShadowPdfProcessor installed as a shadow
 * for every test in the class. Each test writes a small PDF into a fresh temporary folder, wraps
 * that folder in a local FsUrl root, turns the file into a content Uri with GsFileProvider and
 * builds the viewer from an ACTION_VIEW intent. The page list and the toolbar menu fill in only
 * after setup returns, so both tests poll for up to ten seconds before asserting: they sleep 20 ms
 * and drain the main looper on each pass. Only the first test also checks that the app's manifest
 * routes the intent to this viewer.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.content.Intent
import com.evvitia.viewers.documents.pdf.ShadowPdfProcessor
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertTrue
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.miravia.R
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.provider.GsFileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A two-page PDF opened by the browser's ACTION_VIEW in this package: the viewer names it and lists both pages; Rotate turns the pages a quarter. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfProcessor::class])
class PdfDocumentViewerActivityTest {
    /**
     * TemporaryFolder gives each test its own root, deleted afterwards, so both tests can call
     * newFolder("docs") without a clash.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun answersTheViewIntentAndShowsThePages() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val file = File(tmp.newFolder("docs"), "two.pdf")
        // Robolectric has no PdfDocument writer: a plain two-page PDF.
        file.writeText("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
            "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >> endobj\n" +
            "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >> endobj\n" +
            "trailer << /Root 1 0 R >>\n%%EOF\n")
        val folder = file.parentFile!!.path
        // The root URL and its base both point at the temporary folder, so
        // createFileUrl("/two.pdf") names the file just written.
        val root = FsUrl("file://$folder", "file://$folder", "", "My Device", "local", "docs", 0, true)
        val uri = GsFileProvider.getContentUri(root.createFileUrl("/two.pdf"))
        // As the browser's open-file sends it: ACTION_VIEW restricted to this app, which the PDF viewer answers.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").setPackage(app.packageName)
        // Because of setPackage, resolveActivity looks only inside this app. The assertion fails
        // if no activity here takes an application/pdf view, or if a different one wins.
        assertEquals(PdfDocumentViewerActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(PdfDocumentViewerActivity::class.java, intent).setup().get()
        val pages = activity.requireViewById<RecyclerView>(R.id.vpImages)
        val deadline = System.currentTimeMillis() + 10_000
        // A null adapter counts as zero items, so the loop waits until the adapter is set and
        // reports both pages, or until ten seconds pass. On timeout the assertion below fails with
        // the count reached.
        while ((pages.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, pages.adapter!!.itemCount)
        // The title is the bare file name, not the content Uri or the temporary path.
        assertEquals("two.pdf", activity.requireViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun rotateTurnsThePagesAQuarter() {
        ShadowGoodSyncLib.reset()
        val file = File(tmp.newFolder("docs"), "tall.pdf")
        // This file declares one page object 200 wide and 300 tall, and the test expects the page
        // drawn from it to be taller than wide before rotating.
        file.writeText("%PDF-1.4\n3 0 obj << /Type /Page /MediaBox [0 0 200 300] >> endobj\n%%EOF\n")
        val folder = file.parentFile!!.path
        val root = FsUrl("file://$folder", "file://$folder", "", "My Device", "local", "docs", 0, true)
        // With no type or package, nothing is resolved here; buildActivity names the viewer class
        // directly.
        val intent = Intent(Intent.ACTION_VIEW, GsFileProvider.getContentUri(root.createFileUrl("/tall.pdf")))
        val activity = Robolectric.buildActivity(PdfDocumentViewerActivity::class.java, intent).setup().get()
        val menu = activity.requireViewById<Toolbar>(R.id.toolbar).menu
        // page() looks the image view up again on every call, so it follows whichever page view is
        // bound now. It returns null until one with a drawable exists.
        fun page() = activity.requireViewById<RecyclerView>(R.id.vpImages).findViewById<ImageView>(R.id.ivImage)?.drawable
        val deadline = System.currentTimeMillis() + 10_000
        // The wait covers both a drawn page and a visible rotate action, because the checks right
        // after need both.
        while ((page() == null || !menu.findItem(R.id.action_rotate).isVisible) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page()!!.intrinsicHeight > page()!!.intrinsicWidth)
        assertTrue(menu.findItem(R.id.action_rotate).isVisible)
        // performIdentifierAction returns true only when the menu found the item and ran it.
        assertTrue(menu.performIdentifierAction(R.id.action_rotate, 0))
        val rotated = System.currentTimeMillis() + 10_000
        // A null page does not compare equal to true, so a page being rebound keeps the wait
        // going. A quarter turn swaps the sides: 200 by 300 becomes 300 by 200.
        while (page()?.let { it.intrinsicWidth > it.intrinsicHeight } != true && System.currentTimeMillis() < rotated) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page()!!.intrinsicWidth > page()!!.intrinsicHeight)
    }
}
