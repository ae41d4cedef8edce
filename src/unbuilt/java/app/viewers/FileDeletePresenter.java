/*
 * Delete action for the file viewer, built on the shared single-file action presenter. setUri
 * turns a content Uri into the presenter's fsUrl and records whether that worked. performAction
 * does not delete the file itself: it posts an effect through the viewer's mutableLoading that
 * carries an ActionCallback holding this presenter and the file. createActionState and
 * createViewState supply the resource texts for a deletion that has started and one that has
 * failed.
 */
package app.viewers;

import kotlin.Unit;

import app.coroutines.ContinuationHolder;

import android.net.Uri;

import app.resources2.StringIds;

import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter;
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel;

import app.filebrowser.actions.ActionCallback;

import app.effects.FunctionEffect;

import app.ui.menu.ResourceText;

import app.provider.FileProviderBase;

public final class FileDeletePresenter extends SingleFileActionPresenter {
    public boolean hasUri;
    public final GsFileViewerViewModel viewer;

    public FileDeletePresenter(GsFileViewerViewModel gsFileViewerViewModel) {
        super(gsFileViewerViewModel);
        this.viewer = gsFileViewerViewModel;
        // Starts out true, before any Uri is set.
        this.hasUri = true;
    }

    @Override // com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
    public final ResourceText createActionState() {
        // Text shown when the deletion starts.
        return new ResourceText(StringIds.IDS_Android_deleting_started);
    }

    @Override // com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
    public final Object performAction(FsFile fsFile, OperationProgress operationProgress, ContinuationHolder continuationHolder) {
        // The file goes to the viewer as an effect; the ActionCallback with code 4 runs later,
        // wherever the viewer handles that effect.
        this.viewer.mutableLoading.k(new FunctionEffect(new ActionCallback(4, this, fsFile)));
        return Unit.instance;
    }

    @Override // com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
    public final ResourceText createViewState() {
        // Text shown when the deletion fails.
        return new ResourceText(StringIds.IDS_Android_deleting_failed);
    }

    public final void setUri(Uri uri) {
        String[] columns = FileProviderBase.columns;
        // The inherited fsUrl is replaced on every call, and hasUri is true only when the Uri
        // could be turned into a non-null URL.
        this.hasUri = (this.fsUrl = W1_2.f(uri)) != null;
    }
}
