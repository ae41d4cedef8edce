package com.evvitia.miravia.file.operations.tasks.select_name

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.filesystem2.FileOperations
import app.miravia.accounts.GoodSyncRoots
import app.resources4.StringIds
import app.ui.menu.ResourceText
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.utils.logs.GsLoggerApi
import filetasks.CreateFolderTask
import filetasks.CreateNamedFolderTask
import filetasks.RenameTask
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
import org.robolectric.Shadows.shadowOf

/** The name dialog's view model: a new folder is made, a bad name is refused with the code's message. */
@RunWith(RobolectricTestRunner::class)
class GsSelectFileNameViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var storage: File
    private lateinit var root: FsUrl
    private lateinit var manager: GsFileTasksManager
    private lateinit var logger: AppLogger

    @Before
    fun setUp() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        logger = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        manager = GsFileTasksManager(GsOperationsApi(), MediaScanner(app, logger), AppPermissionsManager(app),
            GsAppPreferences(app), logger)
        storage = tmp.newFolder("storage")
        File(storage, "taken").mkdir()
        File(storage, "a.txt").writeText("a")
        root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
    }

    private fun viewModel(action: SelectNameAction) = GsSelectFileNameViewModel(RuntimeEnvironment.getApplication(),
        SavedStateHandle(mapOf("action" to action)), manager, FileOperations, GoodSyncRoots(), logger)

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun createsTheFolder() {
        val vm = viewModel(SelectNameAction.CreateFolder(root))
        assertEquals("", vm.defaultName)
        val task = CreateFolderTask(root, "new")
        vm.execute(task)
        until { task.isFinished }
        assertEquals(com.evvitia.filesystems.file.operations.tasks.FileTask.Status.Success, task.status)
        assertTrue(File(storage, "new").isDirectory)
    }

    @Test
    fun anEmptyOrTakenNameIsRefusedWithTheCodesMessage() {
        val create = viewModel(SelectNameAction.CreateFolder(root))
        create.execute(CreateFolderTask(root, ""))
        until { create.errorMessages.value != null }
        assertEquals(StringIds.IDS_Android_error_empty_file_name, (create.errorMessages.value as ResourceText).resId)

        val rename = viewModel(SelectNameAction.RenameFile(FsFile.fromPath("/a.txt", root)))
        assertEquals("a.txt", rename.defaultName)
        rename.execute(RenameTask(FsFile.fromPath("/a.txt", root), "taken"))
        until { rename.errorMessages.value != null }
        assertEquals(StringIds.IDS_Android_error_file_already_exist, (rename.errorMessages.value as ResourceText).resId)
        assertEquals(false, rename.loading.value)
        assertTrue(File(storage, "a.txt").exists())
    }

    @Test
    fun encryptingAFolderChecksThePasswordsMakesTheFolderAndReportsTheEnginesError() {
        File(storage, "photos").mkdir()
        val vm = viewModel(SelectNameAction.EncryptFolder(root.createChild("photos")))
        assertEquals("photos-encrypted", vm.defaultName)
        assertFalse(vm.validatePassword("", ""))
        assertEquals(StringIds.IDS_Iphone_Empty_Password_Message, (vm.passwordMessage.value as ResourceText).resId)
        assertFalse(vm.validatePassword("a", "b"))
        assertEquals(StringIds.IDS_GsConnSetup_ErrPasswordMatch, (vm.passwordMatchMessage.value as ResourceText).resId)
        assertTrue(vm.validatePassword("pass", "pass"))
        vm.execute(CreateNamedFolderTask("photos-encrypted", root, "pass"))
        until { vm.mutableOperationResult.value != null }
        assertTrue(File(storage, "photos-encrypted").isDirectory)
        assertEquals(StringIds.IDS_Android_cannot_encrypt_folder, (vm.mutableOperationResult.value as ResourceText).resId)
    }
}
