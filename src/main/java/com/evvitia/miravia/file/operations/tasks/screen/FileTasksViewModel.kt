/*
 * Supplies the task list screen with data and actions. Dependencies are pulled from the app
 * injector in init, which must run before the property initializers below it because those read
 * the task manager and the account storage. Each task-list update event reruns a coroutine that
 * takes a fresh snapshot of the manager's tasks. That snapshot is filtered and ordered, and the
 * account state is mapped to a flag that controls whether the support-ticket item is shown.
 */
package com.evvitia.miravia.file.operations.tasks.screen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.AppContext
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.lifecycle.switchMapCoroutine
import kotlinx.coroutines.launch
import com.evvitia.filesystems.util.log.AppLogger
import app.navigation2.NavigationHost

class FileTasksViewModel(application: Application) : AppViewModel(application) {

    lateinit var taskManager: FileTasksManager
    lateinit var logger: AppLogger
    lateinit var userAccountStorage: UserAccountStorage

    init {
        val injector = AppContext.injector

        taskManager = injector.gsFileTasksManagerProvider.get()
        logger = injector.logger.get()
        userAccountStorage = injector.userAccountStorageProvider.get()

        // This runs once per view model instance, so the message is logged once and not again each
        // time the view is recreated.
        launch {
            logger.logInfo("Open Operations tab")
        }
    }

    // Rebuilt on every task list update: only tasks that support cancelling are shown
    private val _tasksList: LiveData<List<FileTask>> = taskManager
        .taskListUpdatedEvent2
        .observeAsLiveData(holder.owner)
        .switchMapCoroutine {
            // Only progress-tracked tasks are kept, and they are sorted by id. For example, tasks
            // with ids 7, 3 and 5 become 3, 5, 7, whatever order the manager holds them in.
            taskManager.fileTasks
                .filter { it.isProgressTracked }
                .toList()
                .sortedBy { it.id }
        }

    val tasksList: LiveData<List<FileTask>>
        get() = _tasksList

    val navigationRouter = NavigationHost()

    val accountState = userAccountStorage.accountState.observeAsLiveData(holder.owner).map {
        // This is true only for a non-trial license. A null account, accountSettings or license
        // gives false.
        it?.accountSettings?.license?.isTrial == false
    }

    fun onClearAllTasksClick() {
        viewModelScope.launch {
            // Finished tasks are moved to the trash
            taskManager.fileTasks.forEach {
                // Unfinished tasks are left in place, so a list with no finished tasks is not
                // changed.
                if (it.isFinished) {
                    it.moveToTrash()
                }
            }
        }
    }
}
