/*
 * Value holder for one partition row: an icon resource id, a type label, space text, a progress
 * integer and the Partition itself. equals, hashCode and toString all cover all five fields, so
 * two states built from equal parts are equal and hash alike.
 */
package app.partitions;

import app.network.metrics.MessageBuilder;

import app.partition.Partition;

import app.ui.menu.LiteralText;
import app.ui.menu.UiText;

public final class PartitionViewState {
    public final int iconResource;
    public final Partition partition;
    public final UiText spaceInfo;
    public final int spaceProgress;
    public final LiteralText type;

    public PartitionViewState(int iconResource, LiteralText type, UiText spaceInfo, int spaceProgress, Partition partition) {
        this.iconResource = iconResource;
        this.type = type;
        this.spaceInfo = spaceInfo;
        this.spaceProgress = spaceProgress;
        this.partition = partition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The int fields are compared before the object fields. A null type, spaceInfo or
            // partition in this instance throws here instead of comparing unequal.
            return (obj instanceof PartitionViewState) && this.iconResource == ((PartitionViewState) obj).iconResource && this.type.equals(((PartitionViewState) obj).type) && this.spaceInfo.equals(((PartitionViewState) obj).spaceInfo) && this.spaceProgress == ((PartitionViewState) obj).spaceProgress && this.partition.equals(((PartitionViewState) obj).partition);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in field order into a 31-multiplier chain: icon, then type.text through
        // MessageBuilder.combine, then spaceInfo and spaceProgress. The partition hash is added
        // last without a multiplier.
        return this.partition.hashCode() + ((((this.spaceInfo.hashCode() + MessageBuilder.combine(this.iconResource * 31, 31, this.type.text)) * 31) + this.spaceProgress) * 31);
    }

    @Override
    public final String toString() {
        int iconResource = this.iconResource;
        UiText spaceInfo = this.spaceInfo;
        // Produces text such as PartitionViewState(iconResource=5, type=..., spaceInfo=...,
        // spaceProgress=40, partition=...).
        StringBuilder sb = new StringBuilder("PartitionViewState(iconResource=");
        sb.append(iconResource);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", spaceInfo=");
        sb.append(spaceInfo);
        sb.append(", spaceProgress=");
        sb.append(this.spaceProgress);
        sb.append(", partition=");
        sb.append(this.partition);
        sb.append(")");
        return sb.toString();
    }
}
