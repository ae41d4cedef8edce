/*
 * MediatorLiveData that delivers each value at most once: setValue raises pending, and each
 * observer is wrapped in a ChangeObserver that forwards only if it atomically clears the flag, so
 * a single observer wins.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MediatorLiveData<T> {
    // Set when a new value arrives; cleared once the observer has been notified.
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ChangeObserver(0, this, observer));
    }

    @Override
    public final void setValue(T obj) {
        // Raised before super.setValue dispatches, because the wrapper checks the flag during that
        // dispatch.
        this.pending.set(true);
        super.setValue(obj);
    }
}
