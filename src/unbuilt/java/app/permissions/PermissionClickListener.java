/*
 * Button handler for the permission dialogs: the kind fixed at construction picks one action on
 * the presenter, its permissions manager or its view. Some kinds start an intent through the view,
 * some update stored preferences, and others ask the presenter to request access. The view must
 * implement PermissionDialogCallbacks for the kinds that cast it.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import app.effects.IntentEffect;
import app.permission.StoragePermissions;
import app.preferences.AppPreferences;

import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final AppPermissionsPresenter controller;

    public PermissionClickListener(AppPermissionsPresenter controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppPermissionsPresenter controller = this.controller;
        switch (this.kind) {
            case 0: {
                StoragePermissions storagePermissions = controller.permissionsManager;
                IntentEffect effect = null;
                // The battery optimisation settings action is only built from API 23 on; on older
                // devices, or when no activity resolves the intent, nothing is started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    if (intent.resolveActivity(storagePermissions.app.getPackageManager()) != null) {
                        effect = new IntentEffect(intent, Integer.valueOf(123), 4);
                    }
                }
                if (effect != null) {
                    ((PermissionDialogCallbacks) controller.view).startRequest(effect);
                }
                return;
            }
            case 1: {
                AppPreferences preferences = controller.permissionsManager.preferences;
                // Persists the opt-out by setting askBatteryOptimization to false through its
                // property delegate, then reports the denial to the view.
                preferences.askBatteryOptimization.setValue(preferences, AppPreferences.properties[25], Boolean.FALSE);
                ((PermissionDialogCallbacks) controller.view).onDenied();
                return;
            }
            case 2:
                controller.requestAllFilesAccess();
                return;
            case 3:
                controller.onPermissionsGranted();
                return;
            case 4: {
                // Falls back to onPermissionsGranted when the manager gives no app-settings
                // effect, so the flow still moves on.
                IntentEffect effect = controller.permissionsManager.getAppSettingsIntent();
                if (effect != null) {
                    ((PermissionDialogCallbacks) controller.view).startRequest(effect);
                } else {
                    controller.onPermissionsGranted();
                }
                return;
            }
            case 5: {
                AppPreferences preferences = controller.permissionsManager.preferences;
                // Only records the acceptance; no dialog or request follows from this kind.
                preferences.permissionDialogAccepted.setValue(preferences, AppPreferences.properties[26], Boolean.TRUE);
                return;
            }
            case 6:
                controller.requestWriteStorageAccess();
                return;
            // Kind 7 and any other unlisted kind end in onPermissionsGranted, as kind 3 does.
            default:
                controller.onPermissionsGranted();
                return;
        }
    }
}
