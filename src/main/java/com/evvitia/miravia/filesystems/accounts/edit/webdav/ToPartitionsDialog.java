/*
 * Navigation directions to the partitions destination that always pass modal set to true; having
 * no state, every instance equals every other and all share one hash code.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav;

import android.os.Bundle;


import app.resources4.ViewIds;

public final class ToPartitionsDialog implements androidx.navigation.NavDirections {

    public final int destinationId = ViewIds.toPartitions;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("modal", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The destination id also serves as the action id.
        return destinationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToPartitionsDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final String toString() {
        return "ToPartitions(modal=true)";
    }
}
