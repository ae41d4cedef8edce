/*
 * Decides whether a file URI needs an explicit save step and launches it. setFileUri stores the
 * URI and computes the flag that isNeedsSaving reports. startSaving asks the host for an intent,
 * attaches the stored URI through the host's FileSharer and starts it. startSaving does nothing
 * until setFileUri has been called with a non-null URI.
 */
package com.evvitia.filesystems.file.operations.actions;

import events.AppEvent;

import android.content.Intent;
import android.net.Uri;

import com.evvitia.filesystems.file.provider.FsFileProvider;
import com.evvitia.filesystems.util.app.StartIntent;

import sharing.FileSharer;

public final class FileSavingPresenter {
    /**
     * volatile, so a reader on another thread sees the latest value written by setFileUri.
     */
    private volatile boolean needsSaving;
    private final PresenterHost host;
    private Uri pendingUri;

    /**
     * Static, so one setting applies to every instance; it is changed through COMPANION.
     */
    private static boolean forceEnabled;

    public FileSavingPresenter(PresenterHost presenterHost) {
        this.host = presenterHost;
    }

    public final boolean isNeedsSaving() {
        return needsSaving;
    }

    public final void startSaving() {
        Uri uri = pendingUri;
        // Only the URI is checked here, not needsSaving.
        if (uri == null) {
            return;
        }
        Intent intent = host.newIntent();
        host.getIntentLauncher().attachFileUri(intent, uri);
        StartIntent startIntent = new StartIntent(intent, null, StartIntent.Type.Unspecified);
        host.startIntent(startIntent);
    }

    public final void setFileUri(Uri uri) {
        // Saving is offered for files not served by the app's own provider, or when forced in tests.
        needsSaving = FsFileProvider.INSTANCE.findFileForUri(uri) == null || forceEnabled;
        pendingUri = uri;
    }

    public interface PresenterHost {
        Intent newIntent();

        FileSharer getIntentLauncher();

        void startIntent(AppEvent appEvent);
    }

    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {}

        public final boolean getForceEnabledForTests() {
            return FileSavingPresenter.forceEnabled;
        }

        public final void setForceEnabledForTests(boolean force) {
            FileSavingPresenter.forceEnabled = force;
        }
    }
}
