/*
 * Data-class equality lets updateState skip states that match the current one.
 */
package com.evvitia.filesystems.util.android.network

data class NetworkState(
    val isNetworkAvailable: Boolean,
    val isNetworkOnWiFi: Boolean,
)
