/*
 * Lists a temporary folder of two videos with a FileBrowser, hands that list to
 * VideoPlayerPresenter as the browser does, and opens VideoPlayerActivity on the first file's
 * content Uri. It then polls the main looper until the toolbar title and the next button settle,
 * and checks the title and whether next and previous are enabled.
 */
package com.evvitia.miravia.media.video

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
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
import com.evvitia.viewers.media.video.VideoPlayerPresenter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config

/** The browser's video tap: the player names the file and shows its controls; the folder's next video is one tap away. */
@RunWith(RobolectricTestRunner::class)
// libVLC's natives can't load here: instrumented, its calls do nothing.
@Config(instrumentedPackages = ["org.videolan.libvlc"])
class VideoPlayerActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun opensTheTappedVideoByNameWithItsControls() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val folder = tmp.newFolder("movies")
        File(folder, "a.mp4").writeBytes(ByteArray(64))
        // Two files, so the first has a next video and no previous one.
        File(folder, "b.mp4").writeBytes(ByteArray(64))
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val files = browser.getFiles2()
        // As the browser's openVideo hands it over.
        VideoPlayerPresenter.setFileList(FileBrowserList(files.map { FileBrowserItem(false, null, null, it, false) }, false, null))
        val tapped = files.first { it.realName == "a.mp4" }
        // An explicit intent carrying the file's content Uri, with no MIME type.
        val intent = Intent(app, VideoPlayerActivity::class.java).setData(GsFileProvider.getContentUri(tapped.url))
            .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val toolbar = activity.requireViewById<View>(R.id.appbarView) as Toolbar
        val next = activity.requireViewById<View>(R.id.nextButton)
        // Waits up to 10 seconds, idling the main looper every 20 ms, for both the title and the
        // next button; if either never comes, the assertions below fail with the actual values.
        val deadline = System.currentTimeMillis() + 10_000
        while ((toolbar.title != "a.mp4" || !next.isEnabled) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("a.mp4", toolbar.title)
        // The first of two videos: next is on, previous is off.
        assertTrue(next.isEnabled)
        assertFalse(activity.requireViewById<View>(R.id.prevButton).isEnabled)
        // The seek bar is one of the controls that must be visible.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.mediaSeekBar).visibility)
    }
}
