package com.evvitia.filesystems.file.browser

import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.utils.logs.GsLoggerApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Browsing a device folder as the browser does it: FileBrowser -> GsOperationsApi -> engine. */
@RunWith(RobolectricTestRunner::class)
class FileBrowserTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var browser: FileBrowser

    @Before
    fun setUp() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val storage = tmp.newFolder("storage")
        File(storage, "small.txt").writeBytes(ByteArray(3))
        File(storage, "big.bin").writeBytes(ByteArray(300))
        File(storage, "mid.dat").writeBytes(ByteArray(30))
        File(storage, "sub").mkdir()
        File(storage, "sub/inner.txt").writeText("x")
        val partition = Partition("Device Storage", storage.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true)
        browser = FileBrowser(GsOperationsApi(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")),
            partition.toFsUrl())
    }

    private fun open(folder: FsFile?) = runBlocking { browser.loadFilesInFolder(folder, OperationProgress()) {} }

    @Test
    fun listsTheFolderGoesIntoASubFolderAndBackToTheRoot() {
        open(null)
        assertTrue(browser.isRoot())
        assertEquals(listOf("big.bin", "mid.dat", "small.txt", "sub"), browser.getFiles2().map { it.realName })
        assertEquals(300L, browser.getFiles2().first { it.realName == "big.bin" }.sizeBytes)

        open(browser.getFiles2().first { it.realName == "sub" })
        assertFalse(browser.isRoot())
        assertEquals(listOf("inner.txt"), browser.getFiles2().map { it.realName })
        assertEquals(listOf("sub"), browser.getPathChain2().map { it.realName })

        open(browser.rootFolder)
        assertTrue(browser.isRoot())
        assertTrue(browser.getPathChain2().isEmpty())
        assertEquals(4, browser.getFiles2().size)
    }

    @Test
    fun aFolderThatIsGoneFailsWithTheEngineError() {
        open(null)
        val gone = FsFile.createFolderFile("/gone", browser.getRootUrl())
        val error = assertThrows(SibErrorInfo::class.java) { open(gone) }
        assertEquals(SibErrorInfo.SibErrorType.LOCAL_ERR, error.errorType)
    }
}
