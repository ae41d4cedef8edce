package com.evvitia.filesystems.file.browser

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.navigation2.AppViewModel
import app.filebrowser.BrowserCallback2
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsRoot
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.FilesPage
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.lib_util.SibErrorInfo
import app.filesystem2.FileOperations
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.jvm.Volatile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

abstract class FileBrowserViewModelWithFolderNavigation(
    application: Application,
    ssh: SavedStateHandle,
    private val api: FileOperations,
    private val logger: Logger,
    private val rootUrl: FsUrl
) : AppViewModel(application, ssh) {
    private var cachedFolder: FsFile? = null
    private val filesByUrl = ConcurrentHashMap<String, FsFile>()
    private val currentFolderState = MutableObservable<FsFile?>(null)
    private val pathChainState = MutableObservable<List<FsFile>>(listOf())
    private var currentFolder by currentFolderState
    private var pathChain by pathChainState
    @Volatile
    private var loadedFiles: List<FsFile> = listOf()
    private val loadMutex = Mutex()
    private val asyncRunner = taskManager.createRunner()
    private val deferredRunner = taskManager.createRunner()
    private val launchRunner = taskManager.createRunner()

    init {
        currentFolderState.observe(
            taskManager.observerContext,
            HomeFolderPropertiesObserver(
                this
            )
        )
    }

    private fun checkTimeoutError(progress: OperationProgress) {
        //Task specific error type 1 is reported as a timeout
        if (progress.taskSpecificErrorType == 1) {
            throw SibErrorInfo.createErrorInfo("Timeout", SibErrorInfo.SibErrorType.TIME_OUT)
        }
    }

    private suspend fun checkServerOnline(
        root: FsRoot,
        progress: OperationProgress,
        timeoutSeconds: Int
    ): Boolean {
        val descriptionDeferred = CompletableDeferred<String>()
        launchOnIo(
            taskManager.scope
        ) {
            descriptionDeferred.complete(api.getServerDescription(root, progress))
        }
        // The description is fetched on the IO scope and awaited for timeoutSeconds * 1000 ms (5
        // gives 5000). On expiry the progress is cancelled and an empty description stands in, so
        // the server counts as offline.
        val desc = withTimeoutOrNull(timeoutSeconds * 1000L) {
            descriptionDeferred.await()
        } ?: kotlin.run {
            progress.cancel()
            ""
        }
        return desc.isNotEmpty()
    }

    private suspend fun updateCurrentFolder(file: FsFile?) {
        file?.let {
            if (it.areAttrsKnown) {
                filesByUrl[it.getUrl().fullUrl] = it
            }
            //Build the path chain
            var pathSoFar = ""
            val chain = mutableListOf<FsFile>()
            // A path of "/a/b" splits into "", "a" and "b". pathSoFar becomes "/a", then "/a/b",
            // and the chain holds those two entries. Empty segments add nothing, so the root never
            // enters the chain.
            file.getUrl().path.split(File.separatorChar).forEach { part ->
                if (part.isNotEmpty()) {
                    pathSoFar = "$pathSoFar${File.separator}$part"
                }
                val fsFile = filesByUrl[rootUrl.createFileUrl(pathSoFar).fullUrl]
                    ?: FsFile.toFsFile(rootUrl, pathSoFar)
                if (part.isNotEmpty()) {
                    chain.add(fsFile)
                }
            }
            pathChain = chain
        }
        // This cancellation check comes before currentFolder is published, so a cancelled load
        // leaves it unchanged.
        coroutineContext.ensureActive()
        currentFolder = file
    }

    private fun fetchHomeFolderProperties(
        url: FsUrl,
        progress: OperationProgress
    ) {
        if (homeFolderFsTypes.contains(url.getFsType())) {
            //Find enclosing folder (assuming it is a home)
            val fileName = url.path.removePrefix(File.separator)
                .substringBefore(File.separatorChar)
            val homeFolder =
                url.getRootFsUrl().createChild(fileName)
            //Make sure the root's properties are fetched first
            if (homeFolder.path.isNotEmpty() && !homeFolderPropertiesCache.containsKey(homeFolder.getRootUrl())) {
                fetchHomeFolderProperties(
                    homeFolder.getRootFsUrl(),
                    progress
                )
            }
            val cached = homeFolderPropertiesCache.get(homeFolder.getRootUrl())
            if (!homeFolderPropertiesCache.containsKey(homeFolder.getFullUrl()) && !(cached != null && cached.rootIsHome)
            ) {
                val properties = GoodSyncLib.GetHomeFolderProperties(homeFolder, progress)
                // A failed fetch throws here, before anything is cached.
                progress.throwOnError()
                homeFolderPropertiesCache[homeFolder.getFullUrl()] = properties
                logger.info("FBVM:FN", "Fetched of ${homeFolder.getFullUrl()}: $properties")
            }
        }
    }

    private fun doAfterAwaitingFolderProperties(block: () -> Unit) {
        launchRunner.launch {
            loadMutex.withLock { block() }
        }
    }

    private fun getCurrentFolder2() = currentFolder

    private fun getHomeFolderProperties(): HomeFolderProperties? {
        return getCurrentFolder2()?.let { currentFolder ->
            //Try to match by folder
            val currentHomeCachedProperties =
                homeFolderPropertiesCache[currentFolder.getRootUrl()!!.fullUrl]
            // Properties of a root marked as home take precedence over those of any folder under
            // it.
            if (currentHomeCachedProperties != null && currentHomeCachedProperties.rootIsHome) {
                return currentHomeCachedProperties
            }
            //Find enclosing folder (assuming it is a home)
            val fileName =
                currentFolder.getUrl().path.removePrefix(File.separator)
                    .substringBefore(File.separatorChar)
            val homeFolder = currentFolder.getUrl().getRootFsUrl().createChild(fileName)
            homeFolderPropertiesCache[homeFolder.getFullUrl()]
        }
    }

    private suspend fun loadFilesInFolder(
        file: FsFile?,
        progress: OperationProgress,
        callback: BrowserCallback2
    ) {
        val current = getCurrentFolder2()
        // A different folder clears the list so files from the previous folder are not shown while
        // the new one loads.
        if (current?.getUrl()?.fullUrl != file?.getUrl()?.fullUrl) {
            loadedFiles = listOf()  //Reset on folder change
        }
        callback(false)
        updateCurrentFolder(file)
        //Load folder
        val folder = file ?: cachedFolder
        ?: try {
            if (rootUrl.getFsType().needsTimeoutCheck()) {
                asyncRunner.launchCancellable { api.monitorTimeout(progress) }.start()
            }
            (this as FileBrowserViewModel).authenticator.ensureAuthenticated(rootUrl.getFsType(), progress)
            //Load connection as a folder
            val folder = api.getFileWithProperties(rootUrl, progress)
                .copy(name = "", displayName = "", extension = "")
            checkTimeoutError(progress)
            folder
        } catch (e: Throwable) {
            // A stop reported as user-initiated may really be a timeout. checkTimeoutError turns
            // it into a TIME_OUT error before the original is rethrown.
            if (e is SibErrorInfo && e.isStoppedByUser()) {
                checkTimeoutError(progress)
            }
            throw e
        }.also { cachedFolder = it }
        val currentFolder = if (folder.areAttrsKnown) folder else api.getFileWithProperties(
            folder.getUrl(),
            progress
        )
        updateCurrentFolder(currentFolder)

        val allFiles = mutableListOf<FsFile>()
        var currentPage = FilesPage(
            folder.getUrl(),
            -1,
            "random",
            arrayOf()
        )
        var lastPage: Boolean
        // The lock is held across all pages, so blocks passed to doAfterAwaitingFolderProperties
        // run only after the listing ends.
        loadMutex.withLock {
            do {
                try {
                    currentPage = loadNextPage(currentPage, progress)
                } catch (e: Throwable) {
                    // A rejected page token falls back to one full listing, which is reported as
                    // the last page.
                    if (e is SibErrorInfo && e.sibErrorType == SibErrorInfo.SibErrorType.BAD_PAGE_TOKEN) {
                        logger.warn("FBVM:FN", "Bad page loading in ${folder.getUrl().fullUrl}", e)
                        progress.reset()
                        //Start over for this folder
                        val files = api.listFiles(folder.getUrl(), progress)
                        coroutineContext.ensureActive()
                        loadedFiles = files
                        callback(true)
                        return
                    } else {
                        throw e
                    }
                }
                // An empty token marks the last page.
                lastPage = currentPage.getToken().isEmpty()
                allFiles.addAll(currentPage.files.asList())
                //Stop if the coroutine was cancelled
                coroutineContext.ensureActive()
                // Each page publishes a copy of everything gathered so far, and callback gets true
                // only with the final page.
                loadedFiles = allFiles.toList()
                callback(lastPage)
            } while (!lastPage)
        }
    }

    private fun loadNextPage(currentPage: FilesPage, progress: OperationProgress): FilesPage {
        val page = try {
            if (rootUrl.getFsType().needsTimeoutCheck()) {
                asyncRunner.launchCancellable { api.monitorTimeout(progress) }.start()
            }
            val homeFolderProperties = getHomeFolderProperties()
            val nextPage = api.listFilesPage(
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
        /**
         * This cache is shared by every instance and keyed by full URL. Nothing here removes
         * entries.
         */
        private val homeFolderPropertiesCache = ConcurrentHashMap<String, HomeFolderProperties>()
    }
}
