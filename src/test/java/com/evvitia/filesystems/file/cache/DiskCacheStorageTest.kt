/*
 * Robolectric tests of the disk file cache. They drive it through a cacher built in two ways. The
 * first test assembles the storage and the cacher by hand from their parts. The second and fourth
 * take the app's own cacher from the injector once the initializer's async setup has finished. The
 * third builds only the storage. All of them share the Robolectric application, its cached-files
 * database and a cache folder under cacheDir. Each test runs in runBlocking, and the tests that
 * use the injector run on Dispatchers.IO.
 */
package com.evvitia.filesystems.file.cache

import android.app.Application
import android.graphics.Bitmap
import app.di.AppContext
import app.filecache.FileCacheOperation
import app.filecache.ThumbnailRequest
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.network.NewNetworkManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.model.Status
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.app.GoodSyncDB
import com.evvitia.miravia.app.GsFolders
import com.evvitia.miravia.app.permissions.GsPermissionsManager
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.cache.GsCacheLogger
import com.evvitia.miravia.file.cache.GsFileCacher
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.partitions.GsPartitionsManager
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.utils.logs.GsLoggerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The file cache: caching a local image's thumbnail through the cacher's operation writes the file and its entry in the
 * cache database, and clearing the cache removes both; the start's cleanup removes only what an interrupted caching left;
 * a cached local file reads back, and a smaller limit evicts it.
 */
@RunWith(RobolectricTestRunner::class)
class DiskCacheStorageTest {
    /**
     * The Robolectric application. Source files are written to its filesDir and cached data goes
     * under its cacheDir.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun cachingAnImageWritesTheEntryAndClearingRemovesIt() = runBlocking {
        // Resets the engine library's shadow before anything built in this test calls into it.
        ShadowGoodSyncLib.reset()
        val image = File(app.filesDir, "photo.png")
        // Writes a real 200 by 100 PNG, so the thumbnail request has an image to decode.
        image.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The tests build this same local-file URL shape, and only the path changes between them.
        val url = FsUrl("file://" + image.absolutePath, "file://", image.absolutePath, "", "", "", 0, false)
        // The file's size is the length of the PNG just written, and its MIME type is image/png.
        val file = FsFile(image.name, image.name, false, false, false, image.length(), 1, 1, 0, true, url, "image/png")

        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "gs", ".log"))
        val preferences = GsAppPreferences(app)
        val dao = GoodSyncDB.getInstance(app).getCachedFilesDao()
        // The storage and the assertions below share the same cached-files DAO, so any row the
        // storage writes can be looked up directly.
        val storage = DiskCacheStorage.initialize(250, { it }, dao, File(app.cacheDir, "cache"), GsCacheLogger(logger))
        val permissions = GsPermissionsManager(app, preferences)
        val storageState = StorageStateReceiver(app)
        val unix = GsUnixPartitionsManager(preferences, app, permissions, logger)
        val api = GsOperationsApi()
        val cacher = GsFileCacher(storage, GsPartitionsManager(unix, null, storageState, logger),
            GsFileTasksManager(api, MediaScanner(app, logger), permissions, preferences, logger),
            NewNetworkManager(app, logger), preferences, GsFolders(app, preferences, logger), api)

        // A 64 by 64 thumbnail request, which storage.cache runs through the cacher and stores as
        // the Small type.
        val operation = FileCacheOperation(OperationProgress(), ThumbnailRequest(64, 64), file, cacher)
        val result = storage.cache(file, CachedDocument.Type.Small, operation)

        // The error's text is the assertion message, so a failure shows why the caching did not
        // succeed.
        assertEquals(result.error?.toString(), Status.SUCCESS, result.status)
        // The result's document id has to resolve to a row in the DAO. That row's path is the
        // cached file checked next.
        val entry = dao.findDocument(result.data!!.documentId)
        assertNotNull(entry)
        val cached = File(entry!!.localAbsolutePath)
        assertTrue(cached.exists())

        // Both of the asserts that follow must hold: no rows are left and the cached file is gone.
        storage.clearCache()

        assertTrue(dao.getAllDocuments().isEmpty())
        assertFalse(cached.exists())
    }

    /** Two images in one folder whose names share the part before the first dot keep a thumbnail each. */
    @Test
    fun imagesWithTheSameFirstNamePartGetTheirOwnThumbnails() = runBlocking(Dispatchers.IO) {
        ShadowGoodSyncLib.reset()
        (app as AppContext).initializer.waitAsyncInit()
        // The app's own cacher. It is taken only after waitAsyncInit above has returned.
        val cacher = AppContext.injector.gsFileCacherProvider.get()
        // Each name is cached the same way, with a 64 by 64 thumbnail request, and only the
        // returned paths are kept.
        val thumbnails = listOf("a.b.png", "a.c.png").map { name ->
            val image = File(app.filesDir, name)
            image.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val url = FsUrl("file://" + image.absolutePath, "file://", image.absolutePath, "", "", "", 0, false)
            val file = FsFile(image.name, image.name, false, false, false, image.length(), 1, 1, 0, true, url, "image/png")
            cacher.cacheFileIfAbsent(file, ThumbnailRequest(64, 64), OperationProgress()).path
        }

        // Equal paths would mean one image's thumbnail replaced the other's.
        assertNotEquals(thumbnails[0], thumbnails[1])
    }

    /** The start's cleanup (GsInitializer) removes what an interrupted caching left, and no cached file. */
    @Test
    fun startupCleanupDeletesLeftoverTempFilesOnly() = runBlocking {
        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "gs", ".log"))
        val storage = DiskCacheStorage.initialize(250, { it }, GoodSyncDB.getInstance(app).getCachedFilesDao(),
            File(app.cacheDir, "cache"), GsCacheLogger(logger))
        // Both files sit in a nested folder inside the disk cache's own directory, so the test
        // passes only if the cleanup reaches files below the top level.
        val folder = File(storage.diskCache.cacheDir, "file/dir").apply { mkdirs() }
        // The _gstmp suffix is what separates the leftover from the kept file. The two names share
        // the same stem.
        val temp = File(folder, "photo.jpg-1700._gstmp").apply { writeText("x") }
        val kept = File(folder, "photo.jpg").apply { writeText("x") }

        // The disk cache is set up first, and then the cleanup is called directly.
        storage.setup()
        storage.clearTemporaryFiles()

        assertFalse(temp.exists())
        assertTrue(kept.exists())
    }

    /** The app's cacher keeps a local file's copy and gives it back; a smaller limit (the preference) evicts it. */
    @Test
    fun aCachedLocalFileReadsBackAndASmallerLimitEvictsIt() = runBlocking(Dispatchers.IO) {
        ShadowGoodSyncLib.reset()
        (app as AppContext).initializer.waitAsyncInit()
        // The source file is 5000 bytes of text.
        val source = File(app.filesDir, "notes.txt").apply { writeText("x".repeat(5000)) }
        val url = FsUrl("file://" + source.absolutePath, "file://", source.absolutePath, "", "", "", 0, false)
        val file = FsFile(source.name, source.name, false, false, false, source.length(), 1, 1, 0, true, url, "text/plain")
        val cacher = AppContext.injector.gsFileCacherProvider.get()

        // A null request caches the original rather than a thumbnail. The returned path is read
        // back as a file.
        val cached = File(cacher.cacheFileIfAbsent(file, null, OperationProgress()).path)
        assertEquals(source.readText(), cached.readText())
        // A lookup for the Original type gives the same path that the caching call returned.
        assertEquals(cached.path, cacher.getCachedFileUrl(file, CachedDocument.Type.Original)!!.path)

        // A limit of 0 means any cached file is over it.
        cacher.resizeCache(0)
        // The test does not check right after resizeCache. It polls every 20 ms for up to 10
        // seconds for the file to disappear.
        val end = System.currentTimeMillis() + 10_000
        while (cached.exists() && System.currentTimeMillis() < end) Thread.sleep(20)

        // After the wait, both the file and the cacher's lookup for it must be gone.
        assertFalse(cached.exists())
        assertNull(cacher.getCachedFileUrl(file, CachedDocument.Type.Original))
    }
}
