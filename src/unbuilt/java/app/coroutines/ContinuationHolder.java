/*
 * Receives a result through resumeWith and exposes its coroutine context.
 */
package app.coroutines;

public interface ContinuationHolder {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
