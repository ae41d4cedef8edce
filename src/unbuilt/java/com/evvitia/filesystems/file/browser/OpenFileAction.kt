/*
 * No-argument callback that opens one file by calling openFileOf with the stored permission flag
 * and false.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.FsFile

private class OpenFileAction(private val viewModel:FileBrowserViewModelWithFileActions, private val file:FsFile, private val checkPermissions:Boolean) : () -> Unit {
    fun runOpenFile() {
        viewModel.openFileOf(file, checkPermissions, false)
    }

    override fun invoke() {
        runOpenFile()
    }

}
