/*
 * Time-based scheduling: run a task at a given time and get a Disposable back, or resume a
 * continuation at that time.
 */
package scheduler;

import app.coroutines.CoroutineContext;

public interface TimeScheduler {
    Disposable scheduleRunnable(long timeMs, RunnableTask runnable, CoroutineContext context);

    void scheduleContinuation(long timeMs, PendingContinuation continuation);
}
