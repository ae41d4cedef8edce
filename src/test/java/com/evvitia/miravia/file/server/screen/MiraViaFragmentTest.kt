package com.evvitia.miravia.file.server.screen

import android.app.Application
import android.app.Notification
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.databinding.FServerBinding
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.file.server.service.MiraViaService
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Server tab as MainActivity shows it: Start/Stop with the state and the service's notification, the login prompt, the server id. */
@RunWith(RobolectricTestRunner::class)
class MiraViaFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private lateinit var fragment: MiraViaFragment

    private fun openServerTab(): FServerBinding {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfServer
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown.toString(), shown is MiraViaFragment)
        fragment = shown as MiraViaFragment
        return FServerBinding.bind(shown.requireView())
    }

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun startShowsTheServerRunningWithItsNotificationAndStopStopsIt() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val screen = openServerTab()
        assertEquals(View.VISIBLE, screen.secondLayout.visibility)
        assertEquals("Start server", screen.secondButton.text.toString())

        screen.secondButton.performClick()

        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))
        assertTrue(GoodSyncLib.IsFileServerRunning())
        assertEquals("Stop", screen.secondButton.text.toString())
        // The worker's controller starts the foreground service, which posts the server's notification.
        val intent = shadowOf(app).nextStartedService
        assertEquals(MiraViaService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(MiraViaService::class.java, intent).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Server status started", notification.extras.getString(Notification.EXTRA_TEXT))

        Thread.sleep(1100) // the button takes one click a second
        screen.secondButton.performClick()

        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error))
        assertFalse(GoodSyncLib.IsFileServerRunning())
        assertEquals("Start server", screen.secondButton.text.toString())
    }

    @Test
    fun signedOutTheTabShowsTheLoginPrompt() {
        ServerTestDevice.prepare(app)
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val screen = openServerTab()

        assertEquals(View.VISIBLE, screen.firstLayout.visibility)
        assertEquals(View.GONE, screen.secondLayout.visibility)
    }

    @Test
    fun changeServerIdSavesTheTrimmedNameAndClosesTheDialog() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val screen = openServerTab()
        assertEquals("phone", screen.eighthText.text.toString())

        screen.firstImageButton.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = fragment.childFragmentManager.findFragmentByTag("ChangeServerIdDialog") as ChangeServerIdDialog
        assertEquals("phone", dialog.binding.idEditText.text.toString())
        dialog.binding.idEditText.setText("  laptop ")
        dialog.requireView().findViewById<Button>(ViewIds.positive_button)!!.performClick()

        val end = System.currentTimeMillis() + 5000
        while (dialog.isAdded && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(dialog.isAdded)
        assertEquals("laptop", AppContext.injector.userAccountStorageProvider.get().currentAccount()!!.computerId)
        assertEquals("laptop", screen.eighthText.text.toString())
    }
}
