/*
 * Binds the file viewer's four menu items to their presenters. On construction, it shows each item
 * only when its presenter's flag allows and routes its click to that presenter's action.
 * Visibility is set once in init, so a later change to a flag does not update the menu.
 */
package com.evvitia.viewers.file.actions

import android.view.MenuItem
import com.evvitia.filesystems.file.operations.actions.FileDeletingPresenter
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter
import com.evvitia.filesystems.file.operations.actions.FileSavingPresenter
import com.evvitia.filesystems.file.share.file.FileSharingPresenter
import extensions.setOnClick

class FileViewerActionsView(private val holder: ActionsHolder) {

    init {
        initViews()
    }

    private fun initViews() = with(holder) {
        downloadItem().setVisible(downloadingPresenter.isRemoteFile)
        downloadItem().setOnClick { downloadingPresenter.downloadCurrentFile() }
        saveItem().setVisible(savingPresenter.needsSaving)
        saveItem().setOnClick { savingPresenter.startSaving() }
        shareItem().setVisible(sharingPresenter.isFileUriSet)
        shareItem().setOnClick { sharingPresenter.retry() }
        deleteItem().setVisible(deletingPresenter.isFileSelected)
        deleteItem().setOnClick { deletingPresenter.deleteCurrentFile() }
    }

    /**
     * Supplies the presenters and menu items; they must be ready when FileViewerActionsView is
     * constructed, since init reads them at once.
     */
    interface ActionsHolder {
        val downloadingPresenter: FileDownloadingPresenter
        val savingPresenter: FileSavingPresenter
        val sharingPresenter: FileSharingPresenter
        val deletingPresenter: FileDeletingPresenter

        fun downloadItem(): MenuItem
        fun saveItem(): MenuItem
        fun shareItem(): MenuItem
        fun deleteItem(): MenuItem
    }
}
