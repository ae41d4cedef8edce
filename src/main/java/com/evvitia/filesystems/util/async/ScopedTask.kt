/*
 * Runs a suspend work block on the IO dispatcher inside a shared TaskScope, with callbacks for
 * busy state, errors and cancellation. The start variants differ only in how they launch:
 * replacing the holder's job, doing the same under a lock on the holder, running only when a
 * semaphore permit is free, or going through the holder's queue. Each variant ends in
 * performStart, which holds a permit of the holder's semaphore around the work. The with methods
 * return copies that share holder and work, so callbacks must be set before a start call.
 */
package com.evvitia.filesystems.util.async

import com.evvitia.filesystems.util.lifecycle.AppDispatchers
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ScopedTask(
    val holder: TaskScope,
    private val work: suspend () -> Any?,
    private val onError: ((Throwable) -> Unit)?,
    private val onBusy: ((Boolean) -> Unit)?,
    private val onCancel: (() -> Unit)?
) {

    /**
     * Same steps as start, but holder.cancelAll() and the assignment of currentJob happen without
     * taking the lock on holder.
     */
    fun startSafely() {
        holder.cancelAll()
        holder.currentJob = holder.scope.launch(AppDispatchers.IO) {
            performStart(holder.semaphore)
        }
    }

    fun start() {
        synchronized(holder) {
            holder.cancelAll()
            holder.currentJob =
                holder.scope.launch(AppDispatchers.IO) { performStart(holder.semaphore) }
        }
    }

    fun startOptionally() {
        holder.currentJob =
            holder.scope.launch(AppDispatchers.IO) {
                // The permit count is only read, not acquired; if none is free at that moment the
                // work is skipped and no callback runs.
                if (holder.semaphore.availablePermits > 0) {
                    performStart(holder.semaphore)
                }
            }
    }

    fun startSequentially() {
        holder.pendingTasks.offer(this)
        holder.currentJob =
            holder.scope.launch(AppDispatchers.IO) {
                // Runs whichever task is at the head of the queue, which may be an earlier one
                // rather than this.
                holder.pendingTasks.poll()?.performStart(holder.semaphore)
            }
    }

    suspend fun performStart(semaphore: Semaphore) {
        try {
            onBusy?.invoke(true)
            // The work runs in its own job; cancelling the caller cancels that job too.
            suspendCancellableCoroutine<Unit> { continuation ->
                val job = launchIoJob {
                    try {
                        semaphore.withPermit { work() }
                        continuation.resume(Unit)
                    } catch (t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                }
                continuation.invokeOnCancellation {
                    job.cancel()
                    onCancel?.invoke()
                }
            }
            onBusy?.invoke(false)
        } catch (t: Throwable) {
            // Cancellation reaches neither onBusy nor onError; onCancel, registered in
            // invokeOnCancellation, is its only signal. With onError null, the throwable is
            // rethrown into the launching job.
            if (t !is CancellationException) {
                onBusy?.invoke(false)
                onError?.invoke(t) ?: throw t
            }
        }
    }

    fun withOnCancel(onCancel: () -> Unit): ScopedTask {
        return ScopedTask(holder, work, onError, onBusy, onCancel)
    }

    fun withOnError(onError: (Throwable) -> Unit): ScopedTask {
        return ScopedTask(holder, work, onError, onBusy, onCancel)
    }

    fun onError(onError: (Throwable) -> Unit) = withOnError(onError)

    fun withOnBusy(onBusy: (Boolean) -> Unit): ScopedTask {
        return ScopedTask(holder, work, onError, onBusy, onCancel)
    }
}
