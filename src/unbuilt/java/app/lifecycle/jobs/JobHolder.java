/*
 * Holds the latest IO job; replaceJob hands the current job to cancelJob, then launches and stores
 * a new one, synchronized so replacements never interleave.
 */
package app.lifecycle.jobs;

import functions.BiFunction;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import scheduler.CancellableJob;

public final class JobHolder {
    public volatile CancellableJob job;

    public final void cancelJob() {
        CancellableJob job = this.job;
        if (job != null) {
            job.c(null);
        }
    }

    public final synchronized void replaceJob(BiFunction function) {
        cancelJob();
        this.job = LifecycleUtilsKt.launchIoJob((BiFunction) function);
    }
}
