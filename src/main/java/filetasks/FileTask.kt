/*
 * Extends the tasks-package FileTask with an owner and a target url, which is also passed on to
 * the base constructor. At construction it derives flags from the type and the concrete subclass:
 * whether the task modifies files, whether it can be cancelled, and whether it starts out pending.
 */
package filetasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.util.async.TaskScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The older task model; it is the current FileTask (tasks package) with an owner and a target url.
 */
abstract class FileTask(
    val owner: TaskData?,
    val targetUrl: FsUrl?,
    type: Type,
    files: List<FsFile>
) : com.evvitia.filesystems.file.operations.tasks.FileTask(type, files, targetUrl) {

    val cancelToken = TaskScope()

    val modifiesFiles = type in modifyingTypes

    /**
     * Cancel is offered only for types outside modifyingTypes other than DeleteCached,
     * EncryptFolder and CompressFolder, and never for a CacheTask; Rename, for example, gives
     * false.
     */
    val supportsCancel =
        !modifiesFiles && type != Type.DeleteCached && this !is CacheTask && type != Type.EncryptFolder && type != Type.CompressFolder

    val parentUrl = commonParentUrl

    /**
     * Starts true only for CacheTask and DeleteRequestTask instances.
     */
    val pendingStart = AtomicBoolean(this is CacheTask || this is DeleteRequestTask)

    val progressRef = progress

    fun notifyUpdate() {
        notifyChanged()
    }

    companion object {
        private val modifyingTypes = listOf(Type.CreateFolder, Type.Rename, Type.Delete, Type.Cache)
    }
}
