/*
 * Checks that the home-screen widget mirrors the server. The server is started first. A widget
 * created through the AppWidgetManager shadow must then draw Stop on its state button, and after
 * stopServer the button must read Start server. The button is read through getViewFor on every
 * check, so each check sees the views as the provider last set them.
 */
package com.evvitia.miravia.file.server.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.widget.Button
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.R
import com.evvitia.miravia.file.server.ServerTestDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget: its update draws the server's state, and it follows the server. */
@RunWith(RobolectricTestRunner::class)
class MiraViaWidgetProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun theWidgetShowsTheServerState() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        ServerTestDevice.server.startServer()
        val started = ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error)
        // The last error's stack trace is the failure message if the start ended in Error.
        assertEquals(ServerTestDevice.server.lastError?.stackTraceToString(), StatefulWorker.State.Started, started)

        // A widget placed now draws the running server (its update) ...
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget makes the shadow run the provider's update for the new id, drawn with the
        // given layout.
        val id = widgets.createWidget(MiraViaWidgetProvider::class.java, R.layout.gs_server_widget)
        // A lambda, so each call reads the widget's current views rather than a snapshot.
        val button = { widgets.getViewFor(id).findViewById<Button>(R.id.btServerState)!!.text.toString() }
        assertEquals("Stop", button())

        // ... and follows the server when it stops.
        ServerTestDevice.server.stopServer()
        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error))
        // Stopped is reached before this read, and the button must already show the start label.
        assertEquals("Start server", button())
    }
}
