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
 * The Tasks tab as MainActivity shows it: a finished copy is listed; its button moves it to the trash. Its
 * support-ticket item shows only for a non-trial licence: the engine stand-in's account has none, so it is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class FileTasksFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Test
    fun listsAFinishedTaskAndItsButtonTrashesIt() {
        AppContext.injector.userAccountStorageProvider.get().saveAuthResult(SignInRequest("ann@example.com", "secret", "phone"), AuthProgress())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<BottomNavigationView>(ViewIds.nvBottom)!!.selectedItemId = ViewIds.nfFileTasks
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment
        assertTrue(tab.toString(), tab is FileTasksFragment)
        assertFalse((tab as FileTasksFragment).gsActivity.topAppBar.menu.findItem(ViewIds.action_create_support_ticket).isVisible)

        val storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeText("a")
        File(storage, "sub").mkdir()
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val task = CopyMoveFileTask(FileTask.Type.Copy, root.createChild("sub"), listOf(FsFile.fromPath("/a.txt", root)))
        AppContext.injector.gsFileTasksManagerProvider.get().addTask(task)
        val list = tab!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!
        val end = System.currentTimeMillis() + 10_000
        while (!(task.isFinished && list.adapter!!.itemCount == 1) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("a", File(storage, "sub/a.txt").readText())
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = OperationTaskItemBinding.bind(list.getChildAt(0))
        assertEquals("a.txt", row.tvFileName.text.toString())
        assertEquals("Copy Success", row.tvStatus.text.toString())

        row.btnAction.performClick()
        assertEquals(FileTask.Status.Trash, task.status)
    }
}
