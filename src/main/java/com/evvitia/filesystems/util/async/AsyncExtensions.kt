/*
 * Adapts callback and property styles to coroutines: a cancellation check, a cast exposing a
 * PublicObservable as a writable delegate, and a callback-to-suspend bridge.
 */
package com.evvitia.filesystems.util.async

import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.properties.ReadWriteProperty

/**
 * A context with no Job counts as active, so no exception is thrown then.
 */
fun CoroutineContext.ensureActive() {
    if (!isActive) {
        throw CancellationException()
    }
}

fun <T> asMutableObservable(publicObservable: PublicObservable<T>): ReadWriteProperty<Any, T> {
    return publicObservable as MutableObservable<T>
}

/**
 * block must invoke just one of the callbacks, once; the coroutine stays suspended until it does.
 */
suspend fun <T> doSuspendableWithCallbacks(block: ((T?) -> Unit, ((Exception) -> Unit)) -> Unit): T? {
    return suspendCancellableCoroutine { continuation ->
        block(
            { result: T? ->
                continuation.resume(result)
            },
            { e ->
                continuation.resumeWithException(e)
            })
    }
}
