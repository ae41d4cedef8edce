package com.evvitia.miravia.utils.network.settings

import com.evvitia.miravia.utils.network.proxy.ProxySettings

/**
 * Holds network setting including proxy configuration.
 *
 * @param proxySettings proxy configuration.
 * @param useSystemRootCaCerts whether or not the app should trust system root CA certs.
 * @param useSystemProxySettings whether or not the app should use system-wide proxy settings.
 */
data class NetworkSettings(
    val proxySettings: ProxySettings,
    val useSystemRootCaCerts: Boolean,
    val useSystemProxySettings: Boolean
)
