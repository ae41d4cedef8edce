/*
 * Checked worker failure whose only state is a fixed message saying the network is unavailable.
 */
package com.evvitia.filesystems.util.worker;

public final class NetworkUnavailableException extends WorkerException {
    public NetworkUnavailableException() {
        super("Network unavailable");
    }
}
