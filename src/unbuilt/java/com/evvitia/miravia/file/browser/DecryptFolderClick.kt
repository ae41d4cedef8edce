/*
 * Function object that forwards a call to the view model's decrypt-folder click handler.
 */
package com.evvitia.miravia.file.browser

internal class DecryptFolderClick(private val viewModel: FileBrowserViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDecryptFolderClick()
    }
}
