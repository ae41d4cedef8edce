/*
 * Builds MainActivity with Robolectric, switches the bottom navigation to the tasks tab, and
 * checks the FileTasksFragment that the nav host shows. The first test signs in first, adds two
 * copy tasks to the injector's tasks manager, and polls until both finish and the list's adapter
 * holds the expected count. It then removes one task with its row's button and the other with
 * Clear in the top bar, checking each task's status. The second test opens the tab with no tasks
 * added and expects the empty text to be visible. The engine shadow is reset after each test.
 */
package com.evvitia.miravia.file.operations.tasks.screen

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.CopyMoveFileTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.databinding.OperationTaskItemBinding
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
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

/**
 * The Tasks tab as MainActivity shows it: finished copies are listed; a row's button, and Clear for all, move them to the
 * trash and off the list. Its support-ticket item shows only for a non-trial licence: the engine stand-in's account has
 * none, so it is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class FileTasksFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Test
    fun listsFinishedTasksAndTheButtonOrClearRemovesThem() {
        // Saved before the activity is built, so the tab opens signed in.
        AppContext.injector.userAccountStorageProvider.get().saveAuthResult(SignInRequest("ann@example.com", "secret", "phone"), AuthProgress())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-thread work so start-up and navigation settle before the tab is
        // selected and read.
        ShadowLooper.idleMainLooper()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfFileTasks
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment
        // The fragment's toString is the failure message, naming what the host actually shows.
        assertTrue(tab.toString(), tab is FileTasksFragment)
        assertFalse((tab as FileTasksFragment).gsActivity.topAppBar.menu.findItem(ViewIds.action_create_support_ticket).isVisible)

        val storage = tmp.newFolder("storage")
        File(storage, "sub").mkdir()
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val tasks = listOf("a.txt", "b.txt").map {
            File(storage, it).writeText(it)
            // Each task copies /a.txt or /b.txt from the root into sub. The source file is written
            // just before, so the copy has something to copy.
            CopyMoveFileTask(FileTask.Type.Copy, root.createChild("sub"), listOf(FsFile.fromPath("/$it", root)))
                .also(AppContext.injector.gsFileTasksManagerProvider.get()::addTask)
        }
        val list = tab!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!
        // shows(count) polls for up to 10 s until every task is finished and the adapter holds
        // count items, then asserts the count. Requiring isFinished keeps it from passing before
        // the copies end.
        val shows = { count: Int ->
            val end = System.currentTimeMillis() + 10_000
            while (!(tasks.all { it.isFinished } && list.adapter!!.itemCount == count) && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertEquals(count, list.adapter!!.itemCount)
        }
        shows(2)
        assertEquals("a.txt", File(storage, "sub/a.txt").readText())
        // Measures and lays out the list at 1080×1920 so the RecyclerView creates its rows and
        // getChildAt(0) has a view to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The first row is a.txt, the task added first.
        val row = OperationTaskItemBinding.bind(list.getChildAt(0))
        assertEquals("a.txt", row.tvFileName.text.toString())
        assertEquals("Copy Success", row.tvStatus.text.toString())

        // The row's button moves tasks[0] to Trash, after which one row remains.
        row.btnAction.performClick()
        assertEquals(FileTask.Status.Trash, tasks[0].status)
        shows(1)

        // Clear is fired through the top bar's menu, trashing the remaining task.
        main.topAppBar.menu.performIdentifierAction(ViewIds.action_clear, 0)
        shows(0)
        assertEquals(FileTask.Status.Trash, tasks[1].status)
    }

    @Test
    fun anEmptyListShowsTheNoTasksText() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfFileTasks
        ShadowLooper.idleMainLooper()
        // The nav host's primary fragment is the tasks tab.
        val tab = (main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(ViewIds.emptyTextView)!!.visibility)
    }
}
