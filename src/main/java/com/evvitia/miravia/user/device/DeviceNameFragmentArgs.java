/*
 * Holds the single required onSignIn navigation argument as an immutable value compared by that
 * flag alone.
 */
package com.evvitia.miravia.user.device;

public final class DeviceNameFragmentArgs {

    public final boolean onSignIn;

    public DeviceNameFragmentArgs(boolean onSignIn) {
        this.onSignIn = onSignIn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DeviceNameFragmentArgs) {
            return this.onSignIn == ((DeviceNameFragmentArgs) obj).onSignIn;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives for true and false, so equal instances
        // always hash alike.
        return this.onSignIn ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "DeviceNameFragmentArgs(onSignIn=" + this.onSignIn + ")";
    }
}
