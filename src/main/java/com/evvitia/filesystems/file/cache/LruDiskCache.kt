/*
 * Keeps an in-memory LRU index of cached files, mirrored in a CachedDatabase table and in files
 * under cacheDir. Records enter through addCacheRecord or loadRecords, and getCachedDocument
 * writes each read's time to the database. When the index drops an entry, entryRemoved deletes its
 * row and file unless the database shows a later access, in which case the entry goes back in. The
 * suspend methods share one mutex, but removal jobs run outside it.
 */
package com.evvitia.filesystems.file.cache

import android.util.LruCache
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import app.filecache.CachedFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The limit passed to LruCache is clamped to at least 1, since LruCache rejects a size of zero or
 * less; 0 and -5 both become 1.
 */
class LruDiskCache(
    maxSizeInMegaBytes: Int,
    private val pathResolver: (String) -> String,
    private val cacheDatabase: CachedDatabase,
    cacheRoot: File,
    private val logger: CacheLogger
) : LruCache<String, CachedFile>(if (maxSizeInMegaBytes > 0) maxSizeInMegaBytes else 1) {

    private val mutex = Mutex()

    val cacheDir: File

    init {
        val miscRoot = File(cacheRoot, "cachedFiles")
        // Uses a cachedFiles subfolder, falling back to cacheRoot itself when that folder can be
        // neither found nor created.
        cacheDir = if (miscRoot.exists() || miscRoot.mkdirs()) {
            miscRoot
        } else {
            cacheRoot
        }
    }

    public override fun sizeOf(documentId: String, document: CachedFile) =
        document.sizeInMegaBytes

    public override fun entryRemoved(
        evicted: Boolean,
        documentId: String,
        oldDocument: CachedFile,
        newValue: CachedFile?
    ) {

        // Only a true removal (eviction, remove or evictAll) has a null newValue; replacing a
        // value through put leaves the row and file in place.
        if (newValue == null) {
            launchIoJob {

                // The job runs after this callback returns and does not hold the mutex.
                val inUseEntry = cacheDatabase.findDocument(documentId)
                // An entry read again since it was put is still in use.
                if (inUseEntry != null && inUseEntry.lastAccessed > oldDocument.lastAccessed) {
                    // Example: put with lastAccessed 100, then read at 200 so the database holds
                    // 200; on eviction 200 > 100, so the database record is put back and its file
                    // stays.
                    put(documentId, inUseEntry)
                    logger.cacheDebug(
                        "LruDiskCache",
                        "Entry $documentId under use, will not be evicted from disk cache."
                    )
                    return@launchIoJob
                }

                try {
                    // If the row delete throws, the file delete is skipped and the failure is only
                    // logged.
                    cacheDatabase.deleteByPath(oldDocument.documentId)
                    logger.cacheDebug(
                        "LruDiskCache",
                        "Entry $documentId was deleted from disk cache db at ${oldDocument.localAbsolutePath}"
                    )

                    File(oldDocument.localAbsolutePath).delete()
                    logger.cacheDebug(
                        "LruDiskCache",
                        "Entry $documentId was deleted from disk."
                    )
                } catch (e: Exception) {
                    logger.cacheDebug(
                        "LruDiskCache",
                        "Couldn't delete entry $documentId. Reason: ${e.message}"
                    )
                }
            }
        }
    }

    suspend fun getCachedDocument(key: String): CachedFile? = mutex.withLock {
        val cachedFile = cacheDatabase.findDocument(key)
        if (cachedFile == null)
            return null

        val cacheFile = getCacheFile(key)
        // The presence check uses the path derived from the key, not the record's
        // localAbsolutePath.
        if (cacheFile.exists()) {
            get(key)
            // The get above only reorders the LRU; the in-memory copy keeps its older lastAccessed
            // while the database receives the new one, which entryRemoved compares.
            cachedFile.lastAccessed = System.currentTimeMillis()
            // The insert blocks, and callers (the browser's share and open) may be on the main thread
            withContext(Dispatchers.IO) { cacheDatabase.insertDocument(cachedFile) }
            return cachedFile
        } else {
            // A record whose file is gone is dropped from both the database and the index.
            cacheDatabase.deleteByPath(key)
            remove(key)
            return null
        }
    }

    suspend fun addCacheRecord(
        documentId: String, url: String,
        cachedFilePath: String, hash: Int
    ): CachedFile? = mutex.withLock {
        val actualFile = File(cachedFilePath)
        if (!actualFile.exists()) {
            logger.cacheDebug(
                "LruDiskCache",
                "cached version of $documentId in path: ${actualFile.absolutePath} doesn't exist"
            )
            return null
        }
        // The record's size is taken from the file on disk, not from the caller.
        val actualFileSize = actualFile.length()
        val lastModified = actualFile.lastModified()

        val cachedFile =
            CachedFile(
                documentId,
                url,
                cachedFilePath,
                // Bytes, as createEntry stores them: sizeOf then counts the units the limit is set in (MB * 1000).
                actualFileSize,
                lastModified,
                System.currentTimeMillis(),
                hash
            )
        // put may evict older entries to stay under the limit, which starts their removal jobs.
        put(documentId, cachedFile)
        cacheDatabase.insertDocument(cachedFile)
        return cachedFile
    }

    suspend fun loadRecords() = mutex.withLock {
        // If the stored records exceed the limit, the earliest put are evicted and their files
        // deleted.
        cacheDatabase.getAllDocuments().forEach { put(it.documentId, it) }
    }

    suspend fun clearCache() = mutex.withLock {
        // evictAll fires entryRemoved for each entry, and those background deletes can run after
        // deleteAll and the directory removal below.
        evictAll()
        cacheDatabase.deleteAll()
        if (cacheDir.exists())
            cacheDir.deleteRecursively()
    }

    fun getCacheFile(documentId: String): File {
        val cachedFileRelativePath = documentId.toRelativePath()
        val localAbsolutePath = "${cacheDir.path}${File.separator}${cachedFileRelativePath}"
        return File(localAbsolutePath)
    }

    // Turns the scheme separator into a path separator before resolving the relative path.
    fun String.toRelativePath(): String = this.replace(
        "://",
        File.separator
    ).let {
        pathResolver.invoke(it)
    }
}
