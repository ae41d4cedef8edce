/*
 * Holds the current network state, which subclasses read from the platform, and publishes each
 * change through an observable. Subclasses implement the two abstract checks and call refreshState
 * or updateState from their own listeners. updateState drops any state equal to the current one,
 * so observers and the log see only real changes.
 */
package com.evvitia.filesystems.util.android.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.async.asProperty
import com.evvitia.filesystems.util.log.AppLogger

abstract class AppNetworkManager(
    app: Application,
    private val logger: AppLogger,
) {
    val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    protected abstract fun isNetworkAvailable(): Boolean
    protected abstract fun isNetworkOnWiFi(): Boolean
    /**
     * Starts as offline and not on WiFi until a subclass refreshes it.
     */
    val stateObservable: PublicObservable<NetworkState> = MutableObservable(NetworkState(false, false))

    // Reads and writes go through stateObservable
    var currentNetworkState: NetworkState by stateObservable.asProperty()
        private set

    fun refreshState() {
        val newState = NetworkState(isNetworkAvailable(), isNetworkOnWiFi())
        updateState(newState)
    }

    protected fun updateState(newState: NetworkState) {
        if (newState != currentNetworkState) {
            logger.logInfo(newState.toString())
            currentNetworkState = newState
        }
    }
}
