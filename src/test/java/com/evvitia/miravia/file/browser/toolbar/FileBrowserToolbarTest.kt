package com.evvitia.miravia.file.browser.toolbar

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.GsFileBrowserFragment
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemCompactListViewHolder
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemGridViewHolder
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemListViewHolder
import com.evvitia.miravia.file.operations.encryption.EncryptionPasswordDialog
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The browser's toolbar as the Local tab opens it: "By size" from the sort menu reorders the list (folders first, big first);
 * a tap on the path chain's first segment goes back from a folder to the storage; Search narrows the list to the names that
 * hold its text, in any case; New folder asks a name (an empty, a wrong or a taken name is refused) and creates the folder;
 * in selection mode the title counts, a selected row stands out and Select all selects every row; a folder of encrypted
 * names offers Enable adapter, which asks for the password; the view-type button changes the list's layout at once.
 */
@RunWith(RobolectricTestRunner::class)
class FileBrowserToolbarTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var storage: File
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun sortBySizeAndPathChain() {
        open()
        val byName = listOf("Music", "a.txt", "b.txt")
        assertEquals(byName, names(await { rows()?.takeIf { it.childCount == 3 } }))

        // The sort menu opens from the view bar; "By size" puts the bigger file first.
        browser().requireView().findViewById<android.view.View>(R.id.view_bar)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val bySize = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "By size" }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(bySize)
        assertEquals(listOf("Music", "b.txt", "a.txt"),
            names(await { rows()?.takeIf { names(it) == listOf("Music", "b.txt", "a.txt") } }))

        // Into Music, then the chain's first segment (the storage) lists the storage again.
        rows()!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        await { rows()?.takeIf { names(it) == listOf("song.mp3") } }
        val chain = await { browser().view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        chain.getChildAt(0).performClick()
        assertEquals(listOf("Music", "b.txt", "a.txt"),
            names(await { rows()?.takeIf { it.childCount == 3 } }))
    }

    @Test
    fun searchNarrowsTheList() {
        open()
        tap(R.id.action_search)
        browser().requireView().findViewById<android.widget.SearchView>(R.id.search_view)!!.setQuery("B.", false)
        assertEquals(listOf("b.txt"), names(await { rows()?.takeIf { it.childCount == 1 } }))
    }

    @Test
    fun newFolderAsksANameAndCreatesIt() {
        open()
        tap(R.id.create_folder)
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog as? AlertDialog }
        // An empty name, a name with '/' and a taken name are refused with a message; the dialog stays.
        for ((name, error) in listOf("" to "Empty file name", "a/b" to "File name contains wrong symbols", "a.txt" to "File already exists")) {
            dialog.findViewById<EditText>(R.id.etName)!!.setText(name)
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { dialog.findViewById<TextInputLayout>(R.id.ilName)!!.error?.toString()?.takeIf { it == error } }
        }
        dialog.findViewById<EditText>(R.id.etName)!!.setText("Photos")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Music", "Photos", "a.txt", "b.txt"), names(await { rows()?.takeIf { it.childCount == 4 } }))
        assertEquals(true, File(storage, "Photos").isDirectory)
        await { dialog.takeIf { !it.isShowing } }
        assertEquals(false, File(storage, "a").exists())
    }

    @Test
    fun selectAllSelectsEveryRow() {
        open()
        rows()!!.getChildAt(1).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performLongClick()
        await { browser().gsActivity.topAppBar.title?.toString()?.takeIf { it == "1 selected" } }
        // The selected row's mark (its overlay's colour at the overlay's alpha) stands out from an unselected row's background.
        val (normal, selected) = (0..1).map { rows()!!.getChildAt(it).findViewById<android.view.View>(R.id.thumbnailLayout)!! }
            .map { ColorUtils.setAlphaComponent((it.background as ColorDrawable).color, (255 * it.alpha).toInt()) }
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(selected, normal), normal) > 1.2)
        // The bottom bar's label (Copy) reads against what stands behind it: the window's background, not a filled button's,
        // and no row, since the list ends above the bar.
        val bt = await { browser().mainActivity.bottomAppBarBinding.toolbarButton.takeIf { it.isShown } }
        assertTrue(bt.rootView.findViewById<android.view.View>(ViewIds.fcv).bottom <= (bt.parent as android.view.View).top)
        assertTrue(ColorUtils.calculateContrast(bt.currentTextColor, ColorUtils.compositeColors(
            bt.backgroundTintList!!.getColorForState(bt.drawableState, 0), (bt.rootView.background as ColorDrawable).color)) > 3)
        tap(R.id.action_select_all)
        await { browser().gsActivity.topAppBar.title?.toString()?.takeIf { it == "3 selected" } }
        await { rows()?.takeIf { list -> (0 until list.childCount).all {
            list.getChildAt(it).findViewById<android.widget.CheckBox>(R.id.checkBox)!!.isChecked } } }
    }

    @Test
    fun encryptedFolderOffersEnableAdapter() {
        // Base64 names of either alphabet ('+', '-', '_'); the storage holds a normal name beside them, so only the folder is offered.
        val folder = "U2FsdGVkX1-k3j4h5g6f7d8s9a0pqowie"
        open("$folder/U2FsdGVkX1_q8w7e6r5t4y3u2i1o0p9l", "$folder/U2FsdGVkX1+z1x2c3v4b5n6m7a8s9d0f", "notes.txt")
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } // the folder's names are checked in the background
        assertEquals(false, browser().gsActivity.topAppBar.menu.findItem(R.id.miEnableAdapterTitle).isVisible)
        rows()!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        tap(R.id.miEnableAdapterTitle)
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<EncryptionPasswordDialog>().firstOrNull()?.dialog as? AlertDialog }
        dialog.findViewById<EditText>(R.id.etPassword)!!.setText("secret")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The engine's stand-in has no encrypted folders: its error shows in the dialog.
        await { dialog.findViewById<TextInputLayout>(R.id.ilPassword)!!.error?.toString()
            ?.takeIf { it == "Cannot decrypt folder: Encrypted folders are not available in this build" } }
        assertEquals(true, dialog.isShowing)
    }

    @Test
    fun viewTypeButtonChangesTheLayout() {
        open()
        val button = browser().requireView().findViewById<android.view.View>(R.id.secondButton)!!
        for (holder in listOf(FileBrowserItemGridViewHolder::class.java, FileBrowserItemCompactListViewHolder::class.java,
                FileBrowserItemListViewHolder::class.java)) {
            button.performClick()
            val list = await { rows()?.takeIf { it.childCount == 3 && holder.isInstance(it.getChildViewHolder(it.getChildAt(0))) } }
            assertEquals(holder == FileBrowserItemGridViewHolder::class.java, list.layoutManager is GridLayoutManager)
        }
    }

    /** The Local tab's browser on a device storage of [files] (by default Music/song.mp3, a.txt and a bigger b.txt). */
    private fun open(vararg files: String = arrayOf("Music/song.mp3", "a.txt", "b.txt")) {
        ServerTestDevice.prepare(app)
        storage = tmp.newFolder("emulated")
        for ((i, path) in files.withIndex()) File(storage, path).apply { parentFile!!.mkdirs() }.writeText("x".repeat(1 + 99 * i))
        ServerTestDevice.addPrimaryStorage(app, storage)
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            ?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        await { rows()?.takeIf { it.childCount == storage.list()!!.size } }
    }

    /** The top bar's item [id], once the toolbar shows it. */
    private fun tap(id: Int) {
        val menu = browser().gsActivity.topAppBar.menu
        menu.performIdentifierAction(await { menu.findItem(id)?.takeIf { it.isVisible } }.itemId, 0)
    }

    private fun browser() = host.childFragmentManager.primaryNavigationFragment as GsFileBrowserFragment

    private fun rows() = (host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment)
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
