/*
 * ImageException whose message is "Can't render image: " followed by the given image name.
 */
package com.evvitia.viewers.image.util;

public final class RenderImageException extends ImageException {
    public RenderImageException(String imageName, Throwable cause) {
        super("Can't render image: " + imageName, cause);
    }
}
