/*
 * Runs submitted actions on a fixed thread pool, catching any Throwable an action throws and
 * passing it to the error callback.
 */
package com.evvitia.viewers.util

import java.util.concurrent.Executors

class LimitedExecutor(
    threadCount: Int,
    private val onErrorCallback: (t: Throwable) -> Unit
) {
    private val executor = Executors.newFixedThreadPool(threadCount)
    fun shutdown() {
        executor.shutdown()
    }

    fun submit(action: () -> Unit) {
        executor.submit {
            runCatching(action).onFailure { onErrorCallback(it) }
        }
    }
}
