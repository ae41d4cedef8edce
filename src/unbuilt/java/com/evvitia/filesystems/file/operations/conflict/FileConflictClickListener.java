/*
 * Click handler shared by the conflict dialog's buttons, with clickType choosing the action. Each
 * branch reads the check box state at click time and passes it, together with the presenter, to a
 * skip, take-newer or overwrite task. Skip and overwrite run through launchOnIo on the worker's
 * coroutine scope, while take-newer goes through presenter.launch.
 */
package com.evvitia.filesystems.file.operations.conflict;

import android.view.View;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import concurrency.WorkerScope;

import app.views.ViewBindings;

import worker.TaskWorker;

public final class FileConflictClickListener implements View.OnClickListener {
    public final int clickType;
    public final ViewBindings binding;
    public final FileConflictView presenterHolder;

    public FileConflictClickListener(FileConflictView fileConflictView, ViewBindings viewBindings, int clickType) {
        this.clickType = clickType;
        this.presenterHolder = fileConflictView;
        this.binding = viewBindings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 and 3 both start the skip task and 1 starts take-newer; 2 and any other value
        // start the overwrite task.
        switch (this.clickType) {
            case 0: {
                FileConflictPresenter presenter = this.presenterHolder.presenter;
                // Read at click time, so the task gets the box's state as it is when the button is
                // pressed.
                boolean isChecked = this.binding.checkBox.isChecked();
                // Throws NullPointerException before anything is launched if the view has no
                // presenter yet.
                presenter.getClass();
                LifecycleUtilsKt.launchOnIo((WorkerScope) ((TaskWorker) presenter.worker).coroutineScope, new FileConflictPresenter$onSkipClick$1(isChecked, presenter, null));
                return;
            }
            case 1: {
                FileConflictPresenter presenter = this.presenterHolder.presenter;
                boolean isChecked = this.binding.checkBox.isChecked();
                presenter.getClass();
                // Unlike the other branches, this one launches through the presenter rather than
                // on the IO scope directly.
                presenter.launch(new FileConflictPresenter$onTakeNewerClick$1(isChecked, presenter, null));
                return;
            }
            case 2: {
                FileConflictPresenter presenter = this.presenterHolder.presenter;
                boolean isChecked = this.binding.checkBox.isChecked();
                presenter.getClass();
                LifecycleUtilsKt.launchOnIo((WorkerScope) ((TaskWorker) presenter.worker).coroutineScope, new FileConflictPresenter$onOverwriteClick$1(isChecked, presenter, null));
                return;
            }
            case 3: {
                FileConflictPresenter presenter = this.presenterHolder.presenter;
                boolean isChecked = this.binding.checkBox.isChecked();
                presenter.getClass();
                LifecycleUtilsKt.launchOnIo((WorkerScope) ((TaskWorker) presenter.worker).coroutineScope, new FileConflictPresenter$onSkipClick$1(isChecked, presenter, null));
                return;
            }
            default: {
                FileConflictPresenter presenter = this.presenterHolder.presenter;
                boolean isChecked = this.binding.checkBox.isChecked();
                presenter.getClass();
                LifecycleUtilsKt.launchOnIo((WorkerScope) ((TaskWorker) presenter.worker).coroutineScope, new FileConflictPresenter$onOverwriteClick$1(isChecked, presenter, null));
                return;
            }
        }
    }
}
