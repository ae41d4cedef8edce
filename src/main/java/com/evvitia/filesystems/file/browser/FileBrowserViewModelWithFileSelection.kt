/*
 * Adds multi-file selection and one-shot highlighting to a file browser view model. Selected files
 * live in a concurrent map keyed by each file's full URL, and every change goes through
 * refreshSelectionState. That method turns selection mode on while the map is non-empty, triggers
 * selectionLiveData only when the mode flips, and always asks the subclass to refresh its
 * selection actions. The clipboard's task type limits selection: folders can't be picked during
 * SelectFile tasks, and select-all does nothing during SelectFolder or SelectFile tasks. Highlight
 * URLs come from the screen root unless saved state already has the SSH_FOLDER key.
 */
package com.evvitia.filesystems.file.browser

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.file.operations.FsFile
import filetasks.TaskState as FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.operations.FsOperationsApi as OperationsApi
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.lifecycle.containsEqual
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences as Preferences
import com.evvitia.filesystems.file.browser.FileBrowserList as VisibleItems
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

abstract class FileBrowserViewModelWithFileSelection(
    screenRoot: FileBrowserRoot,
    private val fileClipboard: FileClipboard,
    ssh: SavedStateHandle,
    app: Application,
    logger: AppLogger,
    userAccountStorage: UserAccountStorage,
    preferences: Preferences,
    operationsApi: OperationsApi
) : FileBrowserViewModelWithFileList(
    ssh,
    screenRoot,
    app,
    logger,
    userAccountStorage,
    preferences,
    operationsApi
) {

    protected abstract fun updateSelectionActions()

    private var selectionMode = false

    private val _selectionLiveData = MutableLiveData<Unit>()
    val selectionLiveData: LiveData<Unit> = _selectionLiveData.toMutableCopy()

    /**
     * Keying by url.fullUrl means selecting the same file twice keeps one entry, and lookups in
     * isFileSelected and toggleSelection use the same key.
     */
    private val selectedFiles = ConcurrentHashMap<String, FsFile>()

    // URLs from the screen root to highlight; ignored when hasSavedFolder() is true.
    private val highlightedUrls: MutableSet<String> = screenRoot.fileUrlsToHighlight
        ?.toMutableSet()
        ?.takeIf { !ssh.contains("SSH_FOLDER") }
        ?: mutableSetOf()

    // Handed out once through takePendingHighlights().
    private var pendingHighlights: List<String>? = highlightedUrls.toList()
        .takeIf { it.isNotEmpty() }

    /**
     * Unlike canBeSelected, this also requires selection mode to be on already. For example, with
     * nothing selected a plain file gives false here but true from canBeSelected when not locked.
     */
    fun isItemSelectable(item: FileBrowserItem): Boolean = selectionMode
            && !isSelectionLocked()
            && !(fileClipboard.type == FileTask.Type.SelectFile
            && item.file.isFolderOrFolderLink)

    fun canBeSelected(item: FileBrowserItem): Boolean = !isSelectionLocked() && !(
            fileClipboard.type == FileTask.Type.SelectFile
                    && item.file.isFolderOrFolderLink)

    fun isSelectableFile(item: FileBrowserItem) = item.file.isFileOrFileLink
            && fileClipboard.type.containsEqual(FileTask.Type.SelectFolder)

    fun isInSelectionMode(): Boolean = selectionMode

    /**
     * Emptying the map switches selection mode off through refreshSelectionState before the path
     * is republished.
     */
    fun clearSelection() {
        selectedFiles.clear()
        refreshSelectionState()
        publishCurrentPath()
    }

    fun getSelectedFiles(): List<FsFile> = ArrayList(selectedFiles.values)

    /**
     * State is refreshed and the path published once, after all visible items are added, not per
     * item.
     */
    protected fun selectAllVisible(visibleItems: VisibleItems) {
        visibleItems.items.forEach { selectFile(it.file) }
        refreshSelectionState()
        publishCurrentPath()
    }

    /**
     * The caller must have at least one selected file. Otherwise first() on the empty copy throws
     * NoSuchElementException, and by then the selection has already been cleared.
     */
    protected fun takeFirstSelected() = takeSelectedFiles().first()

    protected fun takeSelectedFiles(): List<FsFile> {
        // The copy is taken before clearSelection so the result outlives the cleared map.
        val results = getSelectedFiles()
        clearSelection()
        return results
    }

    fun toggleSelection(file: FsFile) {
        val fileUrl = file.url.fullUrl
        // The path is republished only when the selection crosses between empty and non-empty.
        // Going from 1 to 2 selected skips it, while removing the last file (1 to 0) publishes it.
        val oldIsSelectionExist = selectedFiles.isNotEmpty()
        if (selectedFiles.containsKey(fileUrl)) {
            selectedFiles.remove(fileUrl)
        } else {
            selectFile(file)
        }
        refreshSelectionState()
        val newIsSelectionExist = selectedFiles.isNotEmpty()
        if (oldIsSelectionExist != newIsSelectionExist) {
            publishCurrentPath()
        }
    }

    private fun selectFile(file: FsFile) {
        val fileUrl = file.url
        selectedFiles[fileUrl.fullUrl] = file
    }

    /**
     * Returns true only the first time a highlighted URL is removed. Repeat calls or URLs that
     * were never highlighted return false.
     */
    fun removeHighlight(item: FileBrowserItem): Boolean = if (highlightedUrls.isEmpty()) {
        false
    } else {
        highlightedUrls.remove(item.file.url.fullUrl)
    }

    /**
     * The first call returns the initial URLs and later calls return an empty list. The snapshot
     * was taken at construction, so removeHighlight does not change it.
     */
    fun takePendingHighlights(): List<String> {
        val snapshot = pendingHighlights
        pendingHighlights = null
        return snapshot ?: emptyList()
    }

    private fun refreshSelectionState() {
        setSelectionMode(selectedFiles.isNotEmpty())
    }

    private fun setSelectionMode(enabled: Boolean) {
        if (enabled != selectionMode) {
            selectionMode = enabled
            _selectionLiveData.triggerUpdate()
        }
        // Runs even when the mode is unchanged, so actions can follow changes in the selection
        // count.
        updateSelectionActions()
    }

    protected abstract fun isSelectionLocked(): Boolean

    final override fun isMultiSelect(): Boolean = selectedFiles.isNotEmpty()

    final override fun isFileSelected(file: FsFile): Boolean = selectedFiles.containsKey(
        file.url.fullUrl
    )

    fun onSelectAllClick() {
        launch {
            if (!fileClipboard.type.containsEqual(
                    FileTask.Type.SelectFolder,
                    FileTask.Type.SelectFile
                )
            ) {
                selectAllVisible(viewStateLiveData.value!!)
            }
        }
    }

    protected abstract fun navigateUp2()
    override fun onBack() {
        launch {
            logger.logDetailTagged("FBVM:FS", "back")
            // Branch order matters: an active selection is cleared instead of navigating. The
            // first-folder limit is checked before the ordinary navigateUp.
            when {
                selectionMode -> clearSelection()
                !root.canNavigateUpperThanFirstFolder
                        && isAtFirstFolder() -> {
                    navigateUp2()
                }

                !isRootFolder() -> navigateUp()
                isAtRoot() -> navigateToRoot2()
                else -> navigateUp2()
            }
        }
    }

    protected abstract fun navigateToRoot2()
    protected abstract fun isAtRoot(): Boolean

    fun handleBack() {
        onBack()
    }

    companion object
}
