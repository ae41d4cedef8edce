/*
 * Navigation directions to the fs-roots destination that carry one account id. getArguments packs
 * the id into a new Bundle under the key accountId, and getActionId reports ViewIds.toFsRoots. Two
 * instances are equal when their account ids are equal.
 */
package com.evvitia.miravia.filesystems.accounts;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.resources4.ViewIds;
import java.util.Objects;

public final class ToFsRootsAction implements NavDirections {

    public final String accountId;
    public final int destinationId = ViewIds.toFsRoots;

    public ToFsRootsAction(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on every call, so callers never share or change one another's
        // arguments.
        bundle.putString("accountId", this.accountId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.destinationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToFsRootsAction)) {
            return false;
        }
        ToFsRootsAction toFsRootsAction = (ToFsRootsAction) obj;
        return Objects.equals(this.accountId, toFsRootsAction.accountId);
    }

    @Override
    public final int hashCode() {
        // equals accepts a null accountId through Objects.equals, but hashCode calls
        // accountId.hashCode() directly and so needs a non-null id.
        return this.accountId.hashCode();
    }

    @Override
    public final String toString() {
        return "ToFsRoots(accountId=" + this.accountId + ")";
    }
}
