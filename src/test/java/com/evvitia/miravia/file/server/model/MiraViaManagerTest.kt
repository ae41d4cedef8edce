/*
 * Checks that starting the server with no account signed in fails: the worker ends in Error, its
 * last error is an SibErrorInfo, and no file server is left running. ServerTestDevice supplies the
 * prepared app and the server, and cleanUp after each test resets it for the next one.
 */
package com.evvitia.miravia.file.server.model

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.file.server.ServerTestDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The file server's start conditions (the app's manager): a start with no account signed in ends in the error state, no server running. */
@RunWith(RobolectricTestRunner::class)
class MiraViaManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun signedOutStartEndsInErrorWithoutServer() {
        ServerTestDevice.prepare(app)
        val manager = ServerTestDevice.server
        manager.startServer()

        // Started is listed as well, so a start that wrongly succeeds also ends the wait and then
        // fails the equality check; the wait is bounded at 10_000 ms.
        assertEquals(StatefulWorker.State.Error, ServerTestDevice.awaitState(StatefulWorker.State.Error, StatefulWorker.State.Started, ms = 10_000))
        // The error's text is the assertion message, so a failing check shows what the start
        // reported.
        assertTrue(manager.lastError.toString(), manager.lastError is SibErrorInfo)
        assertFalse(GoodSyncLib.IsFileServerRunning())
    }
}
