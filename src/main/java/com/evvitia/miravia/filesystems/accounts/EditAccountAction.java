/*
 * Edit action for an account, used as the single shared EDIT instance whose label is the edit
 * command string.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.resources4.StringIds;

public final class EditAccountAction extends AccountAction {
    public static final EditAccountAction EDIT = new EditAccountAction(StringIds.IDS_Cmd_Edit);

    @Override
    public final boolean equals(Object obj) {
        // Any EditAccountAction equals any other, which matches the fixed hashCode below.
        return this != obj ? obj instanceof EditAccountAction : true;
    }

    @Override
    public final int hashCode() {
        return 508408935;
    }

    @Override
    public final String toString() {
        return "Edit";
    }

    public EditAccountAction(int i2) {
        super(i2);
    }
}
