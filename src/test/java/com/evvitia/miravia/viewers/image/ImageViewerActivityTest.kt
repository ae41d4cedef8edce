/*
 * Exercises ImageViewerActivity under Robolectric in two ways. The first test goes through
 * MainActivity: it registers a temporary folder as primary storage with ServerTestDevice, opens it
 * from the Local tab, taps a thumbnail and builds the viewer from the intent that MainActivity
 * started. The other tests build the image list themselves: they load a folder with FileBrowser
 * and hand the result to GalleryPresenter.setFileList before the viewer starts with a content Uri
 * from GsFileProvider. Waiting goes through the await helper or the same polling loop written
 * inline, and ServerTestDevice.cleanUp runs after every test.
 */
package com.evvitia.miravia.viewers.image

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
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

/**
 * The image viewer: a tap on an image in the Local tab's browser opens the folder's images on the tapped one (title, swipe
 * to its neighbour, Share sends the image shown); an image gone from the folder shows the failure with Retry, which draws
 * it once it is back; Delete asks, removes the file and closes the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Runs after every test, including those that never call prepare.
     */
    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun theTappedImageOpensAndShareSendsTheImageShown() {
        val app = RuntimeEnvironment.getApplication()
        // Called before any storage is added and before MainActivity is built.
        ServerTestDevice.prepare(app)
        val storage = tmp.newFolder("emulated")
        // Writes three real 4 by 4 bitmaps, JPEG for the .jpg name and PNG otherwise, next to one
        // text file.
        for (name in listOf("blue.png", "green.jpg", "red.png")) File(storage, name).outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(
                if (name.endsWith("jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
        }
        File(storage, "notes.txt").writeText("not an image")
        ServerTestDevice.addPrimaryStorage(app, storage)
        // Set before MainActivity is built, so the preference is already in place when it starts.
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        // The broadcast names the storage folder added above. The partition list is then awaited
        // rather than read at once.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        var partitions: RecyclerView? = null
        // The lambda stores the view it found, so after the wait partitions holds the list seen on
        // the last pass. primaryNavigationFragment is the screen the NavHostFragment currently
        // shows.
        await { partitions = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById(ViewIds.rvPartitions)
            (partitions?.childCount ?: 0) > 0 }
        partitions!!.getChildAt(0).performClick()
        var rows: RecyclerView? = null
        await { rows = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById(ViewIds.browserItemsRecyclerView)
            // Four rows: the three images and notes.txt.
            rows?.childCount == 4 }
        (0 until rows!!.childCount).map { rows!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameText)!!.text.toString() == "green.jpg" }
            .findViewById<View>(R.id.thumbnailLayout)!!.performClick()
        var intent: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other activities are
        // dropped while polling and only the viewer's is kept.
        await { intent = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == ImageViewerActivity::class.java.name }; intent != null }

        // Robolectric records started activities without launching them, so the viewer is built
        // from the recorded intent.
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val pager = activity.requireViewById<ViewPager2>(R.id.vpImages)
        val toolbar = activity.requireViewById<Toolbar>(R.id.ilToolbar)
        // Only the text file is left out, which gives three pages. The tapped green.jpg is
        // expected at index 1, the middle of blue.png, green.jpg and red.png in alphabetical
        // order.
        await { pager.adapter?.itemCount == 3 && pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        assertEquals("green.jpg", toolbar.title)
        // A device file has nothing to download.
        assertFalse(toolbar.menu.findItem(R.id.actionDownload).isVisible)

        // Index 2 shows red.png, and the title follows the page shown, not the tapped file.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("red.png", toolbar.title)
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can take it
        // on the next line.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // Share starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared Uri must yield the bytes of red.png, the page shown, not of green.jpg, the
        // one tapped.
        assertTrue(File(storage, "red.png").readBytes().contentEquals(activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }))
    }

    @Test
    fun anImageGoneFromTheFolderShowsTheFailureWithRetry() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val folder = tmp.newFolder("gone")
        val lost = File(folder, "lost.png").apply { writeText("soon gone") }
        // A DEVICE_STORAGE partition over the temporary folder; toFsUrl turns it into the root
        // that FileBrowser lists.
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        // runBlocking waits for the folder listing, so getFiles2 below reads the finished list.
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val files = browser.getFiles2()
        // The list reaches GalleryPresenter before the file is deleted, so the viewer still has an
        // entry for lost.png.
        GalleryPresenter.setFileList(FileBrowserList(files.map { FileBrowserItem(false, null, null, it, false) }, false, null))
        lost.delete()
        // single() requires the listing to hold exactly one file, lost.png.
        val intent = Intent(app, ImageViewerActivity::class.java).setData(GsFileProvider.getContentUri(files.single().url))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // The failure text is empty, or the view is absent, until the load has failed.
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
            // A real PNG replaces the text that was there before deletion, so the retried load can
            // draw it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        retry.performClick()
        val retryDeadline = System.currentTimeMillis() + 10_000
        val image = activity.requireViewById<View>(R.id.ivImage)
        while (image.visibility != View.VISIBLE && System.currentTimeMillis() < retryDeadline) {
            Thread.sleep(20)
            // idleFor also moves the looper clock on by 200 ms on each pass. Tasks posted with a
            // delay therefore get to run; a plain idle would leave them waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.GONE, failure.visibility)
        // A non-null drawable shows that the image was drawn, not only made visible.
        assertTrue((image as android.widget.ImageView).drawable != null)
    }

    @Test
    fun openedWithoutAnImageTheViewerClosesWithoutACrash() {
        // Built without an intent and taken only through create, the viewer is expected to finish
        // itself there.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java).create()
        assertTrue(viewer.get().isFinishing)
        // destroy completes the lifecycle of the finished activity.
        viewer.destroy()
    }

    /** The viewer on a.png of a folder with a.png and b.png, as the browser opens it, its images loaded. */
    private fun openViewer(): Pair<ImageViewerActivity, File> {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        // Each call needs its own folder name within the test's TemporaryFolder, because newFolder
        // fails if the name already exists.
        val folder = tmp.newFolder("shown")
        for (name in listOf("a.png", "b.png")) File(folder, name).outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val files = browser.getFiles2()
        // As in the gone-image test, the list reaches GalleryPresenter before the viewer starts.
        GalleryPresenter.setFileList(FileBrowserList(files.map { FileBrowserItem(false, null, null, it, false) }, false, null))
        // The viewer opens on a.png, picked by realName, so the listing order does not matter.
        val intent = Intent(app, ImageViewerActivity::class.java)
            .setData(GsFileProvider.getContentUri(files.first { it.realName == "a.png" }.url))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        // Waits until both images are in the pager.
        await { activity.findViewById<ViewPager2>(R.id.vpImages).adapter?.itemCount == 2 }
        return activity to File(folder, "a.png")
    }

    /**
     * Polls every 20 ms, draining the main looper, until check is true or ten seconds pass. It
     * returns quietly on timeout, so callers assert afterwards wherever the outcome matters.
     */
    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun deleteAsksThenRemovesTheFileAndClosesTheViewer() {
        val (activity, file) = openViewer()
        // Delete only opens the confirmation; the file stays until the positive button is clicked.
        activity.requireViewById<Toolbar>(R.id.ilToolbar).menu.performIdentifierAction(R.id.action_delete, 0)
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the deletion and the finish, since either may come after the other.
        await { !file.exists() && activity.isFinishing }
        assertFalse(file.exists())
        // Only the image shown is deleted; its neighbour b.png stays.
        assertTrue(File(file.parentFile, "b.png").exists())
        assertTrue(activity.isFinishing)
    }
}
