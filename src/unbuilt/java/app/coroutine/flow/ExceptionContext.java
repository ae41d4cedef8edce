/*
 * Coroutine context that pairs another context with a Throwable. Every context operation is passed
 * straight to the wrapped context, so lookups, folds and combinations behave as if the exception
 * were absent. Code holding an ExceptionContext can still read the exception field.
 */
package app.coroutine.flow;

import app.coroutines.ContextElement;
import app.coroutines.ContextKey;
import app.coroutines.CoroutineContext;

import functions.BiFunction;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable exception;

    public ExceptionContext(CoroutineContext coroutineContext, Throwable exception) {
        this.delegate = coroutineContext;
        this.exception = exception;
    }

    @Override // app.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Returns the delegate's result without rewrapping it, so the stored exception does not
        // carry over to the combined context.
        return this.delegate.plus(coroutineContext);
    }

    @Override // app.coroutines.CoroutineContext
    public final ContextElement get(ContextKey contextKey) {
        return this.delegate.get(contextKey);
    }

    @Override // app.coroutines.CoroutineContext
    public final CoroutineContext minusKey(ContextKey contextKey) {
        // As with plus, the result is the delegate's and no longer holds the exception.
        return this.delegate.minusKey(contextKey);
    }

    @Override // app.coroutines.CoroutineContext
    public final Object fold(Object initial, BiFunction operation) {
        return this.delegate.fold(initial, operation);
    }
}
