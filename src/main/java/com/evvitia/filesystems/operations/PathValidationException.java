/*
 * Common SibErrorInfo base whose subclasses each pass a fixed path validation message.
 */
package com.evvitia.filesystems.operations;

import com.evvitia.lib_util.SibErrorInfo;

public abstract class PathValidationException extends SibErrorInfo {
    public PathValidationException(String message) {
        super(message);
    }
}
