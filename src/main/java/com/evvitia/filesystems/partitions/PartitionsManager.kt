/*
 * Keeps the current list of storage partitions and publishes it through an observable. The list is
 * built by merging a unix partition source with document-tree roots from an optional document
 * source. setup attaches refreshCallback to the storage-state observable, so each state change
 * runs refreshPartitions under a mutex. findPartition and getFsUrl read the latest list, and
 * resolveDocumentUri queries the document source. saveWritableFolder grants and records a new
 * document folder, then refreshes.
 */
package com.evvitia.filesystems.partitions

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Observer
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager.DocumentPartitionAlreadySavedException
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.log.AppLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class PartitionsManager(
    private val unixSource: UnixPartitionsManager,
    val documentSource: DocumentPartitionsManager?,
    protected val settings: StorageStateReceiver,
    private val logger: AppLogger
) {

    /**
     * Serializes refreshPartitions, since storage-state changes and saveWritableFolder can each
     * start one at the same time.
     */
    private val mutex = Mutex()

    val refreshCallback = Observer<Any?> { refreshPartitionsAsync() }

    private val partitionsHolder = MutableObservable<List<Partition>>(emptyList())
    val partitionsObservable: com.evvitia.filesystems.util.async.PublicObservable<List<Partition>> get() = partitionsHolder

    /**
     * Backed by partitionsHolder, so assigning here changes the value that partitionsObservable
     * exposes.
     */
    var partitions: List<Partition> by partitionsHolder
        private set

    /** Refreshes the partitions now and again whenever the storage state changes. */
    fun setup() {
        settings.storageStateObservable.attachForeverObserver(refreshCallback)
    }

    /**
     * Returns the first partition whose absolutePath is a prefix of path, so list order decides
     * between nested roots; with an empty list it returns null.
     */
    fun findPartition(path: String): Partition? {
        return partitions.find { path.startsWith(it.absolutePath) }
    }

    /**
     * The part of the path after the root name is looked up in that root's file system, and the
     * third element of its info is used as the mime type. Any missing step yields null.
     */
    fun resolveDocumentUri(path: String): Pair<Uri, String>? {
        val rootName = documentSource?.rootNameForPath(path) ?: return null
        val fileSys = documentSource.getDocumentFileSys(rootName) ?: return null
        val relativePath = path.substringAfter(rootName)

        val documentId = fileSys.getDocumentIdForPath(relativePath) ?: return null
        val documentUri =  fileSys.getDocumentUriForPath(relativePath) ?: return null
        val fileInfo = fileSys.getInfo(documentId)
        val mimeType = fileInfo.getOrNull(2) ?: return null

        return documentUri to mimeType
    }

    suspend fun refreshPartitions() {
        mutex.withLock {
            val suffix = "Refresh partitions"
            logger.logDetail(suffix)
            unixSource.loadPartitions()
            val unixPartitions = unixSource.partitions
            // If documentSource is null or reloading its roots throws, the error is logged and
            // only unix partitions are used.
            val documentPartitions1 = try {
                documentSource!!.reloadRoots()
                documentSource.cachedRoots
            } catch (t: Throwable) {
                logger.logException(t)
                emptyList()
            }
            // A unix partition is replaced by the document partition whose absolutePath equals its
            // name, but only when the unix one is not writable. For example, a read-only unix
            // "sdcard" with a document root at "sdcard" yields the document root. Document roots
            // that match no entry by absolutePath are then appended.
            val joinedPartitions = mutableListOf<Partition>().apply {
                unixPartitions.forEach { unixPartition ->
                    val documentPartition =
                        documentPartitions1.find { it.absolutePath == unixPartition.name }
                    if (!unixPartition.writable && documentPartition != null) {
                        add(documentPartition)
                    } else {
                        add(unixPartition)
                    }
                }
                documentPartitions1.forEach {
                    if (none { partition -> partition.absolutePath == it.absolutePath }) {
                        add(it)
                    }
                }
            }

            // With a writable folder present, the first read-only SD card partition is dropped
            if (unixSource.supportsWritableFolders && joinedPartitions.isNotEmpty()) {
                if (joinedPartitions.any { it.partitionType == PartitionType.WRITABLE_FOLDER }) {
                    val sdCardIndex =
                        joinedPartitions.indexOfFirst {
                            !it.writable && it.partitionType == PartitionType.SD_CARD
                        }
                    if (sdCardIndex != -1) {
                        joinedPartitions.removeAt(sdCardIndex)
                    }
                }
            }

            logger.logDetail("Unix partitions: $unixPartitions")
            logger.logDetail("Document partitions: $documentPartitions1")

            // Assigns only when the merged list differs, so an unchanged refresh leaves partitions
            // as it is.
            if (joinedPartitions != partitions) {
                logger.logInfo("New partitions: $joinedPartitions")
                partitions = joinedPartitions
            }
        }
    }

    fun refreshPartitionsAsync() {
        launchIoJob { refreshPartitions() }
    }

    fun getFsUrl(absolutePath: String): FsUrl? {
        val partition = findPartition(absolutePath) ?: return null
        val fileUrl = "file://" + absolutePath
        val localUrl = partition.toFsUrl()
        return if (fileUrl == localUrl.fullUrl) {
            localUrl
        } else {
            val subPath = fileUrl.substringAfter(localUrl.fullUrl, "")
            localUrl.copy(fileUrl, path = subPath)
        }
    }

    @Throws(DocumentPartitionAccessDeniedException::class, DocumentPartitionAlreadySavedException::class)
    suspend fun saveWritableFolder(absolutePath: String) {
        logger.logInfo("saveWritableFolder:$absolutePath")
        // Without a document source, nothing is saved and only the refresh runs.
        if (documentSource != null) {
            val partition = documentSource.findRootEntry(0, absolutePath)
            // Rejects a missing entry, an entry that is not a named folder, and the root both
            // named and rooted at "Storage".
            if (partition == null || !partition.isNamedFolder() || (
                partition.name == "Storage" &&
                    partition.rootPath == "Storage"
                )) {
                throw DocumentPartitionAccessDeniedException(absolutePath)
            }
            val uri = partition.persistedUri
            // Two saved folders may not share a persisted uri.
            val alreadyPersistedUri = documentSource.roots.find { it.persistedUri == uri }
            if (alreadyPersistedUri != null) {
                throw DocumentPartitionAlreadySavedException("Document partition with such name (${alreadyPersistedUri.name}) was already saved. New uri: $absolutePath. Old uri: ${alreadyPersistedUri.persistedUri} ")
            } else {
                val contentResolver = documentSource.contentResolver
                // Takes persistable read and write permission on the uri so that access survives
                // restarts, then appends the path to the saved folder list.
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val writableFolders = documentSource.getFolders()
                val absolutePaths = writableFolders.toMutableList().apply {
                    add(absolutePath)
                }
                documentSource.saveWritableFolders(absolutePaths)
            }
        }
        refreshPartitions()
    }

    companion object {
        /** Folders granted through the system folder picker (document trees) exist from Android 5. */
        @JvmStatic
        fun isDocumentApiAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

        @JvmStatic
        fun isDocumentApiEnabled(): Boolean = true
    }
}
