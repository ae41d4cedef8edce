package app.documents2

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.system.Os
import androidx.documentfile.provider.DocumentFile
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.document.DocumentFileSys
import com.evvitia.filesystems.partitions.document.DocumentFileSysResolver
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.miravia.api.GoodSyncLib
import app.documents.DocumentRoot
import logging.Logger
import app.network.metrics.MessageBuilder
import app.partition.Partition
import app.partition.PartitionSpaceInfo
import app.preferences.AppPreferences
import java.io.File
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class DocumentPartitionsManager(
    val application: Application,
    val partitionState: DiskComponent,
    val logger: Logger,
    documentFileSysFactory: DocumentFileSysFactory,
    val appSettings: AppPreferences,
    val fileSystemUtil: MediaScanner
) : DocumentFileSysResolver {

    var singleRootFlag: Boolean = false
    val contentResolver: ContentResolver = application.contentResolver
    val roots = CopyOnWriteArrayList<DocumentRoot>()

    @Volatile
    var cachedRoots: Any = emptyList<Partition>()
    val storageManager: StorageManager? = application.getSystemService("storage") as? StorageManager

    init {
        GoodSyncLib.SetDocumentFileSysResolver(this)
    }

    fun findRootEntry(index: Int, uri: String?): DocumentRoot? {
        val parsedUri = Uri.parse(uri)
        if (parsedUri != null) {
            val parsedUriDf = DocumentFile.fromTreeUri(application, parsedUri)
            if (parsedUriDf != null) {
                // The label number is index + 5, or index + 4 once an earlier root in this pass
                // covered a whole volume; index 2 gives 7 or 6.
                var number = index + 5
                if (singleRootFlag) {
                    number = index + 4
                }
                val uriPath = parsedUri.path!!
                // A tree path like "/tree/primary:Music" becomes "Storage/Music"; "/tree/primary:"
                // becomes "Storage", which equals the alias and marks a whole-volume root.
                val odot = uriPath.removePrefix("/tree/")
                val volume = odot.substringBefore(':')
                val alias = if (volume == "primary") "Storage" else volume
                val relPath = odot.substringAfter(':')
                val doubleDot = String.format(Locale.US, "%s/%s", alias, relPath)
                val singleRelPath = doubleDot.removeSuffix(File.separator)
                if (singleRelPath == alias) {
                    singleRootFlag = true
                }
                val name = if (singleRelPath != alias) MessageBuilder.build(number, "SDCard_A") else alias
                return DocumentRoot(name, singleRelPath, parsedUri, parsedUriDf)
            }
        }
        return null
    }

    fun rootNameForPath(path: String): String? {
        // Prefix match, so when names share a prefix the earliest root in the list wins.
        val root = roots.firstOrNull { path.startsWith(it.name) }
        if (root != null) {
            return root.name
        }
        return null
    }

    fun reloadRoots() {
        val appPreferences = appSettings
        val newWritableFolders = appPreferences.newWritableFolders
        val documentPathSet = appPreferences.preferences.getStringSet(
            "writableFolders2",
            newWritableFolders.items.toSet()
        ) as Set<String>
        // Stored entries have the form "index|uri"; any malformed entry discards the whole set
        var folders: List<String?> = if (documentPathSet.isNotEmpty()) {
            run {
                val ordered = arrayOfNulls<String>(documentPathSet.size)
                for (item in documentPathSet) {
                    // A missing '|' or a non-numeric index yields -1 and rejects the whole set.
                    val position = item.substringBefore('|', "").toIntOrNull() ?: -1
                    if (position < 0) {
                        return@run emptyList()
                    }
                    val folder = item.substringAfter('|', "")
                    if (folder.isEmpty()) {
                        return@run emptyList()
                    }
                    // Positions must be below the set size; a repeated position overwrites a
                    // folder and leaves a null slot.
                    ordered[position] = folder
                }
                ordered.asList().toList()
            }
        } else {
            emptyList()
        }
        if (folders.isEmpty()) {
            // Move the folders kept in the older setting over to "writableFolders2"
            val oldFolders: Collection<String> = appPreferences.writableFolders
            if (oldFolders.isNotEmpty()) {
                val migrated = oldFolders.toList()
                folders = migrated
                if (appPreferences.lastWritableFolder.length > 0) {
                    appPreferences.lastWritableFolder = ""
                }
                appPreferences.writableFolders = emptySet()
                saveWritableFolders(migrated)
            }
        }
        // Both are reset together because findRootEntry numbering depends on singleRootFlag set by
        // earlier roots of this pass.
        roots.clear()
        singleRootFlag = false
        folders.forEachIndexed { index, rootUriString ->
            val root = findRootEntry(index, rootUriString)
            if (root != null && root.isNamedDirectory()) {
                roots.add(root)
            } else {
                logger.warn("DocumentPartitionsManager", "Document root doesn't exist: uri=$rootUriString")
            }
        }
        // Replaced as one new list so readers of the volatile field see either the old or the new
        // snapshot.
        cachedRoots = roots.map { root ->
            val id = root.name
            val name = root.name
            val partition = (partitionState.partitions as Iterable<Partition>).firstOrNull { it.id == root.rootPath }
            // Roots without a partition whose id equals their rootPath count as writable folders.
            val partitionType = if (partition != null) partition.partitionType else PartitionType.WRITABLE_FOLDER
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
                                // Bytes are blocks times block size: 1,000 free blocks of 4,096
                                // bytes give 4,096,000.
                                PartitionSpaceInfo(statvfs.f_bfree * blockSize, statvfs.f_blocks * blockSize)
                            }
                        }
                    }
                    // Any failure, including a null descriptor, is logged and leaves space info
                    // null; the partition is still listed.
                    val ex = result.exceptionOrNull()
                    if (ex != null) {
                        logger.error("DocumentPartitionsManager", "Cannot get space info for $uri", ex)
                        null
                    } else {
                        result.getOrNull()
                    }
                }
            Partition(id, name, root.rootPath, partitionType, FsType.LOCAL_DOCUMENT, true, null, spaceInfo, true)
        }
    }

    fun saveWritableFolders(folders: List<String>) {
        val appPreferences = appSettings
        // Empty folders are dropped before numbering, so ["a", "", "b"] is stored as {"0|a",
        // "1|b"}; the prefix keeps the order the set loses.
        val entries = folders
            .filter { it.length > 0 }
            .mapIndexed { index, folder -> index.toString() + "|" + folder }
            .toSet()
        val edit = appPreferences.preferences.edit()
        edit.putStringSet("writableFolders2", entries)
        edit.apply()
    }

    /**
     * Exact name match, unlike the prefix match of rootNameForPath; null until reloadRoots has
     * filled roots.
     */
    override fun getDocumentFileSys(rootName: String): DocumentFileSys? {
        val root = roots.firstOrNull { it.name == rootName }
        val logger = this.logger
        if (root != null && root.isNamedDirectory()) {
            return DocumentFileSys(root.document, contentResolver, logger, fileSystemUtil)
        }
        logger.info("DocumentPartitionsManager", "DocumentFileSys ($rootName) doesn't exist", null)
        return null
    }
}
