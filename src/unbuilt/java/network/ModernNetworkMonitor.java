/*
 * Network manager that answers connectivity queries from the active Network and its capabilities,
 * turning any exception thrown inside the try blocks into false.
 */
package network;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.Result;
import kotlin.ResultKt;

import logging.Logger;

import checks.Intrinsics;

public final class ModernNetworkMonitor extends NetworkManager {
    @Override
    public final boolean isActiveNetworkConnected() {
        Object obj;
        try {
            // Connected means only that an active network exists; the code does not check whether
            // that network can reach the internet.
            obj = this.connectivityManager.getActiveNetwork() != null;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (obj instanceof Result.Failure) {
            obj = bool;
        }
        return ((Boolean) obj).booleanValue();
    }

    @Override
    public final boolean isActiveNetworkWifi() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        // This lookup sits outside the try, so an exception from it reaches the caller instead of
        // becoming false.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        Object obj;
        try {
            // A null capabilities result ends in an exception inside the try and therefore in
            // false, like any other failure.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            Intrinsics.checkNotNull(networkCapabilities);
            obj = Boolean.valueOf(networkCapabilities.hasTransport(1));
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (obj instanceof Result.Failure) {
            obj = bool;
        }
        return ((Boolean) obj).booleanValue();
    }

    public ModernNetworkMonitor(Application application, Logger appLogger) {
        super(application, appLogger);
    }
}
