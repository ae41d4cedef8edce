/*
 * Share action for the file viewer. setUri stores the Uri and marks sharing unavailable when the
 * Uri does not map to a file URL or when sharing is turned off for every instance. shareUri builds
 * a SEND intent aimed at MainActivity with the Uri as its stream extra, and posts it as an effect
 * through the viewer's mutableLoading.
 */
package app.viewers;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.filesystems.file.operations.actions.FileSavingPresenter$Companion;
import com.evvitia.miravia.main.MainActivity;
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel;

import app.effects.IntentEffect;

import app.provider.FileProviderBase;

public final class FileSharePresenter {
    public volatile boolean unavailable;
    public Uri uri;
    public final GsFileViewerViewModel viewer;
    /**
     * Static, so setting it makes every instance that calls setUri afterwards unavailable.
     */
    public static boolean sharingDisabled;

    static {
        new FileSavingPresenter$Companion(null);
    }

    public FileSharePresenter(GsFileViewerViewModel gsFileViewerViewModel) {
        this.viewer = gsFileViewerViewModel;
    }

    public final void setUri(Uri uri) {
        String[] columns = FileProviderBase.columns;
        // Works out availability only when the Uri is set; it does not change if sharingDisabled
        // is changed later.
        this.unavailable = W1_2.f(uri) == null || sharingDisabled;
        // The Uri is stored even when sharing is unavailable.
        this.uri = uri;
    }

    public final void shareUri() {
        Uri uri = this.uri;
        // Does nothing until setUri has stored a Uri.
        if (uri == null) {
            return;
        }
        GsFileViewerViewModel gsFileViewerViewModel = this.viewer;
        Intent intent = new Intent(gsFileViewerViewModel.application, MainActivity.class);
        gsFileViewerViewModel.preferences.getClass();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The intent is not started here; it is posted to the viewer as an effect.
        gsFileViewerViewModel.mutableLoading.k(new IntentEffect(intent, null, 6));
    }
}
