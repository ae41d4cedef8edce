/*
 * Path validation error whose message is fixed to report disallowed name characters.
 */
package com.evvitia.filesystems.operations;

public final class FileNameContainsWrongSymbolsException extends PathValidationException {
    public FileNameContainsWrongSymbolsException() {
        super("File name contains wrong symbols");
    }
}
