package com.evvitia.miravia.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.evvitia.lib_util.Tracer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set with setValue() only once.
 * <p></p>Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MediatorLiveData<T>() {

    /**
     * True between setValue and the first delivery; later notifications of the same value are
     * ignored.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (h()) {
            Tracer.warning(TAG, "Multiple observers registered" + " but only one will be notified of changes.")
        }

        // Wrapping routes every notification, including replays on re-subscription, through the
        // pending check.
        super.observe(owner, { t ->
            dispatchOnce(observer, t)
        })
    }

    private fun dispatchOnce(observer: Observer<in T>, t: T?) {
        // Only one observer receives each value, whichever wrapper is notified first.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Marked before dispatch, because super.setValue notifies active observers immediately.
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
