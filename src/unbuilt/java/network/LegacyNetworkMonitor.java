/*
 * Network manager that reads connectivity from the active NetworkInfo, treating a missing active
 * network as neither connected nor on Wi-Fi.
 */
package network;

import collections.FsFileListKt;

import android.app.Application;
import android.net.NetworkInfo;

import java.util.List;

import logging.Logger;

public final class LegacyNetworkMonitor extends NetworkManager {
    // Ethernet, Wi-Fi and WiMAX connection types.
    public static final List CONNECTED_NETWORK_TYPES = FsFileListKt.listOf(new Integer[]{9, 1, 6});

    public LegacyNetworkMonitor(Application application, Logger appLogger) {
        super(application, appLogger);
    }

    @Override
    public final boolean isActiveNetworkConnected() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final boolean isActiveNetworkWifi() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // Returns true for any listed type, so Ethernet and WiMAX count as Wi-Fi here, as they do
        // in the broadcast branch that builds NetworkState.
        return (activeNetworkInfo == null || !CONNECTED_NETWORK_TYPES.contains(Integer.valueOf(activeNetworkInfo.getType()))) ? false : true;
    }
}
