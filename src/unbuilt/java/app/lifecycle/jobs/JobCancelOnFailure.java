/*
 * One-argument callback that ignores its argument: it runs the owner's work handler when one is
 * set, then calls c(null) on the held job and returns Unit.
 */
package app.lifecycle.jobs;

import kotlin.Unit;

import functions.Function0;
import functions.Function1;

import scheduler.CancellableJob;

public final class JobCancelOnFailure implements Function1 {
    public final com.evvitia.filesystems.util.async.ScopedTask owner;
    public final CancellableJob job;

    public JobCancelOnFailure(com.evvitia.filesystems.util.async.ScopedTask owner, CancellableJob job) {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public final Object invoke(Object value) {
        Function0 handler = owner.work;
        // A null handler skips straight to the job step.
        if (handler != null) {
            handler.invoke();
        }
        CancellableJob job = this.job;
        job.c(null);
        return Unit.instance;
    }
}
