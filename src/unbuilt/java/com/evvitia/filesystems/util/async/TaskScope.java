/*
 * Groups ScopedTask work that shares one coroutine scope, a queue of pending tasks, the current
 * job and two mutexes. launch builds a ScopedTask from a block and starts it at once.
 * onStartCancellable builds one around a fresh OperationProgress and returns it without starting
 * it. cancelAll empties the queue and calls c(null) on the current job, if one is set.
 */
package com.evvitia.filesystems.util.async;

import S7.Function1;
import S7.Function2;

import com.evvitia.filesystems.operations.OperationProgress;

import com.evvitia.miravia.filesystems.accounts.edit.sftp.SwitchFunction0;

import scheduler.Q_2;
import scheduler.i0_2;
import scheduler.u;

import java.util.concurrent.ConcurrentLinkedQueue;

import l8.c_2;

public final class TaskScope {
    public final u scope;
    public volatile i0_2 currentJob;
    public final kotlinx.coroutines.sync.a_2 startMutex;
    public final kotlinx.coroutines.sync.a_2 stopMutex;
    public final ConcurrentLinkedQueue pendingTasks;

    public TaskScope(u scope) {
        this.scope = scope;
        this.startMutex = c_2.a();
        this.stopMutex = c_2.a();
        this.pendingTasks = new ConcurrentLinkedQueue();
    }

    public TaskScope() {
        // Without an argument, the scope comes from Q_2.r.
        this(Q_2.r);
    }

    public final void cancelAll() {
        this.pendingTasks.clear();
        // Reading the volatile field into a local once means the null check and the call apply to
        // the same job, even if another thread replaces currentJob in between.
        kotlinx.coroutines.c_2 job = this.currentJob;
        if (job != null) {
            job.c(null);
        }
    }

    public final ScopedTask onStartCancellable(Function2 block) {
        OperationProgress operationProgress = new OperationProgress();
        // There is no start() call here, unlike in launch, so the caller decides when the returned
        // task runs.
        return new ScopedTask(this, new TaskScope$onStartCancellable$1(block, operationProgress, null), null, null, new SwitchFunction0(6, operationProgress));
    }

    public final void launch(Function1 function1) {
        new ScopedTask(this, function1, null, null, null).start();
    }
}
