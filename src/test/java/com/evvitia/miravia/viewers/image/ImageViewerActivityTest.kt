package com.evvitia.miravia.viewers.image

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.R
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.utils.logs.GsLoggerApi
import com.evvitia.viewers.image.gallery.GalleryPresenter
import java.io.File
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The browser's image tap: the folder's images in the viewer, the tapped one first, a swipe to the next. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun showsTheTappedImageByNameAndSwipesToTheFolderNextImage() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val folder = tmp.newFolder("pictures")
        for (name in listOf("a.png", "b.png")) {
            File(folder, name).outputStream().use {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        File(folder, "notes.txt").writeText("not an image")
        // The browser's list of the folder, handed over as FileBrowserViewModel.openImageViewer does.
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val files = browser.getFiles2()
        GalleryPresenter.setFileList(FileBrowserList(files.map { FileBrowserItem(false, null, null, it, false) }, false, null))
        val tapped = files.first { it.realName == "a.png" }

        val intent = Intent(app, ImageViewerActivity::class.java).setData(GsFileProvider.getContentUri(tapped.url))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val pager = activity.requireViewById<ViewPager2>(R.id.vpImages)
        val toolbar = activity.requireViewById<Toolbar>(R.id.ilToolbar)
        val deadline = System.currentTimeMillis() + 10_000
        while ((pager.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals("a.png", toolbar.title)
        // A device file has nothing to download.
        assertFalse(toolbar.menu.findItem(R.id.actionDownload).isVisible)

        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("b.png", toolbar.title)
    }

    @Test
    fun anImageGoneFromTheFolderShowsTheFailureWithRetry() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val folder = tmp.newFolder("gone")
        val lost = File(folder, "lost.png").apply { writeText("soon gone") }
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val files = browser.getFiles2()
        GalleryPresenter.setFileList(FileBrowserList(files.map { FileBrowserItem(false, null, null, it, false) }, false, null))
        lost.delete()
        val intent = Intent(app, ImageViewerActivity::class.java).setData(GsFileProvider.getContentUri(files.single().url))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.findViewById<TextView>(R.id.tvFail)?.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(app.getString(com.evvitia.viewers.R.string.image_loading_failed), activity.requireViewById<TextView>(R.id.tvFail).text.toString())
        val failure = activity.requireViewById<View>(R.id.llFail)
        assertEquals(View.VISIBLE, failure.visibility)
        val retry = activity.requireViewById<Button>(R.id.btRetry)
        assertTrue(retry.isEnabled)

        // The file is back: Retry loads it and the failure goes away.
        File(folder, "lost.png").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        retry.performClick()
        val retryDeadline = System.currentTimeMillis() + 10_000
        val image = activity.requireViewById<View>(R.id.ivImage)
        while (image.visibility != View.VISIBLE && System.currentTimeMillis() < retryDeadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.GONE, failure.visibility)
    }

    /** The viewer on a.png of a folder with a.png and b.png, as the browser opens it, its images loaded. */
    private fun openViewer(): Pair<ImageViewerActivity, File> {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val folder = tmp.newFolder("shown")
        for (name in listOf("a.png", "b.png")) File(folder, name).outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val files = browser.getFiles2()
        GalleryPresenter.setFileList(FileBrowserList(files.map { FileBrowserItem(false, null, null, it, false) }, false, null))
        val intent = Intent(app, ImageViewerActivity::class.java)
            .setData(GsFileProvider.getContentUri(files.first { it.realName == "a.png" }.url))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        await { activity.findViewById<ViewPager2>(R.id.vpImages).adapter?.itemCount == 2 }
        return activity to File(folder, "a.png")
    }

    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun shareSendsTheShownImageThroughTheContentProvider() {
        val (activity, file) = openViewer()
        activity.requireViewById<Toolbar>(R.id.ilToolbar).menu.performIdentifierAction(R.id.action_share, 0)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertTrue(file.readBytes().contentEquals(activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }))
        assertTrue(file.exists())
    }

    @Test
    fun deleteAsksThenRemovesTheFileAndClosesTheViewer() {
        val (activity, file) = openViewer()
        activity.requireViewById<Toolbar>(R.id.ilToolbar).menu.performIdentifierAction(R.id.action_delete, 0)
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { !file.exists() && activity.isFinishing }
        assertFalse(file.exists())
        assertTrue(File(file.parentFile, "b.png").exists())
        assertTrue(activity.isFinishing)
    }
}
