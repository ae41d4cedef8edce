/*
 * Observer with two modes fixed by the constructor: the callback-only form forwards a value only
 * when it differs from the last one seen, and the worker form waits for the worker to stop or
 * fail, then detaches itself from the worker's state holder and invokes the callback with Unit.
 */
package app.lifecycle.jobs;

import functions.Function1;

import androidx.lifecycle.Observer;

import com.evvitia.filesystems.util.worker.StatefulWorker$State;
import com.evvitia.filesystems.util.worker.StatefulWorkerController;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import intrinsics.Intrinsics;

public final class StateObserver implements Observer {
    public final Object holder;
    public final int kind;
    public final Function1 callback;

    public StateObserver(Function1 callback) {
        super();
        this.kind = 0;
        this.callback = callback;
        // Starting at null means a first value of null is dropped, while any other first value is
        // forwarded.
        AtomicReference ref = new AtomicReference(null);
        this.holder = ref;
    }

    public StateObserver(StatefulWorkerController worker, Function1 cb) {
        super();
        this.kind = 1;
        this.holder = worker;
        this.callback = cb;
    }

    @Override
    public final void onChanged(Object value) {

        switch (this.kind) {
            case 0: {
                AtomicReference lastValue = (AtomicReference)this.holder;
                // getAndSet swaps and reads in one atomic step; for values A, A, B the callback
                // runs for A and then for B.
                Object old = lastValue.getAndSet(value);
                boolean same = Intrinsics.areEqual(old, value);
                if (same) break;
                this.callback.invoke(value);
                break;
            }
            default: {
                StatefulWorker$State state = (StatefulWorker$State) value;
                Intrinsics.checkNotNullParameter("value", state);
                if (state == StatefulWorker$State.Stopped || state == StatefulWorker$State.Error) {
                    StatefulWorkerController worker = (StatefulWorkerController)this.holder;
                    worker.stateHolder.removeObserver(this);
                    this.callback.invoke(Unit.instance);
                }
                break;
            }
        }
    }
}
