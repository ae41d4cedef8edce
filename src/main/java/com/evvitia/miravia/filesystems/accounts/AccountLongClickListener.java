package com.evvitia.miravia.filesystems.accounts;

import android.view.View;

/**
 * The account's action list is read at click time, not when the listener is created.
 */
public final class AccountLongClickListener implements View.OnLongClickListener {

    public final FsAccountUiState state;

    public AccountLongClickListener(FsAccountUiState fsAccountUiState) {
        this.state = fsAccountUiState;
    }

    // Consumes the long click only when the account offers no actions.
    @Override
    public final boolean onLongClick(View v) {
        return this.state.availableActions.isEmpty();
    }
}
