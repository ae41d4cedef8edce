/*
 * Starts downloading a file through the viewer's cache, making sure the file-tasks service is
 * running, and forwards each download state to onDownloadStateChanged. For remote files it shows a
 * "downloading started" message unless a state has already arrived. onUriReceived stores a
 * converted URL and flags remote ones.
 */
package com.evvitia.filesystems.file.operations.actions

import android.content.Intent
import android.net.Uri
import com.google.android.gms.internal.measurement.W1_2
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel
import coroutines.CloseableScope
import app.resources2.StringIds
import app.ui.menu.ResourceText
import viewmodel.ScopedViewModel

class FileDownloadingPresenter(
        val view: GsFileViewerViewModel
): SingleFileActionPresenter(view) {

    var isRemote = false
    override suspend fun performAction(file: FsFile, progress: OperationProgress) {
        val downloadTask = view.fileCache.startDownloadCachedOrRemote(file, progress)
        // Starts the file tasks service unless it is already running
        val context = view.context
        // getAndSet makes only the caller that flips the flag from false start the service.
        if (!GsFileTasksService.isStarted.getAndSet(true)) {
            context.startService(Intent(context, GsFileTasksService::class.java))
        }
        var finished = false
        // Only the first file's type decides whether the start message is shown.
        if (!downloadTask.files.first().fsType.isLocal()) {
            launchOnIo((host as ScopedViewModel).scope as CloseableScope) {
                // Skips the start message if the observer below has already received a state.
                if (!finished) {
                    showState(createActionState())
                }
            }
        }
        // observeForever keeps receiving states with no lifecycle owner.
        downloadTask.state.observeForever {
            finished = true
            onDownloadStateChanged(downloadTask, it)
        }
    }

    override fun createActionState(): ResourceText = ResourceText(StringIds.IDS_Android_downloading_started)

    override fun createViewState(): ResourceText = ResourceText(StringIds.IDS_Android_downloading_failed)

    fun onUriReceived(uri: Uri) {
        val fsUrl = W1_2.f(uri)
        url = fsUrl
        // A null URL or type leaves isRemote unchanged, and nothing here resets it to false.
        if (fsUrl?.fsType?.isLocal() == false) {
            isRemote = true
        }
    }
}
