/*
 * Tracks the folder being browsed, builds the chain of folders leading to it, and pages through
 * its listing into loadedFiles while reporting progress to a callback. loadFilesInFolder drives
 * the flow: it clears the listing when the folder changes, resolves the folder (falling back to
 * the connection root, resolved once and cached), then calls loadNextPage under loadMutex until a
 * page has an empty token. Home-folder properties live in a companion cache shared by every
 * instance; loadNextPage reads it to decide whether paged listing is requested. Cancellation is
 * checked before state is published, so a cancelled load stops before writing further state.
 */
package com.evvitia.filesystems.file.browser

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.navigation2.AppViewModel
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsRoot
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.FilesPage
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import androidx.lifecycle.viewModelScope
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.filesystems.operations.FsOperationsApi as FileOperations
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.jvm.Volatile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import com.evvitia.filesystems.util.log.AppLogger as Logger

abstract class FileBrowserViewModelWithFolderNavigation(
    application: Application,
    ssh: SavedStateHandle,
    private val api: FileOperations,
    internal val logger: Logger,
    private val rootUrl: FsUrl
) : AppViewModel(application, ssh) {
    /**
     * Resolved connection root, reused whenever loadFilesInFolder is called with a null file so
     * the root is resolved by the api only once.
     */
    private var cachedFolder: FsFile? = null
    /**
     * Keyed by full URL and filled only with files whose attributes are known, so the path chain
     * can reuse them instead of bare FsFile.fromPath entries.
     */
    private val filesByUrl = ConcurrentHashMap<String, FsFile>()
    internal val currentFolderState = MutableObservable<FsFile?>(null)
    internal val pathChainState = MutableObservable<List<FsFile>>(listOf())
    /**
     * Delegated to the observable states, so plain assignments notify their observers.
     */
    internal var currentFolder by currentFolderState
    internal var pathChain by pathChainState
    /**
     * Always replaced with a new list, never mutated; volatile makes each replacement visible
     * across threads.
     */
    @Volatile
    internal var loadedFiles: List<FsFile> = listOf()
    /**
     * Serializes the page loop in loadFilesInFolder with blocks queued through
     * doAfterAwaitingFolderProperties.
     */
    private val loadMutex = Mutex()
    private val asyncRunner = createTaskScope()
    internal val deferredRunner = createTaskScope()
    internal val launchRunner = createTaskScope()

    init {
        currentFolderState.observe(
            holder.owner,
            HomeFolderPropertiesObserver(
                this
            )
        )
    }

    /**
     * Called after api calls and in catch blocks for user-stopped errors, so a stop whose progress
     * carries error type 1 surfaces as a TIME_OUT error instead.
     */
    private fun checkTimeoutError(progress: OperationProgress) {
        //Task specific error type 1 is reported as a timeout
        if (progress.taskSpecificErrorType == 1) {
            throw SibErrorInfo.createErrorInfo("Timeout", SibErrorInfo.SibErrorType.TIME_OUT)
        }
    }

    /**
     * The description is fetched on IO and handed over through a deferred; the caller waits at
     * most timeoutSeconds (5 gives 5000 ms) and returns true only when a non-empty description
     * arrived in time.
     */
    private suspend fun checkServerOnline(
        root: FsRoot,
        progress: OperationProgress,
        timeoutSeconds: Int
    ): Boolean {
        val descriptionDeferred = CompletableDeferred<String>()
        viewModelScope.launchOnIo {
            descriptionDeferred.complete(GoodSyncLib.FetchFsOsDescription(root.url, progress))
        }
        val desc = withTimeoutOrNull(timeoutSeconds * 1000L) {
            descriptionDeferred.await()
        } ?: kotlin.run {
            // On timeout the progress is cancelled so the still-running fetch is asked to stop.
            progress.cancel()
            ""
        }
        return desc.isNotEmpty()
    }

    private suspend fun updateCurrentFolder(file: FsFile?) {
        file?.let {
            if (it.areAttrsKnown) {
                filesByUrl[it.url.fullUrl] = it
            }
            //Build the path chain
            var pathSoFar = ""
            val chain = mutableListOf<FsFile>()
            // For path "/a/b" the parts are "", "a", "b"; empty parts leave pathSoFar unchanged
            // and add nothing, so the chain becomes [/a, /a/b].
            file.url.path.split(File.separatorChar).forEach { part ->
                if (part.isNotEmpty()) {
                    pathSoFar = "$pathSoFar${File.separator}$part"
                }
                val fsFile = filesByUrl[rootUrl.createFileUrl(pathSoFar).fullUrl]
                    ?: FsFile.fromPath(pathSoFar, rootUrl)
                if (part.isNotEmpty()) {
                    chain.add(fsFile)
                }
            }
            pathChain = chain
        }
        // A cancelled load throws here instead of publishing currentFolder; with a null file
        // pathChain is left as it was.
        coroutineContext.ensureActive()
        currentFolder = file
    }

    internal fun fetchHomeFolderProperties(
        url: FsUrl,
        progress: OperationProgress
    ) {
        // Only the listed file system types have home folders; the first path segment is taken as
        // the home, e.g. "/home1/docs" gives "home1".
        if (homeFolderFsTypes.contains(url.fsType)) {
            //Find enclosing folder (assuming it is a home)
            val fileName = url.path.removePrefix(File.separator)
                .substringBefore(File.separatorChar)
            val homeFolder =
                url.rootFsUrl.createChild(fileName)
            //Make sure the root's properties are fetched first
            if (homeFolder.path.isNotEmpty() && !homeFolderPropertiesCache.containsKey(homeFolder.rootUrl)) {
                fetchHomeFolderProperties(
                    homeFolder.rootFsUrl,
                    progress
                )
            }
            val cached = homeFolderPropertiesCache.get(homeFolder.rootUrl)
            // Skipped when this home is already cached or the root entry says the root itself is
            // the home.
            if (!homeFolderPropertiesCache.containsKey(homeFolder.fullUrl) && !(cached != null && cached.rootIsHome)
            ) {
                val properties = GoodSyncLib.GetHomeFolderProperties(homeFolder, progress)
                // Errors are raised before caching, so a failed fetch leaves no entry and is
                // retried next time.
                progress.throwOnError()
                homeFolderPropertiesCache[homeFolder.fullUrl] = properties
                logger.info("FBVM:FN", "Fetched of ${homeFolder.fullUrl}: $properties")
            }
        }
    }

    private fun doAfterAwaitingFolderProperties(block: () -> Unit) {
        // The block waits on loadMutex, so it runs only after any page loop holding it finishes.
        launchRunner.launch {
            loadMutex.withLock { block() }
        }
    }

    fun getCurrentFolder2() = currentFolder

    /**
     * Reads only the cache: a root entry marked rootIsHome wins, otherwise the entry for the first
     * path segment; null when there is no current folder or no entry.
     */
    fun getHomeFolderProperties(): HomeFolderProperties? {
        return getCurrentFolder2()?.let { currentFolder ->
            //Try to match by folder
            val currentHomeCachedProperties =
                homeFolderPropertiesCache[currentFolder.url.rootUrl]
            if (currentHomeCachedProperties != null && currentHomeCachedProperties.rootIsHome) {
                return currentHomeCachedProperties
            }
            //Find enclosing folder (assuming it is a home)
            val fileName =
                currentFolder.url.path.removePrefix(File.separator)
                    .substringBefore(File.separatorChar)
            val homeFolder = currentFolder.url.rootFsUrl.createChild(fileName)
            homeFolderPropertiesCache[homeFolder.fullUrl]
        }
    }

    internal suspend fun loadFilesInFolder(
        file: FsFile?,
        progress: OperationProgress,
        callback: (Boolean) -> Unit
    ) {
        val current = getCurrentFolder2()
        // Null equals null here, so reloading the root keeps the current listing until new pages
        // arrive.
        if (current?.url?.fullUrl != file?.url?.fullUrl) {
            loadedFiles = listOf()  //Reset on folder change
        }
        // false tells the caller loading has started and is not complete.
        callback(false)
        updateCurrentFolder(file)
        //Load folder
        val folder = file ?: cachedFolder
        ?: try {
            //Load connection as a folder
            val folder = api.resolveFile(rootUrl, progress)
                .copy(realName = "", displayName = "")
            checkTimeoutError(progress)
            folder
        } catch (e: Throwable) {
            if (e is SibErrorInfo && e.isStoppedByUser()) {
                checkTimeoutError(progress)
            }
            throw e
        }.also { cachedFolder = it }
        // Attributes are resolved if missing, then the folder is published again so the chain
        // holds the full entry.
        val currentFolder = if (folder.areAttrsKnown) folder else api.resolveFile(
            folder.url,
            progress
        )
        updateCurrentFolder(currentFolder)

        val allFiles = mutableListOf<FsFile>()
        // Empty seed page for this folder; loadNextPage turns it into the first real page.
        var currentPage = FilesPage(
            folder.url,
            -1,
            "random",
            arrayOf()
        )
        var lastPage: Boolean
        loadMutex.withLock {
            do {
                try {
                    currentPage = loadNextPage(currentPage, progress)
                } catch (e: Throwable) {
                    // A bad page token abandons paging and lists the whole folder in one call; the
                    // return leaves withLock, which releases the mutex.
                    if (e is SibErrorInfo && e.getErrorType() == SibErrorInfo.SibErrorType.BAD_PAGE_TOKEN) {
                        logger.warn("FBVM:FN", "Bad page loading in ${folder.url.fullUrl}", e)
                        progress.reset()
                        //Start over for this folder
                        val files = api.listFiles(folder.url, progress)
                        coroutineContext.ensureActive()
                        loadedFiles = files
                        callback(true)
                        return
                    } else {
                        throw e
                    }
                }
                // An empty token marks the last page: three pages give callbacks false, false,
                // true, with loadedFiles growing after each.
                lastPage = currentPage.getToken().isEmpty()
                allFiles.addAll(currentPage.files.asList())
                //Stop if the coroutine was cancelled
                coroutineContext.ensureActive()
                // A copy is published so readers never see allFiles being appended to.
                loadedFiles = allFiles.toList()
                callback(lastPage)
            } while (!lastPage)
        }
    }

    private fun loadNextPage(currentPage: FilesPage, progress: OperationProgress): FilesPage {
        val page = try {
            val homeFolderProperties = getHomeFolderProperties()
            // Paged listing is requested only when cached home properties allow it, and false when
            // none are cached.
            val nextPage = api.fetchNextPage(
                currentPage,
                homeFolderProperties?.supportsPagedListing ?: false,
                progress
            )
            checkTimeoutError(progress)
            nextPage
        } catch (e: Throwable) {
            if (e is SibErrorInfo && e.isStoppedByUser()) {
                checkTimeoutError(progress)
            }
            throw e
        }
        return page
    }

    companion object {
        private val homeFolderFsTypes = listOf(FsType.GSTPS, FsType.GSTORE, FsType.SMBD)
        private val homeFolderPropertiesCache = ConcurrentHashMap<String, HomeFolderProperties>()
    }
}
