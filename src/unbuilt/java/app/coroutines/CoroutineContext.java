/*
 * Keyed context that can be merged with plus, looked up by key, reduced with fold and shrunk with
 * minusKey.
 */
package app.coroutines;

import app.functions.BiFunction;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context);

    Object fold(Object initial, BiFunction operation);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);
}
