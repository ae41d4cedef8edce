/*
 * Backs the dialog that asks for the password of an encrypted folder. The constructor reads the
 * required fileUrl and adapterType arguments from saved state and wraps them in
 * EncryptionPasswordDialogArgs; it throws if either is missing or null.
 * onEncryptionPasswordEntered runs the password check as a cancellable task in the view model's
 * task scope. Results reach the UI through message, for text to show, and progress, for success.
 * The decrypting flag, updated by DecryptFolderCallback, blocks overlapping submissions.
 */
package app.encryption;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.liveevent.EventLiveData;

import com.evvitia.filesystems.util.log.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.util.lifecycle.AppViewModel;

public final class EncryptionPasswordViewModel extends AppViewModel {
    public final GoodSyncRoots api;
    public final AppLogger logger;
    public final EncryptionPasswordDialogArgs args;
    public final TaskScope asyncExecutor;
    public final MutableLiveData mutableMessage;
    /**
     * This is the same object as mutableMessage, kept under a second name for observers.
     */
    public final MutableLiveData message;
    public final MutableLiveData mutableProgress;
    /**
     * Derived from mutableProgress by toEventLiveData; each Unit posted there signals a successful
     * open.
     */
    public final EventLiveData progress;
    /**
     * Set to true when a submission starts and later updated by the busy callback; while it is
     * true, new submissions are ignored.
     */
    public final AtomicBoolean decrypting;

    public EncryptionPasswordViewModel(Application application, SavedStateHandle ssh, GoodSyncRoots api, AppLogger logger) {
        super(application);
        Intrinsics.checkNotNullParameter(ssh, "ssh");
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.api = api;
        this.logger = logger;
        Object rawFileUrl;
        if (ssh.contains("fileUrl")) {
            // The type is checked before reading, so the constructor throws
            // UnsupportedOperationException when FsUrl is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(FsUrl.class) && !Serializable.class.isAssignableFrom(FsUrl.class)) {
                throw new UnsupportedOperationException(FsUrl.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            rawFileUrl = ssh.get("fileUrl");
            if (rawFileUrl == null) {
                throw new IllegalArgumentException("Argument \"fileUrl\" is marked as non-null but was passed a null value");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fileUrl\" is missing and does not have an android:defaultValue");
        }

        // The cast relies on the saved-state value really being an FsUrl and throws
        // ClassCastException otherwise.
        FsUrl fileUrl = (FsUrl) rawFileUrl;
        Object rawAdapterType;
        if (ssh.contains("adapterType")) {
            if (!Parcelable.class.isAssignableFrom(FsAdapter.class) && !Serializable.class.isAssignableFrom(FsAdapter.class)) {
                throw new UnsupportedOperationException(FsAdapter.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            rawAdapterType = ssh.get("adapterType");
            if (rawAdapterType == null) {
                throw new IllegalArgumentException("Argument \"adapterType\" is marked as non-null but was passed a null value");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"adapterType\" is missing and does not have an android:defaultValue");
        }

        FsAdapter adapterType = (FsAdapter) rawAdapterType;
        this.args = new EncryptionPasswordDialogArgs(fileUrl, adapterType);
        // createTaskScope is inherited from AppViewModel; every password check started below runs
        // in this scope.
        this.asyncExecutor = createTaskScope();
        this.mutableMessage = new MutableLiveData();
        this.message = this.mutableMessage;
        this.mutableProgress = new MutableLiveData();
        this.progress = LifecycleUtilsKt.toEventLiveData(this.mutableProgress);
        this.decrypting = new AtomicBoolean();
    }

    /**
     * Opens the encrypted folder with the entered password: the engine tests it and keeps the
     * adapted root. A second submission while one runs is ignored; a wrong password (task-specific
     * error 1) shows its message, otherwise progress is posted and the dialog closes.
     */
    public final void onEncryptionPasswordEntered(String password) {
        // getAndSet checks and claims the flag in one atomic step, so two quick submissions cannot
        // both start a task.
        if (this.decrypting.getAndSet(true)) {
            return;
        }
        FsUrl fileUrl = this.args.fileUrl;
        // onError sends thrown failures to kind 0 of DecryptFolderCallback, withOnBusy sends
        // busy-state changes to kind 1, and start launches the task.
        this.asyncExecutor.newCancellableTask((progress, continuation) -> {
            // The engine takes the parent URL and the file name separately, plus the adapter type
            // and password; the outcome is read back from progress afterwards, not from a return
            // value.
            GoodSyncRoots.testAndSaveRoot(fileUrl.getParentUrl(), fileUrl.getFileName(), this.args.adapterType, password, progress);
            Integer errorType = progress.getTaskSpecificErrorType();
            // Null means no task-specific error. Only type 1 counts as a wrong password: the
            // message is shown and no success event is posted, so the dialog stays open.
            if (errorType != null && errorType == 1) {
                this.mutableMessage.postValue(new app.ui.menu.ResourceText(app.resources4.StringIds.IDS_Android_incorrect_password));
            } else {
                this.mutableProgress.postValue(kotlin.Unit.INSTANCE);
            }
            return kotlin.Unit.INSTANCE;
        }).onError(new DecryptFolderCallback(this, 0)).withOnBusy(new DecryptFolderCallback(this, 1)).start();
    }
}
