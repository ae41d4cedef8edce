package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import filetasks.FileTask;

import android.app.Application;

import androidx.lifecycle.H_2;

import app.filesystem2.FileOperations;
import app.liveevent.EventLiveData;
import app.resources2.StringIds;
import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;
import app.ui.ChangeObserver;
import app.util.CommonUtils;
import viewmodel.BaseViewModel;
import viewmodel.ScopeOwner;

import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.operations.EmptyFileNameException;
import com.evvitia.filesystems.operations.FileAlreadyExistException;
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import kotlin.NoWhenBranchMatchedException;

public abstract class SelectNameViewModel extends BaseViewModel {
    public FileTask currentTask;
    public final FileTasksManager fileTasksManager;
    public final FileOperations api;
    public final SelectNameAction action;
    public final H_2 mutableErrorMessages;
    public final H_2 errorMessages;
    public final H_2 mutableLoading;
    public final H_2 loading;
    public final H_2 mutableNameState;
    public final EventLiveData nameState;
    public final H_2 mutableEvents;
    public final EventLiveData events;
    public final String defaultName;
    public final TaskScope asyncExecutor = scopes.newTaskScope();

    /**
     * Sets the loading flag and keeps the task so onCleared can cancel it. Only the latest task is
     * kept: a second call replaces the reference to the first one.
     */
    public final void execute(FileTask task) {
        this.mutableLoading.k(true);
        this.currentTask = task;
        task.updateEventsLiveData.observe((ScopeOwner) scopes.owner, new ChangeObserver(1, this, task));
        this.fileTasksManager.checkListUpdates(task);
    }

    /**
     * The three naming exceptions map to localized strings. Any other error shows its own message,
     * or "Unknown error" when the message is null.
     */
    public final void showError(Throwable th) {
        if (th instanceof FileAlreadyExistException) {
            this.mutableErrorMessages.k(new ResourceText(StringIds.IDS_Android_error_file_already_exist));
        } else if (th instanceof FileNameContainsWrongSymbolsException) {
            this.mutableErrorMessages.k(new ResourceText(StringIds.IDS_Android_error_file_name_contains_wrong_symbols));
        } else if (th instanceof EmptyFileNameException) {
            this.mutableErrorMessages.k(new ResourceText(StringIds.IDS_Android_error_empty_file_name));
        } else {
            String message = th.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            this.mutableErrorMessages.k(new LiteralText(message));
        }
    }

    public SelectNameViewModel(Application application, FileTasksManager fileTasksManager2, FileOperations fileOperations, SelectNameAction selectNameAction) {
        Intrinsics.checkNotNullParameter(fileTasksManager2, "fileTasksManager");
        Intrinsics.checkNotNullParameter(fileOperations, "api");
        super(application);
        this.fileTasksManager = fileTasksManager2;
        this.api = fileOperations;
        this.action = selectNameAction;
        this.mutableErrorMessages = new H_2();
        this.errorMessages = this.mutableErrorMessages;
        this.mutableLoading = new H_2();
        this.loading = this.mutableLoading;
        this.mutableNameState = new H_2();
        this.nameState = LifecycleUtilsKt.toEventLiveData(this.mutableNameState);
        this.mutableEvents = new H_2();
        this.events = LifecycleUtilsKt.toEventLiveData(this.mutableEvents);
        // The suggested name depends on the action. For example, a folder named "Photos" gives
        // "Photos-compressed" for CompressFolder and "Photos-encrypted" for EncryptFolder.
        String defaultName;
        if (selectNameAction instanceof SelectNameAction.RenameFile) {
            defaultName = ((SelectNameAction.RenameFile) selectNameAction).file.getRealName();
        } else if (selectNameAction instanceof SelectNameAction.ReceiveNewFile) {
            defaultName = ((SelectNameAction.ReceiveNewFile) selectNameAction).initialName;
        } else if (selectNameAction instanceof SelectNameAction.CreateFolder) {
            defaultName = "";
        } else if (selectNameAction instanceof SelectNameAction.EncryptFolder) {
            defaultName = CommonUtils.concat(((SelectNameAction.EncryptFolder) selectNameAction).folderUrl.getFileName(), "-encrypted");
        } else if (selectNameAction instanceof SelectNameAction.CompressFolder) {
            defaultName = CommonUtils.concat(((SelectNameAction.CompressFolder) selectNameAction).folderUrl.getFileName(), "-compressed");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.defaultName = defaultName;
    }

    /**
     * Cancels the task started by the latest execute call, so its work does not outlive the view
     * model.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        FileTask fileTask = this.currentTask;
        if (fileTask != null) {
            fileTask.cancel();
        }
    }

    /**
     * Each concrete screen decides how an update of its task is handled.
     */
    public abstract boolean handleTaskUpdate(FileTask task);
}
