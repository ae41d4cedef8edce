/*
 * ImageException with no message or cause, constructible only from this package.
 */
package com.evvitia.viewers.image.util;

public final class NotFileImageException extends ImageException {
    protected NotFileImageException() {
        super(null, null);
    }
}
