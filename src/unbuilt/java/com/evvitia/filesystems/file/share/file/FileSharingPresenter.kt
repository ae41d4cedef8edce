package com.evvitia.filesystems.file.share.file

import android.net.Uri
import com.google.android.gms.internal.measurement.W1_2
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel
import app.resources2.StringIds
import app.ui.menu.ResourceText

class FileSharingPresenter(
    private val view: GsFileViewerViewModel,
) : SingleFileActionPresenter<FileSharingContract.View, FileSharingContract.ReportCallback>(
    view,
) {

    var canShare: Boolean = true

    fun onUriSelected(uri: Uri) {
        fsUrl = W1_2.f(uri)
        // Sharing is allowed only when the selected uri resolves to an FsUrl.
        canShare = fsUrl != null
    }

    override fun createActionState(): ResourceText = ResourceText(StringIds.IDS_Android_caching_started)

    override fun createViewState(): ResourceText = ResourceText(StringIds.IDS_Android_sharing_failed)

    override suspend fun performAction(file: FsFile, progress: OperationProgress) {
        // Local files are shared in place; only remote files need a cached local copy first.
        if (file.fsType.isLocal) {
            shareLocalFiles(listOf(file.url))
        } else {
            // Read by the status job to know when caching is over
            var cachingFinished = false
            launchOnIo(view.scope) {
                sharingStatus { cachingFinished }
            }
            try {
                val fileToShare = view.fileCache.cacheFileIfAbsent(file = file, childFile = null,
                    progress = progress
                )
                // Set before sharing so the status job stops once the cached copy exists.
                cachingFinished = true
                shareLocalFiles(listOf(fileToShare))
            } catch (t: Throwable) {
                // Also set on failure, or the status job would keep waiting for caching that will
                // never finish.
                cachingFinished = true
                showError(t)
            }
        }
    }

    private fun shareLocalFiles(files: List<FsUrl>) {
        launchOnIo(view.scope) {
            view.shareFiles(files)
        }
    }
}
