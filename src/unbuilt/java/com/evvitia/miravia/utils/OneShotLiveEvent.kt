package com.evvitia.miravia.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evvitia.lib_util.Tracer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set with setValue() only once.
 * <p></p>Note that only one observer is going to be notified of changes.
 */
class OneShotLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on every setValue and cleared by the first delivery, so a value is handed out at most
     * once.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (h()) {
            Tracer.warning(TAG, "Multiple observers registered" + " but only one will be notified of changes.")
        }

        // The observer is wrapped, so redeliveries such as re-subscription after a configuration
        // change pass through the pending check and are dropped.
        super.observe(owner, { t ->
            dispatchOnce(observer, t)
        })
    }

    private fun dispatchOnce(observer: Observer<in T>, t: T?) {
        // compareAndSet ensures that, with several wrappers, only the first one to see the value
        // delivers it.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
            n(observer)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must be set before super.setValue, which dispatches synchronously to active observers.
        // LiveData's postValue also ends here, so posted values are marked too.
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "OneShotLiveEvent"
    }
}
