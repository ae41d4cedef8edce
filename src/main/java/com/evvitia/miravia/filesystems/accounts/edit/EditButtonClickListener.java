package com.evvitia.miravia.filesystems.accounts.edit;

import android.view.View;


/**
 * Mode 0 saves and any other mode tests the account; both build a task on the view model's
 * asyncScheduler from the current form data.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final FsAccountEditView owner;

    public EditButtonClickListener(FsAccountEditView fsAccountEditView, int mode) {
        this.mode = mode;
        this.owner = fsAccountEditView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The form's current data goes to the view model, which runs the engine call off the main
        // thread with a fresh AuthProgress per click.
        Object accountData = this.owner.getAccountData();
        switch (this.mode) {
            case 0:
                this.owner.viewModel.onSaveClick(accountData);
                return;
            default:
                this.owner.viewModel.onTestClick(accountData);
                return;
        }
    }
}
