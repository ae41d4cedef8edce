/*
 * Declares what a file browser toolbar needs from its presenter, on top of the file actions
 * inherited from FileActionPresenter: navigation, refresh and reload calls, selection, folder
 * actions, and read-only view settings. The file list, the title, reload events and the menu state
 * reach the view as LiveData, so observers are pushed each change instead of asking for it.
 */
package com.evvitia.miravia.file.browser.toolbar

import androidx.lifecycle.LiveData
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileActionPresenter

interface FileBrowserToolbarPresenter : FileActionPresenter {
    val title: String
    val titleLiveData: LiveData<String>

    fun openParentFolder()
    fun onBack()
    fun openFile(file: FsFile)

    fun refresh()
    fun onStop()
    fun observeReloads(): LiveData<Unit>

    fun selectAll()
    fun clearSelection()

    fun paste()
    fun setFilter(filter: String)
    fun createFolder()
    fun reload()
    fun refresh2()
    fun setShowHidden(value: Boolean)

    fun getCurrentPath(): String
    fun getSortType(): FileBrowser.SortType
    fun isReverseOrder(): Boolean
    fun getViewType(): FileBrowser.ViewType
    fun isShowHidden(): Boolean

    fun getFilesLiveData(): LiveData<List<FsFile>>
    fun getMenuStateLiveData(): LiveData<FileBrowserMenuState>
}
