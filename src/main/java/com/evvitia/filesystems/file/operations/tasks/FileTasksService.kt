/*
 * Keeps a notification in step with file tasks: each update from the task manager picks one
 * non-create task to show, an active one first, else a finished task that was not cancelled. An
 * active task's notification is shown in the foreground only after a 5-second timer has run.
 * Intents sent to the service may carry a task id to cancel. Subclasses supply the manager,
 * logger, notification id and layout, and initialize() runs before updates are observed.
 */
package com.evvitia.filesystems.file.operations.tasks

import util.KeyboardUtils
import android.app.Notification
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.log.AppLogger
import kotlinx.coroutines.delay

abstract class FileTasksService: LifecycleService() {

    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }
    @Volatile
    private var timedTaskId = NO_ID
    private val taskScope = TaskScope()
    @Volatile
    private var timerElapsed = false

    abstract val tasksManager: FileTasksManager
    abstract val logger: AppLogger
    abstract val notificationId: Int

    abstract fun initialize()
    abstract fun buildNotification(task: FileTask, cancelIntent: Intent?): Notification

    override fun onCreate() {
        super.onCreate()
        initialize()
        tasksManager.updates.observe(this) { updateNotification() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Every start command is treated as a possible cancel request; an intent without the extra
        // changes nothing.
        cancelTask(intent)
        return START_NOT_STICKY
    }

    private fun cancelTask(intent: Intent?) {
        // A null intent or a missing extra both give NO_ID, so no task is looked up.
        val cancelTaskId = intent?.getLongExtra(CANCEL_TASK_ID, NO_ID) ?: NO_ID
        if (cancelTaskId == NO_ID) {
            return
        }
        val task = tasksManager.tasks.firstOrNull { it.id == cancelTaskId }
        task?.cancel()
    }

    private fun createCancelIntent(taskId: Long): Intent {
        val intent = Intent(applicationContext, this.javaClass)
        intent.putExtra(CANCEL_TASK_ID, taskId)
        return intent
    }

    private fun updateNotification() {
        val activeTask = tasksManager.tasks.firstOrNull { !it.isCreateOperation && it.isActive }
            ?: tasksManager.tasks.firstOrNull {
                !it.isCreateOperation && it.isFinished && !it.isCancelled && it.status != FileTask.Status.Cancelled
            }
        if (activeTask == null) { //no tasks - shutdown
            stopCountingTaskTime()
            KeyboardUtils.stopForegroundNotification(this, logger, TAG, true, notificationManager, notificationId, null)
            return
        }
        // Only an active task gets a cancel action.
        val notification = buildNotification(activeTask, if (activeTask.isActive) createCancelIntent(activeTask.id) else null)
        if (activeTask.isActive) {
            if (timerElapsed) { //There are active tasks - start foreground
                KeyboardUtils.updateForegroundNotification(this, logger, TAG, notificationManager, notificationId, notification)
            } else if (timedTaskId != activeTask.id) {
                timedTaskId = activeTask.id
                startCountingTaskTime()
            }
        } else {
            stopCountingTaskTime()
            KeyboardUtils.stopForegroundNotification(this, logger, TAG, false, notificationManager, notificationId, notification)
        }
    }

    private fun startCountingTaskTime() {
        taskScope.run {
            delay(5000)
            timerElapsed = true
        }
    }

    private fun stopCountingTaskTime() {
        taskScope.cancel()
        // Clearing the flag makes the next active task wait a fresh 5 seconds.
        timerElapsed = false
    }

    companion object {
        private const val CANCEL_TASK_ID = "CANCEL_TASK_ID"
        private const val NO_ID = -1L
        private const val TAG = "FTS"
    }
}
