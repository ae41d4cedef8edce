/*
 * Connectivity callback whose kind chooses between two uses. Kind 0 turns each event into a new
 * NetworkState for a ModernNetworkMonitor: it reads the monitor's current state and replaces one
 * flag so the other survives. Any other kind posts a ConnectionTask to the main-thread handler on
 * availability and loss, and leaves capability changes to the default callback.
 */
package network;

import threading.MainThreadHandler;

import checks.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import services.ConnectionTask;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public ConnectivityCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("network", network);
                ModernNetworkMonitor manager = (ModernNetworkMonitor) this.owner;
                // Mask 2 keeps the stored Wi-Fi flag and sets availability to true; the false
                // argument is ignored.
                manager.updateNetworkState(NetworkState.copy(manager.getCurrentNetworkState(), true, false, 2));
                return;
            default:
                MainThreadHandler.getHandler().post(new ConnectionTask(this, true, 1));
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("network", network);
                Intrinsics.checkNotNullParameter("networkCapabilities", capabilities);
                // Transport 1 is Wi-Fi.
                boolean wifi = capabilities.hasTransport(1);
                ModernNetworkMonitor manager = (ModernNetworkMonitor) this.owner;
                // Mask 1 keeps the stored availability and replaces only the Wi-Fi flag, so a
                // capability change never marks the network unavailable.
                manager.updateNetworkState(NetworkState.copy(manager.getCurrentNetworkState(), false, wifi, 1));
                return;
            default:
                super.onCapabilitiesChanged(network, capabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("network", network);
                ModernNetworkMonitor manager = (ModernNetworkMonitor) this.owner;
                // Marks the network unavailable but keeps the Wi-Fi flag set by the last
                // capability change.
                manager.updateNetworkState(NetworkState.copy(manager.getCurrentNetworkState(), false, false, 2));
                return;
            default:
                MainThreadHandler.getHandler().post(new ConnectionTask(this, false, 1));
                return;
        }
    }
}
