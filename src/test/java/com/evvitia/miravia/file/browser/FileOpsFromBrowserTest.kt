/*
 * Runs file operations through the browser UI on a temporary folder registered as the primary
 * device storage. open() builds the files, starts MainActivity on the Local tab, mounts the
 * storage and enters it. Each test then drives the row menus through menu, the selection bar
 * through bar and the toolbar's Paste through paste, and checks both the files on disk and the
 * rows shown. The host and storage fields are set by open() and read by every helper, so open()
 * must run first in each test. All waiting goes through await, which idles the main looper and
 * polls a probe until it returns non-null or a deadline passes.
 */
package com.evvitia.miravia.file.browser

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
import com.evvitia.miravia.file.operations.conflict.FileConflictDialog
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.file.server.ServerTestDevice
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The file jobs as the browser screen runs them, on files of the device storage: delete, copy or cut + paste (a paste onto
 * existing names asks what to do), the task service that a copy starts, rename, share of selected files through the app's provider.
 */
@RunWith(RobolectricTestRunner::class)
class FileOpsFromBrowserTest {
    /**
     * Each test gets a fresh folder for its storage, removed after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by open(); every helper and check reads it, so open() must run before them.
     */
    private lateinit var storage: File
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() = ServerTestDevice.cleanUp()

    @Test
    fun deleteAsksThenRemovesTheFile() {
        open()
        menu("a.txt", "Delete")
        // as? yields null until the latest dialog is an AlertDialog, so await waits for the
        // confirmation to show.
        val confirm = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The file must leave the disk first; the list then refreshes to Docs and b.txt.
        await { File(storage, "a.txt").takeIf { !it.exists() } }
        assertEquals(listOf("Docs", "b.txt"), names(await { rows()?.takeIf { it.childCount == 2 } }))
    }

    @Test
    fun copyThenPasteInAnotherFolder() {
        open()
        menu("a.txt", "Copy")
        // Row 0 is Docs, since the folder comes before the files (Docs, a.txt, b.txt). The
        // thumbnail tap enters it, and the empty folder shows no rows.
        rows()!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        await { rows()?.takeIf { it.childCount == 0 } }
        paste()
        await { File(storage, "Docs/a.txt").takeIf { it.exists() } }
        // The copy holds the source's content "a", and the source stays in the root.
        assertEquals("a", File(storage, "Docs/a.txt").readText())
        assertEquals(listOf("a.txt"), names(await { rows()?.takeIf { it.childCount == 1 } }))
        assertEquals(true, File(storage, "a.txt").exists())

        // A second task (cut b.txt, paste here) is handled too: moved, and the list shows it.
        browser()!!.requireActivity().onBackPressedDispatcher.onBackPressed()
        await { rows()?.takeIf { it.childCount == 3 } }
        menu("b.txt", "Cut")
        rows()!!.getChildAt(0).findViewById<android.view.View>(R.id.thumbnailLayout)!!.performClick()
        // Docs now holds only the earlier copy, a.txt.
        await { rows()?.takeIf { it.childCount == 1 } }
        paste()
        assertEquals(listOf("a.txt", "b.txt"), names(await { rows()?.takeIf { it.childCount == 2 } }))
        // A cut pastes as a move, so b.txt is gone from the root.
        assertEquals(false, File(storage, "b.txt").exists())
    }

    /** The toolbar's Paste, shown while the clipboard holds a copy or cut. */
    private fun paste() {
        val menu = browser()!!.gsActivity.topAppBar.menu
        // Paste is tapped only once its item is visible; performIdentifierAction takes the found
        // item's id.
        menu.performIdentifierAction(await { menu.findItem(R.id.action_paste)?.takeIf { it.isVisible } }.itemId, 0)
    }

    @Test
    @Config(qualifiers = "h1000dp") // all six rows on screen
    fun pasteOntoExistingNamesOverwritesKeepsBothOrSkips() {
        // The root shows Docs, a.txt, b.txt and the three names, six rows in all, and Docs holds
        // an "old" file under each of the three names.
        open("c.txt", "d.txt", "e.txt")
        listOf("c.txt", "d.txt", "e.txt").forEach { row(it).performLongClick() }
        bar(R.id.action_copy)
        browser()!!.requireActivity().onBackPressedDispatcher.onBackPressed() // ends the selection: the rows' menu buttons are back
        // The preview image shows again only once the selection has ended. Docs's thumbnail then
        // opens it, and its three "old" files make three rows.
        await { row("Docs").takeIf { it.findViewById<View>(R.id.previewImage)!!.visibility == View.VISIBLE } }
            .findViewById<View>(R.id.thumbnailLayout)!!.performClick()
        await { rows()?.takeIf { it.childCount == 3 } }
        paste()

        // One dialog per name, in the clipboard's order: c.txt is overwritten, d.txt kept beside a new d2.txt (a taken
        // name, e.txt, is refused first), e.txt skipped.
        var dialog: FileConflictDialog? = null
        // Passing the previous dialog makes conflict() wait for a different one, so each round
        // handles the next name.
        repeat(3) { i ->
            dialog = conflict(dialog)
            val view = dialog!!.requireView()
            val text = { id: Int -> view.findViewById<TextView>(id)!!.text.toString() }
            val name = text(R.id.filenameEditText)
            // Only the first dialog's details are checked: the source is the root's "new" file,
            // the destination is the Docs file, and dates are formatted from lastModified in
            // seconds. For c.txt the sizes differ: "new c.txt" is 9 bytes and "old" is 3.
            if (i == 0) {
                val (new, old) = File(storage, name) to File(storage, "Docs/$name")
                assertEquals(true, text(R.id.descriptionTextVew).let { it.contains(name) && it.contains("Docs") })
                assertEquals(listOf(AppUtils.formatSize(app, new.length(), false), AppUtils.formatDate(new.lastModified() / 1000, app),
                    AppUtils.formatSize(app, old.length(), false), AppUtils.formatDate(old.lastModified() / 1000, app)),
                    listOf(R.id.sourceSizeTextView, R.id.sourceDateTextView, R.id.destinationSizeTextView, R.id.destinationDateTextView).map(text))
            }
            when (name) {
                "c.txt" -> view.findViewById<View>(R.id.overwriteLayout)!!.performClick()
                "d.txt" -> {
                    view.findViewById<View>(R.id.createNewNameBtn)!!.performClick()
                    // e.txt is tried first. It already exists in Docs, so the field shows the
                    // already-exists error and the dialog stays open; d2.txt then goes through.
                    for (newName in listOf("e.txt", "d2.txt")) {
                        view.findViewById<EditText>(R.id.filenameEditText)!!.setText(newName)
                        view.findViewById<View>(R.id.actionButton)!!.performClick()
                        if (newName == "e.txt") await { view.findViewById<TextInputLayout>(R.id.filenameEditTextLayout)!!.error
                            ?.takeIf { it == app.getString(R.string.IDS_Android_error_file_already_exist) } }
                    }
                }
                else -> view.findViewById<View>(R.id.cancelButton)!!.performClick()
            }
        }
        assertEquals(listOf("c.txt", "d.txt", "d2.txt", "e.txt"), names(await { rows()?.takeIf { it.childCount == 4 } }))
        // The contents show each choice: c.txt overwritten with the root's text, d.txt kept,
        // d2.txt holding the root's d.txt, and e.txt untouched.
        assertEquals(listOf("new c.txt", "old", "new d.txt", "old"),
            listOf("c.txt", "d.txt", "d2.txt", "e.txt").map { File(storage, "Docs/$it").readText() })
    }

    /** The conflict dialog the browser shows next (after [shown]), once it tells which file. */
    private fun conflict(shown: FileConflictDialog?) = await {
        // Picks a conflict dialog other than shown, compared by identity, whose description is
        // already filled in. A dialog whose view is not yet created or whose text is empty keeps
        // await polling.
        host.childFragmentManager.fragments.filterIsInstance<FileConflictDialog>()
            .firstOrNull { it !== shown && it.view?.findViewById<TextView>(R.id.descriptionTextVew)?.text?.isNotEmpty() == true }
    }

    @Test
    fun aCopyStartsTheTaskServiceWhoseStopCancelsIt() {
        open("c.txt")
        // c.txt exists in Docs too, so the paste meets a conflict and the copy waits on it.
        menu("c.txt", "Copy")
        row("Docs").findViewById<View>(R.id.thumbnailLayout)!!.performClick()
        await { rows()?.takeIf { it.childCount == 1 } }
        paste()
        // Robolectric records the started service's intent instead of running the service; the
        // service is built from that intent below.
        val started = await { shadowOf(app).nextStartedService }
        assertEquals(GsFileTasksService::class.java.name, started.component!!.className)

        // The copy waits on the conflict; after 5 s of it the service shows the task with its Stop action.
        val service = Robolectric.buildService(GsFileTasksService::class.java, started).create().startCommand(0, 1)
        // Waits up to 20 s, beyond the default 10 s, since the notification comes only after 5 s;
        // it must carry exactly one action.
        val stop = await(20_000) { shadowOf(service.get()).lastForegroundNotification }.actions.single()
        assertEquals("Stop", stop.title.toString())
        // Sends the Stop action's saved intent back to the same service as a second start command.
        service.withIntent(shadowOf(stop.actionIntent).savedIntent).startCommand(0, 2)
        val task = AppContext.injector.gsFileTasksManagerProvider.get().tasks.single()
        await { task.takeIf { it.isFinished } }
        assertEquals(FileTask.Status.Cancelled, task.status)
        // Docs/c.txt still holds "old": the cancelled copy never overwrote it.
        assertEquals("old", File(storage, "Docs/c.txt").readText())
    }

    @Test
    fun renameGivesTheNewName() {
        open()
        menu("b.txt", "Rename")
        // The rename dialog is the first DialogFragment that is not the row menu; as? keeps await
        // polling until its AlertDialog exists.
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it !is FileMenuDialog }?.dialog as? AlertDialog }
        dialog.findViewById<EditText>(R.id.etName)!!.setText("c.txt")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the new name to appear rather than for a row count, since the rename leaves
        // three rows either way.
        assertEquals(listOf("Docs", "a.txt", "c.txt"), names(await { rows()?.takeIf { names(it).contains("c.txt") } }))
        assertEquals(false, File(storage, "b.txt").exists())
    }

    /** Two selected files, one of them shared (so cached) before, go out in one ACTION_SEND_MULTIPLE; the receiver reads each one's name, size and type from the app's provider. */
    @Test
    fun twoSelectedFilesAreSharedInOneIntent() {
        open()
        val main = browser()!!.requireActivity()
        menu("a.txt", "Share")
        // The single share's started activity is taken off the queue here, so the next read
        // returns the multiple share.
        await { shadowOf(main).nextStartedActivity }
        row("a.txt").performLongClick()
        row("b.txt").performLongClick()
        bar(R.id.action_share)
        // The started activity carries the send intent in its EXTRA_INTENT extra, read here with
        // the typed getParcelableExtra form.
        val send = await { shadowOf(main).nextStartedActivity }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Sorted because the order of the uris is not part of the check; each stream reads back
        // its file's one character.
        assertEquals(listOf("a", "b"), uris.map { app.contentResolver.openInputStream(it)!!.reader().readText() }.sorted())
        // Each uri is queried for its display name and size columns and for the resolver's type:
        // both files are one byte and text/plain.
        assertEquals(listOf("a.txt 1 text/plain", "b.txt 1 text/plain"), uris.map { uri ->
            app.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst()
                "${it.getString(it.getColumnIndexOrThrow("_display_name"))} ${it.getLong(it.getColumnIndexOrThrow("_size"))} ${app.contentResolver.getType(uri)}" } }.sorted())
    }

    /** The selection bar's item [id]. */
    private fun bar(id: Int) {
        // The selection bar's items live in the activity's bottom app bar menu, not in the
        // toolbar.
        val menu = browser()!!.mainActivity.bottomAppBar.menu
        menu.performIdentifierAction(await { menu.findItem(id)?.takeIf { it.isVisible } }.itemId, 0)
    }

    /** The Local tab on the storage's Docs/, a.txt and b.txt, and each of [both] there and in Docs ("old"). */
    private fun open(vararg both: String) {
        ServerTestDevice.prepare(app)
        storage = tmp.newFolder("emulated")
        tmp.newFolder("emulated", "Docs")
        File(storage, "a.txt").writeText("a")
        File(storage, "b.txt").writeText("b")
        // Each name in both gets "new <name>" in the root and "old" in Docs, so the two sides
        // differ in size and content.
        both.forEach { File(storage, it).writeText("new $it"); File(storage, "Docs/$it").writeText("old") }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Registers the folder as primary storage; the mount broadcast below announces it.
        ServerTestDevice.addPrimaryStorage(app, storage)
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric's activity context is not tied to a display (Activity.getDisplay throws there; the conflict dialog reads it); on a device it is.
        ReflectionHelpers.setField(main.baseContext, "mContextType",
            ReflectionHelpers.getStaticField<Int>(Class.forName("android.app.ContextImpl"), "CONTEXT_TYPE_ACTIVITY"))
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfLocal
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(storage)))
        host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        // Waits for the partitions list to show at least one row and taps the first; the root's 3
        // + both.size rows must then show.
        await { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(ViewIds.rvPartitions)
            ?.takeIf { it.childCount > 0 } }.getChildAt(0).performClick()
        await { rows()?.takeIf { it.childCount == 3 + both.size } }
    }

    /** The row's menu button, then the menu row named [task]. */
    private fun menu(file: String, task: String) {
        row(file).findViewById<View>(R.id.previewImage)!!.performClick()
        // The menu's rows fill in later, so await waits for a non-empty list; each row's label is
        // read from its logo_image view.
        val menu = await { host.childFragmentManager.fragments.filterIsInstance<FileMenuDialog>().firstOrNull()
            ?.dialog?.findViewById<RecyclerView>(R.id.fileList)?.takeIf { it.childCount > 0 } }
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.logo_image)!!.text.toString() == task }.performClick()
    }

    /**
     * Searches only laid-out children, so a row off screen is not found, and first throws
     * NoSuchElementException.
     */
    private fun row(name: String) = rows()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.nameText)!!.text.toString() == name } }

    /**
     * Null while the current destination is not the browser, e.g. while the partitions list shows.
     */
    private fun browser() = host.childFragmentManager.primaryNavigationFragment as? GsFileBrowserFragment

    /**
     * Also null before the browser's view exists, which lets await keep polling.
     */
    private fun rows() = browser()?.view?.findViewById<RecyclerView>(ViewIds.browserItemsRecyclerView)

    /**
     * The names of the laid-out rows, in on-screen order.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.nameText)!!.text.toString() }

    /**
     * Idles the main looper, tries probe and sleeps 20 ms in each round. ms sets the wall-clock
     * limit, 10 000 by default, after which AssertionError is thrown.
     */
    private fun <T : Any> await(ms: Long = 10_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
