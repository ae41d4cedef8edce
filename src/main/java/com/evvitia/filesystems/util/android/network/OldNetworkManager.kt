/*
 * Follows connectivity through the CONNECTIVITY_ACTION broadcast and the older NetworkInfo API.
 * Each broadcast that carries network info triggers a full re-read of the active network, so the
 * state never mixes old and new fields. Ethernet and WiMAX count as WiFi alongside WiFi itself.
 */
package com.evvitia.filesystems.util.android.network

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.net.ConnectivityManagerCompat
import com.evvitia.filesystems.util.log.AppLogger

@SuppressLint("MissingPermission")
class OldNetworkManager(app: Application, logger: AppLogger) : AppNetworkManager(app, logger) {
    private val networkListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = updateFromIntent(intent)
    }

    init {
        app.registerReceiver(networkListener, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        refreshState()
    }

    /**
     * Returns early on a null intent or when the broadcast yields no network info.
     */
    private fun updateFromIntent(intent: Intent?) {
        intent ?: return
        val info = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(connectivityManager, intent) ?: return
        val isAvailable = isNetworkAvailable()
        val isOnWiFi = isNetworkOnWiFi()
        // Both fields come from the active network and replace the whole state.
        updateState(NetworkState(isAvailable, isOnWiFi))
    }

    /**
     * Null info, meaning there is no active network, counts as disconnected.
     */
    private fun isConnected(info: NetworkInfo?): Boolean {
        return info != null && info.isConnected
    }

    /**
     * Null info gives false; otherwise the network type must be in wiFiNetworkTypes.
     */
    private fun isOnWiFi(info: NetworkInfo?): Boolean {
        return info != null && wiFiNetworkTypes.contains(info.type)
    }

    override fun isNetworkAvailable(): Boolean {
        return isConnected(connectivityManager.activeNetworkInfo)
    }

    override fun isNetworkOnWiFi(): Boolean {
        return connectivityManager.activeNetworkInfo.let { isOnWiFi(it) }
    }

    /**
     * Types grouped under the WiFi flag, so a wired ethernet connection reports isNetworkOnWiFi as
     * true.
     */
    companion object {
        private val wiFiNetworkTypes = listOf(
            ConnectivityManager.TYPE_ETHERNET,
            ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_WIMAX,
        )
    }
}
