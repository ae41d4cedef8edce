/*
 * Stateless singleton AppUpdateState with no data; the private constructor leaves INSTANCE as the
 * only instance, so callers compare by identity.
 */
package com.evvitia.filesystems.util.app.update;


public final class FlexibleUpdateCancelled extends AppUpdateState {
    public static final FlexibleUpdateCancelled INSTANCE = new FlexibleUpdateCancelled();

    private FlexibleUpdateCancelled() {
    }
}
