/*
 * Lets a batch of loaders, one per file, share a single folder transfer task. The first loader
 * whose fetchFile runs builds and registers the task, and every other loader suspends on the
 * shared deferred until it finishes. The started and cancelled flags, the deferred and the file
 * list are shared by the whole batch. Once released, each loader returns its own file's path in
 * the target folder, or an empty string if the task was cancelled.
 */
package com.evvitia.filesystems.file.cache

import androidx.lifecycle.Observer
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import filetasks.FolderTransferTask
import filetasks.OpenFileRequest
import filetasks.ShareFilesRequest
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred

class CacheLoader(
    private val cacher: FileCacher,
    private val started: AtomicBoolean,
    private val type: FileTask.Type,
    private val keepOriginal: Boolean?,
    private val files: List<FsFile>,
    private val dispatcher: CompletableDeferred<Unit>,
    private val cancelled: AtomicBoolean,
    private val file: FsFile
) : app.filecache.CacheLoader {

    /**
     * Set only in the loader that started the task, so clear and cacheSize do nothing or give null
     * in every other loader.
     */
    private var task: FolderTransferTask? = null

    override fun clear() {
        task?.cancel()
    }

    override suspend fun fetchFile(folderPath: String, type: CachedDocument.Type): String {
        val targetFolder = cacher.resolveUrl(folderPath)
        // Computed in waiting loaders too, because each returns the path of its own file.
        val target = targetFolder.createChild(file.realName)

        // Only the first loader starts the shared cache task; the others wait for it
        if (started.getAndSet(true)) {
            dispatcher.await()
        } else {
            // OpenWith wraps only the starting loader's file, Share lists every file of the batch
            // under the target folder, and other types give no request data.
            val taskData = when (this.type) {
                FileTask.Type.OpenWith -> {
                    OpenFileRequest(target, file.url, keepOriginal!!)
                }
                FileTask.Type.Share -> {
                    ShareFilesRequest(ArrayList(files.map { targetFolder.createChild(it.realName) }))
                }
                else -> null
            }

            // The task always runs as Cache; the requested type only decides the request data
            // passed in.
            val ftask =
                FolderTransferTask(
                    taskData,
                    targetFolder,
                    FileTask.Type.Cache,
                    files
                )
            task = ftask
            cacher.fileTasksManager.checkListUpdates(ftask)

            // Marks a cancelled task and releases every waiting loader once the task has finished.
            val observer = object : Observer<Unit> {
                override fun onChanged(value: Unit) {
                    if (ftask.status == FileTask.Status.Cancelled) {
                        cancelled.set(true)
                    }
                    if (ftask.isFinished) {
                        ftask.updates.detachObserver(this)
                        dispatcher.complete(Unit)
                    }
                }
            }
            ftask.updates.attachObserver(observer)

            // The starting loader waits as well, so no loader returns before the whole transfer
            // ends.
            dispatcher.await()
        }

        // For folder "/c/tmp" and file name "a.txt" on a "/" separator this gives "/c/tmp/a.txt";
        // cancellation is seen by all loaders through the shared flag.
        return if (cancelled.get()) {
            ""
        } else {
            "$folderPath${File.separator}${target.fileName}"
        }
    }

    override val cacheSize: Long?
        get() = task?.progress?.fileOperationState?.totalBytesDone
}
