/*
 * Lets flows drive suspend observers: collection is launched in a given scope, or in GlobalScope,
 * using collectLatest.
 */
package com.evvitia.filesystems.util.async

import com.evvitia.filesystems.util.lifecycle.launchInScope
import e6.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import observable.FlowObservable
import kotlin.properties.ReadWriteProperty

fun <T> asObservable(flow: h_2<T>): ReadWriteProperty<Any, T> {
    return flow as FlowObservable<T>
}

fun <T> Flow<T>.registerObserver(scope: CoroutineScope, observer: suspend (T) -> Unit) {
    launchInScope(scope) {
        // collectLatest cancels a still-running observer call when a newer value arrives, so a
        // slow observer may not finish for every value.
        collectLatest { value ->
            observer.invoke(value)
        }
    }
}

fun <T> Flow<T>.observe(observer: suspend (T) -> Unit) {
    // Collection here is tied to no lifecycle.
    registerObserver(GlobalScope, observer)
}
