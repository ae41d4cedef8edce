package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.EmptyFileNameException
import com.evvitia.filesystems.operations.FileAlreadyExistException
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.utils.logs.GsLoggerApi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** File tasks as the app queues them: GsFileTasksManager -> engine, checked on disk. */
@RunWith(RobolectricTestRunner::class)
class FileTasksManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var manager: GsFileTasksManager
    private lateinit var storage: File
    private lateinit var root: FsUrl

    @Before
    fun setUp() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        manager = GsFileTasksManager(GsOperationsApi(), MediaScanner(app, logger), AppPermissionsManager(app),
            GsAppPreferences(app), logger)
        storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeText("old a")
        File(storage, "b.txt").writeText("b")
        File(storage, "sub").mkdir()
        root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
    }

    private fun file(path: String) = FsFile.fromPath(path, root)

    private fun run(task: FileTask): FileTask {
        manager.addTask(task)
        val end = System.currentTimeMillis() + 10_000
        while (!task.isFinished && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("$task did not finish", task.isFinished)
        return task
    }

    @Test
    fun makesAFolderRenamesCopiesMovesAndDeletes() {
        assertEquals(FileTask.Status.Success, run(CreateFolderTask(root, "new")).status)
        assertTrue(File(storage, "new").isDirectory)

        run(RenameFileTask(file("/b.txt"), "c.txt"))
        assertEquals("b", File(storage, "c.txt").readText())
        assertFalse(File(storage, "b.txt").exists())

        run(CopyMoveFileTask(FileTask.Type.Copy, root.createChild("sub"), listOf(file("/a.txt"))))
        run(CopyMoveFileTask(FileTask.Type.Move, root.createChild("sub"), listOf(file("/c.txt"))))
        assertEquals("old a", File(storage, "sub/a.txt").readText())
        assertTrue(File(storage, "a.txt").exists())
        assertEquals("b", File(storage, "sub/c.txt").readText())
        assertFalse(File(storage, "c.txt").exists())

        run(DeleteFileTask(listOf(file("/sub/a.txt"), file("/new"))))
        assertFalse(File(storage, "sub/a.txt").exists())
        assertFalse(File(storage, "new").exists())
        assertEquals(5, manager.tasks.count { it.status == FileTask.Status.Success })
    }

    @Test
    fun anEmptyOrTakenNameFailsWithTheNameExceptions() {
        assertTrue(run(CreateFolderTask(root, "")).error is EmptyFileNameException)
        assertTrue(run(RenameFileTask(file("/a.txt"), "sub")).error is FileAlreadyExistException)
        assertEquals(FileTask.Status.Error, manager.tasks.last().status)
        assertTrue(File(storage, "a.txt").exists())
    }
}
