/*
 * View model for the partitions screen. It turns the partitions, clipboard and account flows into
 * LiveData, collecting each one in the view model's coroutine scope. It also answers the
 * permission-dialog and task callbacks. One-off messages go to the messages stream, and navigation
 * requests go through pickerEvents. Accepting or denying a permission both start an asynchronous
 * partition refresh. A task-type change resets the clipboard and, for folder or file selection,
 * emits the matching picker navigation. The modal flag is read once from the SavedStateHandle
 * arguments.
 */
package com.evvitia.miravia.partitions.screen;

import T7.f_2;

import filetasks.TaskState;
import app.documents2.DiskComponent;
import app.effects.Effect;
import app.liveevent.EventLiveData;
import logging.Logger;
import mappers.ClipboardStateMapper;
import navigation.NavigateSelectFile;
import navigation.NavigateSelectFolder;
import app.navigation2.NavigationHost;
import app.partition.PartitionCallbacks;
import app.permission.StoragePermissions;
import app.permissions.PermissionDialogCallbacks;
import app.resources4.StringIds;
import app.task.file.LifecycleTaskOwner;
import transforms.AccountStateMapper;
import viewmodel.BaseViewModel;
import viewmodel.ViewModelCoroutineScope;

import android.app.Application;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.k_2;

import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.partitions.PartitionsPresenter;
import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class PartitionsViewModel extends BaseViewModel implements LifecycleTaskOwner, PartitionCallbacks, PermissionDialogCallbacks {
    public final Application application;
    public final DiskComponent unixPartitionsManager;
    public final PartitionsManager partitionsManager;
    public final G_2 partitions;
    public final TaskState fileClipboard;
    public final G_2 clipboardState;
    public final H_2 messages;
    public final EventLiveData messageLiveData;
    public final NavigationHost pickerEvents;
    public final AppPermissionsPresenter permissions;
    public final PartitionsPresenter partitionsController;
    public final G_2 accountState;
    /**
     * True only when the "modal" argument is present and true; it is fixed for the view model's
     * lifetime.
     */
    public final boolean modal;

    public PartitionsViewModel(Application app, SavedStateHandle savedStateHandle,
                               StoragePermissions permissionsManager, Logger logger,
                               UserAccountManager userAccountStorage, DiskComponent unixPartitionsManager, PartitionsManager partitionsManager,
                               TaskState fileClipboard) {
        super(app);
        f_2.e("ssh", savedStateHandle);
        f_2.e("permissionsManager", permissionsManager);
        f_2.e("logger", logger);
        f_2.e("userAccountStorage", userAccountStorage);
        f_2.e("unixPartitionsManager", unixPartitionsManager);
        f_2.e("partitionsManager", partitionsManager);
        f_2.e("fileClipboard", fileClipboard);
        this.application = app;
        this.unixPartitionsManager = unixPartitionsManager;
        this.partitionsManager = partitionsManager;
        this.fileClipboard = fileClipboard;
        this.messages = new H_2();
        // messageLiveData is the observable form of messages, so showMessage and startRequest
        // reach observers through it.
        this.messageLiveData = LifecycleUtilsKt.toEventLiveData(this.messages);
        this.pickerEvents = new NavigationHost();
        // The permissions presenter is created first because the partitions presenter on the next
        // line takes it as a dependency.
        AppPermissionsPresenter appPermissionsPresenter = new AppPermissionsPresenter(this, permissionsManager, logger);
        this.permissions = appPermissionsPresenter;
        this.partitionsController = new PartitionsPresenter(this, partitionsManager, permissionsManager, appPermissionsPresenter, app, logger);
        // Each new partitions state is passed through PartitionsViewModel$partitions$1 in a
        // coroutine, and the result becomes the partitions LiveData.
        this.partitions = LifecycleUtilsKt.switchMapCoroutine(partitionsManager.partitionsState.stateIn((ViewModelCoroutineScope) scopeHolder.scope), new PartitionsViewModel$partitions$1(this, null));
        // This clipboard-derived state is what getLifecycle returns, and it is what a
        // LifecycleTaskOwner observer such as BottomActionBar receives.
        this.clipboardState = k_2.j(fileClipboard.stateEvent.stateIn((ViewModelCoroutineScope) scopeHolder.scope), new ClipboardStateMapper(9, this));
        this.accountState = k_2.j(userAccountStorage.initialAccountState.stateIn((ViewModelCoroutineScope) scopeHolder.scope), new AccountStateMapper(16));
        // The optional "modal" navigation argument defaults to false.
        Boolean value = Boolean.FALSE;
        // Trace: with no "modal" key the value stays false; with "modal" = true it becomes true;
        // with the key present but null it throws. A non-Boolean value fails the cast instead.
        if (savedStateHandle.contains("modal")) {
            value = (Boolean) savedStateHandle.get("modal");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"modal\" of type boolean does not support null values");
            }
        }
        // Unboxing is safe here because null was rejected above.
        this.modal = value;
    }

    @Override
    public final String getAlarmText() {
        // Returns the storage-permissions fallback text from the application's resources, not an
        // activity's.
        String stringResource = application.getString(StringIds.IDS_Android_storage_permissions_fallback);
        f_2.d("getString(...)", stringResource);
        return stringResource;
    }

    @Override
    public final LiveData getLifecycle() {
        return clipboardState;
    }

    @Override
    public final String getGrantAccessText() {
        String stringResource = application.getString(StringIds.IDS_Android_all_files_access_reason);
        f_2.d("getString(...)", stringResource);
        return stringResource;
    }

    @Override
    public final String getGrantPermissionText() {
        String stringResource = application.getString(StringIds.IDS_Android_storage_permissions_reason);
        f_2.d("getString(...)", stringResource);
        return stringResource;
    }

    @Override
    public final String getSettingsText() {
        // Returns the battery-optimisation reason text, whatever the method name suggests.
        String stringResource = application.getString(StringIds.IDS_Android_ignore_battery_optimizations_reason);
        f_2.d("getString(...)", stringResource);
        return stringResource;
    }

    @Override
    public final String getTitle() {
        // Returns the notifications-permission reason text as the title.
        String stringResource = application.getString(StringIds.IDS_Android_notifications_permission_reason);
        f_2.d("getString(...)", stringResource);
        return stringResource;
    }

    @Override
    public final void hideProgress() {}

    @Override
    public final void onAccept() {
        // Refreshes after acceptance so that newly accessible partitions are listed.
        partitionsManager.refreshPartitionsAsync();
    }

    @Override
    public final void onCancelled() {}

    @Override
    public final void onDenied() {
        // Denial refreshes too, so the list reflects whatever access remains.
        partitionsManager.refreshPartitionsAsync();
    }

    @Override
    public final void onDismiss() {}

    @Override
    public final void onTaskFileChanged(FsFile file, FileTask$Type type) {
        // Only checks that type is not null; the file and type are otherwise unused.
        f_2.e("type", type);
    }

    @Override
    public final void onTaskTypeChanged(FileTask$Type type) {
        // The clipboard is reset for every task type, including types that trigger no navigation.
        fileClipboard.reset();
        FileTask$Type selectFolder = FileTask$Type.SelectFolder;
        NavigationHost navigationHost = pickerEvents;
        if (type == selectFolder) {
            // Emits the folder-picker navigation event; SelectFile gets the file picker, and any
            // other type emits nothing.
            navigationHost.navigationEvents.k(NavigateSelectFolder.INSTANCE);
        } else if (type == FileTask$Type.SelectFile) {
            navigationHost.navigationEvents.k(NavigateSelectFile.INSTANCE);
        }
    }

    @Override
    public final void showMessage(Effect message) {
        // Messages and permission requests share one stream, so observers receive both in the
        // order they were sent.
        messages.k(message);
    }

    @Override
    public final void startRequest(Effect effect) {
        messages.k(effect);
    }
}
