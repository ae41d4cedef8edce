/*
 * Adapts a CancellationSignal cancel callback to one of two actions, chosen by the kind given at
 * construction. Kind 0 cancels an OperationProgress, and any other kind closes a file stream.
 */
package app.provider;

import android.os.CancellationSignal;

import app.operations.GoodSyncFileStream;

import com.evvitia.filesystems.operations.OperationProgress;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    /**
     * Picks the branch in onCancel; target must match it, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((OperationProgress) this.target).cancel();
                return;
            default:
                ((GoodSyncFileStream) this.target).close();
                return;
        }
    }
}
