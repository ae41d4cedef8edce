/*
 * Abstract base for checked worker failures; subclasses supply just the message, so callers can
 * catch all of them through this one type.
 */
package com.evvitia.filesystems.util.worker;

public abstract class WorkerException extends Exception {
    public WorkerException(String str) {
        super(str);
    }
}
