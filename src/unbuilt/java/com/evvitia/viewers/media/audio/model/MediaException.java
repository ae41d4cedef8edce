package com.evvitia.viewers.media.audio.model;

import T7.f_2;

/**
 * Checked exception whose message is exactly the constructor string.
 */
public final class MediaException extends Exception {
    public MediaException(String str) {
        super(str);
        f_2.e("message", str);
    }
}
