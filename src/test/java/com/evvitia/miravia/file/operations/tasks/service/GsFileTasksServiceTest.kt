package com.evvitia.miravia.file.operations.tasks.service

import android.content.Intent
import app.di.AppContext
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.CopyMoveFileTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.miravia.api.ShadowGoodSyncLib
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The task service's Stop action (the notification's CANCEL_TASK_ID intent) cancels the task it names. */
@RunWith(RobolectricTestRunner::class)
class GsFileTasksServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Test
    fun theStopIntentCancelsTheWaitingTask() {
        val app = RuntimeEnvironment.getApplication()
        val storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeText("new a")
        File(storage, "sub").mkdir()
        File(storage, "sub/a.txt").writeText("kept")
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val task = CopyMoveFileTask(FileTask.Type.Copy, root.createChild("sub"), listOf(FsFile.fromPath("/a.txt", root)))
        AppContext.injector.gsFileTasksManagerProvider.get().addTask(task)
        val end = System.currentTimeMillis() + 10_000
        while (task.progress.currentConflict == null && System.currentTimeMillis() < end) Thread.sleep(20)

        val stop = Intent(app, GsFileTasksService::class.java).putExtra("CANCEL_TASK_ID", task.id)
        Robolectric.buildService(GsFileTasksService::class.java, stop).create().startCommand(0, 1)
        while (!task.isFinished && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(FileTask.Status.Cancelled, task.status)
        assertEquals("kept", File(storage, "sub/a.txt").readText())
    }
}
