/*
 * Stateless singleton AppUpdateState; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.evvitia.filesystems.util.app.update;


public final class AppUpdated extends AppUpdateState {
    public static final AppUpdated INSTANCE = new AppUpdated();

    private AppUpdated() {
    }
}
