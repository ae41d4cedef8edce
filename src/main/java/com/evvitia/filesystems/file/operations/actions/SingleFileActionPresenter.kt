/*
 * Base for presenters that run one action on one file. setFileUri parses a URI into fileUrl.
 * actionOnCurrentFile or actionOnFile then starts a cancellable task in the presenter's scope,
 * which logs the subclass's started message and calls performAction with the task's progress. Any
 * failure in that task goes to onActionArror, which shows errorMessage as a snackbar and logs it.
 * The holder supplies the application, logger, message channel and file resolution.
 */
package com.evvitia.filesystems.file.operations.actions

import com.evvitia.filesystems.util.app.ShowSnackBar as ShowSnackbarEvent
import com.evvitia.filesystems.util.lifecycle.AppPresenter as BasePresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder as PresenterProvider
import com.evvitia.filesystems.util.ui.TextItem as Message
import android.app.Application
import android.net.Uri
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.operations.FsOperationsApi as OperationsApi
import com.evvitia.filesystems.util.log.AppLogger

abstract class SingleFileActionPresenter(private val holder: PresenterHolder) :
    BasePresenter(holder.presenterProvider) {
    /**
     * Stays null until setFileUri assigns it, and actionOnCurrentFile fails while it is null.
     */
    protected var fileUrl: FsUrl? = null
        private set
    protected val logTag: String = "SFAP"
    protected abstract val startedMessage: Message
    protected abstract val errorMessage: Message

    /**
     * Both action methods start their tasks in this single scope.
     */
    private val taskScope = createTaskScope()

    private fun showSnackbar(message: Message) {
        val event = ShowSnackbarEvent(message, null, null, null)
        holder.showMessage(event)
    }

    fun actionOnCurrentFile() {
        taskScope.newCancellableTask {
            // A missing URL throws here, and the onError handler turns that into the error
            // snackbar and log.
            val fileUrl = fileUrl ?: throw IllegalStateException("Nothing to act")
            // The task's progress handle is passed both to resolution and to performAction.
            val file = holder.operationsManager.resolveFile(fileUrl, it)
            val message = startedMessage
            // The started message is only logged here, not shown; with a file named report.pdf the
            // line reads as the started text plus " on report.pdf".
            holder.appLogger.logInfoTagged(
                logTag, message.resolve(
                    holder.application
                ) + " on " + fileUrl.fileName
            )
            performAction(file, it)
        }.onError(this::onActionArror)
            .start()
    }

    /**
     * Skips URL resolution and uses the given file directly, logging its realName instead of a URL
     * file name.
     */
    fun actionOnFile(file: FsFile) {
        taskScope.newCancellableTask {
            val message = startedMessage
            holder.appLogger.logInfoTagged(
                logTag, message.resolve(
                    holder.application
                ) + " on " + file.realName
            )
            performAction(file, it)
        }.onError(this::onActionArror)
            .start()
    }

    protected abstract suspend fun performAction(file: FsFile, progress: OperationProgress)

    /**
     * Handles errors from both action methods; the snackbar event carries only the message, with
     * its other three fields null.
     */
    fun onActionArror(error: Throwable) {
        val message = errorMessage
        showSnackbar(message)
        holder.appLogger.logError(logTag, message.resolve(holder.application), error)
    }

    protected fun showStartedMessage() {
        showSnackbar(startedMessage)
    }

    open fun setFileUri(fileUri: Uri) {
        // Replaces the previous URL on every call; subclasses that override this read fileUrl
        // after calling super.
        fileUrl = FsFileProvider.parseUrl(fileUri)
    }

    interface PresenterHolder {
        fun onTaskCreated()
        fun showMessage(event: ShowSnackbarEvent)
        val application: Application
        val appLogger: AppLogger
        val presenterProvider: PresenterProvider
        val operationsManager: OperationsApi
    }
}
