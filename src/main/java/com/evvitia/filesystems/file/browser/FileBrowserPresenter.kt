/*
 * Drives a file browser screen: it loads folder contents through FileBrowser in a cancellable
 * navigation task and pushes each loaded batch into an observable page. When a page is observed,
 * its files are filtered, sorted and turned into list items for the Holder. Selected files are
 * kept in a map keyed by full URL, and changes that affect every item re-emit the current page so
 * the items pick up the new selection state. Errors from navigation or page building become an
 * empty list with an error state, chosen first from access problems, then from auth problems, and
 * otherwise a generic reload. The loading indicator combines two flags, one for navigating and one
 * for page processing, and the companion builds intents for opening files.
 */
package com.evvitia.filesystems.file.browser

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.evvitia.filesystems.accounts.FsType
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.connections.FsUrl.Companion.getFileName
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.asMutableObservable
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.isAccessDenied
import com.evvitia.filesystems.util.lifecycle.isBasicAuthError
import com.evvitia.filesystems.util.lifecycle.isCustomAuthError
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.lib_util.SibErrorInfo
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import com.evvitia.filesystems.R

/**
 * rootUrl serves as the fallback folder for access errors, as the source of the account id for
 * auth requests, and as the URL logged when navigating to the root.
 */
class FileBrowserPresenter(
    private val holder: Holder,
    lifecycle: LifecycleHolder,
    private val rootUrl: FsUrl,
    private val app: Application,
    private val logger: AppLogger,
    private val fileBrowser: FileBrowser,
    private val permissionsPresenter: AppPermissionsPresenter,
    private val partitionsPresenter: PartitionsPresenter,
    private val userAccountStorage: UserAccountStorage,
) : AppPresenter(lifecycle) {
    /**
     * Navigation and home-folder property checks run in separate task scopes, so their tasks are
     * managed independently of each other.
     */
    private val navigationScope = createTaskScope()
    private val propertiesScope = createTaskScope()
    /**
     * Keys are each file's full URL string, so two FsFile objects with the same URL share one
     * entry; the later one replaces the earlier one.
     */
    private val selectedFiles = ConcurrentHashMap<String, FsFile>()

    /**
     * Set by the navigation task's busy callback and read in processPage and refreshLoadingState.
     */
    @Volatile
    private var navigating = false

    /**
     * True only while processPage is building and showing items for one page.
     */
    @Volatile
    private var loadingPage = false

    /**
     * Stored lowercased; matchesQueryFilter also compares ignoring case.
     */
    @Volatile
    private var filter = ""

    private val pageObservable = MutableObservable(FileBrowserPage("", emptyList(), false))
    /**
     * Assignments go through the delegate to pageObservable, whose observer in init runs
     * processPage for each new page.
     */
    private var fileBrowserPage by asMutableObservable(pageObservable)

    init {
        pageObservable.observe(lifecycle.owner) { processPage(it) }
        // Each change of the current folder starts a background check that caches the home
        // folder's properties.
        fileBrowser.getCurrentFolderObservable().observe(lifecycle.owner) { checkHomeFolderProperties(it) }
    }

    interface Holder {
        fun onBack()
        fun showFileList(fileBrowserList: FileBrowserList)
        fun setLoading(loading: Boolean)
        fun setSelectionMode(selectionMode: Boolean)
        fun isAccountVisible(accountId: String): Boolean
        fun getTypeFilter(): FileBrowser.TypeFilter
        fun isShowHidden(): Boolean
        fun isReverseOrder(): Boolean
        fun getSortType(): FileBrowser.SortType
        fun getItemSubtitle(file: FsFile, sortType: FileBrowser.SortType?): String
        fun openFile2(file: FsFile)
        fun requestAuth(authRequest: AuthRequest)
        fun getErrorStateFor(error: SibErrorInfo): FileBrowserErrorState?
    }

    /**
     * May be null before any folder has loaded; callers fall back to an empty path or to rootUrl.
     */
    fun getCurrentFolder() = fileBrowser.getCurrentFolder2()

    fun getFilter() = filter

    fun getHomeFolderProperties() = fileBrowser.getHomeFolderProperties()

    /**
     * Returns a copy, so later selection changes do not alter the returned list.
     */
    fun getSelectedFiles(): List<FsFile> = ArrayList(selectedFiles.values)

    fun navigateToHome() {
        // A null folder produces the "navigate to root" log line in navigateToFolder; what it
        // loads is up to FileBrowser.
        navigateToFolder(null)
    }

    fun navigateToRoot() {
        navigateToFolder(fileBrowser.rootFolder)
    }

    /**
     * The partition list is refreshed before the reload, so the reloaded folder sees the newly
     * granted partition.
     */
    suspend fun onPartitionAccessGranted() {
        val partitionsManager = partitionsPresenter.partitionsManager
        partitionsManager.refreshPartitions()
        reload()
    }

    /**
     * The load callback runs once per loaded batch; each time it emits the full current file list
     * together with the folder path, and lastPage stays false until the final batch.
     */
    fun navigateToFolder(file: FsFile?) {
        navigationScope.newCancellableTask { progress ->
            val path = file?.url?.path
            if (path.isNullOrEmpty()) {
                logger.logInfoTagged("FBP", "navigate to root: ${rootUrl.fullUrl}")
            } else {
                logger.debug("FBP", "navigate to: $path")
            }
            fileBrowser.loadFilesInFolder(file, progress) { lastPage ->
                val folderPath = getCurrentFolder()?.url?.path ?: ""
                val files = fileBrowser.getFiles2()
                setPageValue(FileBrowserPage(folderPath, files, lastPage))
            }
        }.withOnBusy {
            // While the task is busy the indicator stays on, whatever processPage does with
            // loadingPage.
            navigating = it
            refreshLoadingState()
        }.onError {
            showError(it)
        }.start()
    }

    /**
     * Re-navigating to the current folder; when there is none, this behaves like navigateToHome.
     */
    fun reload() {
        navigateToFolder(getCurrentFolder())
    }

    fun onVisibleItemsChanged(visibleItems: FileBrowserList) {
        // Visible items that are already selected refresh their entry; none are added or removed.
        for (item in visibleItems.items) {
            if (selectedFiles.containsKey(item.file.url.fullUrl)) {
                addSelection(item.file)
            }
        }
        // refreshPage is called even when nothing changed, so items rebuilt from the page reflect
        // the current selection.
        updateSelectionState()
        refreshPage()
    }

    /**
     * The page is re-emitted only when selection mode flips between empty and non-empty, because
     * every item carries that flag. Example: going from {a} to {a, b} leaves both checks true, so
     * no refresh happens.
     */
    fun toggleSelection(file: FsFile) {
        val fileUrl = file.url.fullUrl
        val wasSelected = selectedFiles.isNotEmpty()
        if (selectedFiles.containsKey(fileUrl)) {
            selectedFiles.remove(fileUrl)
        } else {
            addSelection(file)
        }
        updateSelectionState()
        val isSelected = selectedFiles.isNotEmpty()
        if (isSelected != wasSelected) {
            refreshPage()
        }
    }

    fun clearSelection() {
        selectedFiles.clear()
        updateSelectionState()
        refreshPage()
    }

    fun setFilter(filter: String) {
        // Locale.ROOT keeps lowercasing independent of the device locale, for example the Turkish
        // dotless i.
        this.filter = filter.lowercase(Locale.ROOT)
        refreshPage()
    }

    /**
     * The page is marked as last, so the list shows no more-to-load state.
     */
    fun refreshPage() {
        val folderPath = getCurrentFolder()?.url?.path ?: ""
        setPageValue(FileBrowserPage(folderPath, fileBrowser.getFiles2(), true))
    }

    private fun refreshLoadingState() {
        holder.setLoading(navigating || loadingPage)
    }

    private fun setPageValue(page: FileBrowserPage) {
        fileBrowserPage = page
    }

    private fun updateSelectionState() {
        val isSelected = selectedFiles.isNotEmpty()
        holder.setSelectionMode(isSelected)
    }

    private fun addSelection(file: FsFile) {
        val fileUrl = file.url.fullUrl
        selectedFiles[fileUrl] = file
    }

    /**
     * Runs on each emitted page. If navigation is in progress, the indicator is already on, so the
     * loading state is only refreshed when not navigating.
     */
    private fun processPage(page: FileBrowserPage) {
        loadingPage = true
        if (!navigating) {
            refreshLoadingState()
        }
        try {
            if (!page.lastPage) {
                logger.debug("FBP", "Processing $page")
            }
            val items = createItems(page)
            // The second argument is true while more batches are still expected.
            val fileBrowserList = FileBrowserList(items, !page.lastPage, null)
            holder.showFileList(fileBrowserList)
        } catch (e: Throwable) {
            // Cancellation comes from createItems when the folder changed mid-build and is dropped
            // without an error view.
            if (e !is CancellationException) {
                showError(e)
            }
        }
        loadingPage = false
        if (!navigating) {
            refreshLoadingState()
        }
    }

    /**
     * Sorting is layered with stable sorts: by name first, then by the chosen key, then folders
     * before files. Each later sort keeps the earlier order for ties. Example: two files of equal
     * size named b and a stay a, b after the size sort.
     */
    private fun createItems(page: FileBrowserPage): List<FileBrowserItem> {
        // With 1000 or more files, subtitles are skipped for every item; 999 files still get them.
        val showIcon = page.files.size < 1000
        val reverseOrder = holder.isReverseOrder()
        val sortComparator: Comparator<FsFile>? = when (holder.getSortType()) {
            FileBrowser.SortType.ModificationTime -> Comparator { first, second ->
                compareModificationTime(first, second, reverseOrder)
            }
            FileBrowser.SortType.Size -> Comparator { first, second ->
                compareSize(first, second, reverseOrder)
            }
            FileBrowser.SortType.Extension -> Comparator { first, second ->
                compareExtensions(first, second, reverseOrder)
            }
            FileBrowser.SortType.Name -> null
        }
        // Names are reversed only when sorting by name; otherwise they just order ties
        val compareByName = Comparator<FsFile> { first, second ->
            compareRealNames(first, second, reverseOrder && sortComparator == null)
        }
        val compareFolderFirst = Comparator<FsFile> { first, second ->
            compareFolderFirst(first, second)
        }
        // The sequence is lazy; the filter runs when sortedWith consumes it.
        val sortedByName = page.files.asSequence()
            .filterIndexed { index, file ->
                // Stop early if the user has navigated elsewhere meanwhile
                if (index % 500 == 0) {
                    if (page.path != getCurrentFolder()?.url?.path) {
                        throw CancellationException()
                    }
                }
                matchesFilter(file)
            }
            .sortedWith(compareByName)
        val sorted = if (sortComparator != null) sortedByName.sortedWith(sortComparator) else sortedByName
        return sorted
            .sortedWith(compareFolderFirst)
            .map {
                // The sort type is read from the holder again here rather than reused from the
                // comparator selection above.
                createItem(it, showIcon, holder.getSortType())
            }.toList()
    }

    /**
     * Booleans order false before true, so comparing second to first returns a negative value when
     * only first is a folder, which puts folders ahead.
     */
    private fun compareFolderFirst(first: FsFile, second: FsFile): Int {
        val f = first.isFolderOrFolderLink
        val s = second.isFolderOrFolderLink
        return s.compareTo(f)
    }

    /**
     * By default newer files come first; reverse puts older files first. compareSize follows the
     * same pattern for larger and smaller files.
     */
    private fun compareModificationTime(x: FsFile, y: FsFile, isReverse: Boolean): Int {
        return if (isReverse) {
            x.modificationTimeSecs.compareTo(y.modificationTimeSecs)
        } else {
            y.modificationTimeSecs.compareTo(x.modificationTimeSecs)
        }
    }

    private fun compareSize(x: FsFile, y: FsFile, isReverse: Boolean): Int {
        return if (isReverse) {
            x.sizeBytes.compareTo(y.sizeBytes)
        } else {
            y.sizeBytes.compareTo(x.sizeBytes)
        }
    }

    /**
     * Both directions ignore case, so "Apple" and "apple" compare as equal and keep their earlier
     * relative order.
     */
    private fun compareStrings(s1: String, s2: String, isReverse: Boolean): Int {
        if (isReverse) {
            return s2.compareTo(s1, true)
        } else {
            return s1.compareTo(s2, true)
        }
    }

    private fun compareRealNames(first: FsFile, second: FsFile, isReverse: Boolean): Int {
        val firstRealName = first.realName
        val secondRealName = second.realName
        return compareStrings(firstRealName, secondRealName, isReverse)
    }

    private fun compareExtensions(first: FsFile, second: FsFile, isReverse: Boolean): Int {
        val firstExtension = first.extension
        val secondExtension = second.extension
        return compareStrings(firstExtension, secondExtension, isReverse)
    }

    private fun createItem(file: FsFile, showIcon: Boolean, sortType: FileBrowser.SortType): FileBrowserItem {
        // Subtitles follow the same 1000-file limit as showIcon.
        val subtitle = if (showIcon) holder.getItemSubtitle(file, sortType) else null
        val selected = selectedFiles.containsKey(file.url.fullUrl)
        // Non-local URLs get an empty path here.
        val androidPath = if (file.url.fsType.isLocalFile()) file.url.urlAfterPrefix else ""
        // Folders never get an androidUri. LOCAL_UNIX files use the raw path, LOCAL_DOCUMENT files
        // use the first element of the partition manager's resolved pair, and other types get
        // null.
        val androidUri = if (!file.isFolderOrFolderLink) {
            when (file.fsType) {
                FsType.LOCAL_UNIX -> androidPath
                FsType.LOCAL_DOCUMENT -> partitionsPresenter.partitionsManager.resolveDocumentUri(androidPath)?.first
                else -> null
            }
        } else {
            null
        }
        // The last argument tells each item whether selection mode is active.
        return FileBrowserItem(selected, subtitle, androidUri, file, selectedFiles.isNotEmpty())
    }

    private fun matchesFilter(fsFile: FsFile): Boolean {
        // A file must pass all three checks; hidden files pass the first only when the holder
        // shows hidden items.
        return (!fsFile.isHidden || holder.isShowHidden())
                && matchesQueryFilter(fsFile)
                && matchesTypeFilter(fsFile, holder.getTypeFilter())
    }

    private fun matchesQueryFilter(fsFile: FsFile): Boolean {
        if (filter.isEmpty()) return true
        return fsFile.realName.contains(filter, true)
    }

    private fun matchesTypeFilter(fsFile: FsFile, filter: FileBrowser.TypeFilter): Boolean {
        // Folders pass every type filter, so they stay listed when a type filter is active.
        if (fsFile.isFolderOrFolderLink) return true
        return when (filter) {
            FileBrowser.TypeFilter.None -> true
            FileBrowser.TypeFilter.Image -> fsFile.type == FsFile.Type.Image
            FileBrowser.TypeFilter.Audio -> fsFile.type == FsFile.Type.Audio
            FileBrowser.TypeFilter.Video -> fsFile.type == FsFile.Type.Video
            // Document matches both PDF and text documents.
            FileBrowser.TypeFilter.Document -> fsFile.type == FsFile.Type.PdfDocument || fsFile.type == FsFile.Type.TextDocument
        }
    }

    private fun checkHomeFolderProperties(v: FsFile?) {
        // A null folder starts no check.
        val file = v ?: return
        propertiesScope.newCancellableTask { progress ->
            fileBrowser.cacheHomeFolderProperties(file.url, progress)
        }.onError {
            // Failures are only logged; the list is not replaced with an error view.
            logger.logError("FBP", "Error on checking home folder properties", it)
        }.startOptionally()
    }

    private fun createAccessErrorState(e: Throwable): FileBrowserErrorState? {
        // Handles only SibErrorInfo access-denied errors; anything else returns null so the auth
        // and generic handlers can try.
        if (e !is SibErrorInfo || !e.isAccessDenied()) return null
        val currentFolder = getCurrentFolder()
        val errorFolderUrl = currentFolder?.url ?: rootUrl
        val errorUrlRaw = errorFolderUrl.urlAfterPrefix
        val fsType = errorFolderUrl.fsType
        // On Android R and later, a local path starting with "Android" is handled through
        // partitions instead of storage permissions.
        if (fsType.isLocalFile() && errorUrlRaw.startsWith("Android") && AppPermissionsManager.isAtLeastAndroidR()) {
            val partitionsManager = partitionsPresenter.partitionsManager
            val existingPartition = partitionsManager.partitions
                .firstOrNull { it.partitionType == PartitionType.WRITABLE_FOLDER && it.name == errorFolderUrl.fileName }
            if (existingPartition != null) {
                val existingPartitionUrl = existingPartition.toFsUrl()
                val file = FsFile.fromPath(existingPartitionUrl.path, existingPartitionUrl.rootFsUrl)
                holder.openFile2(file)
                // The already granted partition is opened instead, so the state has no action
                return FileBrowserErrorState(TextString(""), TextString("")) {
                }
            }
            return FileBrowserErrorState(TextRes(R.string.android_folder_access_required), TextRes(R.string.grant_access)) {
                partitionsPresenter.openFolderPicker(errorFolderUrl)
            }
        }
        // For LOCAL_UNIX, all-files access is checked first, then legacy storage permission; if
        // neither is needed, the state only offers going back.
        return when (fsType) {
            FsType.LOCAL_UNIX -> {
                if (permissionsPresenter.permissionsManager.needsAllFilesAccess()) {
                    FileBrowserErrorState(
                        TextString(permissionsPresenter.holder.allFilesAccessMessage()),
                        TextRes(R.string.grant_access)
                    ) {
                        permissionsPresenter.requestAllFilesAccess()
                    }
                } else if (permissionsPresenter.permissionsManager.needsLegacyStoragePermission()) {
                    FileBrowserErrorState(
                        TextString(permissionsPresenter.holder.storagePermissionMessage()),
                        TextRes(R.string.grant_permission)
                    ) {
                        permissionsPresenter.requestStorageWrite()
                    }
                } else {
                    FileBrowserErrorState(
                        TextRes(R.string.folder_access_denied),
                        TextRes(R.string.go_back)
                    ) {
                        holder.onBack()
                    }
                }
            }

            FsType.LOCAL_DOCUMENT -> {
                val partitionsManager = partitionsPresenter.partitionsManager
                // The !! requires a partition matching the raw URL; if none is found, the lookup
                // throws inside showError.
                val partition = partitionsManager.findPartition(errorUrlRaw)!!
                val partitionName = partition.getLabel(true)
                val title = app.getString(R.string.partition_not_writable, partitionName)
                FileBrowserErrorState(TextString(title), TextRes(R.string.grant_access)) {
                    partitionsPresenter.requestAccess(partition)
                }
            }

            else -> null
        }
    }

    /**
     * Checked in order: custom auth; basic auth with a signed-in, available user account; the
     * holder's own state; then basic auth for the file system account. Any other error returns
     * null.
     */
    private fun createAuthErrorViewState(q: Throwable): FileBrowserErrorState? {
        if (q !is SibErrorInfo) return null
        if (q.isCustomAuthError()) {
            return FileBrowserErrorState(
                TextRes(R.string.authentication_required),
                TextRes(R.string.authenticate)
            ) {
                holder.requestAuth(FsAccountCustomAuthRequest(rootUrl.accountId))
            }
        }
        if (q.isBasicAuthError()
            && userAccountStorage.isSignedIn()
            && checkUserAccountAvailable()
        ) {
            return FileBrowserErrorState(
                TextRes(R.string.authentication_required),
                TextRes(R.string.authenticate)
            ) {
                holder.requestAuth(UserAccountBasicAuthRequest())
            }
        }
        val customError = holder.getErrorStateFor(q)
        if (customError != null) return customError
        if (!q.isBasicAuthError()) return null
        // If the account is visible to the holder, the state offers a reload. Otherwise it
        // requests basic auth for the account, passing the error message.
        if (holder.isAccountVisible(rootUrl.accountId)) {
            return createReloadErrorViewState(TextRes(R.string.account_auth_failed))
        } else {
            return FileBrowserErrorState(
                TextRes(R.string.authentication_required),
                TextRes(R.string.authenticate)
            ) {
                val owner = rootUrl.accountId
                holder.requestAuth(FsAccountBasicAuthRequest(owner, q.message))
            }
        }
    }

    /**
     * An account counts as available only if requireAccount returns without throwing.
     */
    private fun checkUserAccountAvailable(): Boolean {
        return try {
            userAccountStorage.requireAccount()
            true
        } catch (e: Throwable) {
            false
        }
    }

    private fun createGenericErrorState(e: Throwable): FileBrowserErrorState {
        // Falls back to "Unknown error" when the throwable has no message; the action reloads the
        // current folder.
        return createReloadErrorViewState(TextString(e.message ?: "Unknown error"))
    }

    private fun createReloadErrorViewState(item: TextItem): FileBrowserErrorState {
        return FileBrowserErrorState(item, TextRes(R.string.reload)) {
            reload()
        }
    }

    private fun showError(e: Throwable) {
        logger.logError("FBP", "browser error", e)
        // The first handler that returns a state wins, and the generic state always exists, so
        // errorState is never null.
        val errorState = createAccessErrorState(e)
            ?: createAuthErrorViewState(e)
            ?: createGenericErrorState(e)
        // Errors replace the list with an empty one and mark it as having no more pages.
        val emptyList = FileBrowserList(emptyList(), false, errorState)
        holder.showFileList(emptyList)
    }

    private data class FileBrowserPage(val path: String, val files: List<FsFile>, val lastPage: Boolean) {
        override fun toString(): String {
            // Logs only the file count, not the files themselves.
            return "FileBrowserPage(path='$path', lastPage=$lastPage, size=${files.size})"
        }
    }

    companion object {
        /**
         * APK files go to createViewIntent. Other files get a VIEW intent with read and write URI
         * grants, an optional extra carrying realUri, and an optional chooser wrapper.
         */
        fun createOpenFileIntent(uri: Uri, realUri: Uri?, mimeType: String?, chooserTitle: String?): Intent {
            // Falls back to the whole URI string when the URI has no path.
            val fileName = (uri.path ?: uri.toString()).getFileName()
            val fileType = FsFile.formatOf(fileName)
            if (fileType == FsFile.Format.APK) {
                return createViewIntent(uri, mimeType)
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Set the MIME type
            intent.setDataAndTypeAndNormalize(uri, mimeType)
            // Add flags for read and write access
            val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            intent.addFlags(flags)
            if (realUri != null) {
                val extraName = "com.evvitia.filesystems.extra_uri"
                intent.putExtra(extraName, realUri)
            }
            if (chooserTitle != null) {
                return Intent.createChooser(intent, chooserTitle)
            }
            return intent
        }

        private fun createViewIntent(uri: Uri, mimeType: String?): Intent {
            // From API 24 an install-package intent with a read grant is used. Older versions use
            // VIEW with the MIME type and a new-task flag. Assigning flags replaces any that were
            // set earlier.
            if (Build.VERSION.SDK_INT >= 24) {
                val result = Intent(Intent.ACTION_INSTALL_PACKAGE)
                result.data = uri
                result.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                return result
            } else {
                val result = Intent(Intent.ACTION_VIEW)
                result.setDataAndTypeAndNormalize(uri, mimeType)
                result.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                return result
            }
        }
    }
}
