/*
 * Lets the first call through and reports later calls as forbidden while triggered is set. Only a
 * call that finds triggered false launches ThrottlingAction$isForbidden$1 on this object's own
 * TaskScope; windowMillis is kept for use by that job.
 */
package com.evvitia.filesystems.util.async;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThrottlingAction {
    public final int windowMillis;
    public final TaskScope scope;
    public final AtomicBoolean triggered;

    public ThrottlingAction(int windowMillis) {
        this.windowMillis = windowMillis;
        this.scope = new TaskScope();
        this.triggered = new AtomicBoolean(false);
    }

    public final boolean isForbidden() {
        // getAndSet is atomic, so when two threads call at once, exactly one of them sees false
        // and launches the job.
        if (this.triggered.getAndSet(true)) {
            return true;
        }
        this.scope.launch(new ThrottlingAction$isForbidden$1(this, null));
        return false;
    }
}
