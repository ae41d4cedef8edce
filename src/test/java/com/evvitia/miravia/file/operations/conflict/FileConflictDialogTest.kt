package com.evvitia.miravia.file.operations.conflict

import android.widget.Button
import android.widget.TextView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.CopyMoveFileTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** A copy onto an existing name waits on the conflict dialog; Skip there keeps the old file. */
@RunWith(RobolectricTestRunner::class)
class FileConflictDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun skipKeepsTheExistingFile() {
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeText("new a")
        File(storage, "sub").mkdir()
        File(storage, "sub/a.txt").writeText("kept")
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val task = CopyMoveFileTask(FileTask.Type.Copy, root.createChild("sub"), listOf(FsFile.fromPath("/a.txt", root)))
        AppContext.injector.gsFileTasksManagerProvider.get().addTask(task)
        waitFor { task.status == FileTask.Status.UserRequired }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric's activity context is not tied to a display (Activity.getDisplay throws there); on a device it is.
        ReflectionHelpers.setField(main.baseContext, "mContextType",
            ReflectionHelpers.getStaticField<Int>(Class.forName("android.app.ContextImpl"), "CONTEXT_TYPE_ACTIVITY"))
        FileConflictDialog.newInstance().show(main.supportFragmentManager, "FileConflictDialog")
        ShadowLooper.idleMainLooper()
        val dialog = main.supportFragmentManager.findFragmentByTag("FileConflictDialog") as FileConflictDialog
        val view = dialog.requireView()
        assertEquals("File conflict", view.findViewById<TextView>(ViewIds.titleTxtV)!!.text.toString())

        view.findViewById<Button>(ViewIds.cancelButton)!!.performClick()
        waitFor { task.isFinished }

        assertEquals(FileTask.Status.Success, task.status)
        assertEquals("kept", File(storage, "sub/a.txt").readText())
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
