/*
 * Runs suspend work on the IO dispatcher under the given scope, with several launch policies:
 * replace the running job, skip while another task holds the lock, or queue and drain in order.
 * Each policy stores its newest coroutine in currentJob, which cancel() stops after emptying both
 * queues. Every task receives the same one-permit semaphore through performStart.
 */
package com.evvitia.filesystems.util.async

import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.lifecycle.AppDispatchers
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

class TaskScope(val scope: CoroutineScope = GlobalScope) {
    private val mutex = Mutex()
    private val sequentialMutex = Mutex()
    private val pending = ConcurrentLinkedQueue<ScopedTask>()
    val semaphore = Semaphore(1)
    val pendingTasks = LinkedBlockingQueue<ScopedTask>()

    @Volatile
    var currentJob: Job? = null

    fun cancel() {
        pending.clear()
        pendingTasks.clear()
        // Only the most recently stored job is cancelled, because each launch overwrites
        // currentJob.
        currentJob?.cancel()
    }

    fun cancelAll() = cancel()

    fun newTask(worker: suspend () -> Unit): ScopedTask = ScopedTask(this, worker, null, null, null)

    fun newCancellableTask(worker: suspend (OperationProgress) -> Unit): ScopedTask {
        // The worker and the cancel hook share this one progress object, so cancelling the task
        // reaches the running worker through it.
        val operationProgress = OperationProgress()
        return newTask { worker(operationProgress) }
                .withOnCancel { operationProgress.cancel() }
    }

    fun run(block: suspend () -> Unit) {
        newTask(block).start()
    }

    fun launch(block: suspend () -> Unit) = run(block)

    @Synchronized
    fun start(task: ScopedTask) {
        // Cancelling first makes each start replace any recorded job, and @Synchronized keeps two
        // starts from interleaving between cancel and assignment.
        cancel()
        currentJob = scope.launch(AppDispatchers.IO) {
            task.performStart(semaphore)
        }
    }

    fun startOptionally(task: ScopedTask) {
        currentJob = scope.launch(AppDispatchers.IO) {
            // Skip the task if another one already holds the lock
            val locked = mutex.tryLock()
            if (!locked) return@launch
            try {
                task.performStart(semaphore)
            } finally {
                mutex.unlock()
            }
        }
    }

    fun startSafely(task: ScopedTask) {
        cancel()
        currentJob = scope.launch(AppDispatchers.IO) {
            task.performStart(semaphore)
        }
    }

    fun startSequentially(task: ScopedTask) {
        // Queue before launching so whichever coroutine holds the mutex drains this task too;
        // later launches may find the queue empty and finish at once.
        pending.offer(task)
        currentJob = scope.launch(AppDispatchers.IO) {
            sequentialMutex.withLock {
                while (pending.isNotEmpty()) {
                    pending.poll()?.performStart(semaphore)
                }
            }
        }
    }
}
