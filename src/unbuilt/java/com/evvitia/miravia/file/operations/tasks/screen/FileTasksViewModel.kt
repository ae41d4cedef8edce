package com.evvitia.miravia.file.operations.tasks.screen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.AppContext
import base.BaseViewModel
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.lifecycle.launchJob
import com.evvitia.filesystems.util.lifecycle.switchMapCoroutine
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation2.NavigationHost

class FileTasksViewModel(application: Application) : BaseViewModel(application) {

    lateinit var taskManager: FileTasksManager
    lateinit var logger: Logger
    lateinit var userAccountStorage: UserAccountManager

    /**
     * This block must stay above _tasksList and accountState. Property initializers run in
     * declaration order, so moving it down would read lateinit fields before they are set and
     * throw.
     */
    init {
        val injector = AppContext.injector

        taskManager = injector.fileTasksManager
        logger = injector.logger
        userAccountStorage = injector.userAccountManager

        coroutines.scope.launchJob {
            logger.i("Open Operations tab")
        }
    }

    // Rebuilt on every task list update: only tasks that support cancelling are shown
    private val _tasksList: LiveData<List<FileTask>> = taskManager
        .taskListUpdatedEvent
        .asLiveData(coroutines.context)
        .switchMapCoroutine {
            // Sorting by id keeps the list order stable across updates, whatever order fileTasks
            // yields.
            taskManager.fileTasks
                .filter { it.supportsCancel }
                .toList()
                .sortedBy { it.id }
        }

    val tasksList: LiveData<List<FileTask>>
        get() = _tasksList

    val navigationRouter = NavigationHost()

    val accountState = userAccountStorage.accountState.asLiveData(coroutines.context).map {
        // This is true only for a non-trial license. A null accountSettings or a null license
        // gives false.
        it.accountSettings?.license?.isTrial == false
    }

    fun onClearAllTasksClick() {
        viewModelScope.launch {
            // Finished tasks are moved to the trash
            taskManager.fileTasks.forEach {
                // Only finished tasks are touched. Running tasks keep their status and are not
                // cancelled.
                if (it.isFinished()) {
                    it.cancelToken.cancel()
                    it.status = FileTask.Status.Trash
                    it.notifyUpdate()
                }
            }
        }
    }
}
