/*
 * Shared coroutine helpers: a zero-length slot array, a named marker token, and a call that runs a
 * two-argument function under a swapped thread context.
 */
package app.coroutine.flow;

import app.coroutines.ContinuationHolder;
import app.coroutines.CoroutineContext;
import app.diagnostics.NamedToken;
import app.util.CommonUtils;

import base.ImageSource;

import functions.BiFunction;

import intrinsics.TypeIntrinsics;

import threading.ThreadContextUtils;

public abstract class CollectUtils {
    public static final ContinuationHolder[] EMPTY_SLOTS = new ContinuationHolder[0];
    public static final NamedToken NULL_TOKEN = new NamedToken("NULL");

    /**
     * Installs contextToken for coroutineContext on the current thread and runs biFunction on
     * value with a continuation carrying that context. It then restores the previous state and
     * returns what the function returned.
     */
    public static final Object collectSuspending(CoroutineContext coroutineContext, Object value, Object contextToken, BiFunction biFunction, ContinuationHolder continuationHolder) {
        Object result;
        Object previousState = ThreadContextUtils.update(coroutineContext, contextToken);
        try {
            // Wraps the caller's continuation so the function sees coroutineContext as its context
            // while results still go to the caller.
            StackFrameContinuation stackFrameContinuation = new StackFrameContinuation(continuationHolder, coroutineContext);
            // When CommonUtils.isNotNull reports false, the call goes through
            // ImageSource.wrapAndInvoke; otherwise the arity check runs before the direct
            // two-argument call.
            if (!CommonUtils.isNotNull(biFunction)) {
                result = ImageSource.wrapAndInvoke(biFunction, value, stackFrameContinuation);
            } else {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, biFunction);
                result = biFunction.invoke(value, stackFrameContinuation);
            }
            return result;
        } finally {
            // In finally, so the thread context is put back even when the function throws.
            ThreadContextUtils.restore(coroutineContext, previousState);
        }
    }
}
