/*
 * Creates a storage folder holding docs with a 1000-byte and a 234-byte file, and lists it with
 * GsOperationsApi through a device-storage partition's URL. buildFileInfo on a file must include
 * its own byte count. On a folder it must read "Computing" until computeFolderDiskUsage posts the
 * summed text to info. The test runs the main looper until that value arrives.
 */
package com.evvitia.miravia.file.browser.dialogs

import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** File info: a file shows its own size at once; a folder shows "computing" until its disk usage is summed. */
@RunWith(RobolectricTestRunner::class)
class FileInfoViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun showsTheFileSizeAndSumsAFolder() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val storage = tmp.newFolder("storage")
        File(storage, "docs").mkdir()
        File(storage, "docs/a.bin").writeBytes(ByteArray(1000))
        File(storage, "docs/b.bin").writeBytes(ByteArray(234))
        val root = Partition("Device Storage", storage.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true).toFsUrl()
        // The root holds only docs, so single() below is that folder.
        val files = GsOperationsApi().listFiles(root, OperationProgress())
        val viewModel = FileInfoViewModel(app)

        // Lists inside docs and picks a.bin by its real name.
        val file = GsOperationsApi().listFiles(files.single().url, OperationProgress()).first { it.realName == "a.bin" }
        // The built text doubles as the assertion's message, so a failure prints it.
        assertTrue(viewModel.buildFileInfo(file, null), viewModel.buildFileInfo(file, null).contains("1000 bytes"))

        val folder = files.single()
        assertTrue(viewModel.buildFileInfo(folder, null).contains("Computing"))
        viewModel.computeFolderDiskUsage(folder)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.info.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // 1000 + 234 = 1234. Comparing with true also fails when info is still null after the
        // timeout.
        assertEquals(true, viewModel.info.value?.contains("1234 bytes"))
    }
}
