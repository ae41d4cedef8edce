/*
 * Sends the broadcasts the manifest routes to the server, addressed to the app's package, and
 * checks the server's state afterwards. setUp prepares the device without signing in, so each test
 * decides. Signed in, the start and stop signals run and stop the server. Signed out, the start
 * signal leaves it Stopped. A boot broadcast starts the server only once the start-on-boot
 * preference is true.
 */
package com.evvitia.miravia.file.server.service

import android.app.Application
import android.content.Intent
import app.di.AppContext
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.R
import com.evvitia.miravia.file.server.ServerTestDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The broadcasts the manifest routes to the server: external start/stop (ignored while signed out), and the boot receiver's autostart. */
@RunWith(RobolectricTestRunner::class)
class ServerBroadcastsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ServerTestDevice.prepare(app)

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    /**
     * setPackage limits delivery to this app's own receivers.
     */
    private fun send(action: String) = app.sendBroadcast(Intent(action).setPackage(app.packageName))

    @Test
    fun startBroadcastStartsTheServerAndStopBroadcastStopsIt() {
        ServerTestDevice.signIn()

        send(MiraViaExternalController.SIGNAL_START_SERVER)
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))

        send(MiraViaExternalController.SIGNAL_STOP_SERVER)
        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error))
    }

    @Test
    fun signedOutTheStartBroadcastIsIgnored() {
        send(MiraViaExternalController.SIGNAL_START_SERVER)

        // No start happens, so after waiting 1.5 s for Started, awaitState returns the state the
        // server still holds, Stopped.
        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Started, ms = 1500))
    }

    @Test
    fun bootStartsTheServerOnlyWithStartOnBootSet() {
        ServerTestDevice.signIn()
        send(Intent.ACTION_BOOT_COMPLETED)
        ShadowLooper.idleMainLooper() // delivered now: the receiver reads the setting after its 2 s wait
        // 2.5 s covers the receiver's 2 s wait, so the setting, still at its default, has been
        // read before the check.
        Thread.sleep(2500)
        // Another 500 ms without a start: with the preference unset, boot leaves the server
        // stopped.
        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Started, ms = 500))

        // commit writes synchronously, so the next boot receiver reads true.
        AppContext.injector.gsAppPreferencesProvider.get().preferences.edit()
            .putBoolean(app.getString(R.string.start_on_device_boot_key), true).commit()
        send(Intent.ACTION_BOOT_COMPLETED)

        // No sleep this time; awaitState waits past the receiver's delay for Started.
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))
    }
}
