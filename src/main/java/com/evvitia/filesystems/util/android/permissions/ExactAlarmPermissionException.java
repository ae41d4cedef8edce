/*
 * Checked exception with a fixed message, which AppPermissionsPresenter.handleError answers with a
 * permission dialog on API 31 and above.
 */
package com.evvitia.filesystems.util.android.permissions;

public final class ExactAlarmPermissionException extends PermissionException {
    public ExactAlarmPermissionException() {
        super("Permission is required to schedule actions in Android 12+");
    }
}
