/*
 * A partition access-denied error with a fixed message and no extra data.
 */
package com.evvitia.filesystems.partitions;

public final class InaccessiblePathException extends PartitionException {
    public InaccessiblePathException() {
        super("Access to this folder is denied in Android 11+");
    }
}
