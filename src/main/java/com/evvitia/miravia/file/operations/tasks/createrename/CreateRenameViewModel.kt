/*
 * Runs either a folder creation or a rename for one file and reports the outcome through two
 * LiveData streams. The init block injects the task manager and preferences. startTask builds the
 * task, watches its updates and queues it with the manager. handleResult turns a finished task
 * into either finished or a user-facing error text, and cancelTask stops the current task.
 */
package com.evvitia.miravia.file.operations.tasks.createrename

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.CreateFolderTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.RenameFileTask
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.R
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.filesystems.operations.EmptyFileNameException
import com.evvitia.filesystems.operations.FileAlreadyExistException
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import javax.inject.Inject

class CreateRenameViewModel(
    private val application: Application,
    val file: FsFile,
    private val create: Boolean
) :
    AppViewModel(application) {
    @Inject
    lateinit var fileTasksManager: GsFileTasksManager

    @Inject
    lateinit var appPreferences: GsAppPreferences

    /**
     * Holds the most recent task from startTask so that cancelTask can reach it; it is null until
     * the first submit.
     */
    private var task: FileTask? = null

    private val mutableErrorItem = MutableLiveData<TextItem>()
    val errorItem: LiveData<TextItem> = mutableErrorItem

    private val mutableFinished = MutableLiveData<Unit>()
    val finished: LiveData<Unit> = mutableFinished

    /**
     * Create mode starts with an empty field; a rename starts from the file's current real name.
     */
    val initialName: String = if (create) "" else file.realName

    val titleRes = if (create) R.string.create_folder_title else R.string.rename_file_title

    init {
        // This must run before startTask, because fileTasksManager is a lateinit field that only
        // this injection sets.
        Dependencies.components.inject(this)
    }

    private fun handleResult(task: FileTask) {
        // Updates that arrive before the task finishes are ignored. postValue lets results be
        // delivered from a non-main thread.
        if (task.isFinished) {
            task.error.let {
                // Known name errors map to fixed string resources; any other error shows its own
                // message, or "Unknown error" if it has none.
                when (it) {
                    is FileAlreadyExistException -> mutableErrorItem.postValue(TextRes(R.string.file_already_exists_error))
                    is FileNameContainsWrongSymbolsException -> mutableErrorItem.postValue(TextRes(R.string.wrong_symbol_in_name_error))
                    is EmptyFileNameException -> mutableErrorItem.postValue(TextRes(R.string.empty_file_name_error))
                    // No error means success, and the dialog responds by closing.
                    null -> mutableFinished.postValue(Unit)
                    else -> mutableErrorItem.postValue(TextString(task.error?.message ?: "Unknown error"))
                }
            }
        }
    }

    fun startTask(newFileName: String) {
        // Create passes the file's url and the new name to CreateFolderTask; rename passes the
        // file itself to RenameFileTask.
        task = if (create) CreateFolderTask(
            file.url,
            newFileName
        ) else RenameFileTask(file, newFileName)
        // The observer is attached before the task is handed to the manager, and each update
        // re-checks that same task object.
        task?.let { task ->
            task.updates.observe(holder.owner) { handleResult(task) }
            fileTasksManager.addTask(task)
        }
    }

    fun cancelTask() {
        // Does nothing if no task has been started.
        task?.cancel()
    }
}
