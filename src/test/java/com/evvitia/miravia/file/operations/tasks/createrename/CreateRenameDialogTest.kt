package com.evvitia.miravia.file.operations.tasks.createrename

import android.widget.Button
import android.widget.EditText
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.miravia.R
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The name dialog of the browser: a new folder is made; an empty or taken name is refused with the code's message; a rename. */
@RunWith(RobolectricTestRunner::class)
class CreateRenameDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    private fun submit(dialog: CreateRenameDialog, name: String, done: () -> Boolean) {
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.nameEditText)!!.setText(name)
        // the dialog ignores a click within 500 ms of the previous one (and of showing)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.findViewById<Button>(ViewIds.positive_button)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun show(main: MainActivity, file: FsFile, create: Boolean): CreateRenameDialog {
        val dialog = CreateRenameDialog.newInstance(file, create)
        dialog.show(main.supportFragmentManager, dialog.dialogTag)
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun makesAFolderRefusesEmptyAndTakenNamesAndRenames() {
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeText("a")
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var dialog = show(main, FsFile.fromPath("/", root), true)
        val error = { dialog.requireView().findViewById<TextInputLayout>(R.id.nameInputLayout)!!.error?.toString() }
        submit(dialog, "") { error() != null }
        assertEquals("Empty file name", error())
        submit(dialog, "a.txt") { error() == "File already exists" }
        assertEquals("File already exists", error())
        submit(dialog, "made") { File(storage, "made").isDirectory && !dialog.isAdded }
        assertTrue(File(storage, "made").isDirectory)

        dialog = show(main, FsFile.fromPath("/a.txt", root), false)
        submit(dialog, "b.txt") { File(storage, "b.txt").exists() }
        assertEquals("a", File(storage, "b.txt").readText())
        assertFalse(File(storage, "a.txt").exists())
    }
}
