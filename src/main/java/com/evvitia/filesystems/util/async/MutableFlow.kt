/*
 * MutableStateFlow that forwards every call to an inner MutableStateFlow. It also serves as a
 * read-write property delegate, so a property declared with by reads and writes the flow's current
 * value.
 */
package com.evvitia.filesystems.util.async

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MutableFlow<T>(initialValue: T) : MutableStateFlow<T>, ReadWriteProperty<Any, T> {
    private val delegate = MutableStateFlow<T>(initialValue)

    override val subscriptionCount: StateFlow<Int>
        get() = delegate.subscriptionCount

    override val replayCache: List<T>
        get() = delegate.replayCache

    override suspend fun emit(value: T) {
        delegate.emit(value)
    }

    /**
     * Assigning the delegated property sets value, which emits to collectors only when the new
     * value differs from the current one.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() = delegate.resetReplayCache()

    /**
     * Never returns normally; it suspends until the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing = delegate.collect(collector)

    override var value: T
        get() = delegate.value
        set(value) {
            delegate.value = value
        }

    override fun compareAndSet(expect: T, update: T): Boolean = delegate.compareAndSet(expect, update)

    override fun tryEmit(value: T): Boolean = delegate.tryEmit(value)
}
