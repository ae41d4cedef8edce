/*
 * Base for a coroutine context element that stores its own key; plus, get and minusKey are
 * delegated to static helpers in W1_2, which receive this element.
 */
package app.coroutines;

import app.functions.BiFunction;

import com.google.android.gms.internal.measurement.W1_2;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return W1_2.q(this, context);
    }

    @Override
    public final Object fold(Object initial, BiFunction operation) {
        // A single element folds by applying the operation once to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return W1_2.k(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return W1_2.o(this, key);
    }
}
