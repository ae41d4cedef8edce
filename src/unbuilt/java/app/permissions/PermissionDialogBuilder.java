/*
 * Callback that fills the dialog builder passed to invoke, choosing the title or message, the
 * buttons and the cancel behaviour from the kind given at construction. The button and cancel
 * handlers carry their own kinds, which send each choice back to the presenter. The presenter's
 * view supplies the message texts and must implement PermissionDialogCallbacks.
 */
package app.permissions;

import app.dialogs.ContentBinding;
import app.filebrowser.DialogDismissListener;
import app.functions.Function1;
import app.resources2.StringIds;

import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter;
import com.evvitia.filesystems.util.android.permissions.ExactAlarmDialogClickListener;

public final class PermissionDialogBuilder implements Function1 {
    public final int kind;

    public final AppPermissionsPresenter controller;

    public PermissionDialogBuilder(AppPermissionsPresenter controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object map) {
        // The argument must be a ContentBinding; the chained builder is returned as the result.
        ContentBinding builder = (ContentBinding) map;
        AppPermissionsPresenter controller = this.controller;
        switch (this.kind) {
            case 0:
                // Kind 0 sets only a title; its negative button goes to DialogDismissListener with
                // 4.
                return builder.setTitle(StringIds.IDS_Android_ask_alarms_permission)
                        .setPositiveButton(StringIds.IDS_Android_allow, new ExactAlarmDialogClickListener(controller))
                        .setNegativeButton(StringIds.IDS_Btn_Cancel, new DialogDismissListener(4));
            case 1:
                // Grant-access prompt: the positive button requests all-files access (click kind
                // 2), while the negative button and a back-cancel both end in
                // onPermissionsGranted.
                return builder.setMessage(((PermissionDialogCallbacks) controller.view).getGrantAccessText())
                        .setPositiveButton(StringIds.IDS_Android_grant_access, new PermissionClickListener(controller, 2))
                        .setNegativeButton(StringIds.IDS_Btn_Cancel, new PermissionClickListener(controller, 3))
                        .setOnCancelListener(new PermissionCancelListener(controller, 0));
            case 2:
                // Not cancelable, so the user must choose OK, which opens the battery optimisation
                // settings, or never ask again, which stores the opt-out.
                return builder.setMessage(((PermissionDialogCallbacks) controller.view).getSettingsText())
                        .setPositiveButton(StringIds.IDS_Btn_Ok, new PermissionClickListener(controller, 0))
                        .setNegativeButton(StringIds.IDS_Android_never_ask_again, new PermissionClickListener(controller, 1))
                        .setNotCancelable();
            case 3:
                return builder.setMessage(((PermissionDialogCallbacks) controller.view).getAlarmText())
                        .setPositiveButton(StringIds.IDS_Btn_Ok, new PermissionClickListener(controller, 4))
                        .setNotCancelable();
            default:
                // Positive requests write storage access through click kind 6; negative (kind 7)
                // and cancel both end in onPermissionsGranted.
                return builder.setMessage(((PermissionDialogCallbacks) controller.view).getGrantPermissionText())
                        .setPositiveButton(StringIds.IDS_Android_grant_permission, new PermissionClickListener(controller, 6))
                        .setNegativeButton(StringIds.IDS_Btn_Cancel, new PermissionClickListener(controller, 7))
                        .setOnCancelListener(new PermissionCancelListener(controller, 1));
        }
    }
}
