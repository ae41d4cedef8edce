/*
 * Handles a click in a permission rationale dialog, choosing its action from a flag that is fixed
 * at construction.
 */
package com.evvitia.filesystems.util.android.permissions;

import android.content.DialogInterface;

import app.effects.IntentEffect;
import app.permissions.PermissionDialogCallbacks;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final boolean notificationRequested;
    public final AppPermissionsPresenter presenter;

    public PermissionRationaleClickListener(boolean notificationRequested, AppPermissionsPresenter presenter) {
        this.notificationRequested = notificationRequested;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        // When the notification flag is set, the click reruns the same notification-permission
        // check that the presenter starts in its constructor.
        if (this.notificationRequested) {
            LifecycleUtilsKt.launchIoJob(new AppPermissionsPresenter$checkNotificationPermission$1(this.presenter, null));
        } else {
            // Otherwise the user is sent to the app's settings page. If getAppSettingsIntent
            // returns null, the click does nothing.
            IntentEffect intent = this.presenter.permissionsManager.getAppSettingsIntent();
            if (intent != null) {
                ((PermissionDialogCallbacks) this.presenter.view).startRequest(intent);
            }
        }

    }

}
