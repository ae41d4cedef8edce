/*
 * Two-argument callback that forwards a String and a Bundle to one of the fragment's static result
 * handlers. Kind 0 goes to the rename handler, kind 1 to the add handler and any other kind to the
 * delete handler, and the handler's result is returned.
 */
package com.evvitia.miravia.filesystems.accounts;

import android.os.Bundle;

import app.functions.BiFunction;

public final class FsAccountsPairCallback implements BiFunction {
    public final int kind;
    public final FsAccountsFragment fragment;

    public FsAccountsPairCallback(FsAccountsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 and p1 are cast to String and Bundle, so callers must pass those types or the call
        // throws ClassCastException.
        return switch (this.kind) {
            case 0 -> FsAccountsFragment.handleRenameAccountResult(this.fragment, (String) p0, (Bundle) p1);
            case 1 -> FsAccountsFragment.handleAddAccountResult(this.fragment, (String) p0, (Bundle) p1);
            default -> FsAccountsFragment.handleDeleteAccountResult(this.fragment, (String) p0, (Bundle) p1);

        };
    }
}
