/*
 * Delete action for an account, used as the single shared DELETE instance whose label is the
 * show-to-delete command string.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.resources4.StringIds;

public final class DeleteAccountAction extends AccountAction {
    public static final DeleteAccountAction DELETE = new DeleteAccountAction(StringIds.IDS_Cmd_ShowToDelete);

    @Override
    public final boolean equals(Object obj) {
        // Any DeleteAccountAction equals any other, which matches the fixed hashCode below.
        return this != obj ? obj instanceof DeleteAccountAction : true;
    }

    @Override
    public final int hashCode() {
        return -1072912184;
    }

    @Override
    public final String toString() {
        return "Delete";
    }

    public DeleteAccountAction(int i2) {
        super(i2);
    }
}
