/*
 * Callback that opens the folder a file task worked in. It passes the URL of a child built from
 * each task file's realName. A task with a null url does nothing.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask

private class OpenFolderSnackBarAction(private val task:FileTask, private val viewModel:FileBrowserViewModelWithFileActions) : () -> Unit {
    fun runAction() {
        task.url?.let { parentUrl ->
            val file = FsFile.create(parentUrl.path, parentUrl.rootFsUrl)
            viewModel.navigateToFileRootOf(file, task.files.map { parentUrl.createChild(it.realName).fullUrl })
        }

    }

    override fun invoke() {
        runAction()
    }

}
