/*
 * Checked worker failure whose only state is a fixed message saying storage cannot serve files.
 */
package com.evvitia.filesystems.util.worker;

public final class StorageIsBrokenException extends WorkerException {
    public StorageIsBrokenException() {
        super("Storage is not ready to serve files");
    }
}
