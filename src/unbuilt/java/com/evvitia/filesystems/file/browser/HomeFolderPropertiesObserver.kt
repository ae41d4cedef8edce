package com.evvitia.filesystems.file.browser

import androidx.lifecycle.Observer

import com.evvitia.filesystems.file.operations.FsFile

import app.callbacks.CallbackDispatcher

/**
 * Each folder change cancels the pending launch, then checks the new folder's home properties.
 */
class HomeFolderPropertiesObserver(private val viewModel: FileBrowserViewModelWithFolderNavigation) : Observer<FsFile?> {
    override fun onChanged(currentFolder: FsFile?) {
        viewModel.launchRunner.cancel()
        // A null folder only cancels, and no check is scheduled.
        currentFolder?.let {
            viewModel.deferredRunner.task(checkHomeFolderProperties(viewModel, it))
                .onFailure(CallbackDispatcher(8, viewModel))
                .execute()
        }
    }
}
