package com.evvitia.filesystems.file.cache

import androidx.lifecycle.Observer
import com.evvitia.viewers.image.model.ImageCachePolicy
import network.NetworkState

class CancelImagesOnNetworkChangeObserver(private val fileCacher: FileCacher) : Observer<network.NetworkState> {

    override fun onChanged(networkState: network.NetworkState) {
        // True only when a network is up and it is not Wi-Fi.
        val isNetworkChanged = networkState.isNetworkAvailable && !networkState.isNetworkOnWiFi
        val isWiFISetRequired = fileCacher.settings.getImageCachePolicy() == ImageCachePolicy.OnWifi

        // Image caching is cancelled only when the policy allows it solely on Wi-Fi.
        if (isNetworkChanged && isWiFISetRequired) {
            fileCacher.cancelCachingImages()
        }
    }
}
