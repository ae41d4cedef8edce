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
    AppPresenter(holder.getLifecycle()) {
    private val holder = holder
    var remote: Boolean = false
        private set
    /**
     * Empty until onFileUriSelected runs, and also when the URI maps to no FsUrl.
     */
    private var fileName: String = ""
    private var downloadUrl: FsUrl? = null
    private val taskScope = createTaskScope()

    fun getFileName(): String {
        return fileName
    }

    /**
     * Progress is dismissed and the success toast shown only after cacheFile returns. If it
     * throws, both are skipped.
     */
    private suspend fun performDownloading(file: FsFile, progress: OperationProgress?) {
        holder.getFileCacher().cacheFile(file, progress)
        holder.dismissProgress()
        holder.showToast(ShowToast(TextRes(R.string.file_downloaded)))
    }

    fun downloadCurrentFile() {
        taskScope.runTask {
            // Throws unless onFileUriSelected has already seen a non-local file.
            val downloadRemoteUrl = downloadUrl ?: throw IllegalStateException("Nothing to download")
            val file = holder.getOperationsApi().resolveFile(downloadRemoteUrl, it)
            performDownloading(file, it)
        }.onError {
            onDownloadingError(it)
        }.start()
    }

    fun downloadFile(remoteFile: FsFile) {
        taskScope.runTask {
            performDownloading(remoteFile, it)
        }.onError {
            onDownloadingError(it)
        }.start()
    }

    /**
     * Shows a failure toast and logs the error, which may be null.
     */
    fun onDownloadingError(it: Throwable?) {
        holder.showToast(ShowToast(TextRes(R.string.download_failed)))
        holder.getLogger().error("FDP", "Cannot download file", it)
    }

    fun onFileUriSelected(fileUri: Uri) {
        val fsUrl = FsFileProvider.toFsUrl(fileUri)
        fileName = fsUrl?.fileName ?: ""
        // A local or unknown fsType leaves remote and downloadUrl unchanged, so values from an
        // earlier remote selection stay in place.
        if (fsUrl != null && fsUrl.fsType?.isLocal() == false) {
            downloadUrl = fsUrl
            remote = true
        }
    }

    interface Holder {
        fun getOperationsApi(): FsOperationsApi

        fun getFileCacher(): FileCacher

        fun getLifecycle(): LifecycleHolder

        fun dismissProgress()

        fun showToast(toast: ShowToast)

        fun getLogger(): AppLogger
    }
}
