/*
 * Responds to a click in the exact-alarm dialog by opening the system screen for scheduling exact
 * alarms, launched with request code 126, when some activity can handle that intent. If nothing
 * resolves, it instead launches the presenter's exact-alarm request job on an IO coroutine.
 */
package com.evvitia.filesystems.util.android.permissions;

import android.content.DialogInterface;
import android.content.Intent;

import app.effects.IntentEffect;
import app.permission.StoragePermissions;
import app.permissions.PermissionDialogCallbacks;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class ExactAlarmDialogClickListener implements DialogInterface.OnClickListener {
    public final AppPermissionsPresenter presenter;

    public ExactAlarmDialogClickListener(AppPermissionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        AppPermissionsPresenter presenter = this.presenter;
        StoragePermissions permissions = presenter.permissionsManager;
        IntentEffect effect;
        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
        // resolveActivity checks that the device's settings offer this screen, because starting an
        // intent no activity can handle throws ActivityNotFoundException.
        if (intent.resolveActivity(permissions.app.getPackageManager()) != null) {
            effect = new IntentEffect(intent, Integer.valueOf(126), 4);
        } else {
            effect = null;
        }

        if (effect != null) {
            ((PermissionDialogCallbacks) presenter.view).startRequest(effect);
        } else {
            LifecycleUtilsKt.launchIoJob(new AppPermissionsPresenter$requestExactAlarmsPermission$1(presenter, null));
        }

    }
}
