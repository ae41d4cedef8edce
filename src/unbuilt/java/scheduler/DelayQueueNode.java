/*
 * Task heap that also tracks minTime, the floor that DelayedTask.tryScheduleAt raises queued times
 * to.
 */
package scheduler;

import heap.TaskHeap;

public final class DelayQueueNode extends TaskHeap {
    public long minTime;
}
