/*
 * Opens a track the way the file browser would, then checks the audio player and its service. A
 * FileBrowser lists a temporary folder, and the tapped item's content Uri, limited to this app's
 * package, must resolve to AudioPlayerActivity. The activity built from that intent is driven
 * through pause and play. The service the activity started is then built from its recorded intent
 * so its foreground notification can be read.
 */
package com.evvitia.miravia.media.audio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.R
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity
import com.evvitia.miravia.utils.logs.GsLoggerApi
import java.io.File
import kotlinx.coroutines.runBlocking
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

/** The browser's audio tap: the player lists the track by name, play/pause toggles, the service shows its media notification. */
@RunWith(RobolectricTestRunner::class)
// libVLC's natives can't load here: instrumented, its calls do nothing.
@Config(instrumentedPackages = ["org.videolan.libvlc"])
class AudioPlayerActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Idles the main looper every 20 ms until check passes or 10 seconds pass; it never fails on
     * its own, so each call is followed by an assertion that reports the outcome.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun opensTheTappedTrackAndItsService() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val folder = tmp.newFolder("music")
        // The track is 64 zero bytes; the test checks only its name, the controls and the
        // notification.
        File(folder, "song.mp3").writeBytes(ByteArray(64))
        val partition = Partition("Device Storage", folder.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        // Lists the folder through the same operations API and logger classes the app uses, rooted
        // at the partition's URL.
        val browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")), partition.toFsUrl())
        // runBlocking waits for the listing; the progress callback is left empty.
        runBlocking { browser.loadFilesInFolder(null, OperationProgress()) {} }
        val tapped = browser.getFiles2().first { it.realName == "song.mp3" }
        // As FileOpeningPresenter opens it: ACTION_VIEW restricted to this app.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(GsFileProvider.getContentUri(tapped.url), "audio/mpeg")
            .setPackage(app.packageName)
        // Resolution must land on AudioPlayerActivity, so the manifest routes this intent to the
        // player.
        assertEquals(AudioPlayerActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get()
        // Fires the toolbar's playlist item as if it were tapped, before the controls are read.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.playlist_show_hide, 0)
        val pause = activity.requireViewById<View>(R.id.pauseButton)
        val play = activity.requireViewById<View>(R.id.playButton)
        // The name appears only after the player loads the track, so it is polled.
        waitFor { activity.findViewById<TextView>(R.id.songName)?.text == "song.mp3" }
        assertEquals("song.mp3", activity.findViewById<TextView>(R.id.songName).text)

        // Pause hides itself and brings up play; tapping play swaps them back.
        pause.performClick()
        waitFor { play.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        waitFor { pause.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, pause.visibility)

        // Robolectric records the service the activity asked to start rather than running it; this
        // takes that record.
        val started = shadowOf(app).nextStartedService
        assertEquals(GsAudioPlayerService::class.java.name, started.component!!.className)
        // Builds the service from the recorded intent and runs onCreate and one start command with
        // startId 1.
        val service = Robolectric.buildService(GsAudioPlayerService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        // Non-null only if the service went foreground with a notification.
        val notification = shadowOf(service).lastForegroundNotification!!
        // android.title is the notification's title extra, which must be the track name.
        assertEquals("song.mp3", notification.extras.getCharSequence("android.title").toString())
        assertEquals(3, notification.actions.size)
    }
}
