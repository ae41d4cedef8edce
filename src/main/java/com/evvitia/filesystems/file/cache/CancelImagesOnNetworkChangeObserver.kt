/*
 * When a network is available but is not Wi-Fi and the FileCacher caches on Wi-Fi only, this
 * cancels image caching; losing the network entirely cancels nothing.
 */
package com.evvitia.filesystems.file.cache

import androidx.lifecycle.Observer
import com.evvitia.filesystems.util.android.network.NetworkState

class CancelImagesOnNetworkChangeObserver(private val fileCacher: FileCacher) : Observer<NetworkState> {

    override fun onChanged(networkState: NetworkState) {
        val isNetworkChanged = networkState.isNetworkAvailable && !networkState.isNetworkOnWiFi
        val isWiFISetRequired = fileCacher.isWifiOnlyCaching

        if (isNetworkChanged && isWiFISetRequired) {
            fileCacher.cancelCachingImages()
        }
    }
}
