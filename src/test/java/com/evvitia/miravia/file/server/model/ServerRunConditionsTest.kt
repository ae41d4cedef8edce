/*
 * Verifies that a running server stops with a NetworkUnavailableException once the platform
 * reports the network lost. setUp allows exact alarms, prepares the device and signs in, because a
 * signed-out start ends in Error. start() then waits for Started before the test simulates the
 * loss through the ConnectivityManager shadow.
 */
package com.evvitia.miravia.file.server.model

import android.app.Application
import android.net.ConnectivityManager
import com.evvitia.filesystems.util.worker.NetworkUnavailableException
import com.evvitia.filesystems.util.worker.StatefulWorker.State
import com.evvitia.miravia.file.server.ServerTestDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNetwork

/** What stops a running server besides its button and its lifetime (MiraViaFragmentTest): losing the network. */
@RunWith(RobolectricTestRunner::class)
class ServerRunConditionsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before prepare, so the device is prepared with exact alarms permitted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
    }

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    private fun start() {
        ServerTestDevice.server.startServer()
        // The last error's stack trace is the message, so a start that ends in Error says why.
        assertEquals(ServerTestDevice.server.lastError?.stackTraceToString(), State.Started, ServerTestDevice.awaitState(State.Started, State.Error))
    }

    @Test
    fun losingTheNetworkStopsTheServerWithTheNetworkError() {
        start()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

        // The default network is marked inactive before the callbacks run, so the shadow's state
        // agrees with the loss they are told about.
        connectivity.setDefaultNetworkActive(false)
        // The loss is delivered by hand to every callback the app registered with the shadow.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }

        assertEquals(State.Error, ServerTestDevice.awaitState(State.Error))
        assertTrue(ServerTestDevice.server.lastError is NetworkUnavailableException)
    }
}
