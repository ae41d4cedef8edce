/*
 * Wraps a CompletableDeferred so one producer can supply a value that coroutines await or plain
 * threads block for.
 */
package com.evvitia.filesystems.util.async

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

class DeferredResult<T> {
    val deferred = CompletableDeferred<T>()

    suspend fun await(): T {
        return deferred.await()
    }

    val isCompleted: Boolean
        get() = deferred.isCompleted

    /**
     * Calls after the first are ignored and keep the first value.
     */
    fun complete(value: T) {
        deferred.complete(value)
    }

    fun waitResult(): T {
        return runBlocking {
            await()
        }
    }
}
