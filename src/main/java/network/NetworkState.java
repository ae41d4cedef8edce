/*
 * Immutable pair of flags saying whether a network is available and whether it is on Wi-Fi.
 * Equality and hashing use both values. copy builds a new state that keeps the fields chosen by a
 * mask from an existing state and takes the rest from its arguments.
 */
package network;

public final class NetworkState {
    public final boolean isNetworkAvailable;
    public final boolean isNetworkOnWiFi;

    public NetworkState(boolean isNetworkAvailable, boolean isNetworkOnWiFi) {
        this.isNetworkAvailable = isNetworkAvailable;
        this.isNetworkOnWiFi = isNetworkOnWiFi;
    }

    // Bit 1 of the mask keeps the current availability, bit 2 keeps the current Wi-Fi flag.
    public static NetworkState copy(NetworkState state, boolean isNetworkAvailable, boolean isNetworkOnWiFi, int mask) {
        // Example: mask 2 with isNetworkAvailable true sets availability to true and keeps the old
        // Wi-Fi flag. Mask 0 takes both arguments, and mask 3 reproduces the state unchanged.
        boolean available = (mask & 1) != 0 ? state.isNetworkAvailable : isNetworkAvailable;
        boolean onWiFi = (mask & 2) != 0 ? state.isNetworkOnWiFi : isNetworkOnWiFi;
        return new NetworkState(available, onWiFi);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) obj;
        return this.isNetworkAvailable == state.isNetworkAvailable && this.isNetworkOnWiFi == state.isNetworkOnWiFi;
    }

    @Override
    public final int hashCode() {
        return (this.isNetworkAvailable ? 1231 : 1237) * 31 + (this.isNetworkOnWiFi ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "NetworkState(isNetworkAvailable=" + this.isNetworkAvailable + ", isNetworkOnWiFi=" + this.isNetworkOnWiFi + ')';
    }
}
