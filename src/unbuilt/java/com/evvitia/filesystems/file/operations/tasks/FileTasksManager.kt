package com.evvitia.filesystems.file.operations.tasks

import app.filesystem2.FileOperations
import app.permission.StoragePermissions
import android.app.Application
import androidx.documentfile.provider.DocumentFile
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.operations.Operation
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.miravia.api.GoodSyncLib
import filetasks.ArchiveFolderTask
import filetasks.BaseFileTask
import filetasks.CacheTask
import filetasks.CreateEncryptedFolderTask
import filetasks.CreateFolderTask
import filetasks.CreateNamedFolderTask
import filetasks.DeleteTask
import filetasks.FolderTransferTask
import filetasks.RenameTask
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger
import settings.SettingsStorage

abstract class FileTasksManager(
    protected val api: FileOperations,
    protected val mediaScanner: MediaScanner,
    protected val permissionsManager: StoragePermissions,
    protected val logger: Logger,
    protected val application: Application,
    protected val partitionsManager: PartitionsManager,
    private val contextProvider: SettingsStorage
) {
    private val fileTasks: CopyOnWriteArrayList<BaseFileTask> = CopyOnWriteArrayList()
    val fileTasksView: CopyOnWriteArrayList<BaseFileTask> = fileTasks

    private val taskListUpdatedEvent = MutableObservable(Unit)
    val taskListUpdatedEventView: MutableObservable<Unit> get() = taskListUpdatedEvent

    // Assigning Unit notifies the observers of the backing observable
    private var _taskListUpdatedEvent by taskListUpdatedEvent

    private val someTaskUpdatedEvent = MutableObservable(Unit)
    val someTaskUpdatedEventView: MutableObservable<Unit> get() = someTaskUpdatedEvent

    private var _someTaskUpdatedEvent by someTaskUpdatedEvent

    private val mutex = Mutex()

    init {
        OperationProgress.nativeCanceller = api::cancelOperationProgress
        OperationProgress.progressFetcher = api::getFileOperationState
    }

    protected fun checkListUpdates(task: BaseFileTask?) {
        launchIoJob {
            mutex.withLock {
                val oldListWaiting = fileTasks.count { it.state == Operation.State.PAUSED || it.state == Operation.State.WAITING }
                if (task != null) fileTasks.add(task)
                fileTasks.removeAll { it.state == Operation.State.COMPLETED || it.state == Operation.State.CANCELLED || it.state == Operation.State.ERROR }
                var newListWaiting = false
                while (true) {
                    val currentTask = fileTasks.firstOrNull { it.state == Operation.State.IN_PROGRESS }
                    if (currentTask != null) break
                    val firstWaiting = fileTasks.firstOrNull { it.state == Operation.State.WAITING }
                    if (firstWaiting == null) break
                    newListWaiting = true

                    executeTask(this@FileTasksManager, firstWaiting)
                    _someTaskUpdatedEvent = Unit
                    if (firstWaiting.state != Operation.State.CANCELLED) {
                        updateMediaScanner(this@FileTasksManager, firstWaiting)
                    }
                    firstWaiting.state = Operation.State.COMPLETED
                }
                if (newListWaiting || oldListWaiting != fileTasks.count { it.state == Operation.State.PAUSED || it.state == Operation.State.WAITING })
                    _taskListUpdatedEvent = Unit
            }
        }
    }

    companion object {
        private fun executeTask(fileTasksManager: FileTasksManager, task: BaseFileTask) {
            val api = fileTasksManager.api
            val logger = fileTasksManager.logger

            task.apply {
                val filesUrls = files.map { it.url.path }.toTypedArray()
                when (this) {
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
                    is CreateFolderTask -> {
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
                        if (name != null && files2.size > 1) {
                            throw IllegalArgumentException("Cannot give single name to multiple files")
                        }
                        val cacheFiles = mutableListOf<String>()
                        for (uri in files2) {
                            if (progress.isCancelled) {
                                logger.e("FTM", "Receiving files: cancelled")
                                cacheDir.deleteRecursively()
                                return
                            }
                            val df = DocumentFile.fromSingleUri(fileTasksManager.application, uri)!!
                            val name = this.name ?: df.name
                            if (name.isNullOrBlank()) {
                                throw Exception("Cannot receive files: empty file name of $uri")
                            }

                            val normalized = GoodSyncLib.NormalizePath(name)
                            progress.setCurrentFilePath(normalized)
                            val cacheFile = File(cacheDir, normalized)
                            if (!isInsideFolder(cacheDir, cacheFile)) {
                                throw Exception("Cannot receive files: invalid file name $normalized")
                            }

                            logger.e("FTM", "Receiving files: caching $normalized")
                            fileTasksManager.contextProvider.context.contentResolver
                                .let {
                                    if (df.isVirtual) it.openTypedAssetFileDescriptor(uri, df.type!!, null)!!.createInputStream()!!
                                    else it.openInputStream(uri)!!
                                }.use { input ->
                                    val cachePath = cacheFile.absolutePath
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
                                    // Buffer sized to the file; a zero or unknown length would stall the copy
                                    val size = runCatching { df.length() }.getOrDefault(8192L).toInt().takeIf { it > 0 } ?: 8192
                                    cacheFile.outputStream().use { output ->
                                        input.copyTo(output, size)
                                    }
                                    cacheFiles.add(cachePath)
                                }
                        }
                        val cacheFsFiles = cacheFiles.map {
                            if (progress.isCancelled) {
                                logger.e("FTM", "Receiving files: cancelled")
                                cacheDir.deleteRecursively()
                                return
                            }
                            logger.e("FTM", "Receiving files: resolving $it")
                            val cacheFsUrl = fileTasksManager.partitionsManager.getFsUrl(it)
                                ?: throw Exception("Cannot receive files: cannot resolve temp file $it")
                            api.getFileInfo(cacheFsUrl, OperationProgress())
                        }
                        logger.e("FTM", "Receiving files: caching completed")

                        fileTasksManager.checkListUpdates(
                            ArchiveFolderTask(
                                targetFolderUrl = file.url,
                                type = FileTask.Type.Move,
                                files = cacheFsFiles)
                        )
                    }
                }
            }
        }

        private fun isInsideFolder(folder: File, file: File): Boolean {
            val folderPath = folder.canonicalFile.toPath()
            val filePath = file.canonicalFile.toPath()
            return filePath != folderPath && filePath.startsWith(folderPath)
        }

        private fun updateMediaScanner(fileTasksManager: FileTasksManager, task: BaseFileTask) {
            val mediaScanner = fileTasksManager.mediaScanner
            val parentUrl = task.parentUrl
            val files = task.files
            val targetUrl = task.targetUrl

            if ((parentUrl.fsType == FsType.LOCAL_UNIX || parentUrl.fsType == FsType.LOCAL_PHOTOS) &&
                task !is CacheTask &&
                (task.type == FileTask.Type.Move || task !is FolderTransferTask) &&
                !parentUrl.isInAdaptedRoot && task !is CreateNamedFolderTask && task !is CreateEncryptedFolderTask) {
                files.forEach { file ->
                    mediaScanner.scanPath(file.url.urlAfterPrefix, false)
                }
                if (task is RenameTask) {
                    mediaScanner.scanPath(task.oldFile.parentUrl.createChild(task.newName).urlAfterPrefix, true)
                }
            }
            if (targetUrl != null &&
                (targetUrl.fsType == FsType.LOCAL_UNIX || targetUrl.fsType == FsType.LOCAL_PHOTOS) &&
                !targetUrl.isInAdaptedRoot &&
                task !is CreateNamedFolderTask &&
                task !is CreateEncryptedFolderTask) {
                files.forEach { file ->
                    mediaScanner.scanPath(targetUrl.createChild(file.realName).urlAfterPrefix, true)
                }
                task.progressRef.newCopiesNames.forEach {
                    mediaScanner.scanPath(targetUrl.createChild(it).urlAfterPrefix, true)
                }
            }
        }
    }
}
