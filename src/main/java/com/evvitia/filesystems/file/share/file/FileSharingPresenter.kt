/*
 * Shares one file chosen by the user. Local files are passed straight to the holder's shareFiles.
 * Remote files are first written into the holder's FileCacher with progress reported, and the
 * resulting local url is then shared. Any failure during caching goes to onActionArror.
 * FileSharingHolder supplies the coroutine scope, the cache and the share callback.
 */
package com.evvitia.filesystems.file.share.file

import android.net.Uri
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import kotlinx.coroutines.CoroutineScope
import com.evvitia.filesystems.file.cache.FileCacher
import app.resources2.StringIds
import com.evvitia.filesystems.util.ui.TextRes as ResourceText

class FileSharingPresenter(
    private val view: FileSharingHolder,
) : SingleFileActionPresenter(
    view,
) {

    var canShare: Boolean = true

    /**
     * Records the picked uri through setFileUri; canShare is false whenever that leaves fileUrl
     * null.
     */
    fun onUriSelected(uri: Uri) {
        setFileUri(uri)
        canShare = fileUrl != null
    }

    override val startedMessage get() = ResourceText(StringIds.IDS_Android_caching_started)

    override val errorMessage get() = ResourceText(StringIds.IDS_Android_sharing_failed)

    override suspend fun performAction(file: FsFile, progress: OperationProgress) {
        if (file.fsType.isLocalFile) {
            shareLocalFiles(listOf(file.url))
        } else {
            // Read by the status job to know when caching is over
            var cachingFinished = false
            showStartedMessage()
            try {
                // cacheFileIfAbsent reports to the given progress and returns the local url that
                // is then shared.
                val fileToShare = view.fileCache.cacheFileIfAbsent(file = file, thumbnailRequest = null,
                    progress = progress
                )
                cachingFinished = true
                shareLocalFiles(listOf(fileToShare))
            } catch (t: Throwable) {
                cachingFinished = true
                onActionArror(t)
            }
        }
    }

    private fun shareLocalFiles(files: List<FsUrl>) {
        // Sharing is started through launchOnIo on the holder's scope rather than in the calling
        // coroutine.
        view.scope.launchOnIo {
            view.shareFiles(files)
        }
    }

    interface FileSharingHolder : PresenterHolder {
        val scope: CoroutineScope
        val fileCache: FileCacher
        fun shareFiles(files: List<FsUrl>)
    }
}
