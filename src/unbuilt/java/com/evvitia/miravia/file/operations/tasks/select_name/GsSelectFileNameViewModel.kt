/*
 * Collects a name, and a password where one is needed, for compressing or encrypting a folder,
 * then queues the follow-up work on the folder's files. Each submit method checks the passwords,
 * builds a folder task that targets the parent of the action's URL, and passes it to the inherited
 * startTask. When the base class calls shouldFinish with a folder task, one background job runs
 * the account-level compress or encrypt step. That job then collects the files under the action's
 * URL and queues them in the FileTasksManager. Failures are logged and published through
 * errorMessage, and password problems go to their own LiveData fields.
 */
package com.evvitia.miravia.file.operations.tasks.select_name

import accounts.AccountsApi
import messages.Messages
import messages.UiMessage
import strings.StringRes
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.encryption.FileEncryptionType
import com.evvitia.filesystems.file.operations.select_name.SelectFileNameViewModel
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import com.evvitia.filesystems.file.operations.tasks.FileListTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.operations.OperationsApi
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import foldertasks.CompressFolderTask
import foldertasks.EncryptFolderTask
import java.util.concurrent.atomic.AtomicBoolean

class GsSelectFileNameViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val fileTasksManager: FileTasksManager,
    private val operationsApi: OperationsApi,
    private val accountsApi: AccountsApi,
    private val logger: AppLogger,
) : SelectFileNameViewModel(app, fileTasksManager, operationsApi, createAction(ssh)) {

    private companion object {
        /**
         * This runs inside the superclass constructor call, so it reads the action from the saved
         * state before any instance field exists.
         */
        fun createAction(ssh: SavedStateHandle): SelectNameAction =
            SelectNameArgsExtractor.fromSavedStateHandle(ssh).action
    }

    private val scope: TaskScope = createScope()
    private val errorMessageSource = MutableLiveData<UiMessage?>()
    val errorMessage: LiveData<UiMessage?> = errorMessageSource.toMutableCopy()
    private val passwordErrorSource = MutableLiveData<UiMessage?>()
    val passwordError: LiveData<UiMessage?> = passwordErrorSource
    private val passwordRepeatErrorSource = MutableLiveData<UiMessage?>()
    val passwordRepeatError: LiveData<UiMessage?> = passwordRepeatErrorSource
    /**
     * Set on the first shouldFinish call, so at most one background job is ever started.
     */
    private val started = AtomicBoolean(false)

    fun submitCompressFolder(
        action: SelectNameAction.CompressFolder,
        newName: String,
        encryptionType: FileEncryptionType,
        encryptPassword: String,
        encryptPasswordRepeat: String,
        removeSourceFile: Boolean
    ) {
        // With FileEncryptionType.None the passwords are not checked and are passed on as given,
        // even if they are empty.
        if (encryptionType != FileEncryptionType.None && !validatePasswords(encryptPassword, encryptPasswordRepeat)) return
        val compressFolderTask = CompressFolderTask(action.url.parentUrl, newName, encryptPassword, encryptionType, removeSourceFile)
        startTask(compressFolderTask)
    }

    fun submitEncryptFolder(
        action: SelectNameAction.EncryptFolder,
        newName: String,
        encryptPassword: String,
        encryptPasswordRepeat: String
    ) {
        if (!validatePasswords(encryptPassword, encryptPasswordRepeat)) return
        startTask(EncryptFolderTask(action.url.parentUrl, newName, encryptPassword))
    }

    private fun compressCreatedFolder(task: CompressFolderTask) {
        scope.newCancellableTask {
            // The background job reads the URL of the created folder from the task's first file
            // entry.
            val folderUrl = task.files.first().url
            accountsApi.compressFolder(
                folderUrl,
                task.newName,
                task.password,
                task.encryptionType,
                true,
                this
            )
            // Assumes the screen was opened with a CompressFolder action; a cast failure, like any
            // other exception in this block, ends up in onError.
            val action = action as SelectNameAction.CompressFolder
            enqueueTask(action.url, folderUrl, FileTask.Type.CompressFolder, this)
        }.onError {
            // On any failure in the job, the error is logged and a user-facing message is posted
            // for the screen to show.
            logger.logError("SFNVM", "Cannot save compressed bookmark", it)
            errorMessageSource.value = UiMessage(StringRes.IDS_Android_cannot_compress_folder)
        }.start()
    }

    private fun encryptCreatedFolder(task: EncryptFolderTask) {
        scope.newCancellableTask {
            val folderUrl = task.files.first().url
            accountsApi.encryptFolder(folderUrl, task.password, true, this)
            val action = action as SelectNameAction.EncryptFolder
            enqueueTask(action.url, folderUrl, FileTask.Type.EncryptFolder, this)
        }.onError {
            logger.logError("SFNVM", "Cannot save encrypted bookmark", it)
            errorMessageSource.value = UiMessage(StringRes.IDS_Android_cannot_encrypt_folder)
        }.start()
    }

    private fun enqueueTask(leftUrl: FsUrl, fileUrl: FsUrl, taskType: FileTask.Type, progress: OperationProgress) {
        // Files are collected from the action's URL, not from the new folder. If none are found,
        // nothing is queued.
        val files = operationsApi.collectFiles(leftUrl, progress)
        if (files.isNotEmpty()) {
            // The new folder must resolve to a known URL; a null result throws here and is
            // reported by the calling job's onError.
            val targetUrl = accountsApi.findUrl(fileUrl.accountId, fileUrl.fullUrl)!!
            val compressTask = FileListTask(taskType, targetUrl, files, null)
            fileTasksManager.addTask(compressTask)
        }
        // Runs whether or not a task was queued, so observers of validationState re-evaluate in
        // both cases.
        validationState.triggerUpdate()
    }

    private fun validatePasswords(password: String, passwordRepeat: String): Boolean {
        // The checks run in order and stop at the first failure. For ("", "x") only the password
        // error is set, and any earlier repeat error stays. For ("a", "b") the password error is
        // cleared and the repeat error is set; both calls return false.
        passwordErrorSource.value = Messages.clear()
        if (password.isEmpty()) {
            passwordErrorSource.value = UiMessage(StringRes.IDS_Iphone_Empty_Password_Message)
            return false
        }
        passwordRepeatErrorSource.value = Messages.clear()
        if (passwordRepeat != password) {
            passwordRepeatErrorSource.value = UiMessage(StringRes.IDS_GsConnSetup_ErrPasswordMatch)
            return false
        }
        return true
    }

    // Only the first folder task is handled here; any later call just reports it as handled.
    override fun shouldFinish(task: FileTask): Boolean {
        if (started.getAndSet(true)) return true
        // The flag is already set at this point. If the first task is neither folder type, false
        // is returned, and every later call returns true without starting a job.
        when (task) {
            is EncryptFolderTask -> encryptCreatedFolder(task)
            is CompressFolderTask -> compressCreatedFolder(task)
            else -> return false
        }
        return true
    }
}
