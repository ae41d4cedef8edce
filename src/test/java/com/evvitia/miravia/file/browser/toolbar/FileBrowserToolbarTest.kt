package com.evvitia.miravia.file.browser.toolbar

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.GsFileBrowserFragment
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.StorageVolumeBuilder

/**
 * The browser's toolbar as the Local tab opens it: "By size" from the sort menu reorders the list (folders first, big first);
 * a tap on the path chain's first segment goes back from a folder to the storage.
 */
@RunWith(RobolectricTestRunner::class)
class FileBrowserToolbarTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun sortBySizeAndPathChain() {
        ServerTestDevice.prepare(app)
        val storage = tmp.newFolder("emulated")
        tmp.newFolder("emulated", "Music")
        java.io.File(storage, "a.txt").writeText("x")
        java.io.File(storage, "b.txt").writeText("x".repeat(100))
        java.io.File(storage, "Music/song.mp3").writeText("la")
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            ?.takeIf { it.childCount > 0 } }!!.getChildAt(0).performClick()
        val byName = listOf("Music", "a.txt", "b.txt")
        assertEquals(byName, names(await { rows(host)?.takeIf { it.childCount == 3 } }))

        // The sort menu opens from the view bar; "By size" puts the bigger file first.
        browser(host).requireView().findViewById<android.view.View>(R.id.view_bar)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val bySize = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "By size" }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(bySize)
        assertEquals(listOf("Music", "b.txt", "a.txt"),
            names(await { rows(host)?.takeIf { names(it) == listOf("Music", "b.txt", "a.txt") } }))

        // Into Music, then the chain's first segment (the storage) lists the storage again.
        rows(host)!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        await { rows(host)?.takeIf { names(it) == listOf("song.mp3") } }
        val chain = await { browser(host).view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        chain.getChildAt(0).performClick()
        assertEquals(listOf("Music", "b.txt", "a.txt"),
            names(await { rows(host)?.takeIf { it.childCount == 3 } }))
    }

    private fun browser(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment as GsFileBrowserFragment

    private fun rows(host: NavHostFragment) = (host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment)
        ?.view?.findViewById<RecyclerView>(ViewIds.browserItemsRecyclerView)

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() }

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
