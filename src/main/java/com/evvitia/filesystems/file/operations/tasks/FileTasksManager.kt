/*
 * Keeps a list of file tasks and, inside an IO job guarded by a mutex, runs the first Pending task
 * whenever none is Executing, looping until no Pending task is left. addTask and the per-task
 * observers both lead into checkListUpdates, which adds the task, drops trashed ones, runs the
 * queue, and fires the list event only when something relevant changed. executeTask turns each
 * task type into a GoodSyncLib call, or for CacheTask copies content URIs into a cache folder and
 * queues a follow-up ArchiveFolderTask. After each run, updateMediaScanner reports changed local
 * paths. The init block points OperationProgress's static cancel and progress hooks at this
 * manager's api, so the most recently built manager owns them.
 */
package com.evvitia.filesystems.file.operations.tasks

import app.filesystem2.FileOperations
import android.app.Application
import androidx.documentfile.provider.DocumentFile
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.miravia.api.GoodSyncLib
import filetasks.ArchiveFolderTask
import filetasks.CacheTask
import filetasks.CreateEncryptedFolderTask
import filetasks.CreateNamedFolderTask
import filetasks.DeleteTask
import filetasks.FolderTransferTask
import filetasks.RenameTask
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

abstract class FileTasksManager(
    protected val api: FsOperationsApi,
    protected val mediaScanner: MediaScanner,
    protected val permissionsManager: AppPermissionsManager,
    protected val logger: AppLogger,
    protected val application: Application? = null,
    protected val partitionsManager: PartitionsManager? = null
) {
    val fileTasks: CopyOnWriteArrayList<FileTask> = CopyOnWriteArrayList()
    /**
     * Refers to the same list object as fileTasks, not a copy, so changes through either name are
     * seen by both.
     */
    val fileTasksView: CopyOnWriteArrayList<FileTask> = fileTasks

    /** The tasks in the order they were added, finished ones included until they go to the trash. */
    val tasks: List<FileTask> get() = fileTasks

    /** Fires when the list or any task in it changes. */
    val updates: PublicObservable<Unit> get() = someTaskUpdatedEvent

    /** How many tasks may run at once. */
    abstract fun getParallelTasksMax(): Int

    /**
     * The task is added on a background IO job, so it may not be in fileTasks yet when this
     * returns.
     */
    fun addTask(task: FileTask) {
        checkListUpdates(task)
    }

    /** Cancels every task that has not finished yet (on logoff). */
    fun cancelAll() = fileTasks.forEach { it.cancel() }

    /**
     * Fires only when tasks were trashed, a task was run, or the number of waiting tasks changed;
     * someTaskUpdatedEvent below fires on every change of any task.
     */
    private val taskListUpdatedEvent = MutableObservable(Unit)
    val taskListUpdatedEventView: MutableObservable<Unit> get() = taskListUpdatedEvent
    val taskListUpdatedEvent2: PublicObservable<Unit> get() = taskListUpdatedEvent

    // Assigning Unit notifies the observers of the backing observable
    private var _taskListUpdatedEvent by taskListUpdatedEvent

    private val someTaskUpdatedEvent = MutableObservable(Unit)
    val someTaskUpdatedEventView: MutableObservable<Unit> get() = someTaskUpdatedEvent

    private var _someTaskUpdatedEvent by someTaskUpdatedEvent

    /**
     * Serializes checkListUpdates jobs so adding, trashing and running never overlap. Mutex is not
     * reentrant, so a nested checkListUpdates call made while a task runs must go through its own
     * launched job, which waits here.
     */
    private val mutex = Mutex()

    init {
        OperationProgress.nativeCanceller = api::cancelOperation
        OperationProgress.progressFetcher = api::getOperationState
    }

    /**
     * Passing null only rescans the list. Passing the same task twice attaches a second observer
     * and adds it to the list a second time.
     */
    fun checkListUpdates(task: FileTask?) {
        // Each change of a task is passed on to the observers of the whole list; a task moved to the trash leaves it
        task?.updates?.attachObserver {
            _someTaskUpdatedEvent = Unit
            // A trashed task triggers a rescan, which removes it from the list at the removeAll
            // step.
            if (task.status == FileTask.Status.Trash) checkListUpdates(null)
        }
        launchIoJob {
            mutex.withLock {
                // Counted before the list changes so the comparison at the end can detect a
                // changed number of waiting tasks.
                val oldListWaiting = fileTasks.count { it.status == FileTask.Status.UserRequired || it.status == FileTask.Status.Pending }
                if (task != null) fileTasks.add(task)
                val trashed = fileTasks.removeAll { it.status == FileTask.Status.Trash }
                var newListWaiting = false
                // Each pass runs one task to completion in this coroutine, so tasks run one after
                // another. For example, with [A Pending, B Pending], pass one runs A, pass two
                // runs B, and pass three finds no Pending task and stops.
                while (true) {
                    val currentTask = fileTasks.firstOrNull { it.status == FileTask.Status.Executing }
                    if (currentTask != null) break
                    val firstWaiting = fileTasks.firstOrNull { it.status == FileTask.Status.Pending }
                    if (firstWaiting == null) break
                    newListWaiting = true

                    try {
                        firstWaiting.execute()
                        executeTask(this@FileTasksManager, firstWaiting)
                    } catch (e: Throwable) {
                        logger.logError("FTM", "Task failed: $firstWaiting", e)
                        firstWaiting.fail(e)
                    }
                    _someTaskUpdatedEvent = Unit
                    // Cancelled or failed tasks are not reported to the media scanner.
                    if (firstWaiting.status != FileTask.Status.Cancelled && firstWaiting.status != FileTask.Status.Error) {
                        updateMediaScanner(this@FileTasksManager, firstWaiting)
                    }
                    firstWaiting.markSucceeded()
                }
                // Example: a task added as UserRequired is not run, but the waiting count goes
                // from 0 to 1, so the event still fires.
                if (trashed || newListWaiting || oldListWaiting != fileTasks.count { it.status == FileTask.Status.UserRequired || it.status == FileTask.Status.Pending })
                    _taskListUpdatedEvent = Unit
            }
        }
    }

    companion object {
        /**
         * Each branch passes the task's own progress object to the library call and then checks
         * it, so an error reported there becomes an exception caught by the loop in
         * checkListUpdates.
         */
        private fun executeTask(fileTasksManager: FileTasksManager, task: FileTask) {
            val api = fileTasksManager.api
            val logger = fileTasksManager.logger

            task.apply {
                // Path strings of every file in the task, sent together with the root URL of their
                // common parent.
                val filesUrls = files.map { it.url.path }.toTypedArray()
                val parentUrl = commonParentUrl
                when (this) {
                    is RenameFileTask -> {
                        // The new name is built as a sibling under the old file's parent folder.
                        val newFsUrl = oldFile.parentUrl.createChild(newName)
                        GoodSyncLib.ExecuteRenameFileTask(oldFile.url, newFsUrl, newName, progress)
                        FileOperations.throwIfError(progress)
                    }
                    is DeleteFileTask -> {
                        GoodSyncLib.ExecuteDeleteFilesTask(parentUrl.rootFsUrl, filesUrls, progress)
                        progress.throwOnError()
                    }
                    is CreateFolderTask -> {
                        GoodSyncLib.ExecuteCreateFolderTask(files.first().url, newFolderName, progress)
                        FileOperations.throwIfError(progress)
                    }
                    is CopyMoveFileTask -> {
                        // Moves only when the type is Move; any other type copies.
                        GoodSyncLib.ExecuteCopyMoveTask(parentUrl.rootFsUrl, filesUrls, targetFolderUrl, type == FileTask.Type.Move, progress)
                        progress.throwOnError()
                    }
                    is RenameTask -> {
                        val url = oldFile.url
                        val newFsUrl = oldFile.parentUrl.createChild(newName)
                        GoodSyncLib.ExecuteRenameFileTask(url, newFsUrl, newName, progress)
                        FileOperations.throwIfError(progress)
                    }
                    is DeleteTask -> {
                        GoodSyncLib.ExecuteDeleteFilesTask(parentUrl.rootFsUrl, filesUrls, progress)
                        progress.throwOnError()
                    }
                    is filetasks.CreateFolderTask -> {
                        val href = files.first().url
                        GoodSyncLib.ExecuteCreateFolderTask(href, folderName, progress)
                        FileOperations.throwIfError(progress)
                    }
                    is FolderTransferTask -> {
                        val moveFlag = type == FileTask.Type.Move
                        GoodSyncLib.ExecuteCopyMoveTask(parentUrl.rootFsUrl, filesUrls, targetFolderUrl, moveFlag, progress)
                        progress.throwOnError()
                    }
                    is CacheTask -> {
                        val cacheDir = File(path)
                        if (!cacheDir.exists()) {
                            if (!cacheDir.mkdirs()) {
                                throw IllegalStateException("Cannot receive files: cache folder is not accessible ${path}")
                            }
                        }
                        // Example: two URIs with name set throw here, because both would be
                        // written to one cache file.
                        if (name != null && files2.size > 1) {
                            throw IllegalArgumentException("Cannot give single name to multiple files")
                        }
                        val cacheFiles = mutableListOf<String>()
                        for (uri in files2) {
                            if (progress.isCancelled) {
                                logger.logDetailTagged("FTM", "Receiving files: cancelled")
                                cacheDir.deleteRecursively()
                                return
                            }
                            // Requires the manager to have been built with an application;
                            // otherwise the resulting exception fails the task.
                            val df = DocumentFile.fromSingleUri(fileTasksManager.application!!, uri)!!
                            // The task's own name, when set, replaces the document's display name.
                            val name = this.name ?: df.name
                            if (name.isNullOrBlank()) {
                                throw Exception("Cannot receive files: empty file name of $uri")
                            }

                            val normalized = GoodSyncLib.NormalizePath(name)
                            progress.setCurrentFilePath(normalized)
                            val cacheFile = File(cacheDir, normalized)
                            // Rejects names that resolve outside the cache folder or to the folder
                            // itself. For example, a name that still holds ".." can resolve to a
                            // sibling of cacheDir and fails the check, and "." resolves to
                            // cacheDir and fails the inequality.
                            if (!isInsideFolder(cacheDir, cacheFile)) {
                                throw Exception("Cannot receive files: invalid file name $normalized")
                            }

                            logger.logDetailTagged("FTM", "Receiving files: caching $normalized")
                            fileTasksManager.application!!.contentResolver
                                .let {
                                    // Virtual documents have no direct stream, so they are opened
                                    // as a typed asset using the document's MIME type.
                                    if (df.isVirtual) it.openTypedAssetFileDescriptor(uri, df.type!!, null)!!.createInputStream()!!
                                    else it.openInputStream(uri)!!
                                }.use { input ->
                                    val cachePath = cacheFile.absolutePath
                                    // A cached file with the same name is replaced rather than
                                    // appended to.
                                    if (cacheFile.exists()) {
                                        if (!cacheFile.delete()) {
                                            throw Exception("Cannot receive files: cannot delete existing file $cachePath")
                                        }
                                    }
                                    if (!cacheFile.createNewFile()) {
                                        throw Exception("Cannot receive files: cannot create temp file: $cachePath")
                                    }
                                    if (!cacheFile.canWrite()) {
                                        throw Exception("Cannot receive files: cannot write to temp file: $cachePath")
                                    }
                                    // Buffer sized to the file, at most the default buffer size; a zero or unknown length would stall the copy
                                    val size = runCatching { df.length() }.getOrDefault(8192L).coerceAtMost(DEFAULT_BUFFER_SIZE.toLong()).toInt().takeIf { it > 0 } ?: 8192
                                    cacheFile.outputStream().use { output ->
                                        input.copyTo(output, size)
                                    }
                                    cacheFiles.add(cachePath)
                                }
                        }
                        // map is inline, so the return below leaves executeTask itself, not only
                        // this lambda.
                        val cacheFsFiles = cacheFiles.map {
                            if (progress.isCancelled) {
                                logger.logDetailTagged("FTM", "Receiving files: cancelled")
                                cacheDir.deleteRecursively()
                                return
                            }
                            logger.logDetailTagged("FTM", "Receiving files: resolving $it")
                            // Requires a PartitionsManager; a cache path it cannot map to a
                            // filesystem URL fails the task.
                            val cacheFsUrl = fileTasksManager.partitionsManager!!.getFsUrl(it)
                                ?: throw Exception("Cannot receive files: cannot resolve temp file $it")
                            // Uses a fresh OperationProgress, so resolving does not report on or
                            // get cancelled through the task's own progress.
                            api.resolveFile(cacheFsUrl, OperationProgress())
                        }
                        logger.logDetailTagged("FTM", "Receiving files: caching completed")

                        // Launches a new job that waits for the mutex held by the current loop, so
                        // the archive task is added and run after this loop ends.
                        fileTasksManager.checkListUpdates(
                            ArchiveFolderTask(null, file.url, FileTask.Type.Move, cacheFsFiles)
                        )
                    }
                }
            }
        }

        private fun isInsideFolder(folder: File, file: File): Boolean {
            // Canonical paths resolve symlinks and ".." before comparing.
            val folderPath = folder.canonicalFile.toPath()
            val filePath = file.canonicalFile.toPath()
            // Path.startsWith compares whole name elements, so /cache/ab is not treated as inside
            // /cache/a.
            return filePath != folderPath && filePath.startsWith(folderPath)
        }

        private fun updateMediaScanner(fileTasksManager: FileTasksManager, task: FileTask) {
            val mediaScanner = fileTasksManager.mediaScanner
            val parentUrl = task.commonParentUrl
            val files = task.files
            val targetUrl = task.url

            // Sources are scanned only for local, non-cache tasks that change them: moves, deletes
            // and renames, but not copies or folder creations, and not inside an adapted root. For
            // example, a local Copy FolderTransferTask skips this block, while a Move runs it.
            if ((parentUrl.fsType == FsType.LOCAL_UNIX || parentUrl.fsType == FsType.LOCAL_DOCUMENT) &&
                task !is CacheTask &&
                (task.type == FileTask.Type.Move || (task !is FolderTransferTask && task !is CopyMoveFileTask)) &&
                !parentUrl.isInAdaptedRoot() && task !is CreateNamedFolderTask && task !is CreateEncryptedFolderTask) {
                files.forEach { file ->
                    mediaScanner.scanPath(file.url.urlAfterPrefix, false)
                }
                // The renamed file's new path is scanned as well, with true, next to the old paths
                // scanned with false.
                if (task is RenameTask) {
                    mediaScanner.scanPath(task.oldFile.parentUrl.createChild(task.newName).urlAfterPrefix, true)
                }
                if (task is RenameFileTask) {
                    mediaScanner.scanPath(task.oldFile.parentUrl.createChild(task.newName).urlAfterPrefix, true)
                }
            }
            // Every moved or copied file is scanned under the target folder by its real name,
            // followed by the names recorded in the progress's newCopiesNames.
            if (targetUrl != null &&
                (targetUrl.fsType == FsType.LOCAL_UNIX || targetUrl.fsType == FsType.LOCAL_DOCUMENT) &&
                !targetUrl.isInAdaptedRoot() &&
                task !is CreateNamedFolderTask &&
                task !is CreateEncryptedFolderTask) {
                files.forEach { file ->
                    mediaScanner.scanPath(targetUrl.createChild(file.realName).urlAfterPrefix, true)
                }
                task.progress.newCopiesNames.forEach {
                    mediaScanner.scanPath(targetUrl.createChild(it).urlAfterPrefix, true)
                }
            }
        }
    }
}
