/*
 * Front end to a disk cache of remote files. Single files and thumbnails are cached through
 * DiskCacheStorage. Batches go through CacheLoader instances that share one transfer task.
 * Incoming shares and downloads are handed to FileTasksManager as tasks. Storage reports local
 * absolute paths, which resolveUrl turns into FsUrl through PartitionsManager. Thumbnail progress
 * objects are tracked while in flight so the network observer registered at construction can
 * cancel them. Subclasses supply the Wi-Fi-only setting and the size limit check.
 */
package com.evvitia.filesystems.file.cache

import com.evvitia.filesystems.connections.FsUrl
import android.net.Uri
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.DownloadCachedFileTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.app.AppFolders
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.model.Status
import app.filecache.FileCacheOperation
import app.filecache.ThumbnailRequest
import filetasks.CacheTask
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class FileCacher(
    val cacheStorage: DiskCacheStorage,
    val partitionsManager: PartitionsManager,
    fileTasksManager: FileTasksManager,
    networkManager: AppNetworkManager,
    val appFolders: AppFolders,
    val api: FsOperationsApi
) {
    val fileTasksManager: FileTasksManager = fileTasksManager

    /**
     * Image (thumbnail) caching runs only on Wi-Fi when this is set.
     */
    abstract val isWifiOnlyCaching: Boolean

    abstract fun isWithinSizeLimit(size: Long): Boolean

    /**
     * The thumbnail operations in flight, so a change to a metered network can cancel them.
     */
    private val imageOperations = CopyOnWriteArrayList<OperationProgress>()

    init {
        // Registered once per instance in init, so the observer can reach this cacher's
        // cancelCachingImages for its whole life.
        networkManager.stateObservable.attachObserver(CancelImagesOnNetworkChangeObserver(this))
    }

    /**
     * The copy-on-write list lets this iterate while caching calls add or remove entries on other
     * threads.
     */
    fun cancelCachingImages() {
        imageOperations.forEach { it.cancel() }
    }

    /**
     * Returns the local FsUrl of the cached copy, or throws the storage error. A thumbnail request
     * selects the Small entry type and Original is used otherwise.
     */
    suspend fun cacheFileIfAbsent(
        file: FsFile,
        thumbnailRequest: ThumbnailRequest?,
        progress: OperationProgress
    ): FsUrl {
        val cacheOp = FileCacheOperation(progress, thumbnailRequest, file, this)
        val type =
            if (thumbnailRequest != null) CachedDocument.Type.Small else CachedDocument.Type.Original
        if (thumbnailRequest != null) imageOperations.add(progress)
        val cacheResult = try {
            cacheStorage.cache(file, type, cacheOp)
        } finally {
            // Done in finally so a thumbnail that fails or throws is no longer cancellable by
            // network changes.
            imageOperations.remove(progress)
        }
        if (cacheResult.status == Status.SUCCESS) {
            val fileData = cacheResult.data!!
            return resolveUrl(fileData.localAbsolutePath)
        } else {
            // Any status other than SUCCESS throws the result's error.
            throw cacheResult.error!!
        }
    }

    /**
     * Rejects a null target folder or an empty list before creating anything.
     */
    fun receiveFiles(sharedFiles: ArrayList<Uri>, targetFolder: FsUrl?, commonPath: String?) {
        targetFolder ?: throw Exception("Empty target folder url")
        if (sharedFiles.isEmpty()) throw Exception("Empty files to receive")

        // Stages files under the cache directory, e.g. target folder "Photos" gives
        // <cacheDir>/sharedFiles/Photos.
        val sharedFilesFolder = File(
            File(cacheStorage.diskCache.cacheDir, "sharedFiles"),
            targetFolder.fileName
        )
        val files = FsFile.create(targetFolder.rootFsUrl, targetFolder.path)
        val task = CacheTask(files, sharedFilesFolder.absolutePath, sharedFiles, commonPath)
        fileTasksManager.checkListUpdates(task)
    }

    /**
     * Returns null when nothing is cached for the entry or when the cached path maps to no
     * partition, since the resolve error is swallowed.
     */
    suspend fun getCachedFileUrl(file: FsFile, type: CachedDocument.Type): FsUrl? {
        val entry = DiskCacheStorage.createEntry(file, type)
        val cachedFile = cacheStorage.getCachedDocumentOrOriginalCopy(entry, file, type)
        return cachedFile?.localAbsolutePath?.let {
            try {
                resolveUrl(it)
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * The new limit is in megabytes; the preference itself is saved by the preference screen.
     */
    suspend fun resizeCache(newSize: Int) {
        cacheStorage.resizeCache(newSize)
    }

    /**
     * Throws a LOCAL_ERR error instead of returning null when no partition matches the path.
     */
    fun resolveUrl(fsUrl: String): FsUrl {
        return partitionsManager.getFsUrl(fsUrl)
            ?: throw SibErrorInfo.createErrorInfo(
                "Cannot resolve local fs url: $fsUrl",
                SibErrorInfo.SibErrorType.LOCAL_ERR
            )
    }

    /**
     * Creates one CacheLoader per file, all sharing a deferred, a started flag and a cancelled
     * flag, so only one transfer task runs for the batch. Storage is asked to cache each file in
     * list order.
     */
    suspend fun startCacheFilesTask(
        files: List<FsFile>,
        type: FileTask.Type,
        keepOriginal: Boolean?
    ): List<FsUrl>? {
        val dispatcher = CompletableDeferred<Unit>()
        val started = AtomicBoolean(false)
        val cancelled = AtomicBoolean(false)

        val result = files.map {
            val loader = CacheLoader(
                this,
                started,
                type,
                keepOriginal,
                files,
                dispatcher,
                cancelled,
                it
            )
            cacheStorage.cache(it, CachedDocument.Type.Original, loader)
        }
        // A cancelled batch gives null instead of partial results.
        if (cancelled.get() || dispatcher.isCancelled) return null

        // The first error in list order is thrown, even if other files succeeded.
        val error = result.firstOrNull { it.error != null }?.error
        if (error != null) throw error
        // Keeps only successful results with data and gives the list only if every file resolved.
        // For 3 files with one failure that has no error, 2 URLs remain and null is returned.
        return result
            .mapNotNull {
                val cf = it.data
                if (cf != null && it.status == Status.SUCCESS) {
                    resolveUrl(cf.localAbsolutePath)
                } else {
                    null
                }
            }.takeIf { it.size == files.size }
    }

    suspend fun startDownloadCachedOrRemote(
        file: FsFile,
        progress: OperationProgress
    ): DownloadCachedFileTask {
        // The download always targets the app's downloads folder, which must resolve to an FsUrl
        // or an exception is thrown.
        val downloadsFolder = appFolders.downloadsFolder
        val targetFolder = downloadsFolder.absolutePath
        val downloadUrl = partitionsManager.getFsUrl(targetFolder)
            ?: throw Exception("Cannot resolve url of $targetFolder")
        // A cached original copy is resolved and downloaded if one exists; otherwise the remote
        // file itself is used.
        val fileToDownload =
            getCachedFileUrl(
                file,
                CachedDocument.Type.Original
            )?.let { url -> api.resolveFile(url, progress) } ?: file

        val task =
            DownloadCachedFileTask(
                downloadUrl,
                listOf(fileToDownload),
                file.url
            )
        // The task is registered with the manager before it is returned, so the caller only
        // observes it.
        fileTasksManager.checkListUpdates(task)
        return task
    }
}
