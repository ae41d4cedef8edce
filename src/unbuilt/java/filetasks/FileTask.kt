package filetasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FileOperationProgress
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.conflict.OverwriteConflict.Action
import com.evvitia.filesystems.file.operations.tasks.FileTask.Status
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.TaskScope
import common.IndexedAction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

abstract class FileTask(
    val owner: TaskData,
    val targetUrl: FsUrl,
    val type: Type,
    val files: List<FsFile>
) {

    /**
     * Ids are shared by all tasks in the process and start at 1. A service intent uses the id to
     * find a task to cancel.
     */
    val id = idCounter.incrementAndGet()

    @Volatile
    var status: Status = Status.Pending

    private val updateEventSource = MutableObservable(Unit)
    var updateEvent by updateEventSource

    @Volatile
    var error: Throwable? = null

    val cancelToken = TaskScope()

    val modifiesFiles = type in modifyingTypes

    val supportsCancel =
        !modifiesFiles && type != Type.DeleteCached && this !is CacheTask && type != Type.EncryptFolder && type != Type.CompressFolder

    /**
     * Takes the shortest parent path, so an empty files list throws here. Every task needs at
     * least one file.
     */
    val parentUrl =
        files.map { it.parentUrl }.minByOrNull { it.path.length }!!

    /**
     * Only CacheTask and DeleteRequestTask start with this flag set.
     */
    val pendingStart = AtomicBoolean(this is CacheTask || this is DeleteRequestTask)

    val progress =
        FileOperationProgress(if (type.ordinal == 3 || type.ordinal == 7) Action.SkipIfMetadataEqual else null)

    val progressRef = progress

    fun cancel() {
        // A task that is already Success, Trash, Error or Cancelled keeps that status.
        if (isFinished()) return
        // Running work is cancelled first, then the status is set, then listeners are told.
        cancelToken.cancelAll()
        status = Status.Cancelled
        progress.cancel()
        notifyUpdate()
    }

    fun isFinished() = status in finishedStatuses

    fun isActive() = status == Status.Executing || status == Status.UserRequired

    fun notifyUpdate() {
        updateEvent = Unit
    }

    override fun toString(): String {
        return "FileTask($id):$status"
    }

    companion object {
        val pool = IndexedAction(13)

        private val idCounter = AtomicLong()

        private val modifyingTypes = listOf(Type.CreateFolder, Type.Rename, Type.Delete, Type.Cache)
        private val transferTypes = listOf(Type.Copy, Type.Move, Type.Download, Type.Upload)

        val finishedStatuses = listOf(Status.Success, Status.Trash, Status.Error, Status.Cancelled)
    }
}
