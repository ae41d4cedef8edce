/*
 * Drives the Server tab under Robolectric. Each test prepares the device with ServerTestDevice,
 * usually signs in, builds MainActivity, and selects the server tab through the bottom navigation.
 * It then acts on the FServerBinding views and waits for the worker's state with
 * ServerTestDevice.awaitState. Beyond the views, tests check the foreground service's
 * notification, the alarms armed for the server lifetime, network capability callbacks, the
 * battery-exemption dialog and its settings result, RecyclerView rows, and the log-off path.
 * openServerTab fills the lateinit fields that later steps read, so it must run first, and cleanUp
 * after each test resets the shared device.
 */
package com.evvitia.miravia.file.server.screen

import android.app.Application
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.StringIds
import app.resources4.ViewIds
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.Await.await
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.databinding.FServerBinding
import com.evvitia.miravia.databinding.VConnectedUserBinding
import com.evvitia.miravia.databinding.VServerPartitionBinding
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.file.server.service.MiraViaService
import com.evvitia.miravia.app.preferences.OptionsFragment
import com.evvitia.miravia.app.startup.StartupActivity
import com.evvitia.miravia.user.support.SupportTicketFragment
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The Server tab as MainActivity shows it: Start/Stop with the state and the service's notification, the server lifetime's
 * stop, a Wi-Fi-only server's stop off Wi-Fi with its error, the login prompt, the server id, its menu, the battery
 * exemption, the served folders and users; a password the maker's server rejects logs the user off and the app returns to
 * its start.
 */
@RunWith(RobolectricTestRunner::class)
class MiraViaFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Set by openServerTab; read where a test needs the fragment's child fragment manager.
     */
    private lateinit var fragment: MiraViaFragment
    /**
     * Set by openServerTab; reading it earlier throws, as it is lateinit.
     */
    private lateinit var main: MainActivity

    private fun openServerTab(): FServerBinding {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the activity's posted work finish before the tab is selected.
        ShadowLooper.idleMainLooper()
        // Setting the selected id navigates to the server screen, as a tap on that item would.
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfServer
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment
        // The shown fragment is the message, so a wrong screen is named in the failure.
        assertTrue(shown.toString(), shown is MiraViaFragment)
        fragment = shown as MiraViaFragment
        // Binds to the fragment's existing view; nothing new is inflated.
        return FServerBinding.bind(shown.requireView())
    }

    /** The list's first row, once its adapter has applied the list (it diffs in the background). */
    private fun row(list: RecyclerView): View {
        // A 10-second bound; rows appear only after the adapter's background diff is posted back
        // to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            // An explicit measure and layout, 1080 wide and at most 1920 tall, makes the
            // RecyclerView lay out its rows so getChildAt can return one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.getChildAt(0)?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no row in the list")
            // The 20 ms pause lets the background diff progress between looper idles.
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun startShowsTheServerRunningWithItsNotificationAndStopStopsIt() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val screen = openServerTab()
        // Signed in, the server controls in the second layout are shown, with the start label.
        assertEquals(View.VISIBLE, screen.secondLayout.visibility)
        assertEquals("Start server", screen.secondButton.text.toString())

        screen.secondButton.performClick()

        // Error also ends the wait, so a failed start is reported at once instead of after the
        // timeout.
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))
        assertTrue(GoodSyncLib.IsFileServerRunning())
        assertEquals("Stop", screen.secondButton.text.toString())
        // The worker's controller starts the foreground service, which posts the server's notification.
        val intent = shadowOf(app).nextStartedService
        assertEquals(MiraViaService::class.java.name, intent.component!!.className)
        // The shadow only records the started intent, so the service is built from that intent and
        // given a start command with no flags and start id 1.
        val service = Robolectric.buildService(MiraViaService::class.java, intent).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Server running", notification.extras.getString(Notification.EXTRA_TEXT))
        // No server lifetime set: no stop is armed.
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())

        Thread.sleep(1100) // the button takes one click a second
        screen.secondButton.performClick()

        // Error also ends the wait, so a stop that fails is reported at once.
        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error))
        assertFalse(GoodSyncLib.IsFileServerRunning())
        assertEquals("Start server", screen.secondButton.text.toString())
    }

    @Test
    fun aServerStartedWithALifetimeStopsWhenItEnds() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // A 60-minute lifetime and an idle stop 15 minutes after the last file operation; set
        // before the tab opens so Start reads them.
        AppContext.injector.gsAppPreferencesProvider.get().apply { serverLifetimeMinutes = 60; serverLifetimeAfterLastFopMinutes = 15 }
        val screen = openServerTab()
        screen.secondButton.performClick()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))

        // Start armed two stops on the wall clock: 15 minutes after the last file operation, and the lifetime one hour
        // ahead; the system fires the lifetime's then.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Sorted by trigger time, the nearer alarm is the idle stop and the later one is the
        // lifetime stop; the destructuring throws if fewer than two are armed.
        val (idle, stop) = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        // 900_000 ms is 15 minutes and 3_600_000 ms is one hour; 5 s of tolerance covers the time
        // between arming and this read.
        assertEquals(900_000.0, (idle.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        assertEquals(3_600_000.0, (stop.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        // Only the lifetime alarm is fired; the idle one stays armed.
        alarms.fireAlarm(stop)

        assertEquals(StatefulWorker.State.Stopped, ServerTestDevice.awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error))
        assertEquals("Start server", screen.secondButton.text.toString())
        // Every file in the app's log directory is read and joined, so the message is found
        // whichever file holds it; listFiles()!! fails the test if the directory does not exist.
        val log = File(AppContext.injector.logger.get().appLogDir).listFiles()!!.joinToString { it.readText() }
        assertTrue(log, log.contains("stopped by timeout: 60 minutes"))
    }

    @Test
    fun aWifiOnlyServerOffWifiStopsAndTheTabShowsTheWifiError() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        // Set before the start, so the server starts under the Wi-Fi-only rule.
        AppContext.injector.gsAppPreferencesProvider.get().runServerOnlyOnWifi = true
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network stays the same throughout; only its capabilities are swapped below.
        val network = connectivity.activeNetwork!!
        // Gives the active network new capabilities carrying just this transport, and returns them
        // to pass to the callbacks.
        fun onTransport(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
            shadowOf(connectivity).setNetworkCapabilities(network, it)
        }
        onTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val screen = openServerTab()
        screen.secondButton.performClick()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))

        // The device moves to a cellular network: the server stops with the Wi-Fi error, and the tab keeps showing it.
        val cellular = onTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Each callback the app registered is told of the change by hand, with the same network
        // and the new capabilities.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, cellular) }

        assertEquals(StatefulWorker.State.Error, ServerTestDevice.awaitState(StatefulWorker.State.Error))
        val wifiError = app.getString(StringIds.IDS_Android_wifi_not_available)
        // Waits until the third line shows the Wi-Fi error text.
        await { screen.thirdText.text.toString() == wifiError }
        ServerTestDevice.awaitState(StatefulWorker.State.Error) // nothing posted later replaces it
        // The second line shows the generic server error, while the third keeps the specific
        // cause.
        assertEquals(app.getString(StringIds.IDS_Android_server_error), screen.secondText.text.toString())
        assertEquals(wifiError, screen.thirdText.text.toString())

        // Back on Wi-Fi, Start again: the server runs and the tab shows its address in place of the error.
        val wifi = onTransport(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
        Thread.sleep(1100) // the button takes one click a second
        // The button is pressed again only after the callbacks report Wi-Fi, so the Wi-Fi-only
        // rule now lets the start through.
        screen.secondButton.performClick()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))
        val established = app.getString(StringIds.IDS_Android_connection_established_message)
        await { screen.secondText.text.toString() == established }
        ServerTestDevice.awaitState(StatefulWorker.State.Started) // nothing posted later replaces it
        assertEquals(established, screen.secondText.text.toString())
        // The expected address is the one the signed-in test account yields.
        assertEquals("gstps://phone.user@example.com.goodsync", screen.thirdText.text.toString())
    }

    @Test
    fun theMenuOpensThePreferencesAndTheSupportTicket() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        openServerTab()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment

        // performIdentifierAction runs the menu item's handler as a tap would; it returns true
        // when the item was handled.
        assertTrue(main.topAppBar.menu.performIdentifierAction(ViewIds.action_preferences, 0))
        ShadowLooper.idleMainLooper()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OptionsFragment)

        // Returns to the Server tab, whose menu is then searched for the support item.
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        val support = main.topAppBar.menu.findItem(ViewIds.action_create_support_ticket)
        // On the Server tab, with a user signed in, the support item is visible.
        assertTrue(support.isVisible)
        assertTrue(main.topAppBar.menu.performIdentifierAction(support.itemId, 0))
        ShadowLooper.idleMainLooper()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SupportTicketFragment)
        // Back to the tab, so the support screen is not left open for the tests that follow.
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun signedOutTheTabShowsTheLoginPrompt() {
        ServerTestDevice.prepare(app)
        // No account is signed in; skipLogin is set before the activity is built.
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val screen = openServerTab()

        // The first layout holds the login prompt; the second, the server controls, stays hidden.
        assertEquals(View.VISIBLE, screen.firstLayout.visibility)
        assertEquals(View.GONE, screen.secondLayout.visibility)
    }

    @Test
    fun changeServerIdSavesTheTrimmedNameAndClosesTheDialog() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val screen = openServerTab()
        // eighthText shows the current server id, which is phone for the test account.
        assertEquals("phone", screen.eighthText.text.toString())

        // The first image button opens ChangeServerIdDialog as a child of the fragment, which is
        // then found by its tag.
        screen.firstImageButton.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = fragment.childFragmentManager.findFragmentByTag("ChangeServerIdDialog") as ChangeServerIdDialog
        assertEquals("phone", dialog.binding.idEditText.text.toString())
        // Leading and trailing spaces check that the saved id is trimmed.
        dialog.binding.idEditText.setText("  laptop ")
        dialog.requireView().findViewById<Button>(ViewIds.positive_button)!!.performClick()

        // The dialog does not go away within the click itself, so the loop idles the looper for up
        // to 10 s until it is no longer added.
        val end = System.currentTimeMillis() + 10_000
        while (dialog.isAdded && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(dialog.isAdded)
        // The trimmed id is stored on the current account and shown on the tab.
        assertEquals("laptop", AppContext.injector.userAccountStorageProvider.get().currentAccount()!!.computerId)
        assertEquals("laptop", screen.eighthText.text.toString())
    }

    @Test
    fun tappingTheServerNotificationOpensTheServerTab() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        // A notification for the Started state is built directly, without starting the server.
        val notification = AppContext.injector.gsNotificationManagerProvider.get().buildServerNotification(StatefulWorker.State.Started)

        // The notification's content intent is replayed into a new MainActivity, which must open
        // on the server tab.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val tapped = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(ViewIds.nfServer, tapped.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId)
    }

    @Test
    fun startWithBatteryOptimisationAsksForTheExemptionAndStartsOnceGranted() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        // The exemption is asked for (no "never ask again" yet) and the system has not granted it.
        AppContext.injector.gsPermissionsManagerProvider.get().enabled = false
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIgnoringBatteryOptimizations(app.packageName, false)
        // Registers an activity for the battery-optimisation settings action, so that intent
        // resolves on the test device.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android.settings"; name = "Battery" } })
        val screen = openServerTab()

        screen.secondButton.performClick()
        // Without the exemption the start ends in Error; Started also ends the wait, so a start
        // that skips the request fails the check.
        assertEquals(StatefulWorker.State.Error, ServerTestDevice.awaitState(StatefulWorker.State.Error, StatefulWorker.State.Started))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Turn off battery optimization so that the server and file tasks keep running in the background", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The settings screen is started for a result, which receiveResult answers below with the
        // same intent.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, settings.intent.action)

        // The user exempts the app and comes back: the start is retried.
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started))
    }

    @Test
    fun whileRunningTheTabListsTheServedFoldersAndTheUsersTheEngineReports() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        // The device's storage, mounted.
        val storage = File(app.cacheDir, "emulated").apply { mkdirs() }
        ServerTestDevice.addPrimaryStorage(app, storage)
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val screen = openServerTab()
        screen.secondButton.performClick()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))

        val folder = row(screen.firstList)
        // The folder row's title starts with the storage label, and its third text reads RW.
        assertTrue(VServerPartitionBinding.bind(folder).firstText.text.startsWith("SDCard1 ("))
        assertEquals("RW", VServerPartitionBinding.bind(folder).thirdText.text.toString())
        // No user is connected yet, so the users section is hidden.
        assertEquals(View.GONE, screen.thirdLayout.visibility)

        // The engine reports a user connected through the app's callback.
        ServerTestDevice.server.onUsersConnected(mapOf("bob@example.com" to "laptop"))
        // Used as a pause while the server stays Started, so the users update can reach the tab.
        ServerTestDevice.awaitState(StatefulWorker.State.Started)

        assertEquals(View.VISIBLE, screen.thirdLayout.visibility)
        // Each connected user shows as the name followed by the computer in brackets.
        assertEquals("bob@example.com (laptop)", VConnectedUserBinding.bind(row(screen.secondList)).userName.text.toString())
    }

    @Test
    fun aRejectedPasswordSignsTheUserOutAndTheTabShowsTheLoginPrompt() {
        ServerTestDevice.prepare(app)
        ServerTestDevice.signIn()
        val screen = openServerTab()
        screen.secondButton.performClick()
        assertEquals(StatefulWorker.State.Started, ServerTestDevice.awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error))

        // The maker's server rejected the account's password (as onServerStatusChanged reports it).
        ServerTestDevice.server.stopWithError(SibErrorInfo(SibErrorInfo.SibErrorType.AUTH_REJECT.ordinal, "Wrong password"))

        val accounts = AppContext.injector.userAccountStorageProvider.get()
        // A 10-second bound for the log-off to reach the start screen.
        val end = System.currentTimeMillis() + 10_000
        // The log-off ends by sending the app back to its start (after the notifications permission request).
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the last non-null intent is kept; the
        // loop passes the permission request and stops once StartupActivity is started.
        while (next?.component?.className != StartupActivity::class.java.name && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
            next = shadowOf(main).nextStartedActivity ?: next
        }
        // Signed out (the engine's account too): the server is stopped, the tab shows the login prompt and the app goes back to its start.
        assertFalse(accounts.isSignedIn())
        // The engine reports no current account either.
        assertEquals(null, GoodSyncLib.GetCurrentUserAccount())
        assertTrue(main.isFinishing)
        assertFalse(GoodSyncLib.IsFileServerRunning())
        assertEquals(View.VISIBLE, screen.firstLayout.visibility)
        assertEquals(StartupActivity::class.java.name, next!!.component!!.className)
    }
}
