/*
 * Bundles the browser rows with a loading flag and an optional error state.
 */
package com.evvitia.filesystems.file.browser

data class FileBrowserList(
    val items: List<FileBrowserItem>,
    val isLoading: Boolean,
    val errorState: FileBrowserErrorState?
)
