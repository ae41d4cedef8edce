/*
 * Suspending function that forwards each value it receives to an element sink, so a flow's items
 * can be fed into that sink.
 */
package app.coroutine.flow;

import app.coroutines.ContinuationHolder;
import app.flow.SuspendFunction;

import channels.ElementSink;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class CollectorAdapter implements SuspendFunction {
    public final ElementSink sink;

    public CollectorAdapter(ElementSink sink) {
        this.sink = sink;
    }

    @Override // app.flow.SuspendFunction
    public final Object invoke(Object obj, ContinuationHolder continuationHolder) {
        // send may suspend; its suspension marker is handed back unchanged so the caller suspends,
        // and any other result is reported as Unit.
        Object result = this.sink.send(continuationHolder, obj);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.instance;
    }
}
