package com.evvitia.miravia.partitions.screen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowStatFs

/** The Local tab as MainActivity shows it: the device's storage with its used and total space, and no root file system. */
@RunWith(RobolectricTestRunner::class)
class PartitionsFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun theLocalTabListsTheDeviceStorageWithItsSpace() {
        ServerTestDevice.prepare(app)
        val storage = tmp.newFolder("emulated")
        ServerTestDevice.addPrimaryStorage(app, storage)
        // 1000 blocks of 4096 bytes, 250 of them free: 3 MB of 4 MB used
        ShadowStatFs.registerStats(storage, 1000, 250, 250)
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        // The storage was set up after the app read its partitions: the device reports it mounted.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val list = awaitRows(main)

        // The root file system is not offered (its preference is off): the storage is the one row.
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("Device Storage", row.findViewById<TextView>(ViewIds.tvTitle)!!.text.toString())
        assertEquals("3.07 MB / 4.10 MB", row.findViewById<TextView>(ViewIds.tvSubtitle)!!.text.toString())
    }

    private fun awaitRows(main: MainActivity): RecyclerView {
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val shown = host.childFragmentManager.primaryNavigationFragment
            val list = shown?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            if (list != null && list.childCount > 0) return list
            Thread.sleep(20)
        }
        throw AssertionError("no partitions shown: " + host.childFragmentManager.primaryNavigationFragment)
    }
}
