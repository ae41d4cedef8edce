package com.evvitia.filesystems.file.operations.conflict

import util.KeyboardUtils
import ui.ErrorMessage
import model.Conflict
import model.CopyConflict
import model.PathNormalizer
import presenter.BasePresenter
import presenter.BaseViewModel

import android.app.Application
import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.operations.EmptyFileNameException
import com.evvitia.filesystems.operations.FileAlreadyExistException
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException
import com.evvitia.filesystems.operations.OperationsApi
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger

import resources.StringResources

import java.io.File

class FileConflictPresenter(private val holder: PresenterHost) : BasePresenter(holder.getViewModel()) {

    var fileName: String = ""
        private set
    var isConflictCopy: Boolean = false
        private set
    private lateinit var conflictingTask: FileTask
    private lateinit var conflict: Conflict

    private val updateSource = MutableLiveData<Unit>()
    val updateLiveData = updateSource.toMutableCopy()

    var isDialogEnabled: Boolean = false

    private val messageSource = MutableLiveData<SpannableString>()
    val messageLiveData: LiveData<SpannableString> = messageSource
    private val overwriteSource = MutableLiveData<PathNormalizer>()
    val overwriteLiveData: LiveData<PathNormalizer> = overwriteSource
    private val renameEnabledSource = MutableLiveData<Boolean>()
    val renameEnabledLiveData: LiveData<Boolean> = renameEnabledSource
    private val errorSource = MutableLiveData<ErrorMessage>()
    val errorLiveData = errorSource.toMutableCopy()

    private val scope = createScope()

    init {
        // Runs at construction, so the dialog state reflects the conflict pending at that moment.
        findConflict()
    }

    private fun logBadConflict() {
        cancelConflictingTask()
        holder.getLogger().d("Bad conflict $conflict of $conflictingTask")
    }

    private fun applyAction(action: OverwriteConflict.Action) {
        // Throws ClassCastException if the current conflict is a CopyConflict.
        val conflict = conflict as OverwriteConflict
        conflict.complete(action)
        refreshDialog()
    }

    // Name of the folder containing the given path, or the last part of the task url for a top-level path
    private fun extractParentName(fullUrlPath: String): String {
        // Example: "a/b/c.txt" splits into three parts and gives "b". A single part falls back to
        // the task URL.
        val splits = fullUrlPath.split(File.separatorChar)
        return if (splits.size > 1)
            splits[splits.size - 2]
        else {
            val url = conflictingTask.url!!
            url.displayUrl.substringAfterLast(File.separatorChar)
        }
    }

    private fun findConflict() {
        // Only the first task waiting on the user with a pending conflict is handled. Others
        // remain until a later lookup.
        val task = holder.getTasksManager().tasks.firstOrNull {
            it.status == FileTask.Status.UserRequired &&
                    it.progressReporter.currentConflict?.isPending() == true
        }

        val curConflict = task?.progressReporter
        val fileConflict = curConflict?.currentConflict

        // No pending conflict: the view is still told to update, but conflict and conflictingTask
        // stay uninitialized and the handlers below would throw if called.
        if (fileConflict == null) {
            refreshDialog()
            holder.getLogger().logWithTag("FCP", "Showing dialog without any files conflicts")
            return
        }
        // Not null here, because fileConflict was read from this task.
        conflictingTask = task!!
        isConflictCopy = fileConflict is CopyConflict
        conflict = fileConflict
        // substringAfterLast with "" returns an empty name for a path with no separator or with a
        // trailing one, e.g. "d/a.txt" gives "a.txt" but "a.txt" gives "".
        val conflictUrlName = when (fileConflict) {
            is CopyConflict -> fileConflict.path
            is OverwriteConflict -> fileConflict.sourceFullUrl
        }.substringAfterLast(File.separatorChar, "")

        // An empty name cancels the task instead of showing a dialog.
        if (conflictUrlName.isNotEmpty()) {
            fileName = conflictUrlName
            createViewState(fileConflict)
        } else {
            logBadConflict()
        }
    }

    private fun createViewState(c: Conflict) {
        launch {
            val destUrlPath = when (c) {
                is CopyConflict -> c.path
                is OverwriteConflict -> c.destinationFullUrl
            }
            val conflictedName = extractParentName(destUrlPath)
            when (c) {
                is CopyConflict -> {
                    val conflictMessage =
                        holder.formatConflictMessage(
                            conflictedName,
                            fileName,
                            c.modifyDate,
                            conflictingTask
                        )
                    messageSource.n(conflictMessage)
                }
                is OverwriteConflict -> {
                    val message = holder.formatMessage(conflictedName, fileName)
                    messageSource.n(message)

                    val normalizer = buildOverwriteState(c)
                    overwriteSource.n(normalizer)
                }
            }
        }
    }

    private fun buildOverwriteState(c: OverwriteConflict): PathNormalizer {
        val application = holder.getApplication()
        return PathNormalizer(
            KeyboardUtils.formatFileSize(application, c.sourceSize, false),
            KeyboardUtils.formatDate(c.sourceModified, application),
            KeyboardUtils.formatFileSize(application, c.destinationSize, false),
            KeyboardUtils.formatDate(c.destinationModified, application)
        )
    }

    fun overwriteCurrent() {
        // Valid only for a copy conflict. An overwrite conflict makes this cast throw.
        with(conflict as CopyConflict) {
            resolve(true)
            refreshDialog()
        }
    }

    fun onOverwriteClick(all: Boolean) {
        launch {
            val action =
                if (all) OverwriteConflict.Action.OverwriteAll else OverwriteConflict.Action.Overwrite
            applyAction(action)
        }
    }

    fun onRenameClick(newName: String) {
        scope.newCancellableTask {
            // Renaming to the current name is refused before any path work.
            if (newName == fileName) {
                throw SameFileNameException()
            }
            val c = conflict as OverwriteConflict
            val destinationPath = c.destinationFullUrl
            val filePath = destinationPath.substringAfter(conflictingTask.url!!.rootUrl, "")

            if (filePath.isEmpty()) {
                throw IllegalArgumentException("Destination path is broken: ${c.destinationFullUrl}")
            }
            val url = conflictingTask.url!!.createFileUrl(filePath).parentUrl.createChild(newName)
            // Any exception from this check goes to onError, so the new name is set and the
            // conflict completed only when the check passes.
            holder.getFileOperations().checkNewFile(url, newName, this)
            c.setNewName(newName)
            c.complete(OverwriteConflict.Action.CreateCopy)
            refreshDialog()
        }.onRunning {
            // Renaming stays disabled while the check runs, so a second click cannot submit a
            // second name.
            renameEnabledSource.n(!it)
        }.onError {
            // Exceptions with no specific message, including the broken-path
            // IllegalArgumentException, are shown as an unknown error.
            val error = when (it) {
                is EmptyFileNameException -> StringResources.IDS_Android_error_empty_file_name
                is SameFileNameException -> StringResources.IDS_Android_same_file_name
                is FileAlreadyExistException -> StringResources.IDS_Android_error_file_already_exist
                is FileNameContainsWrongSymbolsException ->
                    StringResources.IDS_Android_error_file_name_contains_wrong_symbols
                else ->
                    StringResources.IDS_Android_error_unknown
            }
            errorSource.n(ErrorMessage(error))
        }
            .start()
    }

    fun onSkipClick(skipAll: Boolean) {
        launch {
            val action = if (skipAll) OverwriteConflict.Action.SkipAll else OverwriteConflict.Action.Skip
            applyAction(action)
        }
    }

    fun onTakeNewerClick(all: Boolean) {
        launch {
            val action =
                if (all) OverwriteConflict.Action.TakeNewerAll else OverwriteConflict.Action.TakeNewer
            applyAction(action)
        }
    }

    fun cancelConflictingTask() {
        conflictingTask.cancel()
        refreshDialog()
    }

    private fun refreshDialog() {
        updateSource.triggerUpdate()
    }

    interface PresenterHost {

        fun getViewModel(): BaseViewModel
        fun getFileOperations(): OperationsApi
        fun getTasksManager(): FileTasksManager
        fun getLogger(): AppLogger
        fun getApplication(): Application
        fun formatMessage(parentName: String, fileName: String): SpannableString
        fun formatConflictMessage(
            parentName: String,
            fileName: String,
            modifyDate: String,
            task: FileTask
        ): SpannableString
    }

    /**
     * Thrown only from onRenameClick when the new name equals the current one.
     */
    class SameFileNameException : Exception()
}
