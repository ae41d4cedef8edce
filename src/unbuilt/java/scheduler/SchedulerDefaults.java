/*
 * Publishes SharedScheduler.INSTANCE as DEFAULT; static initialization also reads
 * DispatcherSettings.mode.
 */
package scheduler;

import schedulers.SharedScheduler;

public abstract class SchedulerDefaults {
    public static final SharedScheduler DEFAULT;

    static {
        DEFAULT = SharedScheduler.INSTANCE;
        int value = DispatcherSettings.mode;
    }
}
