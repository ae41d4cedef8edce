package com.evvitia.miravia.file.provider

import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Streaming a file to another app runs the provider service in the foreground, its notification naming the file. */
@RunWith(RobolectricTestRunner::class)
class GsFileProviderServiceTest {
    @Test
    fun streamingAFileShowsItInTheForegroundNotification() {
        val app = RuntimeEnvironment.getApplication()
        GsFileProviderService.start(app, "movie.mp4")

        val intent = shadowOf(app).nextStartedService
        assertEquals(GsFileProviderService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(GsFileProviderService::class.java, intent).create().startCommand(0, 1).get()

        // The streaming text replaces the preparing one once the service's task has run.
        val end = System.currentTimeMillis() + 5_000
        fun text() = shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT)
        while (text() == "Preparing to stream file movie.mp4" && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("Streaming file movie.mp4", text())
    }
}
