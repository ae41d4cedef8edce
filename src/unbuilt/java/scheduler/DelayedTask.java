/*
 * Runnable due at nanoTime, ordered against other tasks by time and held in at most one
 * DelayQueueNode through _heap. dispose and tryScheduleAt both run under the task's own lock, so a
 * disposed task is never queued, and dispose removes the task from its heap before setting the
 * DISPOSED mark.
 */
package scheduler;

import heap.TaskHeap;

import markers.Marker;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    /**
     * Holds the owning heap, the DISPOSED marker or null; getHeap reports only a real heap.
     */
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    public final TaskHeap getHeap() {
        Object obj = this._heap;
        if (!(obj instanceof TaskHeap)) {
            obj = null;
        }
        return (TaskHeap) obj;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            Marker disposed = CoroutineHelpers.DISPOSED;
            if (obj == disposed) {
                return;
            }
            DelayQueueNode queue = obj instanceof DelayQueueNode ? (DelayQueueNode) obj : null;
            if (queue != null) {
                queue.remove(this);
            }
            this._heap = disposed;
        }
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask task = (DelayedTask) other;
        // Using the sign of the difference rather than comparing directly keeps the order across
        // wrap-around: Long.MAX_VALUE minus Long.MIN_VALUE is -1, so MAX_VALUE sorts first.
        long diff = this.nanoTime - task.nanoTime;
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }
        return 0;
    }

    // Returns 0 when queued, 1 when the event loop has completed, 2 when this task was already disposed
    public final int tryScheduleAt(long now, DelayQueueNode heap, EventLoopScheduler eventLoop) {
        synchronized (this) {
            if (this._heap == CoroutineHelpers.DISPOSED) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask[] queued = heap.items;
                DelayedTask first = queued != null ? queued[0] : null;
                // Under the heap lock, returns 1 and queues nothing once the event loop is marked
                // completed.
                if (EventLoopScheduler.COMPLETED.get(eventLoop) == 1) {
                    return 1;
                }
                // On an empty heap minTime resets to now; otherwise now is capped at the first
                // task's time and minTime only rises: minTime 100, first task 150 and now 200 give
                // minTime 150.
                if (first == null) {
                    heap.minTime = now;
                } else {
                    long firstTime = first.nanoTime;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - heap.minTime > 0) {
                        heap.minTime = now;
                    }
                }
                long ownTime = this.nanoTime;
                long minTime = heap.minTime;
                // Continuing that example, a task due at 120 is queued at 150.
                if (ownTime - minTime < 0) {
                    this.nanoTime = minTime;
                }
                heap.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(DelayQueueNode heap) {
        // Attaching a disposed task fails with IllegalArgumentException.
        if (this._heap == CoroutineHelpers.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this._heap = heap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + ']';
    }
}
