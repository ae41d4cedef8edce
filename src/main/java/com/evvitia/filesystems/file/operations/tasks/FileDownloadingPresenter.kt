/*
 * Downloads a file into the local cache and reports the outcome through a Holder supplied by the
 * screen. onFileUriSelected parses a content URI and records its name, and for non-local file
 * systems it also records the URL to fetch. downloadCurrentFile resolves that URL and caches the
 * file, while downloadFile caches a given FsFile directly. Both run as cancellable tasks from the
 * same task scope. Success dismisses the progress and shows a toast, and failure shows a toast and
 * logs the error.
 */
package com.evvitia.filesystems.file.operations.tasks

import android.net.Uri
import com.evvitia.filesystems.R
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextRes

class FileDownloadingPresenter(
    holder: Holder
) :
    AppPresenter(holder.lifecycle) {
    private val holder = holder
    var isRemote: Boolean = false
        private set
    var fileName: String = ""
        private set
    private var downloadUrl: FsUrl? = null
    /**
     * Every download task is started from this scope, which is tied to the lifecycle given to
     * AppPresenter.
     */
    private val taskScope = createTaskScope()

    private suspend fun performDownloading(file: FsFile, progress: OperationProgress) {
        // The progress of the running task is passed on to the cacher, with null as the second
        // argument.
        holder.fileCacher.cacheFileIfAbsent(file, null, progress)
        holder.dismissProgress()
        holder.showToast(ShowToast(TextRes(R.string.file_downloaded)))
    }

    fun downloadCurrentFile() {
        taskScope.newCancellableTask {
            // Throws unless the last URI passed to onFileUriSelected was a non-local file.
            val downloadRemoteUrl = downloadUrl ?: throw IllegalStateException("Nothing to download")
            // The task's progress object is used both here and for caching the resolved file.
            val file = holder.operationsApi.resolveFile(downloadRemoteUrl, it)
            performDownloading(file, it)
        }.onError {
            onDownloadingError(it)
        }.start()
    }

    fun downloadFile(remoteFile: FsFile) {
        taskScope.newCancellableTask {
            // Skips URL resolution because the caller already has the FsFile.
            performDownloading(remoteFile, it)
        }.onError {
            onDownloadingError(it)
        }.start()
    }

    /**
     * The error path shared by both download methods, which logs under tag FDP with a throwable
     * that may be null.
     */
    fun onDownloadingError(it: Throwable?) {
        holder.showToast(ShowToast(TextRes(R.string.download_failed)))
        holder.logger.logError("FDP", "Cannot download file", it)
    }

    fun onFileUriSelected(fileUri: Uri) {
        val fsUrl = FsFileProvider.parseUrl(fileUri)
        // If the URI cannot be parsed, fileName becomes empty and no download URL is kept.
        fileName = fsUrl?.fileName ?: ""
        // A local or unknown fsType clears remote and downloadUrl, so values from an
        // earlier remote selection do not stay in place.
        downloadUrl = null
        isRemote = false
        if (fsUrl != null && !fsUrl.fsType.isLocalFile) {
            downloadUrl = fsUrl
            isRemote = true
        }
    }

    /**
     * Supplied by the owner of the presenter; its lifecycle is read once, in the constructor.
     */
    interface Holder {
        val operationsApi: FsOperationsApi

        val fileCacher: FileCacher

        val lifecycle: LifecycleHolder

        fun dismissProgress()

        fun showToast(event: ShowToast)

        val logger: AppLogger
    }
}
