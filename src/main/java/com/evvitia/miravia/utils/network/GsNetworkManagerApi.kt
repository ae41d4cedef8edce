/*
 * Exposes GoodSyncLib's native network and proxy functions to Kotlin callers. Each setter and the
 * test method pass a fresh SibErrorInfo to the native call, and when the call returns false they
 * throw that same object, so a failure reaches the caller as an exception carrying the native
 * error. The remaining methods pass values straight through.
 */
package com.evvitia.miravia.utils.network

import com.evvitia.filesystems.util.android.network.NetworkManagerApi
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.utils.network.proxy.ProxySettings
import com.evvitia.lib_util.SibErrorInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsNetworkManagerApi @Inject constructor() : NetworkManagerApi {

    override fun onNetworkStateChanged() {
        GoodSyncLib.OnNetworkStateChanged()
    }

    fun setProxySettings(settings: ProxySettings) {
        val info = SibErrorInfo()
        if (!GoodSyncLib.SetProxySettings(settings, info)) {
            throw info
        }
    }

    fun testProxySettings(settings: ProxySettings) {
        val info = SibErrorInfo()
        if (!GoodSyncLib.TestProxySettings(settings, info)) {
            throw info
        }
    }

    /**
     * Unlike the setters, this reports no failure back to the caller.
     */
    fun checkProxySettings(systemProxyHost: String) {
        GoodSyncLib.CheckProxySettings(systemProxyHost)
    }

    fun getProxySettings(): ProxySettings = GoodSyncLib.GetProxySettings()

    fun setRootCaCerts(certs: Array<String>, useSystemRootCaCerts: Boolean) {
        val info = SibErrorInfo()
        if (!GoodSyncLib.SetRootCaCerts(certs, useSystemRootCaCerts, info)) {
            throw info
        }
    }
}
