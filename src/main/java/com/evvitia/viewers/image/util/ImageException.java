/*
 * Abstract checked base for image errors; it passes the message and cause to Exception.
 */
package com.evvitia.viewers.image.util;

public abstract class ImageException extends Exception {
    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
