/*
 * Immutable description of one servable partition, holding its name, display name, absolute path,
 * URL and whether it is writable, with value equality over all five fields.
 */
package app.server.state;

import runtime.Intrinsics;

import app.network.metrics.MessageBuilder;

public final class ServablePartition {
    public final String absolutePath;
    public final String partitionDisplayName;
    public final String servableName;
    public final String servableUrl;
    public final boolean writable;

    public ServablePartition(String servableName, String partitionDisplayName, String absolutePath, String servableUrl, boolean writable) {
        Intrinsics.checkNotNullParameter("servableName", servableName);
        Intrinsics.checkNotNullParameter("partitionDisplayName", partitionDisplayName);
        Intrinsics.checkNotNullParameter("absolutePath", absolutePath);
        Intrinsics.checkNotNullParameter("servableUrl", servableUrl);
        this.servableName = servableName;
        this.partitionDisplayName = partitionDisplayName;
        this.absolutePath = absolutePath;
        this.servableUrl = servableUrl;
        this.writable = writable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServablePartition)) {
            return false;
        }
        ServablePartition servablePartition = (ServablePartition) obj;
        // Strings are compared through Intrinsics.areEqual and writable with ==. Any single
        // differing field, writable included, makes two partitions unequal.
        return Intrinsics.areEqual(this.servableName, servablePartition.servableName) && Intrinsics.areEqual(this.partitionDisplayName, servablePartition.partitionDisplayName) && Intrinsics.areEqual(this.absolutePath, servablePartition.absolutePath) && Intrinsics.areEqual(this.servableUrl, servablePartition.servableUrl) && this.writable == servablePartition.writable;
    }

    public final int hashCode() {
        // Folds the four strings in field order through hashCombine, passing 31 at each step. It
        // then adds 1231 when writable and 1237 otherwise, the same values Boolean.hashCode uses.
        // Any field added to equals has to be added here as well, or equal partitions could hash
        // differently.
        return MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(this.servableName.hashCode() * 31, 31, this.partitionDisplayName), 31, this.absolutePath), 31, this.servableUrl) + (this.writable ? 1231 : 1237);
    }

    public final String toString() {
        // Built in three steps through MessageBuilder; writable and the closing parenthesis are
        // appended last, directly on the returned builder.
        StringBuilder builder = MessageBuilder.builderOf("ServablePartition(servableName=", this.servableName, ", partitionDisplayName=", this.partitionDisplayName, ", absolutePath=");
        MessageBuilder.appendAll(builder, this.absolutePath, ", servableUrl=", this.servableUrl, ", writable=");
        return builder.append(this.writable).append(")").toString();
    }
}
