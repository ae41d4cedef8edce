/*
 * A partition error for a read-only partition, holding that partition for the handler.
 */
package com.evvitia.filesystems.partitions;

public final class PartitionReadOnlyException extends PartitionException {
    public final Partition partition;

    public PartitionReadOnlyException(Partition partition) {
        super("Partition is read only");
        this.partition = partition;
    }
}
