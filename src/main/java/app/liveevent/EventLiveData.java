/*
 * Delivers each value passed to setValue at most once per observer by wrapping every registered
 * observer in a PendingObserver, which forwards onChanged only while its pending flag is set and
 * then clears it. setValue raises that flag on all wrappers in the observers set before handing
 * the value to MediatorLiveData. Redeliveries by LiveData, such as the latest value sent to a
 * newly active observer, then find the flag cleared and are dropped. The observers set is shared
 * by registration, removal and dispatch and must match what the superclass holds.
 */
package app.liveevent;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.hadilq.liveevent.LiveEventConfig;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class EventLiveData extends MediatorLiveData {
    public boolean pendingFirstValue;
    public final LiveEventConfig config = LiveEventConfig.Normal;
    /**
     * One wrapper per distinct registered observer; removeObserver deletes from here as well as
     * from super so setValue stops marking wrappers that no longer receive dispatches.
     */
    public final ArraySet<PendingObserver> observers = new ArraySet<>(0);

    /**
     * An observer that is already wrapped, compared by identity, is ignored, so a second call with
     * another owner keeps the first owner. A new wrapper starts with pending false, so the value
     * LiveData sends when it becomes active is dropped unless the first-value flag is handed over.
     */
    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ArraySet<PendingObserver> observers = this.observers;
        Iterator<PendingObserver> iterator = observers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().observer == observer) {
                return;
            }
        }
        PendingObserver wrapper = new PendingObserver(observer);
        // Consumes the flag set in setValue, so at most one late subscriber receives a value posted while
        // none were registered.
        if (this.pendingFirstValue) {
            this.pendingFirstValue = false;
            wrapper.pending = true;
        }
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    /**
     * Uses the same identity check as observe, but the new wrapper never takes over
     * pendingFirstValue, so it only sees values set after it registers.
     */
    @Override
    public final void observeForever(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet<PendingObserver> observers = this.observers;
        Iterator iterator = observers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (((PendingObserver) iterator.next()).observer == observer) {
                    return;
                }
            } else {
                PendingObserver wrapper = new PendingObserver(observer);
                observers.add(wrapper);
                super.observeForever(wrapper);
                return;
            }
        }
    }

    /**
     * Accepts either the wrapper itself or the original observer, which is matched by equals
     * against each wrapper's observer. Removal goes through the iterator so the set isn't changed
     * behind the loop, and an observer that isn't found is ignored.
     */
    @Override
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        boolean isWrapper = observer instanceof PendingObserver;
        ArraySet<PendingObserver> observers = this.observers;
        if (isWrapper && observers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        Iterator<PendingObserver> iterator = observers.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((PendingObserver) next).observer, observer)) {
                iterator.remove();
                super.removeObserver((Observer) next);
                return;
            }
        }
    }

    @Override
    public final void setValue(Object value) {
        // With no observers yet, the first observer to subscribe receives this value.
        if (this.config == LiveEventConfig.PreferFirstObserver && this.observers.isEmpty()) {
            this.pendingFirstValue = true;
        }
        // Every wrapper must be marked before super.setValue dispatches, or this value would be dropped.
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            ((PendingObserver) iterator.next()).pending = true;
        }
        super.setValue(value);
    }
}
