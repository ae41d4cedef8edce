/*
 * ImageException subclass that carries the caller's message and cause unchanged.
 */
package com.evvitia.viewers.image.util;

public final class TooLargeImageException extends ImageException {
    public TooLargeImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
