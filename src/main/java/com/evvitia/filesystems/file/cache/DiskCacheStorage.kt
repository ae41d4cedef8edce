/*
 * Caches remote files on disk on top of LruDiskCache, which holds the records and files. cache()
 * is the entry point: it returns a matching cached record when one exists, and otherwise runs the
 * given CacheLoader once per document id while later callers for that id wait on the same
 * CacheLoaderHolder result. Before a fetch, the entry's size is reserved against _maxSize under a
 * mutex and released when the fetch ends, so currentSize counts only fetches in progress. A
 * non-Original fetch that produces a file of the expected length is moved to the Original path.
 * setup() loads the records, and initialize() publishes the shared instance.
 */
package com.evvitia.filesystems.file.cache

import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.lifecycle.ensureTrailingSeparator
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.model.Resource
import com.evvitia.lib_util.model.Status
import app.filecache.CacheLoader
import app.filecache.CacheLoaderHolder
import app.filecache.CachedFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DiskCacheStorage(
    var _maxSize: Int,
    callbackDispatcher: (String) -> String,
    accountsProvider: CachedDatabase,
    cacheDir: File,
    private val context: CacheLogger
) {
    val diskCache: LruDiskCache =
        LruDiskCache(_maxSize, callbackDispatcher, accountsProvider, cacheDir, context)
    /**
     * One holder per document id currently being fetched; its loadState is completed on every exit
     * path of cache() so that waiters are released.
     */
    private val cachingJobs = ConcurrentHashMap<String, CacheLoaderHolder>()
    /**
     * Sum of the sizes reserved by fetches in progress, not the size of the data stored on disk.
     */
    private val currentSize = AtomicInteger(0)
    /**
     * Makes the capacity check and the reservation one step, so two fetches cannot both pass the
     * check.
     */
    private val mutex = Mutex()

    companion object {
        // Set by initialize(); it stays null until that is called.
        var instance: DiskCacheStorage? = null

        /**
         * Sets up the shared storage; the size limit is in megabytes.
         */
        fun initialize(maxSizeMb: Int, pathResolver: (String) -> String, cacheDao: CachedDatabase, cacheDir: File,
                       logger: CacheLogger): DiskCacheStorage =
            DiskCacheStorage(maxSizeMb * 1000, pathResolver, cacheDao, cacheDir, logger).also { instance = it }

        // The layout is the account id plus a separator (omitted when the id is empty), then the
        // parent's full URL, the type's string form and the real name. As a result, each type of
        // the same file gets its own folder.
        fun buildCacheFilePath(file: FsFile, type: CachedDocument.Type): String {
            // root folder with all files from this account
            val accountId = file.url.accountId
            val rootFolder =
                if (accountId.isNotEmpty()) accountId.ensureTrailingSeparator() else ""

            return rootFolder + file.url.parentUrl.fullUrl + File.separator + type + File.separator + file.realName
        }

        fun createEntry(file: FsFile, type: CachedDocument.Type): CachedFile {
            val accountId = file.url.accountId
            val rootUrl = file.url.rootUrl
            val path = file.url.path
            // Folds the account, root, path and file hashes with the multiplier 31;
            // getCachedDocument rejects a record whose stored hash differs.
            val hash = 31 * (31 * (31 * accountId.hashCode() + rootUrl.hashCode()) + path.hashCode()) + file.hashCode()
            return CachedFile(
                buildCacheFilePath(file, type),
                file.url.fullUrl,
                "",
                file.sizeBytes,
                file.modificationTimeSecs,
                System.currentTimeMillis(),
                hash
            )
        }

        fun deleteTempFile(entry: CachedFile, cacheFolder: File) {
            // The temp name is the last path segment of the id, a dash, lastModified and
            // "._gstmp"; clearTemporaryFiles matches the same suffix.
            val nameConstructor = entry.documentId.substringAfterLast(File.separatorChar) +
                    '-' + entry.lastModified + "._gstmp"

            val tempFile = File(cacheFolder, nameConstructor)
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
    }


    /**
     * With no fetch running, this reports SUCCESS with whatever the disk cache holds for the id,
     * which may be null.
     */
    suspend fun awaitCaching(document: CachedFile): Resource<CachedFile> = cachingJobs[document.documentId]
            ?.loadState
            ?.await()
            ?: Resource(Status.SUCCESS, diskCache.getCachedDocument(document.documentId), null)

    suspend fun cache(
        file: FsFile,
        type: CachedDocument.Type,
        loader: CacheLoader
    ): Resource<CachedFile> {
        val entry = createEntry(file, type)
        getCachedDocumentOrOriginalCopy(entry, file, type)?.let { cachedFile ->
            return Resource(
                Status.SUCCESS,
                cachedFile,
                null
            )
        }

        if (entry.documentId.isBlank()) {
            return Resource(Status.ERROR, entry, IllegalArgumentException("document Id can not be blank"))
        }

        // putIfAbsent makes exactly one caller the fetcher; a caller that finds a holder already
        // present waits for that fetch's result instead.
        if (null != cachingJobs.putIfAbsent(entry.documentId, CacheLoaderHolder(loader))) {
            return awaitCaching(entry)
        }

        val cacheFile = diskCache.getCacheFile(entry.documentId)

        val cacheFolder = cacheFile.parentFile

        // mkdirs can fail because the folder appeared in the meantime, so exists() is checked
        // again before reporting an error.
        if (!cacheFolder.exists() && !cacheFolder.mkdirs() && !cacheFolder.exists()) {
            return cachingJobs.remove(entry.documentId).let { status ->
                val result = Resource(Status.ERROR, entry, CacheCreateFolderError())
                status?.loadState?.complete(result)
                result
            }
        }

        val size = entry.getSizeInMegaBytes()

        try {
            mutex.withLock {
                // Uses >=, so a reservation that would reach the limit exactly is refused: with
                // _maxSize 1000, currentSize 900 and size 100, 1000 >= 1000 fails with "Cache is
                // full".
                if (currentSize.get() + size >= _maxSize) {
                    throw SibErrorInfo(10, "Cache is full")
                }
                currentSize.addAndGet(size)
            }
        } catch (error: Throwable) {
            return cachingJobs.remove(entry.documentId).let { status ->
                val result = Resource(Status.ERROR, entry, error)
                status?.loadState?.complete(result)
                result
            }
        }

        val cacheFolderPath = cacheFolder.absolutePath
        // Derived files are finally stored at the path the Original type would use, so later
        // requests of any type find them through the Original fallback.
        val originalFinalPath = if (type == CachedDocument.Type.Original) {
            entry.documentId
        } else {
            buildCacheFilePath(file, CachedDocument.Type.Original)
        }
        val finalFile = if (type == CachedDocument.Type.Original) {
            cacheFile
        } else {
            diskCache.getCacheFile(originalFinalPath)
        }

        var cleanNeeded = true
        val result = try {
            val cachingResult = loader.fetchFile(cacheFolderPath, type)

            // The move happens only when the loader returned a non-empty result and the file
            // exists with the expected length; otherwise the loader's result is used as it is.
            if (!cachingResult.isNullOrEmpty() && type != CachedDocument.Type.Original &&
                cacheFile.exists() && cacheFile.length() == entry.sizeInKiloBytes.toLong()
            ) {
                cleanNeeded = false
                val folderFinal = finalFile.parentFile
                if (!folderFinal.exists() && !folderFinal.mkdirs())
                    if (!folderFinal.exists())
                        throw IllegalStateException("Move folder cannot be created: ${folderFinal.absolutePath}")

                // If renameTo fails, the result is "", which is later reported as
                // CacheFailedCaching.
                if (cacheFile.renameTo(finalFile))
                    finalFile.absolutePath
                else ""
            } else {
                cachingResult
            }
        } catch (error: Throwable) {
            deleteTempFile(entry, cacheFolder)

            val errorResult = Resource(Status.ERROR, entry, error)
            cachingJobs.remove(entry.documentId)?.loadState?.complete(errorResult)
            return errorResult
        } finally {
            // Runs on success and on failure, so the reservation never outlives the fetch.
            currentSize.addAndGet(-size)
        }

        return withContext(Dispatchers.IO) {
            if (cleanNeeded) {
                deleteTempFile(entry, cacheFolder)
            }

            // The fetched file becomes a cache entry (memory and database); waiters get the same
            // result.
            val cached = result?.takeIf { it.isNotEmpty() }
                ?.let { diskCache.addCacheRecord(entry.documentId, entry.remoteUrl, it, entry.hash) }
            val cacheResult = if (cached != null) {
                Resource(Status.SUCCESS, cached, null)
            } else {
                Resource(Status.ERROR, entry, CacheFailedCaching())
            }
            // The holder is removed before it is completed, so a new cache() call after this point
            // starts a fresh fetch instead of reading a finished one.
            cachingJobs.remove(entry.documentId)?.loadState?.complete(cacheResult)
            cacheResult
        }
    }

    suspend fun getCachedDocument(document: CachedFile): CachedFile? {
        val c = diskCache.getCachedDocument(document.documentId)
        // A record whose hash differs, for example after the file changed, counts as a miss.
        if (c != null && c.hash == document.hash) {
            return c
        }
        return null
    }

    suspend fun getCachedDocumentOrOriginalCopy(
        entry: CachedFile,
        file: FsFile,
        type: CachedDocument.Type
    ): CachedFile? {
        var document = getCachedDocument(entry)
        if (document != null) {
            return document
        }
        if (type == CachedDocument.Type.Original) {
            return null
        }
        // A non-Original request can be served by an already cached Original of the same file.
        document = getCachedDocument(createEntry(file, CachedDocument.Type.Original))
        return document
    }

    suspend fun resizeCache(size: Int) {
        context.cacheDebug("DiskCacheStorage", "resizeCache:$size")

        if (size < 0) throw IllegalArgumentException("New size of disk cache is negative ($size)")

        // The size is converted with a factor of 1000, and 0 becomes 1. A product that overflows
        // to a negative value, for example 3,000,000 × 1000, falls back to Int.MAX_VALUE - 1.
        val newSize =
            if (size * 1000 > 0) {
                size * 1000
            } else if (size * 1000 == 0) {
                1
            } else {
                context.cacheWarning(
                    "DiskCacheStorage",
                    "resizing cache to $size MB is impossible. Setting maximum possible:${Int.MAX_VALUE / 1000} MB"
                )

                Int.MAX_VALUE - 1
            }
        _maxSize = newSize
        diskCache.resize(_maxSize)
    }

    /** Loads the database's records into the memory cache, least recently used first. */
    suspend fun setup() {
        diskCache.loadRecords()
    }

    /** Deletes the temporary files that interrupted caching left in the cache folders. */
    fun clearTemporaryFiles() {
        // Walks the whole cache tree, including every account folder.
        diskCache.cacheDir.walkTopDown()
            .filter { it.isFile && it.name.endsWith("._gstmp") }
            .forEach { it.delete() }
    }

    /**
     * Removes every entry, from memory, the database and the disk.
     */
    suspend fun clearCache() {
        diskCache.clearCache()
    }
}
