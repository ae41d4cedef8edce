package com.evvitia.filesystems.file.share.folder

import com.evvitia.miravia.file.operations.tasks.share_folder.ShareFolderDialog

/**
 * The share-folder dialog's screen view: hands ShareFolderView the dialog's views, presenter and close, and
 * confirms the share for the dialog's OK button and the e-mail field's Done key.
 */
class ShareFolderController(dialog: ShareFolderDialog) {
    private val view = ShareFolderView(object : ShareFolderView.Holder {
        override val tvMessage get() = dialog.getTvMessage()
        override val tvError get() = dialog.getTvError()
        override val etEmail get() = dialog.getEtEmail()
        override val ilEmail get() = dialog.getIlEmail()
        override val cbReadOnly get() = dialog.getCbReadOnly()
        override val progressBar get() = dialog.getProgressBar()
        override val lifecycleOwner get() = dialog.getLifecycleOwner()
        override val presenter get() = dialog.getPresenter()
        override val fragment get() = dialog.getFragment()
        override val appName get() = dialog.getAppName()
        override fun close() = dialog.close()
    })

    fun confirmShare() = view.confirm()
}
