package com.evvitia.miravia.utils.network.settings

import netstate.NetworkManager
import netstate.NetworkState
import netapi.NetworkApi
import proxyconfig.ProxySettingsState
import android.os.Build
import android.util.Base64
import androidx.lifecycle.Observer
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.utils.network.proxy.ProxySettings
import appprefs.AppPreferences
import java.security.KeyStore
import java.security.cert.X509Certificate

class NetworkSettingsManager(
    private val preferences: AppPreferences,
    private val api: NetworkApi,
    private val networkManager: NetworkManager,
    private val logger: AppLogger
) {
    private val proxySettings = ProxySettings("", 0, "", "")
    val settings: ProxySettingsState = ProxySettingsState(proxySettings, false, false)
    /**
     * Rebuilt on every read from the api and preferences, so it reflects changes made after
     * construction, unlike settings.
     */
    val currentSettings: ProxySettingsState
        get() = ProxySettingsState(getProxySettings(), isTrustSystemCerts, isProxyEnabled)

    private val networkObserver = NetworkStateObserver()

    init {
        // observeForever needs no lifecycle owner, so the observer keeps receiving states for as
        // long as it stays registered.
        networkManager.networkState.observeForever(networkObserver)
    }

    private fun getProxySettings(): ProxySettings {
        return api.getProxySettings()
    }

    private val isProxyEnabled: Boolean
        get() = preferences.isProxyEnabled

    private val isTrustSystemCerts: Boolean
        get() = preferences.isTrustSystemCerts


    fun toPem(certificate: X509Certificate): String {
        // Base64 flag 0 (DEFAULT) wraps lines and ends the output with a newline, so the END
        // marker starts on its own line.
        return "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(certificate.encoded, 0) +
                "-----END CERTIFICATE-----\n"
    }

    // Reads the device's trusted CA store and returns every certificate in PEM form.
    private fun loadSystemRootCaCerts(): Array<String> {
        val keyStore = KeyStore.getInstance("AndroidCAStore")
        // The keystore must be loaded before aliases() can be read; this store takes no stream or
        // password.
        keyStore.load(null, null)
        return keyStore.aliases().toList().map { keyStore.getCertificate(it) as X509Certificate }.map { toPem(it) }
                .toTypedArray().ifEmpty {
                    throw UnsupportedOperationException("Root CA certs is empty")
                }
    }


    private fun installRootCerts(reset: Boolean) {
        installCertificates(loadSystemRootCaCerts(), reset)
    }

    private fun onNetworkStateChanged(networkState: NetworkState) {
        if (networkState.isConnected && isProxyEnabled) {
            val proxyHost =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) networkManager.connectivityManager.defaultProxy?.host else null
            // The system proxy host needs API 23; when it is absent or empty, the JVM
            // http.proxyHost is used, and an empty string if that is also unset.
            api.proxyHost = if (proxyHost.isNullOrEmpty()) System.getProperty("http.proxyHost") ?: "" else proxyHost
        }
    }

    fun refreshSystemRootCerts() {
        if (isTrustSystemCerts) {
            runCatching {
                installRootCerts(true)
            }.onFailure {
                preferences.setProxyEnabled(false)
                logger.logException(it)
            }
        }
    }

    fun applySettings(settings: ProxySettingsState) {
        resetCertificates(settings)
        api.updateProxySettings(settings.proxySettings)
        // Preferences are written before the network check below, because onNetworkStateChanged
        // reads isProxyEnabled from them.
        preferences.setProxyEnabled(settings.proxyEnabled)
        preferences.setTrustSystemCerts(settings.trustSystemCerts)
        if (settings.trustSystemCerts) {
            onNetworkStateChanged(networkManager.currentNetworkState)
        }
    }

    private fun resetCertificates(settings: ProxySettingsState) {
        if (settings.proxyEnabled) {
            // Passes reset = false, whereas refreshSystemRootCerts passes true.
            installRootCerts(false)
        }
        storeProxySettings(settings.proxySettings)
    }

    private fun installCertificates(certs: Array<String>, reset: Boolean) {
        api.installCertificates(certs, reset)
    }

    private fun storeProxySettings(settings: ProxySettings) {
        api.storeProxySettings(settings)
    }

    private inner class NetworkStateObserver : Observer<NetworkState> {
        override fun onChanged(value: NetworkState) {
            onNetworkStateChanged(value)
        }
    }

    companion object
}
