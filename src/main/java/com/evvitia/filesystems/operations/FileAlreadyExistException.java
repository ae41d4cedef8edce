/*
 * Path validation error whose message is fixed to report an existing file.
 */
package com.evvitia.filesystems.operations;

public final class FileAlreadyExistException extends PathValidationException {
    public FileAlreadyExistException() {
        super("File already exists");
    }
}
