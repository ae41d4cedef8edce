/*
 * A partition access-denied error whose message says external-storage write permission is
 * required.
 */
package com.evvitia.filesystems.partitions;

public final class LinuxPartitionAccessDeniedException extends PartitionException {
    public LinuxPartitionAccessDeniedException() {
        super("Required permission to write to external storage");
    }
}
