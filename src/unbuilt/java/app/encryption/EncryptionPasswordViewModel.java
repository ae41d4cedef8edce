package app.encryption;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Q_2;

import api.ServerApi;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.liveevent.EventLiveData;

import logging.Logger;

import runtime.Checks;

import viewmodel.BaseViewModel;

/**
 * Reads the dialog arguments from ssh and holds message and progress streams, plus a flag
 * recording whether decryption is running.
 */
public final class EncryptionPasswordViewModel extends BaseViewModel {
    public final ServerApi api;
    public final Logger logger;
    public final EncryptionPasswordDialogArgs args;
    public final TaskScope asyncExecutor;
    public final H_2 mutableMessage;
    public final H_2 message;
    public final H_2 mutableProgress;
    public final EventLiveData progress;
    public final AtomicBoolean decrypting;

    public EncryptionPasswordViewModel(Application application, Q_2 ssh, ServerApi api, Logger logger) {
        super(application);
        Checks.checkNotNullParameter("ssh", ssh);
        Checks.checkNotNullParameter("api", api);
        Checks.checkNotNullParameter("logger", logger);
        this.api = api;
        this.logger = logger;
        Object rawFileUrl;
        // Construction fails unless a non-null fileUrl is present. Every other path throws
        // IllegalArgumentException.
        if (ssh.a("fileUrl")) {
            // This type check runs before the value is read. If FsUrl were neither Parcelable nor
            // Serializable, construction would fail even when the key exists.
            if (!Parcelable.class.isAssignableFrom(FsUrl.class) && !Serializable.class.isAssignableFrom(FsUrl.class)) {
                throw new UnsupportedOperationException(FsUrl.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            rawFileUrl = ssh.b("fileUrl");
            if (rawFileUrl == null) {
                throw new IllegalArgumentException("Argument \"fileUrl\" is marked as non-null but was passed a null value");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fileUrl\" is missing and does not have an android:defaultValue");
        }

        // The value is unchecked until this cast. A stored object of another type throws
        // ClassCastException.
        FsUrl fileUrl = (FsUrl) rawFileUrl;
        Object rawAdapterType;
        // Same rules as fileUrl: adapterType must be present, non-null, and a storable type.
        if (ssh.a("adapterType")) {
            if (!Parcelable.class.isAssignableFrom(FsAdapter.class) && !Serializable.class.isAssignableFrom(FsAdapter.class)) {
                throw new UnsupportedOperationException(FsAdapter.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            rawAdapterType = ssh.b("adapterType");
            if (rawAdapterType == null) {
                throw new IllegalArgumentException("Argument \"adapterType\" is marked as non-null but was passed a null value");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"adapterType\" is missing and does not have an android:defaultValue");
        }

        FsAdapter adapterType = (FsAdapter) rawAdapterType;
        this.args = new EncryptionPasswordDialogArgs(fileUrl, adapterType);
        this.asyncExecutor = AsyncScopes.newTaskScope();
        this.mutableMessage = new H_2();
        // message is the same object as mutableMessage, not a separate read-only copy.
        this.message = this.mutableMessage;
        this.mutableProgress = new H_2();
        // Progress is exposed as event live data wrapped around mutableProgress.
        this.progress = LifecycleUtilsKt.toEventLiveData(this.mutableProgress);
        // Starts false. DecryptFolderCallback with a kind other than 0 sets it.
        this.decrypting = new AtomicBoolean();
    }
}
