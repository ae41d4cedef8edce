/*
 * Base presenter for an action run on a single file from a file viewer. actionOnCurrentFile and
 * actionOnFile each launch a cancellable task on a scope made from the viewer's task worker. They
 * send any failure to onActionArror, which posts an error effect and logs under the tag SFAP.
 * Subclasses supply the texts and performAction.
 */
package com.evvitia.filesystems.file.operations.actions;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel;

import app.coroutines.ContinuationHolder;
import effects.Effect;
import presenter.BasePresenter;
import app.ui.menu.ResourceText;
import app.ui.menu.UiText;

public abstract class SingleFileActionPresenter extends BasePresenter {
    public FsUrl fsUrl;
    public final String logTag;
    public final TaskScope scope;
    public final GsFileViewerViewModel view;

    public SingleFileActionPresenter(GsFileViewerViewModel gsFileViewerViewModel) {
        super(gsFileViewerViewModel.taskWorker);
        this.view = gsFileViewerViewModel;
        this.logTag = "SFAP";
        // One scope per presenter; both launch methods run their tasks on it.
        this.scope = gsFileViewerViewModel.taskWorker.createSyncManager();
    }

    public final void onActionArror(Throwable error) {
        // The error text comes from createViewState, not createActionState, and is used both for
        // the effect and the log.
        UiText resourceText = createViewState();
        this.view.mutableError.k(new Effect(resourceText, null, null));
        GsFileViewerViewModel gsFileViewerViewModel = this.view;
        gsFileViewerViewModel.logger.error(this.logTag, resourceText.resolve(gsFileViewerViewModel.application), error);
    }

    public final void actionOnCurrentFile() {
        TaskScope taskScope = this.scope;
        SingleFileActionPresenter$actionOnCurrentFile$1 singleFileActionPresenter$actionOnCurrentFile$1 = new SingleFileActionPresenter$actionOnCurrentFile$1(this, null);
        // The error handler is bound to onActionArror and attached before start, so a failure in
        // the task reaches it.
        taskScope.launchCancellable(singleFileActionPresenter$actionOnCurrentFile$1).onError(new SingleFileActionPresenter$actionOnCurrentFile$2(1, this, SingleFileActionPresenter.class, "onActionArror", "onActionArror(Ljava/lang/Throwable;)V", 0)).start();
    }

    public final void actionOnFile(FsFile fsFile) {
        Intrinsics.checkNotNullParameter(fsFile, "file");
        TaskScope taskScope = this.scope;
        SingleFileActionPresenter$actionOnFile$1 singleFileActionPresenter$actionOnFile$1 = new SingleFileActionPresenter$actionOnFile$1(this, fsFile, null);
        // Same flow as actionOnCurrentFile, but the task receives the given file.
        taskScope.launchCancellable(singleFileActionPresenter$actionOnFile$1).onError(new SingleFileActionPresenter$actionOnFile$2(1, this, SingleFileActionPresenter.class, "onActionArror", "onActionArror(Ljava/lang/Throwable;)V", 0)).start();
    }

    public abstract ResourceText createActionState();

    public abstract ResourceText createViewState();

    /**
     * Receives the file, a progress object and a continuation holder; the result type is left open
     * as Object.
     */
    public abstract Object performAction(FsFile fsFile, OperationProgress operationProgress, ContinuationHolder continuationHolder);
}
