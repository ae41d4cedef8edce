/*
 * Checked exception for media failures whose message must not be null; a null message fails the
 * parameter check in the constructor.
 */
package com.evvitia.viewers.media.audio.model;

import kotlin.jvm.internal.Intrinsics;

public final class MediaException extends Exception {
    public MediaException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
