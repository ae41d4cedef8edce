/*
 * A SuspendFunction that ignores its arguments and throws the throwable it was built with, checked
 * or not, every time invoke runs.
 */
package app.flow;

import app.coroutines.ContinuationHolder;

public final class ThrowingAction implements SuspendFunction {
    public final Throwable throwable;

    public ThrowingAction(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object invoke(Object obj, ContinuationHolder continuationHolder) {
        // sneakyThrow never returns; the throw in front of it only lets the compiler see that the
        // method ends abruptly.
        throw sneakyThrow(this.throwable);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
