/*
 * Routes a row click to an adapter callback, chosen by kind. Kind 0 passes an FsAccountUiState to
 * FsAccountsAdapter.onSelect; every other kind passes an FsType to FsTypeAdapter.callback.
 */
package com.evvitia.miravia.filesystems.accounts;

import android.view.View;

import app.callback.TypeSelectionHandler;
import app.list.BaseListAdapter;

import com.evvitia.filesystems.accounts.FsType;

public final class AccountActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseListAdapter target;
    public final Object payload;

    public AccountActionClickListener(BaseListAdapter target, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // target and payload must match the kind, because each branch casts both; a wrong pairing
        // throws ClassCastException at click time.
        switch (this.kind) {
            case 0 -> {
                FsAccountsAdapter adapter = (FsAccountsAdapter) this.target;
                FsAccountUiState state = (FsAccountUiState) this.payload;
                adapter.onSelect.invoke(state);
            }
            case 1 -> {
                FsTypeAdapter adapter = (FsTypeAdapter) this.target;
                FsType type = (FsType) this.payload;
                ((TypeSelectionHandler) adapter.callback).invoke(type);
            }
            default -> {
                FsTypeAdapter adapter = (FsTypeAdapter) this.target;
                FsType type = (FsType) this.payload;
                adapter.callback.invoke(type);
            }

        }
    }
}
