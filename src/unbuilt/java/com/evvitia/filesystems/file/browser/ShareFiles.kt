/*
 * Shares the given files, or the current selection when the list is empty. Files whose first entry
 * is local are shared by URL; the rest are cached before sharing.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.FsFile

private class ShareFiles(private val files:List<FsFile>, private val viewModel:FileBrowserViewModelWithFileActions) {
    suspend fun invokeWithScope() {
        val filesToShare = files.takeIf( { it.isNotEmpty() } ) ?: viewModel.getSelectedFiles()
        viewModel.clearSelection()
        if (filesToShare.isEmpty()) {
            viewModel.showNotAvailableOf("Empty file list on share")
        } else {
            if (filesToShare.first().fsType.isLocal()) {
                viewModel.shareLocalFilesOf(filesToShare.map { it.url })
            } else
                viewModel.cacheFilesToShareOf(filesToShare)
        }

    }

}
