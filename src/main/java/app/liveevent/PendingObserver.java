package app.liveevent;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * A wrapping {@link Observer} that receives updates from {@link EventLiveData} when
 * it has new unseen values.
 */
public final class PendingObserver implements Observer {
    /**
     * Set by EventLiveData before each dispatch; cleared here, so each value is forwarded at most
     * once.
     */
    public boolean pending;
    public final Observer observer;

    public PendingObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        if (pending) {
            pending = false;
            observer.onChanged(t);
        }
    }
}
