/*
 * Detects whether the folder being browsed is wrapped by a compressed or encrypted adapter, and
 * switches the browser into an adapted root for it. checkIfFolderIsAdapted inspects each new
 * listing on a cancellable task, looking for a gszip file or for names that mostly look encrypted.
 * A match records archiveUrl and goes through applyAdapter, which stores the adapter for its
 * folder and calls onAdapterChanged. openAdaptedRoot stashes the current file and path chain in
 * companion fields, which the next instance reads and clears while it is constructed; mapPathChain
 * later puts that chain in front of the displayed path. Subclasses provide openRoot,
 * setFolderAdapter and onAdapterChanged.
 */
package com.evvitia.miravia.filesystems.adapter

import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi
import com.evvitia.filesystems.util.android.network.AppNetworkManager as NetworkManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager as PermissionsManager
import com.evvitia.filesystems.util.app.AppFolders
import android.app.Application
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import filetasks.TaskState as FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.operations.FsOperationsApi as OperationsApi
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.async.ensureActive
import com.evvitia.filesystems.util.lifecycle.containsEqual
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions as BaseFileBrowserViewModel
import com.evvitia.miravia.app.preferences.GsAppPreferences as ViewerPreferences
import com.evvitia.filesystems.file.browser.rootUrl
import com.evvitia.miravia.api.GoodSyncLib
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlin.random.Random
import com.evvitia.miravia.app.preferences.GsAppPreferences as BrowserPreferences
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.provider.FsFileUriProvider as UriProvider
import sharing.FileSharer

abstract class FileBrowserViewModelWithFsAdapter(
    private val serverAccountsApi: ServerAccountsApi,
    fileClipboard: FileClipboard,
    app: Application,
    logger: AppLogger,
    fileTasksManager: FileTasksManager,
    folders: AppFolders,
    uriProvider: UriProvider,
    fileCacher: FileCacher,
    fileSharer: FileSharer,
    vibrator: Vibrator,
    permissionsManager: PermissionsManager,
    networkManager: NetworkManager,
    screenRoot: FileBrowserRoot,
    ssh: SavedStateHandle,
    userAccountStorage: UserAccountStorage,
    private val operationsApi: OperationsApi,
    browserPreferences: BrowserPreferences,
    viewerPreferences: ViewerPreferences,
    imageLoader: ImageLoader
) : BaseFileBrowserViewModel(
    fileClipboard, app, logger, fileTasksManager, uriProvider, fileCacher, fileSharer,
    vibrator, folders, permissionsManager, screenRoot, ssh, userAccountStorage, browserPreferences, operationsApi
) {

    /**
     * Takes the companion's pending file and clears it, so only the first instance built after
     * openAdaptedRoot gets it and later ones see null; it is the folder to fall back to when
     * leaving the adapted root.
     */
    private val initialFile: FsFile? = pendingFile.also { pendingFile = null }
    /**
     * Same hand-over for the path chain, which mapPathChain puts before the chain of this root.
     */
    private val initialChain: List<FsFile>? = pendingChain.also { pendingChain = null }

    /**
     * Set together with adapterUrl in applyAdapter; getAdaptedFsAdapter reports it only while
     * adapterUrl still matches the current folder.
     */
    private var folderAdapter: FsAdapter? = null
    /**
     * The gszip file or first encrypted-looking item found during detection; enableFolderAdapter
     * passes it to setFolderAdapter.
     */
    private var archiveUrl: FsUrl? = null
    /**
     * Set by onEnterEncryptionPasswordAfterError and consumed once by retryEnableAdapter.
     */
    private var pendingEnableUrl: FsUrl? = null
    private val taskScope = createTaskScope()
    /**
     * Last folder URL analysed; a repeated call for the same folder does no new detection.
     */
    private var currentUrl: String = ""
    private var adapterUrl: String = ""

    val pathChainLive: LiveData<List<FsFile>> =
        pathChainState.observeAsLiveData(holder.owner).map(::mapPathChain)

    /**
     * Stashes the given file, or the current folder if none, and the present chain plus that file,
     * then opens a root for the adapted URL so the new instance can rebuild the path back.
     */
    fun openAdaptedRoot(url: FsUrl, file: FsFile? = null) {
        pendingFile = file ?: getCurrentFolder2()
        pendingChain = pathChain + listOfNotNull(file)
        val screenRoot = FileBrowserRoot(url, null, false, false)
        openRoot(screenRoot)
    }

    abstract fun openRoot(root: FileBrowserRoot)

    /**
     * Does nothing when the file's URL has no bookmarked adapted root.
     */
    protected fun openAdaptedFolder(file: FsFile) {
        val adaptedRoot =
            serverAccountsApi.getBookmarkedEncryptedRootUrl(file.url.accountId, file.url.fullUrl) ?: return
        openAdaptedRoot(adaptedRoot, file)
    }

    /**
     * Uses the given folder, otherwise the file this root was opened from; without either, or
     * without its root URL, it navigates to null instead. Otherwise it opens that file's own root,
     * browsing the given folder or else the parent of the initial file.
     */
    private fun returnToNotEncryptedFolder(file: FsFile? = null) {
        val myFile = file ?: initialFile
        val myRootUrl = myFile?.rootUrl
        if (myFile == null || myRootUrl == null) {
            navigateToFolder(null)
            return
        }
        val realFile = FsFile.fromPath(myFile.parentUrl.path, myRootUrl)
        openRoot(FileBrowserRoot(myRootUrl, file ?: realFile, true, false))
    }

    fun returnToRoot() {
        returnToNotEncryptedFolder()
    }

    fun isInAdaptedRoot(): Boolean {
        return root.fsRootUrl.isInAdaptedRoot()
    }

    /**
     * Nothing happens when there is no current folder.
     */
    fun onEnableFolderAdapter(adapter: FsAdapter) {
        launch {
            logger.logInfoTagged("FBVM:FSA", "onEnableFolderAdapter")
            val url = getCurrentFolder2()?.url ?: return@launch
            enableFolderAdapter(url, adapter)
        }
    }

    /**
     * Called with each listing; the state below is reset before the task starts, so an adapter
     * found for the previous folder is never reported for this one.
     */
    fun checkIfFolderIsAdapted(items: List<FileBrowserItem>) {
        val url = getCurrentFolder2()?.url?.fullUrl ?: ""
        if (url == currentUrl) return
        archiveUrl = null
        currentUrl = url
        folderAdapter = null
        taskScope.newCancellableTask {
            val adaptedRoot = serverAccountsApi.getBookmarkedEncryptedRootUrl(root.fsRootUrl.accountId, url)
            // Detects from the listing when already inside an adapted root or when there is no
            // adapted bookmark for this folder; otherwise the bookmark's adapter is used directly.
            if (isInAdaptedRoot() || adaptedRoot == null || !adaptedRoot.isInAdaptedRoot()) {
                // Compressed detection runs first; an error it throws lands in onError and no
                // adapter is applied.
                var adapter: FsAdapter? = if (tryCompressedAdapter(items, it)) {
                    FsAdapter.Compressed
                } else {
                    null
                }
                if (adapter == null) {
                    if (hasEncryptedNames(items)) {
                        val firstEncrypted = items.firstOrNull { encryptedItem ->
                            isEncryptedName(encryptedItem.file.realName)
                        }
                        if (firstEncrypted != null) {
                            archiveUrl = firstEncrypted.file.url
                            adapter = FsAdapter.Encrypted
                        }
                    }
                }
                if (adapter != null) {
                    // Stops here if the task was cancelled, so a stale analysis cannot overwrite
                    // the adapter.
                    coroutineContext.ensureActive()
                    applyAdapter(url, adapter)
                }
            } else {
                applyAdapter(url, adaptedRoot.getFsAdapter())
            }
        }.onError {
            logger.logException(AssertionError("Error in algorithm of adaption analyze", it))
        }.start()
    }

    /**
     * Only folders and folder links are checked; a Native bookmark or any exception gives null.
     */
    protected fun resolveFsAdapter(file: FsFile): FsAdapter? = runCatching {
        if (file.isFolderOrFolderLink) {
            serverAccountsApi.getBookmarkedEncryptedRootUrl(
                root.fsRootUrl.accountId,
                file.url.fullUrl
            )?.getFsAdapter()?.takeIf { adapter ->
                adapter != FsAdapter.Native
            }
        } else {
            null
        }
    }.getOrNull()

    /**
     * All four folder actions require a non-null item.
     */
    override fun onFileAction(type: FileTask.Type, item: FsFile?) {
        when (type) {
            FileTask.Type.DecryptFolder -> onDecryptFolderClick(item!!)

            FileTask.Type.EncryptFolder -> onEncryptFolderClick(item!!)

            FileTask.Type.CompressFolder -> onCompressFolderClick(item!!)

            FileTask.Type.DecompressFolder -> onDecompressFolderClick(item!!)

            else -> super.onFileAction(type, item)
        }
    }

    /**
     * Non-null only while this root itself is an adapted root.
     */
    protected fun getCurrentFsAdapter(): FsAdapter? {
        val adapter = root.fsRootUrl.getFsAdapter()
        return if (isInAdaptedRoot()) adapter else null
    }

    /**
     * Non-null only outside an adapted root and when detection was run for the folder now shown.
     */
    protected fun getAdaptedFsAdapter(): FsAdapter? {
        val adapter = folderAdapter
        return if (!root.fsRootUrl.isInAdaptedRoot() && adapterUrl == getCurrentFolder2()?.url?.fullUrl) adapter else null
    }

    /**
     * Re-entering the folder this root came from just reloads; any other folder leaves the adapted
     * root for that folder's root.
     */
    protected fun openFolder(folder: FsFile) {
        val itemUrl = folder.url.fullUrl
        val initialUrl = initialFile?.url?.fullUrl
        if (itemUrl == initialUrl) {
            reloadFolder()
        } else {
            returnToNotEncryptedFolder(folder)
        }
    }

    /**
     * After a password retry it re-enables with this root's adapter; otherwise it requires a
     * detected adapter for the current folder.
     */
    fun retryEnableAdapter() {
        val enableUrl = pendingEnableUrl
        if (enableUrl != null) {
            pendingEnableUrl = null
            enableFolderAdapter(enableUrl, root.fsRootUrl.getFsAdapter())
        } else {
            onEnableFolderAdapter(getAdaptedFsAdapter()!!)
        }
    }

    /**
     * Gives up silently for Native roots, without an initial file, or when that file can no longer
     * be resolved.
     */
    fun onEnterEncryptionPasswordAfterError() {
        taskScope.newCancellableTask {
            val adapter = root.fsRootUrl.getFsAdapter()
            if (adapter == FsAdapter.Native) {
                return@newCancellableTask
            }
            val archiveFile = initialFile
            val fullUrl = archiveFile?.url
            if (fullUrl == null) {
                return@newCancellableTask
            }
            val firstSearchedFile = runCatching { operationsApi.resolveFile(fullUrl, it) }.getOrNull()
            if (firstSearchedFile == null) {
                return@newCancellableTask
            }
            coroutineContext.ensureActive()
            // Stored before setFolderAdapter so a later retryEnableAdapter can enable this URL
            // again.
            pendingEnableUrl = fullUrl
            setFolderAdapter(firstSearchedFile.url, adapter)
        }.onError {
            logger.logError("FBVM:FSA", "Cannot redecrypt folder with another password", it)
        }.start()
    }

    abstract fun setFolderAdapter(url: FsUrl, adapter: FsAdapter?)

    fun onDisableFolderAdapter() {
        launch {
            returnToNotEncryptedFolder()
        }
    }

    /**
     * Exact, case-sensitive match on the extension.
     */
    private fun isGszipFile(it: FsFile): Boolean {
        return it.extension == "gszip"
    }

    /**
     * Stops at the first item that brings the plain-name count up to limit; with limit 15, up to
     * 14 plain names still pass, and with limit 1 none do.
     */
    private fun allEncryptedNames(items: Iterator<FileBrowserItem>, limit: Int): Boolean {
        var count = 0
        return items.asSequence().all { item ->
            if (!isEncryptedName(item.file.realName)) {
                count++
            }
            count < limit
        }
    }

    /**
     * Uses the first gszip file; an encrypted-looking base name counts as compressed without
     * calling the library, otherwise the library test must succeed or throwOnError throws.
     */
    private fun tryCompressedAdapter(list: List<FileBrowserItem>, operationProgress: OperationProgress): Boolean {
        val compressedAdapterFile = list.firstOrNull {
            it.file.isFileOrFileLink && isGszipFile(it.file)
        }?.file
        if (compressedAdapterFile != null) {
            archiveUrl = compressedAdapterFile.url
            if (isEncryptedName(compressedAdapterFile.realName.substringBeforeLast('.'))) {
                return true
            }
            GoodSyncLib.TestAndSaveAdaptedRoot(
                compressedAdapterFile.parentUrl,
                compressedAdapterFile.realName,
                FsAdapter.Compressed.ordinal,
                "",
                operationProgress
            )
            operationProgress.throwOnError()
            return true
        }
        return false
    }

    private fun hasEncryptedNames(list: List<FileBrowserItem>): Boolean {
        if (list.isEmpty()) {
            return false
        }

        // Tolerance is 5% of the checked items, at least 1. For example, 8 items give 0.4, which
        // rounds to 0 and is raised to 1; larger listings are checked on 300 items, giving 15.
        var limit = (minOf(list.size, 300) * 5f * 0.01f).roundToInt()
        if (limit == 0) {
            limit = 1
        }

        fun allEncryptedNames(list: Iterator<FileBrowserItem>): Boolean {
            return allEncryptedNames(list, limit)
        }

        // Fewer than 300 items are all checked; exactly 300 up to 10000 go to the shuffle below.
        if (list.size < 300) {
            return allEncryptedNames(list.iterator())
        }
        // if more than 10000, use random take method
        if (list.size > 10000) {

            // Each item is kept with probability 300/size; for 20000 items that is 0.015, about
            // 300 expected.
            val takeRatio = 300f / list.size
            val result = Array<FileBrowserItem?>(300) { null }
            val taken = LinkedHashSet<Int>()
            var filled = 0

            for ((i, value) in list.withIndex()) {
                if (Random.nextFloat() < takeRatio) {
                    result[filled++] = value
                }

                // In parallel, random indices are gathered into a set; whichever collection
                // reaches 300 first is checked.
                taken.add(Random.nextInt(list.size))

                if (filled >= 300) {
                    return allEncryptedNames(result.filterNotNull().iterator())
                }

                if (taken.size >= 300) {
                    val pickedList = ArrayList<FileBrowserItem>(taken.size)
                    taken.forEach { pickedList.add(list[it]) }
                    return allEncryptedNames(pickedList.iterator())
                }
            }
            // Reached only if neither collection gets to 300 by the end of the list.
            return false
        }
        // shuffle and take first 300 elements
        val listToCheck = list.asSequence().shuffled().take(300)
        // Checks 300 items picked at random.
        return allEncryptedNames(listToCheck.iterator())
    }

    /**
     * A name needs at least 23 characters, all letters, digits or one of + - _ /; for example
     * "report.pdf" fails on length alone.
     */
    private fun isEncryptedName(name: String): Boolean {
        return name.length >= 23 && name.all {
            it.isLetterOrDigit() || it.containsEqual('+', '-', '_', '/')
        }
    }

    abstract fun onAdapterChanged()

    /**
     * A bookmarked adapted root is opened first; otherwise the detected archiveUrl is used; with
     * neither, only a log entry is written.
     */
    private fun enableFolderAdapter(url: FsUrl, adapter: FsAdapter?) {
        launch {
            val adaptedRoot = serverAccountsApi.getBookmarkedEncryptedRootUrl(url.accountId, url.fullUrl)
            if (adaptedRoot != null) {
                openAdaptedRoot(adaptedRoot)
            } else if (archiveUrl != null) {
                setFolderAdapter(archiveUrl!!, adapter)
            } else {
                logger.logInfo("Cannot enable folder adapter for ${url.fullUrl}")
            }
        }
    }

    /**
     * If some entry already has an empty path, the inherited chain goes straight in front;
     * otherwise a root entry is added first, so chain [A] and list [x, y] give [root, A, x, y].
     */
    private fun mapPathChain(list: List<FsFile>): List<FsFile> {
        val fullChain = initialChain.orEmpty()
        if (list.any { it.url.path.isEmpty() }) {
            return fullChain + list
        } else {
            //prepend root file in the path chain
            val rootName = if (fullChain.isEmpty()) root.fsRootUrl else fullChain.first().rootUrl!!
            val rootFile = FsFile.fromPath("", rootName).let {
                // The first folder to browse stands in for the root entry when navigation above it
                // is not allowed.
                root.firstFolderToBrowse?.takeIf {
                    !root.canNavigateUpperThanFirstFolder
                } ?: it
            }
            return listOf(rootFile) + fullChain + list
        }
    }

    /**
     * Both fields are set before the callback, so onAdapterChanged already sees the new adapter.
     */
    private fun applyAdapter(fullUrl: String, adapter: FsAdapter) {
        this.folderAdapter = adapter
        this.adapterUrl = fullUrl
        onAdapterChanged()
    }

    /**
     * Encrypt and compress ask for a target name; decrypt and decompress open the folder's adapted
     * root.
     */
    private fun onCompressFolderClick(file: FsFile) {
        launch {
            showSelectName(SelectNameAction.CompressFolder(file.url))
        }
    }

    private fun onDecompressFolderClick(item: FsFile) {
        launch {
            openAdaptedFolder(item)
        }
    }

    private fun onDecryptFolderClick(item: FsFile) {
        launch {
            openAdaptedFolder(item)
        }
    }

    private fun onEncryptFolderClick(file: FsFile) {
        launch {
            showSelectName(SelectNameAction.EncryptFolder(file.url))
        }
    }

    /**
     * Shared by all instances, which is how one instance hands the pending file and chain to the
     * next.
     */
    companion object {

        private var pendingFile: FsFile? = null

        private var pendingChain: List<FsFile>? = null
    }
}
