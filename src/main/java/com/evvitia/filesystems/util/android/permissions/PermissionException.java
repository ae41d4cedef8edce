/*
 * Abstract checked base for permission failures; each subclass passes a fixed message up to
 * Exception.
 */
package com.evvitia.filesystems.util.android.permissions;

public abstract class PermissionException extends Exception {
    public PermissionException(String message) {
        super(message);
    }
}
