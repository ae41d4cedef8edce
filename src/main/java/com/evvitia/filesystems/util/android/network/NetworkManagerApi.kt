/*
 * Receives a call whenever the network manager publishes a different state.
 */
package com.evvitia.filesystems.util.android.network

interface NetworkManagerApi {
    fun onNetworkStateChanged()
}
