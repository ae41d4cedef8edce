/*
 * One observer class serves three task kinds chosen by type, and it casts task, presenter and
 * errorDetected to what that kind needs, so mismatched arguments fail with ClassCastException on
 * the first change. Type 0 follows a folder transfer: it flags cancellation in an AtomicBoolean
 * and completes a deferred once the task finishes. Type 1 follows a cached download: it detaches
 * when the task finishes or the presenter's scope job stops, then shows an open-folder message on
 * success or the task's error on failure. Other types report updates to a FileTasksManager and
 * detach once the task reaches Trash.
 */
package app.filecache

import androidx.lifecycle.Observer
import app.effects.TextEffect
import app.filetask.view.FileTaskIcons
import app.resources2.StringIds
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.file.operations.tasks.FileTask.Status
import filetasks.DownloadCachedTask
import filetasks.FileTask
import filetasks.FolderTransferTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class StatusObserver(
        val task: FileTask,
        val presenter: Any,
        val errorDetected: Any,
        val type: Int
) : Observer<Unit> {

    override fun onChanged(value: Unit) {
        when (type) {
            0 -> {
                task as FolderTransferTask
                // The flag is only ever set here, so a later status cannot unset a cancellation
                // that was already seen.
                val cancelledState = task.status == Status.Cancelled
                if (cancelledState) {
                    (presenter as AtomicBoolean).set(true)
                }
                if (task.isFinished) {
                    task.updateEventSource.removeObserver(this)
                    (errorDetected as CompletableDeferred<Unit>).complete(Unit)
                }
            }
            1 -> {
                presenter as FileDownloadingPresenter
                task as DownloadCachedTask

                if (!task.isFinished) {
                    // If the scope has no Job, the observer stays attached until the task
                    // finishes.
                    val job = (presenter.context2.scopeHolder.scope as CoroutineScope).coroutineContext[Job]
                    if (job != null && !job.isActive) {
                        task.updateEventSource.removeObserver(this)
                    }
                } else {
                    task.updateEventSource.removeObserver(this)
                }

                // getAndSet(true) makes this extra notifyUpdate happen at most once per task,
                // however many times a finished task is observed.
                if (task.isFinished && !task.pendingStart.getAndSet(true)) {
                    task.notifyUpdate()
                }

                if (task.status == Status.Success) {
                    errorDetected as Ref.BooleanRef
                    // On success the shared BooleanRef is set to true for the caller that passed
                    // it in.
                    errorDetected.element = true

                    val firstFile = task.files.firstOrNull()
                    // The first file's name is used, or "Multiple files" when the list is empty.
                    val name = firstFile?.realName ?: "Multiple files"
                    val typeText = presenter.context2.application.getString(FileTaskIcons.getTaskTypeProgressText(task.type))
                    val statusText = presenter.context2.application.getString(FileTaskIcons.getStatusText(task.status))
                    presenter.context2.mutableError.setValue(
                            TextEffect(
                                    LiteralText("$typeText $statusText:\n$name"),
                                    ResourceText(StringIds.IDS_Android_open_folder),
                                    { presenter.openFolder(task) }
                            )
                    )
                } else if (task.status == Status.Error) {
                    presenter.showError(task.error)
                }

            }
            else -> {
                // Non-Trash statuses are logged and the flag set, but an Executing task logs only
                // while the flag is still false, so a run of progress updates logs once.
                if (task.status != Status.Trash && (task.status != Status.Executing || !(presenter as Ref.BooleanRef).element)) {
                    presenter as Ref.BooleanRef
                    presenter.element = true
                    (errorDetected as FileTasksManager).logger.e("FTM", "Updated $task")
                }

                if (task.status == Status.Trash) {
                    task.updateEventSource.removeObserver(this)
                } else {
                    errorDetected as FileTasksManager
                    errorDetected.someTaskUpdatedEventView = Unit
                }
                // This also runs for a finished task that was just detached because it reached
                // Trash.
                if (task.isFinished) {
                    (errorDetected as FileTasksManager).checkListUpdates(null)
                }
            }
        }
    }
}
