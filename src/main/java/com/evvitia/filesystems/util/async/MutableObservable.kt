/*
 * Holds a value used as a property delegate and notifies observers of writes from background
 * coroutines. Each write is stored atomically at once; notifications run one at a time under a
 * mutex and send whatever value is current then, so rapid writes may be seen only as the last one.
 */
package com.evvitia.filesystems.util.async

import androidx.lifecycle.Observer
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MutableObservable<T>(initial: T) : PublicObservable<T>(), ReadWriteProperty<Any, T> {
    private val observers: CopyOnWriteArrayList<Observer<in T>> = CopyOnWriteArrayList()
    private val mutex: Mutex = Mutex()
    private val value: AtomicReference<T> = AtomicReference(initial)
    /**
     * Number of launched notifications not yet delivered.
     */
    private val pendingWrites: AtomicInteger = AtomicInteger(0)

    private val currentValue: T
        get() = value.get()

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return currentValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value.set(value)
        // At most two notifications are queued; a queued one already delivers the latest value.
        if (pendingWrites.incrementAndGet() > 2) {
            // Undoes this write's increment so only launched notifications are counted.
            pendingWrites.decrementAndGet()
            return
        }
        launchInBackground {
            mutex.withLock {
                val immutableValue = currentValue
                observers.forEach { it.onChanged(immutableValue) }
                pendingWrites.decrementAndGet()
            }
        }
    }

    override fun attachObserver(observer: Observer<in T>) {
        // Attaching the same observer twice has no effect.
        observers.addIfAbsent(observer)
    }

    /**
     * Sends the current value immediately, so it may arrive again from a notification already
     * queued.
     */
    override fun attachForeverObserver(observer: Observer<in T>) {
        observer.onChanged(currentValue)
        attachObserver(observer)
    }

    override fun detachObserver(observer: Observer<in T>) {
        observers.remove(observer)
    }
}
