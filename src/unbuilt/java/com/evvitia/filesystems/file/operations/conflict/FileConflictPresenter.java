/*
 * Backs the file-conflict dialog. On construction it takes the first task whose status is
 * UserRequired and whose progress holds a conflict flagged isFailed. A failed-file or overwrite
 * conflict supplies the file path. Its last segment becomes fileName and a task builds the view
 * state on the IO worker, while an empty segment cancels the task and logs a warning. With no
 * matching conflict the dialog is dismissed and an error logged. completeOverwrite answers an
 * overwrite conflict by completing its deferred and dismissing.
 */
package com.evvitia.filesystems.file.operations.conflict;

import T7.f_2;

import androidx.lifecycle.H_2;

import com.evvitia.filesystems.file.operations.tasks.FileTask$Status;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import concurrency.WorkerScope;

import conflicts.FailedFileConflict;
import conflicts.FileConflict;
import conflicts.FileConflictCallback;
import conflicts.OverwriteConflict;

import app.views.InjectedApplication;

import filetasks.FileTask;

import app.liveevent.EventLiveData;

import logging.Logger;

import presenter.BasePresenter;

import worker.TaskWorker;

import java.io.File;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class FileConflictPresenter extends BasePresenter {
    public boolean dontAskAgain;
    public final EventLiveData dismissed;
    public final EventLiveData errorState;
    public String fileName;
    /**
     * Every dismissal path posts Unit here, and observers read it through dismissed as event data.
     */
    public final H_2 mutableDismissed;
    public final H_2 mutableErrorState;
    public final H_2 mutableRenameState;
    public final H_2 mutableSkipState;
    /**
     * The view, rename and skip states expose the same objects as their mutable fields, while
     * errorState is wrapped as event data.
     */
    public final H_2 mutableViewState;
    public final H_2 renameState;
    public final H_2 skipState;
    public final TaskScope scope;
    public final H_2 viewState;
    public FileConflict conflict;
    public FileTask conflictingTask;
    public boolean isFailedConflict;
    public final InjectedApplication arguments;

    public FileConflictPresenter(InjectedApplication injectedApplication) {
        super(injectedApplication.taskWorker);
        this.arguments = injectedApplication;
        this.mutableDismissed = new H_2();
        this.dismissed = LifecycleUtilsKt.toEventLiveData(this.mutableDismissed);
        this.fileName = "";
        this.scope = injectedApplication.taskWorker.createSyncManager();
        H_2 viewStateData = new H_2();
        this.mutableViewState = viewStateData;
        this.viewState = viewStateData;
        H_2 renameStateData = new H_2();
        this.mutableRenameState = renameStateData;
        this.renameState = renameStateData;
        H_2 skipStateData = new H_2();
        this.mutableSkipState = skipStateData;
        this.skipState = skipStateData;
        H_2 errorStateData = new H_2();
        this.mutableErrorState = errorStateData;
        this.errorState = LifecycleUtilsKt.toEventLiveData(errorStateData);
        FileTask fileTask = null;
        FileTasksManager fileTasksManager = injectedApplication.tasksManager;
        if (fileTasksManager == null) {
            f_2.i("tasksManager");
            throw null;
        }
        // The first match wins; a UserRequired task with no conflict, or with one not flagged
        // isFailed, is passed over.
        Iterator it = fileTasksManager.fileTasks.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                FileTask candidate = (FileTask) next;
                if (candidate.status != FileTask$Status.UserRequired) {
                    continue;
                } else {
                    FileConflict currentConflict = candidate.progressRef.getCurrentConflict();
                    if (currentConflict != null && currentConflict.isFailed) {
                        fileTask = candidate;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        FileTask conflictTask = fileTask;
        // The conflict is read again here, so if it was cleared after the search the dialog is
        // dismissed as if none was found.
        FileConflict taskConflict = conflictTask != null && conflictTask.progressRef != null ? conflictTask.progressRef.getCurrentConflict() : null;
        if (taskConflict == null) {
            LifecycleUtilsKt.postUnit(this.mutableDismissed);
            Logger logger = this.arguments.logger;
            if (logger != null) {
                logger.error("FCP", "Showing dialog without any files conflicts", null);
                return;
            } else {
                f_2.i("logger");
                throw null;
            }
        }
        this.conflictingTask = conflictTask;
        // Only failed-file and overwrite conflicts are handled; any other type throws below.
        this.isFailedConflict = taskConflict instanceof FailedFileConflict;
        this.conflict = taskConflict;
        String filePath;
        if (this.isFailedConflict) {
            filePath = ((FailedFileConflict) this.conflict).filePath;
        } else {
            if (!(this.conflict instanceof OverwriteConflict)) {
                throw new NoWhenBranchMatchedException();
            }
            filePath = ((OverwriteConflict) this.conflict).filePath;
        }
        // With separator '/', "/data/docs/report.pdf" gives "report.pdf"; "/data/docs/" or a path
        // with no separator gives an empty name and takes the bad-conflict branch.
        String substringAfterLast = StringsKt.substringAfterLast(filePath, File.separatorChar, "");
        if (substringAfterLast.length() > 0) {
            this.fileName = substringAfterLast;
            FileConflictPresenter$createViewState$1 fileConflictPresenter$createViewState$1 = new FileConflictPresenter$createViewState$1(this.conflict, this, null);
            LifecycleUtilsKt.launchOnIo((WorkerScope) ((TaskWorker) this.worker).coroutineScope, fileConflictPresenter$createViewState$1);
        } else {
            // Cancels the task and dismisses the dialog before logging, so a conflict with no
            // usable file name is never shown.
            cancelConflictingTask();
            Logger badConflictLogger = this.arguments.logger;
            if (badConflictLogger == null) {
                f_2.i("logger");
                throw null;
            }
            FileConflict fileConflict = this.conflict;
            if (fileConflict == null) {
                f_2.i("conflict");
                throw null;
            }
            FileTask task = this.conflictingTask;
            if (task != null) {
                badConflictLogger.warn("Bad conflict " + fileConflict + " of " + task, "");
            } else {
                f_2.i("conflictingTask");
                throw null;
            }
        }
    }

    // Answers the pending overwrite conflict with the chosen action and closes the dialog.
    public static final void completeOverwrite(FileConflictPresenter presenter, OverwriteConflict$Action action) {
        // The cast below is unchecked, so this must only be called while the conflict is an
        // overwrite conflict; a failed-file conflict throws ClassCastException.
        FileConflict fileConflict = presenter.conflict;
        if (fileConflict == null) {
            f_2.i("conflict");
            throw null;
        }
        ((OverwriteConflict) fileConflict).actionResult.deferred.complete(action);
        // Dismissal follows only after the deferred has been completed.
        LifecycleUtilsKt.postUnit(presenter.mutableDismissed);
    }

    public final void cancelConflictingTask() {
        // Needs a task chosen by the constructor; on the no-conflict path conflictingTask stays
        // null and this ends in an exception.
        FileTask fileTask = this.conflictingTask;
        if (fileTask != null) {
            fileTask.cancel();
            LifecycleUtilsKt.postUnit(this.mutableDismissed);
        } else {
            f_2.i("conflictingTask");
            throw null;
        }
    }

    public final void onRenameClick(String newName) {
        f_2.e("newName", newName);
        FileConflictPresenter$onRenameClick$1 fileConflictPresenter$onRenameClick$1 = new FileConflictPresenter$onRenameClick$1(newName, this, null);
        // Runs the rename as a cancellable task; success and error both go to
        // FileConflictCallback, told apart by codes 0 and 1.
        this.scope.launchCancellable(fileConflictPresenter$onRenameClick$1).onSuccess(new FileConflictCallback(this, 0)).onError(new FileConflictCallback(this, 1)).startTag();
    }
}
