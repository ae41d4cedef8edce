package com.evvitia.filesystems.file.cache

import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import app.filecache.StatusObserver
import filetasks.FolderTransferTask
import filetasks.OpenFileRequest
import filetasks.ShareFilesRequest
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import scheduler.DismissibleDialog

/**
 * One loader is made per file of a batch; all loaders of a batch share started, cancelled and
 * dispatcher, so a single transfer task caches every file.
 */
class CacheLoader(
    private val cacher: FileCacher,
    private val started: AtomicBoolean,
    private val type: FileTask.Type,
    private val keepOriginal: Boolean?,
    private val files: List<FsFile>,
    private val dispatcher: DismissibleDialog,
    private val cancelled: AtomicBoolean,
    private val file: FsFile
) : filecache.CacheLoader {

    private var task: FolderTransferTask? = null

    override fun clear() {
        task?.cancel()
    }

    override suspend fun performCaching(folderPath: String, type: CachedDocument.Type): String {
        val targetFolder = cacher.resolveUrl(folderPath)
        val target = targetFolder.createChild(file.realName)

        // Only the first loader starts the shared cache task; the others wait for it
        if (started.getAndSet(true)) {
            dispatcher.await()
        } else {
            // Uses the constructor's task type, not the cache type parameter, which shadows it.
            val taskData = when (this.type) {
                FileTask.Type.OpenWith -> {
                    // OpenWith needs keepOriginal to be non-null.
                    OpenFileRequest(target, file.url, keepOriginal!!)
                }
                FileTask.Type.ShareFiles -> {
                    ShareFilesRequest(files.map { targetFolder.createChild(it.realName) })
                }
                else -> null
            }

            val ftask =
                FolderTransferTask(
                    taskData,
                    targetFolder,
                    FileTask.Type.Cache,
                    files
                )
            task = ftask
            cacher.fileTasksManager.checkListUpdates(ftask)

            val observer = StatusObserver(ftask, cancelled, dispatcher, 0)
            ftask.updateEventSource.addObserver(observer)

            dispatcher.await()
        }

        // Cancellation yields an empty path instead of the target path.
        return if (cancelled.get()) {
            ""
        } else {
            "$folderPath${File.separator}${target.fileName}"
        }
    }

    /**
     * Null unless this loader is the one that started the shared task.
     */
    override val cacheSize: Long?
        get() = task?.progress?.totalBytesDone
}
