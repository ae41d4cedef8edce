/*
 * Calls api.onNetworkStateChanged for every state the manager's observable emits, from
 * construction on, with no detach.
 */
package com.evvitia.filesystems.util.android.network

import androidx.lifecycle.Observer

class NativeNetworkListener(
    networkManager: AppNetworkManager,
    private val api: NetworkManagerApi,
) {
    private val observer = Observer<NetworkState> { api.onNetworkStateChanged() }

    init {
        networkManager.stateObservable.attachForeverObserver(observer)
    }
}
