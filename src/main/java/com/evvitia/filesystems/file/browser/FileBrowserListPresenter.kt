/*
 * Presenter contract for the browser list: view type, selection mode, LiveData streams for list,
 * loading, reloads and dismissals, and a refresh call.
 */
package com.evvitia.filesystems.file.browser

import androidx.lifecycle.LiveData

interface FileBrowserListPresenter {

    val viewType: FileBrowser.ViewType

    val isSelectionMode: Boolean

    fun observeList(): LiveData<FileBrowserList>

    fun observeLoading(): LiveData<Boolean>

    fun observeReloads(): LiveData<Unit>

    fun observeDismissals(): LiveData<Unit>

    fun refresh()
}
