package com.evvitia.miravia.utils.network.proxy

/**
 * Proxy configuration handed to and read back from the engine (GoodSyncLib Get/Set/TestProxySettings).
 * A port of 0 means none is set.
 */
data class ProxySettings(
    val host: String,
    val port: Int,
    val userId: String,
    val password: String
)
