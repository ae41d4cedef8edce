/*
 * An abstract view model base for file viewer screens that hosts four presenters for downloading,
 * sharing, deleting and saving. It hands them the injected logger, cacher, task manager, size API
 * and sharer, and turns their callbacks into LiveData for the screen: snackbar messages, app
 * events carrying intents, close requests and the resolved file name. Creating a task starts the
 * task service, and marking the shown file for deletion closes the screen.
 */
package com.evvitia.miravia.viewers.common

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.FileSizeApi
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.FileDeletingPresenter
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter
import com.evvitia.filesystems.file.operations.actions.FileSavingPresenter
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.file.share.file.FileSharingPresenter
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.AppFolders
import com.evvitia.filesystems.util.app.ShowSnackBar
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.ensureLeadingSeparator
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.main.MainActivity
import share.FileSharer
import tasks.FileTaskStrings
import ui.OperationMessage
import ui.StringMessageText
import viewmodel.BaseViewModel

/**
 * Subclasses must supply createPresenterProvider, which getPresenterProvider returns to the
 * presenters.
 */
abstract class GsFileViewerViewModel constructor(
    app: Application,
    private val logger: AppLogger,
    private val api: FileSizeApi,
    private val fileCacher: FileCacher,
    private val appFolders: AppFolders,
    private val fileTasksManager: FileTasksManager,
    private val fileSharer: FileSharer
) : BaseViewModel(app), FileDownloadingPresenter.DownloadingHolder, FileSharingPresenter.FileSharingHolder,
    FileDeletingPresenter.DeletingHolder, FileSavingPresenter.PresenterHost {

    override val application: Application = app
    private val appEventsData: MutableLiveData<AppEvent> = MutableLiveData()
    val appEvents: LiveData<AppEvent> = appEventsData.toMutableCopy()

    private val snackBarsData = MutableLiveData<ShowSnackBar>()
    val snackBars = snackBarsData.toMutableCopy()

    private val closeEventsData = MutableLiveData<Unit>()
    val closeEvents = closeEventsData.toMutableCopy()

    private val fileNameData = MutableLiveData<String>()
    val fileName: LiveData<String> = fileNameData

    /**
     * Each presenter receives this object as its host. Kotlin runs property initializers in
     * declaration order, so the constructor properties and the LiveData fields above are already
     * set when these lines run.
     */
    val downloadingPresenter = FileDownloadingPresenter(this)
    val sharingPresenter = FileSharingPresenter(this)
    val deletingPresenter = FileDeletingPresenter(this)
    val savingPresenter = FileSavingPresenter(this)

    override fun newIntent(): Intent = Intent(application, MainActivity::class.java)
    override fun getFileTasksManager() = fileTasksManager
    override fun getFileCacher() = fileCacher
    override fun getOperationsManager() = api

    override fun getAppLogger() = logger

    /**
     * Runs each time a presenter reports a new task, so the service is asked to start once per
     * task.
     */
    override fun onTaskCreated() {
        GsFileTasksService.start(application)
    }

    override fun getIntentLauncher() = fileSharer

    /**
     * Resolves the name inside launchInViewModel. An empty result leaves fileName at its previous
     * value rather than clearing it.
     */
    fun checkFileName(fileUri: Uri) {
        launchInViewModel {
            val name = FsFileProvider.uriCodec.fileName(fileUri, application)
            if (name.isNotEmpty()) {
                fileNameData.value = name
            }
        }
    }

    fun closeScreen() {
        closeEventsData.triggerUpdate()
    }

    /**
     * LiveData's value setter must run on the main thread, and so must the setter in startIntent.
     */
    override fun showMessage(event: ShowSnackBar) {
        snackBarsData.value = event
    }

    override fun startIntent(appEvent: AppEvent) {
        appEventsData.value = appEvent
    }

    override fun getPresenterProvider() = createPresenterProvider()

    override fun openLocalFolder(folderFile: FsFile, fileUrlsToHighlight: MutableList<String>) {
        launchInViewModel {
            // Builds the URL of the app's local root. For example, a scheme S and a root folder
            // "data/files" give S + "/data/files".
            val localRoot = FsType.LOCAL_UNIX.scheme + appFolders.localRoot.ensureLeadingSeparator()
            // True only when the folder's URL is exactly that root; any subfolder gives false. The
            // value is passed below as the fourth argument and its negation as the third.
            val localPath = folderFile.url.getFullUrl() == localRoot
            // rootUrl!! throws if the folder has no root URL.
            val root = FileBrowserRoot(
                folderFile.rootUrl!!, folderFile, !localPath, localPath, fileUrlsToHighlight
            )
            val intent = MainActivity.createIntent(application, root)
            // Request code 141 makes the viewer screen close once the browser is started
            startIntent(StartIntent(intent, 141))
        }
    }

    /**
     * Closes the viewer as soon as a deletion is marked. The file argument is not used.
     */
    override fun markFileDeleting(file: FsFile) {
        closeScreen()
    }

    /**
     * Joins the title and status strings of the task type and status. For example, "Download",
     * "failed" and "a.pdf" give "Download failed:\na.pdf".
     */
    override fun buildResultMessage(task: FileTask, fileName: String): OperationMessage {
        val title = application.getString(FileTaskStrings.titleRes(task.type))
        val status = application.getString(FileTaskStrings.statusRes(task.status))
        return StringMessageText(title + " " + status + ":\n" + fileName)
    }
}
