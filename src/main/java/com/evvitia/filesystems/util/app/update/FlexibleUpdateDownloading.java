/*
 * Stateless singleton AppUpdateState with no data; the private constructor leaves INSTANCE as the
 * only instance, so callers compare by identity.
 */
package com.evvitia.filesystems.util.app.update;


public final class FlexibleUpdateDownloading extends AppUpdateState {
    public static final FlexibleUpdateDownloading INSTANCE = new FlexibleUpdateDownloading();

    private FlexibleUpdateDownloading() {
    }
}
