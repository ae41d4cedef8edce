/*
 * Navigation directions for the toDeviceName action that always carry onSignIn = true, so every
 * instance is interchangeable.
 */
package app.signin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources4.ViewIds;

public final class ToDeviceNameArgs implements NavDirections {
    public final int actionId;

    public ToDeviceNameArgs() {
        this.actionId = ViewIds.toDeviceName;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("onSignIn", true);
        return bundle;
    }

    /**
     * All instances are equal because none holds varying state; hashCode returns 1231, which is
     * Boolean.hashCode(true), and that keeps it consistent with equals.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ToDeviceNameArgs);
    }

    public final int hashCode() {
        return 1231;
    }

    public final String toString() {
        return "ToDeviceName(onSignIn=true)";
    }
}
