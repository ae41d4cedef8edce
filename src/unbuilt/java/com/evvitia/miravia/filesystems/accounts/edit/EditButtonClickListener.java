package com.evvitia.miravia.filesystems.accounts.edit;

import android.view.View;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;

/**
 * Mode 0 saves and any other mode tests the account; both build a task on the view model's
 * asyncScheduler from the current form data.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final FsAccountEditView owner;

    public EditButtonClickListener(FsAccountEditView fsAccountEditView, int i) {
        this.mode = i;
        this.owner = fsAccountEditView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FsAccountEditView fsAccountEditView = this.owner;
                Object accountData = fsAccountEditView.getAccountData();
                FsAccountEditViewModel fsAccountEditViewModel = fsAccountEditView.viewModel;
                fsAccountEditViewModel.getClass();
                // Each click gets a fresh AuthProgress, so the task built here is tied only to
                // this run's progress object.
                AuthProgress authProgress = new AuthProgress();
                TaskScope taskScope = fsAccountEditViewModel.asyncScheduler;
                FsAccountEditViewModel$onSaveClick$1 fsAccountEditViewModel$onSaveClick$1 = new FsAccountEditViewModel$onSaveClick$1(fsAccountEditViewModel, accountData, authProgress, null);
                taskScope.getClass();
                // Wraps authProgress.cancel() and is handed to the task together with the save
                // coroutine.
                FsAccountEditViewModel$onSaveClick$2 fsAccountEditViewModel$onSaveClick$2 = new FsAccountEditViewModel$onSaveClick$2(0, authProgress, AuthProgress.class, "cancel", "cancel()V", 0);
                // The busy flag goes to onProgress and failures go to onError on the view model.
                new ScopedTask(taskScope, fsAccountEditViewModel$onSaveClick$1, null, null, fsAccountEditViewModel$onSaveClick$2).withOnBusy(new FsAccountEditViewModel$onSaveClick$3(1, fsAccountEditViewModel, FsAccountEditViewModel.class, "onProgress", "onProgress(Z)V", 0)).withOnError(new FsAccountEditViewModel$onSaveClick$4(1, fsAccountEditViewModel, FsAccountEditViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0)).startSafely();
                return;
            default:
                // Same flow as save, with the test coroutine and the test variants of the
                // callbacks.
                FsAccountEditView fsAccountEditView2 = this.owner;
                Object accountData2 = fsAccountEditView2.getAccountData();
                FsAccountEditViewModel fsAccountEditViewModel2 = fsAccountEditView2.viewModel;
                fsAccountEditViewModel2.getClass();
                AuthProgress authProgress2 = new AuthProgress();
                TaskScope taskScope2 = fsAccountEditViewModel2.asyncScheduler;
                FsAccountEditViewModel$onTestClick$1 fsAccountEditViewModel$onTestClick$1 = new FsAccountEditViewModel$onTestClick$1(fsAccountEditViewModel2, accountData2, authProgress2, null);
                taskScope2.getClass();
                FsAccountEditViewModel$onTestClick$2 fsAccountEditViewModel$onTestClick$2 = new FsAccountEditViewModel$onTestClick$2(0, authProgress2, AuthProgress.class, "cancel", "cancel()V", 0);
                new ScopedTask(taskScope2, fsAccountEditViewModel$onTestClick$1, null, null, fsAccountEditViewModel$onTestClick$2).withOnBusy(new FsAccountEditViewModel$onTestClick$3(1, fsAccountEditViewModel2, FsAccountEditViewModel.class, "onProgress", "onProgress(Z)V", 0)).withOnError(new FsAccountEditViewModel$onTestClick$4(1, fsAccountEditViewModel2, FsAccountEditViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0)).startSafely();
                return;
        }
    }
}
