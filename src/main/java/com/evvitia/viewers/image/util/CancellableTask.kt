/*
 * Runs the suspending task on each call. If the task throws CancellationException, it awaits
 * onCancel and then rethrows the same exception.
 */
package com.evvitia.viewers.image.util

import java.util.concurrent.CancellationException

@Deprecated("")
class CancellableTask<out T>(private val task: suspend () -> T) {
    suspend fun runCancellable(onCancel: suspend () -> Unit): T {
        try {
            return task.invoke()
        } catch (cancel: CancellationException) {
            onCancel.invoke()
            throw cancel
        }
    }

}
