/*
 * Job state with no handler list, either active or not yet started; getHandlers returns null, and
 * toString prints Empty{Active} or Empty{New}.
 */
package scheduler;

public final class EmptyState implements JobState {
    public final boolean active;

    public EmptyState(boolean isActive) {
        this.active = isActive;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final HandlerList getHandlers() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
