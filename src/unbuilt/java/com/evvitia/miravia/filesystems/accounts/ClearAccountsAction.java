package com.evvitia.miravia.filesystems.accounts;

import java.util.List;

import app.functions.Function0;
import kotlin.Unit;

/**
 * Holds the list that was just shown, so the scroll decision uses that list rather than a later
 * one.
 */
public final class ClearAccountsAction implements Function0 {
    public final List accounts;
    public final FsAccountsView fragment;

    public ClearAccountsAction(List list, FsAccountsView fsAccountsFragment) {
        accounts = list;
        fragment = fsAccountsFragment;
    }

    // Scrolls the list back to the top when there are accounts to show.
    @Override
    public final Object invoke() {
        // With no accounts the recycler is left untouched.
        if (!accounts.isEmpty()) {
            fragment.binding.recycler.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }
}
