/*
 * Base for the file-task service, which casts itself to GsFileTasksService throughout. On creation
 * it runs the app initializer, injects the service and observes task updates with a
 * TaskNotificationObserver bound to the service lifecycle. Each start command may carry the id of
 * one task to cancel. Both timeout callbacks take the service out of the foreground.
 */
package filetasks

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleService
import com.evvitia.filesystems.file.operations.tasks.TaskNotificationObserver
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.miravia.app.GsApp
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import injection.injector

abstract class FileTasksServiceBase : LifecycleService() {

    private val lazyInitializer = lazy {
        (application as GsApp).initializer
    }

    @Volatile
    private var started = false

    @Volatile
    var lastTaskId: Long = -1L

    private val cancelSignal = TaskScope()

    override fun onCreate() {
        super.onCreate()
        val service = this as GsFileTasksService
        val app = service.application as GsApp
        // runCatching swallows any initializer exception, so injection and observer setup still
        // run.
        runCatching { app.initializer.initialize() }
        injector.inject(service)
        service.tasksManager.someTaskUpdatedEvent.observe(
            this,
            TaskNotificationObserver(this)
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // -1 means "no cancel request"; a null intent or a missing extra both yield -1.
        val taskId = intent?.getLongExtra("CANCEL_TASK_ID", -1L) ?: -1L
        if (taskId != -1L) {
            // An id that matches no listed task is ignored.
            val task = (this as GsFileTasksService).tasksManager.fileTasksView.firstOrNull { it.id == taskId }
            if (task != null) {
                task.cancel()
            }
            // Both paths return START_NOT_STICKY, so the system does not recreate the service with
            // a null intent after killing it.
            return START_NOT_STICKY
        }

        return START_NOT_STICKY
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        // STOP_FOREGROUND_REMOVE also drops the notification but leaves the service running; the
        // other branch stops the service outright.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }
}
