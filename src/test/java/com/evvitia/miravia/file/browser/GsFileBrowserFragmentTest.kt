/*
 * Starts MainActivity on the Local tab over a temporary folder registered as the primary storage,
 * then drives the real browser. It enters the storage from the partitions list and toggles a
 * bookmark on the Music folder twice through its row menu. It then enters and leaves the folder
 * and opens a file. Results are read from the visible RecyclerView rows through rows and names,
 * and from the bookmarks repository. await idles the main looper and polls until a probe returns
 * non-null, within 10 s.
 */
package com.evvitia.miravia.file.browser

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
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
import org.robolectric.shadows.ShadowLooper

/**
 * The browser as the Local tab opens it: the device storage's files are listed (a hidden file left out); a folder's menu
 * bookmarks the folder (and a second time removes the bookmark); a tap on the folder goes in; back returns to the storage;
 * a tap on a file opens it in the app's own viewer (a view intent with its content uri).
 */
@RunWith(RobolectricTestRunner::class)
class GsFileBrowserFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun theStorageIsListedAndAFolderOpens() {
        ServerTestDevice.prepare(app)
        val storage = tmp.newFolder("emulated")
        tmp.newFolder("emulated", "Music")
        java.io.File(storage, "notes.txt").writeText("hello")
        java.io.File(storage, "Music/song.mp3").writeText("la")
        // A dot file, left out of the list below, which shows only Music and notes.txt.
        java.io.File(storage, ".hidden").writeText("h")
        ServerTestDevice.addPrimaryStorage(app, storage)
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment

        // Taps the first partition row to enter the storage.
        await { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            ?.takeIf { it.childCount > 0 } }!!.getChildAt(0).performClick()
        assertEquals(listOf("Music", "notes.txt"), names(await { rows(host)?.takeIf { it.childCount == 2 } }))

        val bookmarks = AppContext.injector.fileBookmarksRepositoryProvider.get()
        // The same menu action runs twice on row 0, Music. The first pass adds a bookmark named
        // Music; the second removes it and leaves none.
        for (expected in listOf(listOf("Music"), emptyList())) {
            rows(host)!!.getChildAt(0).findViewById<android.view.View>(R.id.previewImage)!!.performClick()
            val menu = await { host.childFragmentManager.fragments.filterIsInstance<FileMenuDialog>().firstOrNull()
                ?.dialog?.findViewById<RecyclerView>(R.id.fileList)?.takeIf { it.childCount > 0 } }
            // The menu's header shows the folder's name, so the menu is the one for Music.
            assertEquals("Music", menu.rootView.findViewById<TextView>(R.id.labelText)!!.text.toString())
            (0 until menu.childCount).map { menu.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.logo_image)!!.text.toString() == "Bookmark" }.performClick()
            // Waits for both the expected bookmarks and the menu's dismissal, so the next pass
            // opens a fresh menu.
            await { bookmarks.getBookmarks()?.takeIf { it.map { b -> b.name } == expected
                && host.childFragmentManager.fragments.none { f -> f is FileMenuDialog } } }
        }

        rows(host)!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        // Waits on the exact names, so the check passes only once the folder's content is listed.
        assertEquals(listOf("song.mp3"), names(await { rows(host)?.takeIf { names(it) == listOf("song.mp3") } }))

        // Back leaves the folder.
        main.onBackPressedDispatcher.onBackPressed()
        // Waits for the root listing again, with Music first.
        assertEquals(listOf("Music", "notes.txt"), names(await { rows(host)?.takeIf { it.childCount == 2 && names(it)[0] == "Music" } }))

        // A file opens through the app's file opening: a view intent for the app's own viewer with its content uri.
        rows(host)!!.getChildAt(1).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        val intent = await { shadowOf(main).nextStartedActivity }
        // The package names the app itself, and the type is text/plain for notes.txt.
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, "text/plain", "com.evvitia.miravia"), listOf(intent.action, intent.type, intent.`package`))
        assertEquals(true, intent.data.toString().contains("notes.txt"))
    }

    /**
     * Null until the current destination is the browser with its view created, which lets await
     * poll.
     */
    private fun rows(host: NavHostFragment) = (host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment)
        ?.view?.findViewById<RecyclerView>(ViewIds.browserItemsRecyclerView)

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() }

    /**
     * Each round idles the main looper, tries probe and sleeps 20 ms; after 10 000 ms it throws
     * AssertionError.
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
