/*
 * Checked worker failure whose only state is a fixed message requiring the active network to be
 * WiFi.
 */
package com.evvitia.filesystems.util.worker;

public final class WiFiRequiredException extends WorkerException {
    public WiFiRequiredException() {
        super("Active network is not on WiFi as required");
    }
}
