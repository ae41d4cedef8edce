/*
 * Observer that forwards a value only when it differs, by equals, from the one before it.
 */
package com.evvitia.filesystems.util.async

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicReference

class DistinctObserver<T>(private val observer: (T) -> Unit) : Observer<T> {

    /**
     * Starts as null, so a first null value is not forwarded.
     */
    private val lastValue = AtomicReference<T>(null)

    override fun onChanged(value: T) {
        val previousValue = lastValue.getAndSet(value)
        if (previousValue != value) observer(value)
    }
}
