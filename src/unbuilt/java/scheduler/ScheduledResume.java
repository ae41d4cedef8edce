/*
 * Delayed task that, when due, resumes its PendingContinuation on the stored event loop through
 * resumeOn instead of running a block; toString appends the continuation.
 */
package scheduler;

public final class ScheduledResume extends DelayedTask {
    public final PendingContinuation continuation;
    public final EventLoopScheduler eventLoop;

    public ScheduledResume(EventLoopScheduler eventLoop, long timeMs, PendingContinuation continuation) {
        super(timeMs);
        this.eventLoop = eventLoop;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeOn(this.eventLoop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
