package com.evvitia.filesystems.util.async

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

class DeferredResult {
    private val deferred = CompletableDeferred<Any?>()

    suspend fun await(): Any? {
        return deferred.await()
    }

    val isCompleted: Boolean
        get() = deferred.isCompleted

    /**
     * Only the first call sets the result; later calls are ignored.
     */
    fun complete(value: Any?) {
        deferred.complete(value)
    }

    /**
     * Blocks the calling thread until complete is called.
     */
    fun waitResult(): Any? {
        return runBlocking {
            await()
        }
    }
}
