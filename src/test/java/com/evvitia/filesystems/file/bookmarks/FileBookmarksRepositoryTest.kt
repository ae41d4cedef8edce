package com.evvitia.filesystems.file.bookmarks

import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.app.GoodSyncDB
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.utils.logs.GsLoggerApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Folder bookmarks kept in the app's Room database: add, rename, delete. */
@RunWith(RobolectricTestRunner::class)
class FileBookmarksRepositoryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun await(done: () -> Boolean) {
        repeat(300) { if (done()) return; Thread.sleep(10) }
    }

    @Test
    fun aFolderBookmarkIsAddedRenamedAndDeleted() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val storage = tmp.newFolder("storage")
        tmp.newFolder("storage", "Music")
        val rootUrl = Partition("Device Storage", storage.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true).toFsUrl()
        val music = GsOperationsApi().resolveFile(rootUrl.createChild("Music"), OperationProgress())
        val repository = FileBookmarksRepository(GoodSyncDB.getInstance(app).getFileBookmarksDao(), null,
            AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")))

        repository.addBookmark(music)
        await { repository.getBookmarks()?.size == 1 }
        val added = repository.getBookmarks()!!.single()
        assertEquals("Music", added.name)
        assertEquals(music.url, added.url)
        assertTrue(added.isFolder)

        val stored = FileBookmarkDbEntity("Songs", music.mimeType, music.url.fullUrl, music.url.rootUrl,
            music.url.path, music.url.accountId, music.url.accountName, music.url.rootName, music.url.specialRoot)
        runBlocking { repository.updateBookmark(stored) }
        assertEquals(listOf("Songs"), repository.getBookmarks()!!.map { it.name })

        runBlocking { repository.deleteBookmark(stored) }
        assertTrue(repository.getBookmarks()!!.isEmpty())
    }
}
