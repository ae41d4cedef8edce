/*
 * Turns the saved document-tree folder URIs into named DocumentRoot entries and Partition records,
 * and hands out a DocumentFileSys for a root looked up by its name. The manager registers itself
 * with the PartitionsApi as soon as it is built. reloadRoots reads the saved folders, moving them
 * over from the older set first if the list is empty. It then rebuilds roots under a lock through
 * findRootEntry and publishes a fresh cachedRoots list. rootNameForPath and getDocumentFileSys
 * only search roots, so they find nothing until reloadRoots has filled it.
 */
package com.evvitia.filesystems.partitions.document

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.system.Os
import androidx.documentfile.provider.DocumentFile
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionSpaceInfo
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsApi
import com.evvitia.filesystems.partitions.UnixPartitionsManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.log.AppLogger
import app.documents.DocumentRoot
import java.io.File
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

abstract class DocumentPartitionsManager(
    val application: Application,
    val partitionState: UnixPartitionsManager,
    val logger: AppLogger,
    api: PartitionsApi,
    val fileSystemUtil: MediaScanner
) : DocumentFileSysResolver {

    /** Thrown when the picked folder is one of the saved writable folders already. */
    class DocumentPartitionAlreadySavedException(message: String) : Exception(message)

    /** Clears the writable folders of the old setting and the last picked one. */
    abstract fun clearSelection()

    /** The saved writable folders (tree uris), in order. */
    abstract fun getFolders(): List<String>

    /** The writable folders of the old setting. */
    abstract fun getFolderSet(): Set<String>

    /**
     * Stores the writable folder list; saveWritableFolders calls it with the empty entries already
     * removed.
     */
    abstract fun setFolders(folders: List<String>)

    /**
     * Set by findRootEntry once a tree points at a whole volume, which lowers the number in later
     * SDCard_A names by one; reloadRoots resets it before each rebuild.
     */
    var singleRootFlag: Boolean = false
    val contentResolver: ContentResolver = application.contentResolver
    /**
     * Besides being copy-on-write, every search or rebuild of this list runs inside
     * synchronized(roots), so a lookup never sees a half-rebuilt list.
     */
    val roots = CopyOnWriteArrayList<DocumentRoot>()

    /**
     * Replaced as a whole at the end of reloadRoots; volatile so that readers on other threads see
     * the new list.
     */
    @Volatile
    var cachedRoots: List<Partition> = emptyList<Partition>()
    /**
     * Null when the "storage" service lookup does not give a StorageManager.
     */
    val storageManager: StorageManager? = application.getSystemService("storage") as? StorageManager

    init {
        api.registerResolver(this)
    }

    /**
     * Parses a tree URI into a root; e.g. path "/tree/primary:Music" at index 0 gives rootPath
     * "Storage/Music" and name "SDCard_A5", while "/tree/primary:" gives rootPath and name
     * "Storage". Returns null when DocumentFile.fromTreeUri gives null.
     */
    fun findRootEntry(index: Int, uri: String?): DocumentRoot? {
        val parsedUri = Uri.parse(uri)
        if (parsedUri != null) {
            val parsedUriDf = DocumentFile.fromTreeUri(application, parsedUri)
            if (parsedUriDf != null) {
                // The number is worked out before this call can set singleRootFlag, so a
                // volume-root entry only shifts the numbering of entries after it in the same
                // reload.
                var number = index + 5
                if (singleRootFlag) {
                    number = index + 4
                }
                val uriPath = parsedUri.path!!
                val odot = uriPath.removePrefix("/tree/")
                val volume = odot.substringBefore(':')
                val alias = if (volume == "primary") "Storage" else volume
                val relPath = odot.substringAfter(':')
                val doubleDot = String.format(Locale.US, "%s/%s", alias, relPath)
                // Drops the trailing separator a volume root leaves behind ("Storage/" becomes
                // "Storage"), so the check below can match it against the alias.
                val singleRelPath = doubleDot.removeSuffix(File.separator)
                if (singleRelPath == alias) {
                    singleRootFlag = true
                }
                val name = if (singleRelPath != alias) "SDCard_A$number" else alias
                return DocumentRoot(name, singleRelPath, parsedUri, parsedUriDf)
            }
        }
        return null
    }

    /**
     * Returns the name of the first root, in list order, whose name is a prefix of path, or null
     * if there is none.
     */
    fun rootNameForPath(path: String): String? {
        val root = synchronized(roots) { roots.firstOrNull { path.startsWith(it.name) } }
        if (root != null) {
            return root.name
        }
        return null
    }

    fun reloadRoots() {
        // The saved folders, in order (the preference keeps them as "index|uri" entries).
        var folders: List<String?> = getFolders()
        if (folders.isEmpty()) {
            // Move the folders kept in the older setting over to the new one
            val oldFolders: Collection<String> = getFolderSet()
            if (oldFolders.isNotEmpty()) {
                val migrated = oldFolders.toList()
                folders = migrated
                clearSelection()
                saveWritableFolders(migrated)
            }
        }
        synchronized(roots) {
            roots.clear()
            // Reset so that numbering in this pass depends only on the folders processed in this
            // pass.
            singleRootFlag = false
            folders.forEachIndexed { index, rootUriString ->
                val root = findRootEntry(index, rootUriString)
                // Skipped entries still use up their index, so the names of later folders keep
                // their position in the saved list.
                if (root != null && root.isNamedFolder()) {
                    roots.add(root)
                } else {
                    logger.logInfoTagged("DocumentPartitionsManager", "Document root doesn't exist: uri=$rootUriString")
                }
            }
        }
        // Built outside the lock from the rebuilt list; a partition whose absolutePath equals the
        // rootPath gives its type, and any other root becomes a writable folder.
        cachedRoots = roots.map { root ->
            val name = root.name
            val partition = partitionState.partitions.firstOrNull { it.absolutePath == root.rootPath }
            // Roots without a partition whose path equals their rootPath count as writable folders.
            val partitionType = if (partition != null) partition.partitionType else PartitionType.WRITABLE_FOLDER
            // Writable folders get no space info on API 24 and above. Otherwise statvfs on the
            // tree's children descriptor gives free = f_bfree × f_bsize and total = f_blocks ×
            // f_bsize, e.g. 1000 free blocks × 4096 bytes = 4,096,000 bytes.
            val spaceInfo: PartitionSpaceInfo? =
                if (partitionType == PartitionType.WRITABLE_FOLDER && Build.VERSION.SDK_INT >= 24) {
                    null
                } else {
                    val uri = root.document.uri
                    val result = runCatching {
                        if (!partitionState.spaceInfoEnabled) {
                            null
                        } else {
                            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                                uri,
                                DocumentsContract.getTreeDocumentId(uri)
                            )
                            contentResolver.openFileDescriptor(childrenUri, "r")!!.use { fd ->
                                val statvfs = Os.fstatvfs(fd.fileDescriptor)
                                val blockSize = statvfs.f_bsize
                                PartitionSpaceInfo(statvfs.f_bfree * blockSize, statvfs.f_blocks * blockSize)
                            }
                        }
                    }
                    // Any failure, including a null descriptor hitting !!, is logged and leaves
                    // the space info null rather than stopping the reload.
                    val ex = result.exceptionOrNull()
                    if (ex != null) {
                        logger.logError("DocumentPartitionsManager", "Cannot get space info for $uri", ex)
                        null
                    } else {
                        result.getOrNull()
                    }
                }
            Partition(name, root.rootPath, partitionType, FsType.LOCAL_DOCUMENT, true, null, spaceInfo, true)
        }
    }

    fun saveWritableFolders(folders: List<String>) {
        // Empty folders are dropped; the order is kept.
        setFolders(folders.filter { it.length > 0 })
    }

    /**
     * Matches the exact root name and builds a new DocumentFileSys on every call; if no usable
     * root is found, it logs and returns null.
     */
    override fun getDocumentFileSys(rootName: String): DocumentFileSys? {
        val root = synchronized(roots) { roots.firstOrNull { it.name == rootName } }
        val logger = this.logger
        if (root != null && root.isNamedFolder()) {
            return DocumentFileSys(root.document, contentResolver, logger, fileSystemUtil)
        }
        logger.logInfoTagged("DocumentPartitionsManager", "DocumentFileSys ($rootName) doesn't exist")
        return null
    }
}
