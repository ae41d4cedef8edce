/*
 * Immutable pair of a connected user's id and description, compared by value; Kotlin's null checks
 * in the constructor reject a null id or description before any field is set.
 */
package app.server.state;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedUserInfo {
    public final String id;
    public final String description;

    public ConnectedUserInfo(String id, String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.description = description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedUserInfo)) {
            return false;
        }
        ConnectedUserInfo connectedUserInfo = (ConnectedUserInfo) obj;
        return Intrinsics.areEqual(this.id, connectedUserInfo.id) && Intrinsics.areEqual(this.description, connectedUserInfo.description);
    }

    public final int hashCode() {
        // Follows equals by mixing both fields: the id's hash times 31, plus the description's
        // hash. For example, id "a" (97) and description "b" (98) give 97*31+98 = 3105.
        return this.description.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "ConnectedUserInfo(id=" + this.id + ", description=" + this.description + ')';
    }
}
