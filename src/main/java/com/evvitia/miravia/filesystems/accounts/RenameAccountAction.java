/*
 * Rename action for an account, used as the single shared RENAME instance whose label is the
 * rename command string.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.resources4.StringIds;

public final class RenameAccountAction extends AccountAction {
    public static final RenameAccountAction RENAME = new RenameAccountAction(StringIds.IDS_Cmd_Rename);

    @Override
    public final boolean equals(Object obj) {
        // Any RenameAccountAction equals any other, which matches the fixed hashCode below.
        return this != obj ? obj instanceof RenameAccountAction : true;
    }

    @Override
    public final int hashCode() {
        return -672048549;
    }

    @Override
    public final String toString() {
        return "Rename";
    }

    public RenameAccountAction(int i2) {
        super(i2);
    }
}
