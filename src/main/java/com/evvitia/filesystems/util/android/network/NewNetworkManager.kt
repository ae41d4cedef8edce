/*
 * Tracks the default network through a ConnectivityManager callback. Construction reads the full
 * state once. After that, each callback changes one field of the current state and hands the copy
 * to updateState.
 */
package com.evvitia.filesystems.util.android.network

import android.annotation.SuppressLint
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.RequiresApi
import com.evvitia.filesystems.util.log.AppLogger

@RequiresApi
@SuppressLint("MissingPermission")
class NewNetworkManager(
    app: Application,
    logger: AppLogger,
) : AppNetworkManager(app, logger) {
    /**
     * Each callback copies currentNetworkState and changes one flag, so the other flag keeps its
     * earlier value. For example, onAvailable leaves isNetworkOnWiFi unchanged until
     * onCapabilitiesChanged reports the transport.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateState(currentNetworkState.copy(isNetworkAvailable = true))
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            val isOnWiFi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            updateState(currentNetworkState.copy(isNetworkOnWiFi = isOnWiFi))
        }

        override fun onLost(network: Network) {
            updateState(currentNetworkState.copy(isNetworkAvailable = false))
        }
    }

    /**
     * Refreshing first seeds both flags, since the callbacks only patch the state they find.
     */
    init {
        refreshState()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun isNetworkAvailable(): Boolean {
        return runCatching { connectivityManager.activeNetwork != null }.getOrDefault(false)
    }

    override fun isNetworkOnWiFi(): Boolean {
        // No active network gives false. Null capabilities make the !! throw, and runCatching
        // turns that into false.
        return connectivityManager.activeNetwork?.let { network ->
            runCatching {
                connectivityManager.getNetworkCapabilities(network)!!.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
            }.getOrDefault(false)
        } ?: false
    }
}
