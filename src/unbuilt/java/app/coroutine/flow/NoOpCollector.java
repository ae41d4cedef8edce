/*
 * Suspending function that accepts any value, does nothing with it and completes at once with
 * Unit, never suspending.
 */
package app.coroutine.flow;

import app.coroutines.ContinuationHolder;
import app.flow.SuspendFunction;

import kotlin.Unit;

public final class NoOpCollector implements SuspendFunction {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override // app.flow.SuspendFunction
    public final Object invoke(Object obj, ContinuationHolder continuationHolder) {
        return Unit.instance;
    }
}
