/*
 * Delayed task that runs its RunnableTask when due; toString appends the block to the Delayed
 * description.
 */
package scheduler;

public final class ScheduledBlock extends DelayedTask {
    public final RunnableTask block;

    public ScheduledBlock(long timeMs, RunnableTask runnable) {
        super(timeMs);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.block;
    }
}
