/*
 * Drives a file-conflict dialog. On construction it picks the first task that is waiting on the
 * user with a pending conflict, and stores that task and its conflict. It then posts a message
 * and, for overwrite conflicts, formatted size and date state through LiveData. Button handlers
 * turn user choices into OverwriteConflict actions, or into a checked rename. Copy-error conflicts
 * (CopyConflict) are resolved through overwriteCurrent instead. Each completion or cancellation
 * pulses updateSource so the dialog can refresh. conflictingTask and conflict are lateinit and set
 * only when a usable conflict is found, so handlers reached without one throw
 * UninitializedPropertyAccessException.
 */
package com.evvitia.filesystems.file.operations.conflict

import app.filesystem2.FileOperations
import app.ui.menu.ResourceText as ErrorMessage
import com.evvitia.filesystems.file.operations.conflict.FileOperationConflict as Conflict
import com.evvitia.filesystems.file.operations.conflict.ErrorConflict as CopyConflict
import com.evvitia.filesystems.file.operations.conflict.FileConflictViewState as PathNormalizer
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.lifecycle.AppPresenter as BasePresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder

import android.app.Application
import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.operations.EmptyFileNameException
import com.evvitia.filesystems.operations.FileAlreadyExistException
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.GoodSyncLib

import app.resources4.StringIds as StringResources

import java.io.File

class FileConflictPresenter(private val holder: Holder) : BasePresenter(holder.lifecycleHolder) {

    /**
     * Last path segment of the conflicting source; stays "" when no usable conflict was found.
     */
    var fileName: String = ""
        private set
    /**
     * True for CopyConflict, which is resolved by overwriteCurrent rather than the
     * OverwriteConflict action handlers.
     */
    var isConflictCopy: Boolean = false
        private set
    /**
     * Assigned only in findConflict after a pending conflict is found.
     */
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

    private val scope = createTaskScope()

    /**
     * Runs after the property initializers above, so the sources and scope already exist when
     * findConflict posts to them.
     */
    init {
        findConflict()
    }

    /**
     * Cancelling first also triggers a dialog refresh through cancelConflictingTask.
     */
    private fun logBadConflict() {
        cancelConflictingTask()
        holder.logger.debug("FCP", "Bad conflict $conflict of $conflictingTask")
    }

    private fun applyAction(action: OverwriteConflict.Action) {
        // Throws ClassCastException when the current conflict is a CopyConflict, so only the
        // overwrite handlers route here.
        val conflict = conflict as OverwriteConflict
        conflict.complete(action)
        refreshDialog()
    }

    // Name of the folder containing the given path, or the last part of the task url for a top-level path
    private fun extractParentName(fullUrlPath: String): String {
        // Example: "/a/b/c.txt" splits into ["", "a", "b", "c.txt"] of size 4 and yields "b". A
        // path without separators falls back to the last segment of the task's displayUrl.
        val splits = fullUrlPath.split(File.separatorChar)
        return if (splits.size > 1)
            splits[splits.size - 2]
        else {
            val url = conflictingTask.url!!
            url.displayUrl.substringAfterLast(File.separatorChar)
        }
    }

    private fun findConflict() {
        // Only the first matching task is handled, and a null currentConflict counts as not
        // pending.
        val task = holder.tasksManager.tasks.firstOrNull {
            it.status == FileTask.Status.UserRequired &&
                    it.progressReporter.currentConflict?.isPending() == true
        }

        val curConflict = task?.progressReporter
        val fileConflict = curConflict?.currentConflict

        // With no conflict the lateinit fields stay unset and the dialog is refreshed empty.
        if (fileConflict == null) {
            refreshDialog()
            holder.logger.logInfoTagged("FCP", "Showing dialog without any files conflicts")
            return
        }
        conflictingTask = task!!
        isConflictCopy = fileConflict is CopyConflict
        conflict = fileConflict
        // The "" fallback means a path without a separator, or ending in one, gives "". For
        // example "/x/c.txt" gives "c.txt", but "c.txt" gives "". Other conflict types also give
        // "".
        val conflictUrlName = when (fileConflict) {
            is CopyConflict -> fileConflict.failedFilePath
            is OverwriteConflict -> fileConflict.sourceFullUrl
            else -> ""
        }.substringAfterLast(File.separatorChar, "")

        // An empty name cannot be shown, so the task is cancelled instead.
        if (conflictUrlName.isNotEmpty()) {
            fileName = conflictUrlName
            createViewState(fileConflict)
        } else {
            logBadConflict()
        }
    }

    private fun createViewState(c: Conflict) {
        // Values are sent with postValue because launch may run off the main thread.
        launch {
            val destUrlPath = when (c) {
                is CopyConflict -> c.failedFilePath
                is OverwriteConflict -> c.destinationFullUrl
                else -> ""
            }
            // For CopyConflict the same failed path supplies both the folder and the file name.
            val conflictedName = extractParentName(destUrlPath)
            when (c) {
                is CopyConflict -> {
                    val conflictMessage =
                        holder.createConflictMessage(
                            conflictedName,
                            fileName,
                            c.errorMessage,
                            conflictingTask
                        )
                    messageSource.postValue(conflictMessage)
                }
                is OverwriteConflict -> {
                    val message = holder.createConflictTitle(conflictedName, fileName)
                    messageSource.postValue(message)

                    val normalizer = buildOverwriteState(c)
                    overwriteSource.postValue(normalizer)
                }
            }
        }
    }

    /**
     * Arguments stay in the order source size, source date, destination size, destination date.
     */
    private fun buildOverwriteState(c: OverwriteConflict): PathNormalizer {
        val application = holder.app
        return PathNormalizer(
            AppUtils.formatSize(application, c.sourceSize, false),
            AppUtils.formatDate(c.sourceModified, application),
            AppUtils.formatSize(application, c.destinationSize, false),
            AppUtils.formatDate(c.destinationModified, application)
        )
    }

    /**
     * Throws ClassCastException unless the current conflict is a CopyConflict.
     */
    fun overwriteCurrent() {
        with(conflict as CopyConflict) {
            complete(true)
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
        // Each validation failure below is thrown so that onError maps it to a message, and the
        // conflict is completed only after every check passes.
        scope.newCancellableTask {
            if (newName == fileName) {
                throw SameFileNameException()
            }
            val c = conflict as OverwriteConflict
            val destinationPath = c.destinationFullUrl
            // Example: destinationFullUrl "root/dir/a.txt" with rootUrl "root" gives "/dir/a.txt".
            // If rootUrl is absent the result is "", which is rejected next and reported as an
            // unknown error.
            val filePath = destinationPath.substringAfter(conflictingTask.url!!.rootUrl, "")

            if (filePath.isEmpty()) {
                throw IllegalArgumentException("Destination path is broken: ${c.destinationFullUrl}")
            }
            // Builds a sibling of the destination in the same parent folder, carrying the new
            // name.
            val url = conflictingTask.url!!.createFileUrl(filePath).parentUrl.createChild(newName)
            // it is passed to the path check and then to throwIfError, so a failed check stops
            // here before the conflict is touched.
            GoodSyncLib.CheckNewFilePath(url, newName, it)
            FileOperations.throwIfError(it)
            // The new name is set before completing, so the CreateCopy action is completed only
            // after it is stored.
            c.setNewName(newName)
            c.complete(OverwriteConflict.Action.CreateCopy)
            refreshDialog()
        }.withOnBusy {
            // Rename stays disabled while the check is busy, which blocks overlapping submissions.
            renameEnabledSource.postValue(!it)
        }.onError {
            // Exceptions not listed here, including IllegalArgumentException, map to the
            // unknown-error text.
            val error = when (it) {
                is EmptyFileNameException -> StringResources.IDS_Android_error_empty_file_name
                is SameFileNameException -> StringResources.IDS_Android_same_file_name
                is FileAlreadyExistException -> StringResources.IDS_Android_error_file_already_exist
                is FileNameContainsWrongSymbolsException ->
                    StringResources.IDS_Android_error_file_name_contains_wrong_symbols
                else ->
                    StringResources.IDS_Android_error_unknown
            }
            errorSource.postValue(ErrorMessage(error))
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

    /**
     * Also reached from logBadConflict when a conflict has no usable file name.
     */
    fun cancelConflictingTask() {
        conflictingTask.cancel()
        refreshDialog()
    }

    private fun refreshDialog() {
        updateSource.triggerUpdate()
    }

    /**
     * Supplies the presenter's dependencies and builds the localized dialog texts.
     */
    interface Holder {

        val lifecycleHolder: LifecycleHolder
        val api: FsOperationsApi
        val tasksManager: FileTasksManager
        val logger: AppLogger
        val app: Application
        fun createConflictTitle(folder: String, filename: String): SpannableString
        fun createConflictMessage(
            folder: String,
            filename: String,
            error: String,
            conflictingTask: FileTask
        ): SpannableString
    }

    /**
     * Thrown by onRenameClick when the entered name equals the current fileName.
     */
    class SameFileNameException : Exception()
}
