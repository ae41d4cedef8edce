/*
 * Coordinates permission flows for storage, all-files access, notifications, battery optimisations
 * and exact alarms. It keeps the view typed as BaseViewModel but talks to it through
 * PermissionDialogCallbacks, sending effects with startRequest and reporting outcomes with
 * onDenied or onCancelled. Results arrive in two ways: activity results are matched by request
 * code in handlePermissionResult, and runtime permission results are handled in
 * handlePermissionsRequestResult. Errors from other work are mapped to dialogs in handleError. The
 * dialog click listeners call back into this presenter and read its permissionsManager and view
 * fields directly.
 */
package com.evvitia.filesystems.util.android.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import app.util.ArrayUtils;
import app.effects.ArgsEffect;
import app.effects.FunctionEffect;
import app.effects.IndexedEffect;
import app.effects.IntentEffect;
import app.fragment.FragmentPermissionHelper;
import app.filebrowser.FileInfoMapper;
import app.logging.Logger;
import app.permission.StoragePermissions;
import app.permissions.IntentResult;
import app.permissions.PermissionDialogBuilder;
import app.permissions.PermissionDialogCallbacks;
import app.permissions.PermissionResult;
import app.resources2.StringIds;
import app.ui.menu.ResourceText;
import app.viewmodel.BaseViewModel;

import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.filesystems.util.worker.BatteryOptimizationsNotIgnoredException;

public final class AppPermissionsPresenter {
    public final BaseViewModel view;
    public final StoragePermissions permissionsManager;
    public final Logger logger;

    public AppPermissionsPresenter(PermissionDialogCallbacks view, StoragePermissions permissionsManager, Logger logger) {
        // The object passed in must be both a PermissionDialogCallbacks and a BaseViewModel, or
        // this cast throws ClassCastException. Every later call casts the field back to
        // PermissionDialogCallbacks.
        this.view = (BaseViewModel) view;
        this.permissionsManager = permissionsManager;
        this.logger = logger;
        // A notification-permission check is launched as an IO job as soon as the presenter is
        // built, so creating one always has this side effect.
        LifecycleUtilsKt.launchIoJob(new AppPermissionsPresenter$checkNotificationPermission$1(this, null));
    }


    /**
     * Matches activity results by request code; 125 is the code that requestAllFilesAccess
     * attaches to its settings intent. A result matching none of 123, 124 or 125 is silently
     * ignored.
     */
    public final void handlePermissionResult(IntentResult intentResult) {
        StoragePermissions permissions = this.permissionsManager;
        if (intentResult.matchesRequestCode(123)) {
            ((PermissionDialogCallbacks) this.view).onDenied();
        } else if (intentResult.matchesRequestCode(124)) {
            if (permissions.needsLegacyStoragePermission()) {
                onPermissionsGranted();
            } else {
                ((PermissionDialogCallbacks) this.view).onDenied();
            }
        } else if (intentResult.matchesRequestCode(125)) {
            if (!StoragePermissions.needsAllFilesAccess()) {
                ((PermissionDialogCallbacks) this.view).onDenied();
            } else {
                onPermissionsGranted();
            }
        }

    }

    /**
     * Only one permission is handled per result: if POST_NOTIFICATIONS is present,
     * WRITE_EXTERNAL_STORAGE is not examined. A granted notification permission triggers no
     * callback at all.
     */
    public final void handlePermissionsRequestResult(PermissionResult result) {
        Fragment fragment = result.fragment;
        String[] permissions = result.permissions;
        if (ArrayUtils.contains("android.permission.POST_NOTIFICATIONS", permissions)) {
            if (!result.isGranted("android.permission.POST_NOTIFICATIONS")) {
                // The rationale flag is read at this point, after the denial, and handed to the
                // FileInfoMapper that builds the follow-up effect.
                boolean showRequestRationale = FragmentPermissionHelper.shouldShowRationale(fragment, "android.permission.POST_NOTIFICATIONS");
                FileInfoMapper mapper = new FileInfoMapper(this, showRequestRationale, 1);
                ((PermissionDialogCallbacks) this.view).startRequest(new FunctionEffect(mapper));
            }
        } else if (ArrayUtils.contains("android.permission.WRITE_EXTERNAL_STORAGE", permissions)) {
            if (result.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ((PermissionDialogCallbacks) this.view).onDenied();
            } else if (!FragmentPermissionHelper.shouldShowRationale(fragment, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                PermissionDialogBuilder builder = new PermissionDialogBuilder(this, 3);
                ((PermissionDialogCallbacks) this.view).startRequest(new FunctionEffect(builder));
            } else {
                onPermissionsGranted();
            }
        }
    }

    /**
     * Returns true when this presenter consumed the error, so the caller can skip its own
     * handling. Any other error type returns false with no side effects.
     */
    public final boolean handleError(Throwable error) {
        boolean handled;
        if (error instanceof BatteryOptimizationsNotIgnoredException) {
            PermissionDialogBuilder builder = new PermissionDialogBuilder(this, 2);
            ((PermissionDialogCallbacks) this.view).startRequest(new FunctionEffect(builder));
            handled = true;
        } else if (error instanceof LinuxPartitionAccessDeniedException) {
            // Linux partition access errors get one of two dialogs, depending on whether all-files
            // access applies on this device.
            if (StoragePermissions.needsAllFilesAccess()) {
                PermissionDialogBuilder builder2 = new PermissionDialogBuilder(this, 1);
                ((PermissionDialogCallbacks) this.view).startRequest(new FunctionEffect(builder2));
            } else {
                PermissionDialogBuilder builder3 = new PermissionDialogBuilder(this, 4);
                ((PermissionDialogCallbacks) this.view).startRequest(new FunctionEffect(builder3));
            }

            handled = true;
        } else {
            if (!(error instanceof ExactAlarmPermissionException)) {
                return false;
            }

            // Below API 31 an ExactAlarmPermissionException is still reported as handled, although
            // no dialog is shown.
            if (Build.VERSION.SDK_INT >= 31) {
                PermissionDialogBuilder builder4 = new PermissionDialogBuilder(this, 0);
                ((PermissionDialogCallbacks) this.view).startRequest(new FunctionEffect(builder4));
            }

            handled = true;
        }

        return handled;
    }
    /**
     * Builds the all-files-access settings intent only on API 30 and above, and only if some
     * activity resolves it. Otherwise it logs a warning and shows a text effect asking the user to
     * grant storage access in settings.
     */
    public final void requestAllFilesAccess() {
        StoragePermissions permissions = this.permissionsManager;
        IntentEffect effect;
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            // The package: URI points the settings screen at this app's own entry, using the
            // package name held by StoragePermissions.
            intent.setData(Uri.parse("package:" + permissions.packageName));
            if (intent.resolveActivity(permissions.app.getPackageManager()) != null) {
                // Request code 125 ties this launch to the matching branch in
                // handlePermissionResult.
                effect = new IntentEffect(intent, Integer.valueOf(125), 4);
            } else {
                effect = null;
            }
        } else {
            effect = null;
        }

        if (effect != null) {
            ((PermissionDialogCallbacks) this.view).startRequest(effect);
        } else {
            this.logger.warn("APP", "All files access requested while not allowed", null);
            ((PermissionDialogCallbacks) this.view).startRequest(new IndexedEffect(new ResourceText(StringIds.IDS_Android_grant_access_to_storage_in_settings)));
        }

    }

    public final void requestWriteStorageAccess() {
        ArgsEffect effect;
        // Runtime permission requests exist only from API 23. Below that, an error is logged and
        // no effect is sent.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] requested = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            effect = new ArgsEffect(requested);
        } else {
            effect = null;
        }

        if (effect != null) {
            ((PermissionDialogCallbacks) this.view).startRequest(effect);
        } else {
            this.logger.error("Write to storage requested while not allowed", "");
        }

    }

    /**
     * Callers such as handlePermissionResult report a grant here, and the view receives it as
     * onCancelled.
     */
    public final void onPermissionsGranted() {
        ((PermissionDialogCallbacks) this.view).onCancelled();
    }



}
