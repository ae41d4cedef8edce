/*
 * Completion callback whose action depends on kind: 0 disposes a Disposable target, 1 invokes a
 * function with the completion cause, and any other kind resumes a PendingContinuation from the
 * finished job's state.
 */
package scheduler;

import kotlinfunctions.Function1;

public final class CompletionHandler extends CompletionNode {
    public final int kind;
    public final Object target;

    public CompletionHandler(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handlesCancellation() {
        // All three branches return false, whatever the kind.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onCompleted(Throwable th) {
        switch (this.kind) {
            case 0:
                ((Disposable) this.target).dispose();
                return;
            case 1:
                ((Function1) this.target).invoke(th);
                return;
            default:
                PendingContinuation continuation = (PendingContinuation) this.target;
                kotlinx.coroutines.c_2 job = getJob();
                // A ResultWrapper state resumes the continuation with kotlin.b_2.a applied to its
                // cause; any other state resumes it with CoroutineHelpers.unwrapState of that
                // state.
                Object state = kotlinx.coroutines.c_2.r.get(job);
                if (state instanceof ResultWrapper) {
                    continuation.resumeWith(kotlin.b_2.a(((ResultWrapper) state).cause));
                } else {
                    continuation.resumeWith(CoroutineHelpers.unwrapState(state));
                }
                return;
        }
    }
}
