/*
 * Models one file operation as a state machine that observers can watch through updates. Every
 * state change, and every tick of a one-second polling loop, fires a notification on updates.
 * execute starts the task and launches the polling coroutine in scope. markSucceeded, cancel, fail
 * and moveToTrash end the task and cancel that scope. The first three of these are ignored once
 * the status is finished. requestCancel only raises a flag; it leaves the status unchanged.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FileOperation
import com.evvitia.filesystems.file.operations.FileOperationProgress
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.conflict.OverwriteConflict
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.async.asMutableObservable
import com.evvitia.filesystems.util.lifecycle.ensureLeadingSeparator
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext

abstract class FileTask(
    val type: Type,
    val files: List<FsFile>,
    val url: FsUrl?,
    val options: OpenFileRequest? = null
) {
    /**
     * Written only by fail. Volatile so that observers on other threads see the error set
     * alongside the Error status.
     */
    @Volatile
    var error: Throwable? = null
        private set

    val updates: PublicObservable<Unit> = MutableObservable(Unit)
    // Assigning this property notifies the observers of updates
    private var updateEvent: Unit by asMutableObservable(updates)
    /**
     * Owns the polling coroutine. Any of the terminal transitions cancels it.
     */
    private val scope = TaskScope()

    /**
     * Ids start at 1 and increase across all FileTask instances, because the atomic counter lives
     * in the companion object.
     */
    val id = idCounter.incrementAndGet()

    val isCreateOperation = type in createTypes
    /**
     * Create operations, DeleteCached, CacheTask instances, EncryptFolder and CompressFolder are
     * excluded from progress tracking.
     */
    val isProgressTracked = !isCreateOperation &&
            type != Type.DeleteCached && this !is filetasks.CacheTask &&
            type != Type.EncryptFolder && type != Type.CompressFolder

    /**
     * files must not be empty: minByOrNull returns null for an empty list and !! then throws
     * during construction. The parent with the shortest path wins.
     */
    val commonParentUrl = files.map { it.parentUrl }.minByOrNull { it.path.length }!!

    /**
     * Cache and DownloadCached skip a target whose metadata is equal; every other type passes null
     * to FileOperationProgress.
     */
    private val conflictAction = when (type) {
        Type.Cache, Type.DownloadCached -> OverwriteConflict.Action.SkipIfMetadataEqual
        else -> null
    }
    val progress = FileOperationProgress(conflictAction)
    val progressReporter: FileOperation = progress
    @Volatile
    var status = Status.Pending
        private set
    val isFinished: Boolean
        get() = status in finishedStatuses
    val isActive
        get() = status == Status.Executing || status == Status.UserRequired
    /**
     * CacheTask and DownloadCachedFileTask cannot be cancelled by request.
     */
    private val canBeCancelled = this !is filetasks.CacheTask && this !is DownloadCachedFileTask
    /**
     * Starts as true for tasks that cannot be cancelled. For them, requestCancel returns true at
     * once and sends no notification.
     */
    private val _cancelled = AtomicBoolean(!canBeCancelled)
    val isCancelled: Boolean
        get() = _cancelled.get()

    override fun toString(): String {
        return "FileTask($id):$status"
    }

    fun notifyChanged() {
        updateEvent = Unit
    }

    /**
     * Recomputes progress indicators. A pending conflict moves the status to UserRequired, which
     * still counts as active.
     */
    private fun refreshIndicators() {
        progress.computeIndicators()
        if (progressReporter.currentConflict != null) {
            status = Status.UserRequired
        }
        notifyChanged()
    }

    /**
     * Loops once per second until scope is cancelled, so it runs from execute until the task
     * reaches a terminal transition.
     */
    private fun checkProgressPeriodically() {
        scope.launch {
            while (coroutineContext.isActive) {
                delay(1000)
                refreshIndicators()
            }
        }
    }

    /**
     * The finished guard makes the first terminal transition final. For example, after fail, a
     * later markSucceeded or cancel does nothing.
     */
    fun markSucceeded() {
        if (isFinished) return
        cancelScope()
        status = Status.Success
        notifyChanged()
    }

    fun cancel() {
        if (isFinished) return
        cancelScope()
        status = Status.Cancelled
        progress.cancel()
        notifyChanged()
    }

    fun cancelScope() {
        scope.cancel()
    }

    fun fail(error: Throwable) {
        if (isFinished) return
        cancelScope()
        this.error = error
        status = Status.Error
        notifyChanged()
    }

    /**
     * Returns the previous flag. The first call returns false and notifies; repeated calls return
     * true and stay silent.
     */
    fun requestCancel(): Boolean {
        val oldCancelled = _cancelled.getAndSet(true)
        if (!oldCancelled) {
            notifyChanged()
        }
        return oldCancelled
    }

    /**
     * Unlike the other terminal transitions, this one has no finished guard, so it overwrites any
     * status.
     */
    fun moveToTrash() {
        cancelScope()
        status = Status.Trash
        notifyChanged()
    }

    fun execute() {
        // Uses the first file only, so files must not be empty here either.
        progress.setCurrentFilePath(files.first().realName.ensureLeadingSeparator())
        status = Status.Executing
        checkProgressPeriodically()
    }

    companion object {
        fun getCopyTypes() = copyTypes

        private val idCounter = AtomicLong()
        private val createTypes = listOf(Type.CreateFolder, Type.Rename, Type.Delete, Type.Cache)
        private val copyTypes = listOf(Type.Copy, Type.Move, Type.Download, Type.Upload)
        /**
         * Trash counts as finished, so isFinished is true after moveToTrash.
         */
        private val finishedStatuses = listOf(Status.Success, Status.Trash, Status.Error, Status.Cancelled)
    }

    enum class Type {
        CreateFolder, Rename, Delete, Cache, Copy, Move, Download, DownloadCached, DeleteCached,
        Upload, Cut, Paste, ViewInfo, Share, OpenWith, Stream, ToggleBookmark, ShareFolder,
        SelectFolder, DecryptFolder, EncryptFolder, CompressFolder, DecompressFolder, SelectFile
    }

    enum class Status { Pending, Executing, UserRequired, Success, Cancelled, Error, Trash }
}
