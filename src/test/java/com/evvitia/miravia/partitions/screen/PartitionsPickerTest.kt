/*
 * Sets up a device storage holding certs/client.p12, opens the WebDAV form for a new account, and
 * picks that file through the Local tab in picker mode. Each step waits with await for the screen
 * the previous tap leads to: the partitions list, the browser on the storage, the browser inside
 * certs, then the bottom bar's button. After the picker closes, the form's certificate row must
 * show the file's absolute path.
 */
package com.evvitia.miravia.partitions.screen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ToFsAccountWebdavArgs
import app.resources4.ViewIds
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.GsFileBrowserFragment
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.filesystems.accounts.edit.webdav.FsAccountWebdavFragment
import com.evvitia.miravia.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The Local tab as a modal file picker (toPartitions, modal=true): the WebDAV form's certificate row opens it; the storage,
 * a folder, a tap on the file and the bottom bar's Select File take the user back to the form with the file's path.
 */
@RunWith(RobolectricTestRunner::class)
class PartitionsPickerTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Undoes what ServerTestDevice set up, after each test.
     */
    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun theCertificatePickedInTheLocalTabGoesBackToTheForm() {
        ServerTestDevice.prepare(app)
        val storage = tmp.newFolder("emulated")
        // The certificate sits one folder down, so the picker has to enter a folder before the
        // file appears.
        tmp.newFolder("emulated", "certs")
        val cert = File(storage, "certs/client.p12").apply { writeText("cert") }
        ServerTestDevice.addPrimaryStorage(app, storage)
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sent after the activity is built, so the storage added above reaches the running app as
        // newly mounted.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        // Null arguments open the form for a new account.
        host.navController.navigate(ToFsAccountWebdavArgs(null))

        // The tap goes to the title inside the certificate row, which opens the picker.
        await { (shown(host) as? FsAccountWebdavFragment)?.view }.findViewById<View>(ViewIds.ilCert)!!
            .findViewById<TextView>(ViewIds.tvTitle)!!.performClick()
        val picker = await { shown(host) as? PartitionsFragment }
        // In picker mode the partitions screen allows going back.
        assertTrue(picker.navigableBack)
        // Taps the storage row to browse it.
        await { picker.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        // The storage's single entry is the certs folder; tapping its thumbnail area opens it.
        await { rows(host)?.takeIf { it.childCount == 1 } }.getChildAt(0).findViewById<View>(R.id.thumbnailLayout)!!.performClick()
        // Ready once the single row is client.p12; tapping its thumbnail picks the file.
        await { rows(host)?.takeIf { it.childCount == 1 && it.getChildAt(0).findViewById<TextView>(R.id.nameText)!!.text == "client.p12" } }
            .getChildAt(0).findViewById<View>(R.id.thumbnailLayout)!!.performClick()
        // The bottom bar's button becomes visible and enabled once a file is picked; tapping it
        // confirms the pick.
        await { main.bottomAppBarBinding.toolbarButton.takeIf { it.visibility == View.VISIBLE && it.isEnabled } }.performClick()

        // The picker closes 300 ms after the pick.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        val form = await { (shown(host) as? FsAccountWebdavFragment)?.view }
        // The path of the picked file shows in the certificate row's hint.
        assertEquals(cert.absolutePath, form.findViewById<View>(ViewIds.ilCert)!!.findViewById<TextView>(ViewIds.tvHint)!!.text.toString())
    }

    private fun shown(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment

    private fun rows(host: NavHostFragment) = (shown(host) as? GsFileBrowserFragment)
        ?.view?.findViewById<RecyclerView>(ViewIds.browserItemsRecyclerView)

    /**
     * Polls like the other tests' helpers: idle the main looper, probe, sleep 20 ms, for up to 10
     * seconds; the timeout error does not say what was awaited.
     */
    private fun <T : Any> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
