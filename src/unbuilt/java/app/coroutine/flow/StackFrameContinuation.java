/*
 * Continuation that forwards results to another continuation but reports its own coroutine
 * context. It also lets a stepping walk go from this wrapper to the wrapped continuation.
 * CollectUtils uses it to run a function under a chosen context.
 */
package app.coroutine.flow;

import app.config.Stepper;
import app.coroutines.ContinuationHolder;
import app.coroutines.CoroutineContext;

public final class StackFrameContinuation implements ContinuationHolder, Stepper {
    public final ContinuationHolder continuation;
    public final CoroutineContext context;

    public StackFrameContinuation(ContinuationHolder continuationHolder, CoroutineContext coroutineContext) {
        this.continuation = continuationHolder;
        this.context = coroutineContext;
    }

    @Override // app.config.Stepper
    public final Stepper advance() {
        ContinuationHolder continuationHolder = this.continuation;
        if (continuationHolder instanceof Stepper) {
            return (Stepper) continuationHolder;
        }
        return null;
    }

    @Override // app.coroutines.ContinuationHolder
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override // app.coroutines.ContinuationHolder
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }
}
