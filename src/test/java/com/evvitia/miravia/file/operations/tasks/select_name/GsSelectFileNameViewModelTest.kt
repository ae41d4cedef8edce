/*
 * Builds a GsSelectFileNameViewModel by hand over a temporary storage, using a real
 * GsFileTasksManager, GsOperationsApi and AppLogger. The action reaches the view model through a
 * SavedStateHandle. The test reads the default name and checks that empty and mismatched passwords
 * are rejected with their messages. It then executes a CreateNamedFolderTask and polls the main
 * looper until an operation result is posted. setUp resets the engine shadow and rebuilds the
 * logger, manager and root before each test.
 */
package com.evvitia.miravia.file.operations.tasks.select_name

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.filesystem2.FileOperations
import app.miravia.accounts.GoodSyncRoots
import app.resources4.StringIds
import app.ui.menu.ResourceText
import com.evvitia.filesystems.connections.FsUrl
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
import filetasks.CreateNamedFolderTask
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

/** Encrypt folder in the name dialog's view model: the two passwords are checked, the folder is made and the engine's error reported. */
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
        // The logger is shared by the media scanner, the tasks manager and the view model.
        logger = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        manager = GsFileTasksManager(GsOperationsApi(), MediaScanner(app, logger), AppPermissionsManager(app),
            GsAppPreferences(app), logger)
        storage = tmp.newFolder("storage")
        // A local root at the temporary storage path; folders are created as its children.
        root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
    }

    /**
     * The action is stored under the "action" key of the saved state.
     */
    private fun viewModel(action: SelectNameAction) = GsSelectFileNameViewModel(RuntimeEnvironment.getApplication(),
        SavedStateHandle(mapOf("action" to action)), manager, FileOperations, GoodSyncRoots(), logger)

    /**
     * Idles the main looper for up to 10 s until check holds, then asserts it, so a timeout fails
     * the test.
     */
    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun encryptingAFolderChecksThePasswordsMakesTheFolderAndReportsTheEnginesError() {
        File(storage, "photos").mkdir()
        val vm = viewModel(SelectNameAction.EncryptFolder(root.createChild("photos")))
        // The default name is the folder's name plus "-encrypted": "photos" becomes
        // "photos-encrypted".
        assertEquals("photos-encrypted", vm.defaultName)
        // Empty passwords are refused and set passwordMessage.
        assertFalse(vm.validatePassword("", ""))
        assertEquals(StringIds.IDS_Iphone_Empty_Password_Message, (vm.passwordMessage.value as ResourceText).resId)
        // Two different passwords are refused and set passwordMatchMessage instead.
        assertFalse(vm.validatePassword("a", "b"))
        assertEquals(StringIds.IDS_GsConnSetup_ErrPasswordMatch, (vm.passwordMatchMessage.value as ResourceText).resId)
        assertTrue(vm.validatePassword("pass", "pass"))
        // Runs the task under the root with the name shown as default and the validated password.
        vm.execute(CreateNamedFolderTask("photos-encrypted", root, "pass"))
        until { vm.mutableOperationResult.value != null }
        // The folder exists on disk even though the result below is the cannot-encrypt error.
        assertTrue(File(storage, "photos-encrypted").isDirectory)
        assertEquals(StringIds.IDS_Android_cannot_encrypt_folder, (vm.mutableOperationResult.value as ResourceText).resId)
    }
}
