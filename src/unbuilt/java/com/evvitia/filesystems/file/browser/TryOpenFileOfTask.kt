/*
 * Opens the result of a file task. If the progress reporter recorded exactly one new copy name,
 * that name replaces the target file within its parent folder. Otherwise the target URL is used
 * unchanged.
 */
package com.evvitia.filesystems.file.browser

import android.net.Uri
import com.evvitia.filesystems.file.operations.tasks.FileTask
import opening.FileOpenTarget

private class TryOpenFileOfTask(private val task:FileTask, private val target:FileOpenTarget, private val viewModel:FileBrowserViewModelWithFileActions) {
    fun invokeWithScope() {
        val newFileUrl = task.progressReporter.newCopiesNames.singleOrNull()?.let { name ->
            target.fileUrl().parentUrl.createChild(name)
        } ?: target.fileUrl()
        val uri = viewModel.getUriWithType(target.localFile()).component1() as Uri
        viewModel.fileOpeningPresenter.openFile(newFileUrl, uri, target.openOptions())
    }

}
