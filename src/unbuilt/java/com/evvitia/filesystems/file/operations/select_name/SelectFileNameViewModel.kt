/*
 * Backs a screen where the user picks a name for a new folder, a renamed file or a received file.
 * Creating a folder or renaming a file becomes a FileTask handed to FileTasksManager. The view
 * model then watches that task's updates. A received-file name is checked through OperationsApi in
 * a cancellable task instead. Results reach the UI through messages, loading, validationResult and
 * pendingNameData. A subclass decides in shouldFinish whether a successful task ends the flow.
 */
package com.evvitia.filesystems.file.operations.select_name

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.evvitia.filesystems.file.operations.tasks.CreateFolderTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.file.operations.tasks.RenameTask
import com.evvitia.filesystems.operations.EmptyFileNameException
import com.evvitia.filesystems.operations.FileAlreadyExistException
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException
import com.evvitia.filesystems.operations.OperationsApi
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import messages.ResourceMessage
import messages.TextMessage
import messages.clearMessage
import resources.StringResources

abstract class SelectFileNameViewModel(
    app: Application,
    private val fileTasksManager: FileTasksManager,
    private val api: OperationsApi,
    val action: SelectNameAction
) : BaseViewModel(app) {
    private val _messages = MutableLiveData<Any?>()
    val messages: LiveData<Any?> = _messages
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    protected val _validationResult = MutableLiveData<Boolean>()
    val validationResult: LiveData<Boolean> = _validationResult.toMutableCopy()

    private val _pendingNameData = MutableLiveData<String>()
    val pendingNameData: LiveData<String> = _pendingNameData.toMutableCopy()

    private var currentTask: FileTask? = null
    /**
     * Suggested starting text. For example, encrypting a folder named "docs" suggests
     * "docs-encrypted". A new folder starts empty.
     */
    val initialName = when (action) {
        is SelectNameAction.ReceiveNewFile -> action.fileName
        is SelectNameAction.CreateFolder -> ""
        is SelectNameAction.RenameFile -> action.file.realName
        is SelectNameAction.EncryptFolder -> "${action.folder.fileName}-encrypted"
        is SelectNameAction.CompressFolder -> "${action.folder.fileName}-compressed"
    }

    // Position of the extension's dot in the initial name, null when there is none
    val extensionIndex: Int?
        get() = when (action) {
            is SelectNameAction.CreateFolder -> null
            is SelectNameAction.ReceiveNewFile, is SelectNameAction.EncryptFolder,
            is SelectNameAction.CompressFolder, is SelectNameAction.RenameFile -> {
                val lastDot = initialName.lastIndexOf('.')
                // lastIndexOf returns -1 when there is no dot, and the check also rejects a dot at
                // index 0. So "report.pdf" gives 6, while ".bashrc" and "readme" give null.
                lastDot.takeIf { it > 0 }
            }
        }
    private val taskScope = createTaskScope()

    override fun onCleared() {
        super.onCleared()
        // Stops a task still in progress when the screen goes away; cancel does nothing once the
        // task is finished.
        currentTask?.cancel()
    }

    fun submitName(newName: String) {
        // Clears any earlier error so that only the outcome of this attempt is shown.
        _messages.value = clearMessage()
        when (action) {
            is SelectNameAction.CreateFolder -> startTask(
                CreateFolderTask(action.parent, newName)
            )
            is SelectNameAction.RenameFile -> startTask(
                RenameTask(action.file, newName)
            )
            is SelectNameAction.EncryptFolder, is SelectNameAction.CompressFolder -> {
                // Encrypt and compress actions are not accepted here and throw.
                throw IllegalStateException()
            }
            is SelectNameAction.ReceiveNewFile -> validateNewName(newName, action)
        }
    }

    protected fun startTask(task: FileTask) {
        _loading.value = true
        currentTask = task
        // The observer runs on the main dispatcher because it sets LiveData values, which must
        // happen on the main thread. It is registered before addTask so that updates from the
        // running task reach it.
        task.updates.observeForever(dispatchers.main) {
            onTaskFinished(task)
        }
        fileTasksManager.addTask(task)
    }

    abstract fun shouldFinish(task: FileTask): Boolean

    private fun onTaskFinished(task: FileTask) {
        // Runs on every update, including progress ticks, but acts only once the task is finished.
        // A task moved to Trash is ignored.
        if (task.isFinished && task.status != FileTask.Status.Trash) {
            val error = task.error
            if (error != null) {
                _loading.value = false
                handleError(error)
            } else {
                // When shouldFinish returns true, loading is left unchanged and validationResult
                // is not triggered.
                if (shouldFinish(task)) return
                _validationResult.triggerUpdate()
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Known name errors map to localized string resources; any other error shows its message,
        // or "Unknown error" when the message is null.
        if (error is FileAlreadyExistException) {
            _messages.value = ResourceMessage(
                StringResources.IDS_Android_error_file_already_exist
            )
        } else if (error is FileNameContainsWrongSymbolsException) {
            _messages.value = ResourceMessage(
                StringResources.IDS_Android_error_file_name_contains_wrong_symbols
            )
        } else if (error is EmptyFileNameException) {
            _messages.value = ResourceMessage(
                StringResources.IDS_Android_error_empty_file_name
            )
        } else {
            _messages.value = TextMessage(error.message ?: "Unknown error")
        }
    }

    private fun validateNewName(name: String, action: SelectNameAction.ReceiveNewFile) {
        taskScope.newCancellableTask {
            // The name is checked as a child URL of the received file.
            val url = action.file.createChild(name)
            api.validateName(url, name, it)
            // Reached only after validateName returns. A failure skips this line and goes to
            // handleError through onError.
            _pendingNameData.value = name
        }.onSuccess {
            // loading takes the value that the task reports on success.
            _loading.value = it
        }.onError {
            handleError(it)
        }.start()
    }
}
