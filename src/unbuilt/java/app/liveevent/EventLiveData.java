package app.liveevent;

import androidx.lifecycle.G_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.v_2;

import com.hadilq.liveevent.LiveEventConfig;

import java.util.Iterator;

import v.a_2;
import v.f_2;

/**
 * Wraps every observer in a PendingObserver so that each posted value reaches each observer at
 * most once.
 */
public final class EventLiveData extends G_2 {
    public boolean pendingFirstValue;
    public final LiveEventConfig config = LiveEventConfig.Normal;
    public final f_2 observers = new f_2(0);

    @Override
    public final void e(v_2 owner, Observer observer) {
        T7.f_2.e("owner", owner);
        f_2 observers = this.observers;
        a_2 iterator = new a_2(observers);
        while (iterator.hasNext()) {
            // Identity check: registering the same observer twice is ignored rather than wrapped
            // again.
            if (((PendingObserver) iterator.next()).observer == observer) {
                return;
            }
        }
        PendingObserver wrapper = new PendingObserver(observer);
        // Consumes the flag set in j, so at most one late subscriber receives a value posted while
        // none were registered.
        if (this.pendingFirstValue) {
            this.pendingFirstValue = false;
            wrapper.pending = true;
        }
        observers.add(wrapper);
        super.e(owner, wrapper);
    }

    @Override
    public final void f(Observer observer) {
        T7.f_2.e("observer", observer);
        f_2 observers = this.observers;
        Iterator iterator = observers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (((PendingObserver) iterator.next()).observer == observer) {
                    return;
                }
            } else {
                // The wrapper starts not pending, so a value delivered during registration is
                // swallowed and only later posts get through.
                PendingObserver wrapper = new PendingObserver(observer);
                observers.add(wrapper);
                super.f(wrapper);
                return;
            }
        }
    }

    @Override
    public final void i(Observer observer) {
        T7.f_2.e("observer", observer);
        boolean isWrapper = observer instanceof PendingObserver;
        f_2 observers = this.observers;
        // Accepts either the wrapper itself or the original observer; an observer that matches
        // nothing is ignored.
        if (isWrapper && observers.remove(observer)) {
            super.i(observer);
            return;
        }
        a_2 iterator = new a_2(observers);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (T7.f_2.a(((PendingObserver) next).observer, observer)) {
                iterator.remove();
                super.i((Observer) next);
                return;
            }
        }
    }

    @Override
    public final void j(Object value) {
        // With no observers yet, the first observer to subscribe receives this value.
        if (this.config == LiveEventConfig.PreferFirstObserver && this.observers.isEmpty()) {
            this.pendingFirstValue = true;
        }
        // Every wrapper must be marked before super.j dispatches, or this value would be dropped.
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            ((PendingObserver) iterator.next()).pending = true;
        }
        super.j(value);
    }
}
