package com.evvitia.miravia.file.browser

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StorageVolumeBuilder

/** The file menu's jobs as the browser screen runs them, on files of the device storage: delete, copy or cut + paste, rename. */
@RunWith(RobolectricTestRunner::class)
class FileOpsFromBrowserTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var storage: File
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun deleteAsksThenRemovesTheFile() {
        open()
        menu("a.txt", "Delete")
        val confirm = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { File(storage, "a.txt").takeIf { !it.exists() } }
        assertEquals(listOf("Docs", "b.txt"), names(await { rows()?.takeIf { it.childCount == 2 } }))
    }

    @Test
    fun copyThenPasteInAnotherFolder() {
        open()
        menu("a.txt", "Copy")
        rows()!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        await { rows()?.takeIf { it.childCount == 0 } }
        paste()
        await { File(storage, "Docs/a.txt").takeIf { it.exists() } }
        assertEquals("a", File(storage, "Docs/a.txt").readText())
        assertEquals(listOf("a.txt"), names(await { rows()?.takeIf { it.childCount == 1 } }))
        assertEquals(true, File(storage, "a.txt").exists())

        // A second task (cut b.txt, paste here) is handled too: moved, and the list shows it.
        browser()!!.requireActivity().onBackPressedDispatcher.onBackPressed()
        await { rows()?.takeIf { it.childCount == 3 } }
        menu("b.txt", "Cut")
        rows()!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        await { rows()?.takeIf { it.childCount == 1 } }
        paste()
        assertEquals(listOf("a.txt", "b.txt"), names(await { rows()?.takeIf { it.childCount == 2 } }))
        assertEquals(false, File(storage, "b.txt").exists())
    }

    /** The toolbar's Paste, shown while the clipboard holds a copy or cut. */
    private fun paste() {
        val menu = browser()!!.gsActivity.topAppBar.menu
        menu.performIdentifierAction(await { menu.findItem(R.id.action_paste)?.takeIf { it.isVisible } }.itemId, 0)
    }

    @Test
    fun renameGivesTheNewName() {
        open()
        menu("b.txt", "Rename")
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it !is FileMenuDialog }?.dialog as? AlertDialog }
        dialog.findViewById<EditText>(R.id.etName)!!.setText("c.txt")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Docs", "a.txt", "c.txt"), names(await { rows()?.takeIf { names(it).contains("c.txt") } }))
        assertEquals(false, File(storage, "b.txt").exists())
    }

    private fun open() {
        ServerTestDevice.prepare(app)
        storage = tmp.newFolder("emulated")
        tmp.newFolder("emulated", "Docs")
        File(storage, "a.txt").writeText("a")
        File(storage, "b.txt").writeText("b")
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            ?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        await { rows()?.takeIf { it.childCount == 3 } }
    }

    /** The row's menu button, then the menu row named [task]. */
    private fun menu(file: String, task: String) {
        val list = rows()!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameText)!!.text.toString() == file }
            .findViewById<android.view.View>(R.id.previewImage)!!.performClick()
        val menu = await { host.childFragmentManager.fragments.filterIsInstance<FileMenuDialog>().firstOrNull()
            ?.dialog?.findViewById<RecyclerView>(R.id.fileList)?.takeIf { it.childCount > 0 } }
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.logo_image)!!.text.toString() == task }.performClick()
    }

    private fun browser() = host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment

    private fun rows() = browser()?.view?.findViewById<RecyclerView>(ViewIds.browserItemsRecyclerView)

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
