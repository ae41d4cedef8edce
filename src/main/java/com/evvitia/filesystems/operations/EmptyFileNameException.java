/*
 * Path validation error whose message is fixed to report an empty file name.
 */
package com.evvitia.filesystems.operations;

public final class EmptyFileNameException extends PathValidationException {
    public EmptyFileNameException() {
        super("File name is empty");
    }
}
