/*
 * Drives a screen where the user types a name for one SelectNameAction. The constructor picks a
 * default name for each action kind. execute sets the loading flag, keeps the task and watches its
 * updates, and onCleared cancels whatever task is current. showError turns failures into text for
 * the user, and setNameResult clears loading and posts the chosen name as an event.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import filetasks.FileTask;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.filesystem2.FileOperations;
import app.liveevent.EventLiveData;
import app.resources2.StringIds;
import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;
import app.ui.ChangeObserver;
import com.evvitia.filesystems.util.lifecycle.AppViewModel;

import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.operations.EmptyFileNameException;
import com.evvitia.filesystems.operations.FileAlreadyExistException;
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import kotlin.NoWhenBranchMatchedException;

public abstract class SelectNameViewModel extends AppViewModel {
    /**
     * The last task passed to execute, kept so onCleared can cancel it; it is null until execute
     * runs.
     */
    public FileTask currentTask;
    public final FileTasksManager fileTasksManager;
    public final FileOperations api;
    public final SelectNameAction action;
    public final MutableLiveData mutableErrorMessages;
    /**
     * The same object as mutableErrorMessages, not a copy, so observers see every post.
     */
    public final MutableLiveData errorMessages;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData mutableNameState;
    public final EventLiveData nameState;
    public final MutableLiveData mutableEvents;
    public final EventLiveData events;
    public final String defaultName;
    /**
     * Field initialisers run after super but before the constructor body, so createTaskScope is
     * called while the other final fields are still unset.
     */
    public final TaskScope asyncExecutor = createTaskScope();

    public final void execute(FileTask task) {
        // setValue, unlike the postValue calls elsewhere, must run on the main thread, so execute
        // must too.
        this.mutableLoading.setValue(true);
        // Stored before observing, so onCleared can cancel the task even if no update has arrived.
        this.currentTask = task;
        // Observation is bound to the holder's lifecycle owner and ends when that lifecycle is
        // destroyed.
        task.getUpdates().observe(getHolder().getOwner(), new ChangeObserver(1, this, task));
        this.fileTasksManager.checkListUpdates(task);
    }

    public final void showError(Throwable th) {
        if (th instanceof FileAlreadyExistException) {
            // postValue lets showError be called from a worker thread; the value reaches observers
            // later on the main thread.
            this.mutableErrorMessages.postValue(new ResourceText(StringIds.IDS_Android_error_file_already_exist));
        } else if (th instanceof FileNameContainsWrongSymbolsException) {
            this.mutableErrorMessages.postValue(new ResourceText(StringIds.IDS_Android_error_file_name_contains_wrong_symbols));
        } else if (th instanceof EmptyFileNameException) {
            this.mutableErrorMessages.postValue(new ResourceText(StringIds.IDS_Android_error_empty_file_name));
        } else {
            // A throwable with no message still shows something: the fixed text "Unknown error".
            String message = th.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            this.mutableErrorMessages.postValue(new LiteralText(message));
        }
    }

    public SelectNameViewModel(Application application, FileTasksManager fileTasksManager2, FileOperations fileOperations, SelectNameAction selectNameAction) {
        super(application);
        this.fileTasksManager = fileTasksManager2;
        this.api = fileOperations;
        this.action = selectNameAction;
        this.mutableErrorMessages = new MutableLiveData();
        this.errorMessages = this.mutableErrorMessages;
        this.mutableLoading = new MutableLiveData();
        this.loading = this.mutableLoading;
        this.mutableNameState = new MutableLiveData();
        this.nameState = LifecycleUtilsKt.toEventLiveData(this.mutableNameState);
        this.mutableEvents = new MutableLiveData();
        this.events = LifecycleUtilsKt.toEventLiveData(this.mutableEvents);
        String defaultName;
        // A default name for each kind; for example, an EncryptFolder on a folder named photos
        // starts as photos-encrypted.
        if (selectNameAction instanceof SelectNameAction.RenameFile) {
            defaultName = ((SelectNameAction.RenameFile) selectNameAction).file.getRealName();
        } else if (selectNameAction instanceof SelectNameAction.ReceiveNewFile) {
            defaultName = ((SelectNameAction.ReceiveNewFile) selectNameAction).initialName;
        } else if (selectNameAction instanceof SelectNameAction.CreateFolder) {
            defaultName = "";
        } else if (selectNameAction instanceof SelectNameAction.EncryptFolder) {
            defaultName = ((SelectNameAction.EncryptFolder) selectNameAction).folderUrl.getFileName() + "-encrypted";
        } else if (selectNameAction instanceof SelectNameAction.CompressFolder) {
            defaultName = ((SelectNameAction.CompressFolder) selectNameAction).folderUrl.getFileName() + "-compressed";
        } else {
            // Unreachable while the sealed type has exactly these five kinds; a new kind needs a
            // branch here.
            throw new NoWhenBranchMatchedException();
        }
        this.defaultName = defaultName;
    }

    @Override
    public final void onCleared() {
        // super runs first, then the task is cancelled; a null currentTask means execute never
        // ran.
        super.onCleared();
        FileTask fileTask = this.currentTask;
        if (fileTask != null) {
            fileTask.cancel();
        }
    }

    /**
     * A name for a received file is only checked (free and valid in the target folder); the engine
     * reports a bad one through the progress, which throws here.
     */
    public final String checkNewName(SelectNameAction.ReceiveNewFile action, String name, com.evvitia.filesystems.operations.OperationProgress progress) {
        com.evvitia.miravia.api.GoodSyncLib.CheckNewFilePath(action.inFolderUrl.createChild(name), name, progress);
        // Without this, a rejected name would still be returned.
        FileOperations.INSTANCE.throwIfError(progress);
        return name;
    }

    /** A checked name goes to the screen, which hands it on and closes. */
    public final void setNameResult(String name) {
        // Loading ends before the event is posted; both posts use postValue, so this may be called
        // off the main thread.
        this.mutableLoading.postValue(false);
        this.mutableEvents.postValue(name);
    }

    public abstract boolean isValidName(FileTask task);
}
