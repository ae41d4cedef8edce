package com.evvitia.filesystems.util.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WorkerScope : CoroutineScope {
    /**
     * With a SupervisorJob, one failing child neither cancels the scope nor its other children.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job

    /**
     * After cancel, any coroutine launched in this scope starts already cancelled.
     */
    fun cancel() {
        coroutineContext.cancel()
    }

    // Waits first, then runs the action after each delay until it returns true or the scope is cancelled
    fun doAsyncPeriodically(delayMillis: Long, action: suspend CoroutineScope.() -> Boolean) {
        launch {
            delay(delayMillis)
            while (isActive) {
                // Returning true ends only this loop; the scope keeps running.
                if (action()) return@launch
                delay(delayMillis)
            }
        }
    }
}
