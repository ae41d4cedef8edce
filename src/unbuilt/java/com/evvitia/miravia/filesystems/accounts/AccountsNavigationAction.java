/*
 * Sends the accounts view to preferences or to support through its view model's navigator,
 * choosing the target from the kind fixed at construction.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.functions.Function0;
import kotlin.Unit;
import app.navigation.NavAction;
import app.resources4.ViewIds;

public final class AccountsNavigationAction implements Function0 {
    /**
     * Fixed at construction, so each instance always navigates to the same target.
     */
    public final int kind;
    public final FsAccountsView fragment;

    public AccountsNavigationAction(FsAccountsView fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens preferences. Any other value opens support.
        switch (this.kind) {
            case 0:
                // The view model is read when invoked, not when constructed, so it must be set by
                // then.
                this.fragment.viewModel.navigator.navigate(new NavAction(ViewIds.toPreferences));
                break;
            default:
                this.fragment.viewModel.navigator.navigate(new NavAction(ViewIds.toSupport));
                break;
        }
        // Always returns Unit, since navigating produces no result.
        return Unit.INSTANCE;
    }
}
