/*
 * ImageException subclass that carries the caller's message and cause unchanged.
 */
package com.evvitia.viewers.image.util;

public final class FetchImageException extends ImageException {
    public FetchImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
