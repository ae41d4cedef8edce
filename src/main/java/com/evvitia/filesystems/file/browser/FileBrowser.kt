/*
 * Browses one file system tree under a fixed root URL, tracking the current folder, its breadcrumb
 * chain and its listed files for observers. loadFilesInFolder drives the flow: it clears the list
 * on a folder change, builds the path chain, resolves attributes, then pulls pages under a mutex
 * and publishes the list after each page. Home folder properties, fetched by
 * cacheHomeFolderProperties into a cache shared by all instances, decide whether paged listing is
 * used. Cancellation checks before state writes keep a cancelled load from overwriting newer
 * state.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.FilesPage
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.async.asMutableObservable
import com.evvitia.filesystems.util.async.ensureActive
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FileBrowser(private val operationsApi: FsOperationsApi, private val logger : AppLogger,
        private val rootUrl: FsUrl) {
    enum class TypeFilter {
        None,
        Image,
        Audio,
        Video,
        Document,
    }

    enum class SortType {
        Name,
        ModificationTime,
        Size,
        Extension,
    }

    /** The sort menu's direction items (toolbar): Descending = the preference fileBrowserSortReversed. */
    enum class SortDirection { Ascending, Descending }

    enum class ViewType {
        List,
        Grid,
        CompactList,
    }

    /**
     * Resolved once from rootUrl with blank names and reused by later loads of a null folder.
     */
    var rootFolder: FsFile? = null
        private set

    /**
     * Folders with known attributes by full URL; path chain building prefers these over
     * placeholder folders.
     */
    private val foldersWithAttrs = ConcurrentHashMap<String, FsFile?>()

    private val currentFolderObservable: PublicObservable<FsFile?> = MutableObservable(null)
    private var currentFolder : FsFile? by asMutableObservable(currentFolderObservable)

    private val pathChainObservable = MutableObservable<List<FsFile>>(emptyList())
    private var pathChain by asMutableObservable(pathChainObservable)


    /**
     * Volatile since a load replaces it while getFiles2 may read it from another thread.
     */
    @Volatile
    private var files : List<FsFile> = emptyList()

    /**
     * sequential page loading
     */
    private val loadMutex = Mutex()

    private fun findHomeFolderProperties(): HomeFolderProperties? {
        // A root marked as home answers for every folder under it; otherwise the entry for the
        // folder's first segment below the root is used.
        val folder = currentFolder ?: return null

        folder.url.rootFsUrl.let {
            val rootProps = homeFolderCache[it.fullUrl]
            if (rootProps?.rootIsHome == true) {
                return rootProps
            }
        }

        getHomeFolderUrl(folder.url).let {
            return homeFolderCache[it.fullUrl]
        }
    }

    private fun getHomeFolderUrl(url: FsUrl): FsUrl {
        val rootUrl = url.rootFsUrl
        // first path segment below the root
        val path = url.path.removePrefix(File.separator).substringBefore(File.separatorChar)
        return rootUrl.createChild(path)
    }

    private fun createRootFolder(progress: OperationProgress): FsFile {
        return operationsApi.resolveFile(rootUrl, progress).copy(realName = "", displayName = "")
    }

    private fun getOrCreateRootFolder(progress: OperationProgress): FsFile {
        return (rootFolder ?: createRootFolder(progress)).also {
            rootFolder = it
        }
    }


    private suspend fun loadFiles(url: FsUrl, progress: OperationProgress) {
        val listFiles = operationsApi.listFiles(url, progress)
        coroutineContext.ensureActive()
        files = listFiles
    }

    private suspend fun loadPathChain(file: FsFile?) {
        if (file != null) {
            if (file.areAttrsKnown) {
                foldersWithAttrs[file.url.fullUrl] = file
            }
            val fileAccum = mutableListOf<FsFile>()
            // Splitting "/a/b" gives "", "a", "b"; the fold builds "", "/a", "/a/b" and skips the
            // empty root entry, so the chain holds a then b.
            file.url.path.split(File.separatorChar).fold("") { path, item ->
                var newPath = path
                if (item.isNotEmpty()) {
                    newPath += File.separator + item
                }

                val folderUrl = rootUrl.createFileUrl(newPath)

                // A folder not seen with attributes gets a placeholder folder for that path.
                val parentFolder = foldersWithAttrs[folderUrl.fullUrl] ?: FsFile.createFolderFile(newPath,
                        rootUrl)
                //ignore root folder path
                if (item.isNotEmpty()) {
                    fileAccum.add(parentFolder)
                }

                newPath
            }
            pathChain = fileAccum
        }

        // Checked before writing so a cancelled load keeps the previous current folder; a null
        // file clears the current folder but leaves the chain unchanged.
        coroutineContext.ensureActive()
        currentFolder = file
    }

    suspend fun loadFilesInFolder(folder: FsFile?, progress: OperationProgress, callback: (Boolean) -> Unit) {
        val currentFolderUrl = currentFolder?.url?.fullUrl
        val loadingFolderUrl = folder?.url?.fullUrl
        // Switching folders drops stale entries; reloading the same folder keeps them visible
        // until the first page arrives.
        if (currentFolderUrl != loadingFolderUrl) {
            files = emptyList()
        }

        callback(false)

        // The first pass shows the chain at once from what is known; the second repeats it with
        // attributes resolved, which may call the api.
        loadPathChain(folder)

        val nonNullFolder = folder ?: getOrCreateRootFolder(progress)
        nonNullFolder.let { file ->
            resolveAttributes(file, progress).also {
                loadPathChain(it)
            }
        }


        val currentFiles = mutableListOf<FsFile>()
        var filesPage = FilesPage(nonNullFolder.url, -1, "random", emptyArray())
        var isLast = false
        // The mutex makes concurrent calls page through one listing at a time.
        loadMutex.withLock {
            while (!isLast) {
                try {
                    val homeFolderProperties = getHomeFolderProperties()

                    filesPage = operationsApi.fetchNextPage(filesPage, homeFolderProperties?.supportsPagedListing
                            ?: false, progress)
                } catch (t: Throwable) {
                    // A rejected page token abandons paging: progress is reset, the whole folder
                    // is listed in one call, and the load is reported as finished.
                    if (t is SibErrorInfo && t.getErrorType() == SibErrorInfo.SibErrorType.BAD_PAGE_TOKEN) {
                        logger.logError("FB", "Bad page loading in ${nonNullFolder.url.fullUrl}", t)

                        progress.reset()
                        loadFiles(nonNullFolder.url, progress)
                        callback(true)
                        return@withLock
                    } else {
                        throw t
                    }
                }

                // An empty token marks the last page; each page's files are appended and a copy
                // published, so observers see the list grow.
                isLast = filesPage.token.isEmpty()
                currentFiles.addAll(filesPage.files)
                coroutineContext.ensureActive()
                files = currentFiles.toList()

                callback(isLast)
            }
        }

    }

    private fun resolveAttributes(file: FsFile, progress: OperationProgress): FsFile {
        return if (!file.areAttrsKnown) {
            operationsApi.resolveFile(file.url, progress)
        } else {
            file
        }
    }

    fun cacheHomeFolderProperties(folderUrl: FsUrl, progress: OperationProgress) {
        // Only these file system types have home folder properties; other URLs are ignored.
        if (folderUrl.fsType !in rootFsTypes) {
            return
        }
        val homeFolderUrl = getHomeFolderUrl(folderUrl)
        // Caches the root's properties first, since a root that is home makes a separate home
        // folder fetch unnecessary.
        if (homeFolderUrl.path.isNotEmpty() && !homeFolderCache.containsKey(homeFolderUrl.rootUrl)) {
            //lets make sure we have root's props cached
            cacheHomeFolderProperties(homeFolderUrl.rootFsUrl, progress)
        }

        val rootProperties = homeFolderCache[homeFolderUrl.rootUrl]
        if (!homeFolderCache.containsKey(homeFolderUrl.fullUrl) && rootProperties?.rootIsHome != true) {
            val properties = operationsApi.getHomeFolderProperties(homeFolderUrl, progress)
            // A null result is not cached, so the next call fetches again.
            properties?.let { homeFolderCache[homeFolderUrl.fullUrl] = it }
            logger.logInfoTagged("FB", "Fetched $properties")
        }
    }

    fun getFiles2(): List<FsFile> {
        return files
    }

    fun getCurrentFolder2(): FsFile? {
        return currentFolder
    }

    fun getCurrentFolderObservable(): PublicObservable<FsFile?> {
        return currentFolderObservable
    }

    fun getHomeFolderProperties(): HomeFolderProperties? {
        return findHomeFolderProperties()
    }

    fun getPathChain2(): List<FsFile> {
        return pathChain
    }

    fun getPathChainObservable(): PublicObservable<List<FsFile>> = pathChainObservable

    fun getRootUrl(): FsUrl = rootUrl

    /**
     * Second to last chain entry: for chain a, b it is a; for a single entry getOrNull(-1) gives
     * null.
     */
    fun getParentFolder(): FsFile? = pathChain.getOrNull(pathChain.size - 2)

    /**
     * True also when no folder is loaded, since a null path counts as empty.
     */
    fun isRoot() = getCurrentFolder2()?.url?.path.isNullOrEmpty()

    companion object {
        private val rootFsTypes = listOf(FsType.GSTPS, FsType.GSTORE, FsType.SMBD)
        // Companion-level, so home properties fetched by one browser serve all instances.
        private val homeFolderCache = ConcurrentHashMap<String, HomeFolderProperties>()
    }
}
