/*
 * Shared continuation with an empty coroutine context that ignores every result it is resumed
 * with, for calls that need a continuation but no follow-up.
 */
package app.coroutine.flow;

import app.coroutines.ContinuationHolder;
import app.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements ContinuationHolder {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override // app.coroutines.ContinuationHolder
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override // app.coroutines.ContinuationHolder
    public final void resumeWith(Object obj) {
    }
}
