/*
 * On each change of the current folder, cancels launchRunner's work and, for a non-null folder,
 * fetches home folder properties on deferredRunner, logging any failure.
 */
package com.evvitia.filesystems.file.browser

import androidx.lifecycle.Observer

import com.evvitia.filesystems.file.operations.FsFile


class HomeFolderPropertiesObserver(private val viewModel: FileBrowserViewModelWithFolderNavigation) : Observer<FsFile?> {
    override fun onChanged(currentFolder: FsFile?) {
        viewModel.launchRunner.cancel()
        currentFolder?.let {
            viewModel.deferredRunner.newCancellableTask { progress -> viewModel.fetchHomeFolderProperties(it.url, progress) }
                .onError { e -> viewModel.logger.error("FBVM:FN", "Error on checking home folder properties", e) }
                .start()
        }
    }
}
