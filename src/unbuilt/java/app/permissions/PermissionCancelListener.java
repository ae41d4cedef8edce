/*
 * Dialog cancel handler that passes the cancellation to the permissions presenter, with the stored
 * kind choosing the branch.
 */
package app.permissions;

import android.content.DialogInterface;

import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final AppPermissionsPresenter controller;

    public final int kind;

    public PermissionCancelListener(AppPermissionsPresenter controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kind 0 and every other kind both call onPermissionsGranted, so cancelling any dialog
        // that uses this listener lets the flow continue the same way.
        switch (this.kind) {
            case 0:
                this.controller.onPermissionsGranted();
                return;
            default:
                this.controller.onPermissionsGranted();
                return;
        }
    }
}
