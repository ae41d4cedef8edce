/*
 * Keeps the network engine behind GsNetworkManagerApi in step with the user's proxy and
 * root-certificate preferences. At construction it attaches a permanent observer to the network
 * manager, so each network state change re-checks the proxy when a network is available and system
 * proxy use is preferred. setupInitialPreferences and applySettings push certificates and proxy
 * settings to the API. The two preference flags are read from GsAppPreferences on every access, so
 * values written in applySettings are seen by the recheck that follows them.
 */
package com.evvitia.miravia.utils.network.settings

import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.android.network.NetworkState
import com.evvitia.miravia.utils.network.GsNetworkManagerApi
import android.os.Build
import android.util.Base64
import androidx.lifecycle.Observer
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.utils.network.proxy.ProxySettings
import com.evvitia.miravia.app.preferences.GsAppPreferences
import java.security.KeyStore
import java.security.cert.X509Certificate

class NetworkSettingsManager(
    private val preferences: GsAppPreferences,
    private val api: GsNetworkManagerApi,
    private val networkManager: AppNetworkManager,
    private val logger: AppLogger
) {
    private val proxySettings = ProxySettings("", 0, "", "")
    val settings: NetworkSettings = NetworkSettings(proxySettings, false, false)
    /**
     * Rebuilt on each read from the API's proxy settings and the current preference flags, so it
     * reflects changes made after construction.
     */
    val currentSettings: NetworkSettings
        get() = NetworkSettings(getProxySettings(), isTrustSystemCerts, isProxyEnabled)

    private val networkObserver = NetworkStateObserver()

    init {
        // The observer is attached forever and never detached here, so the observable keeps this
        // manager referenced.
        networkManager.stateObservable.attachForeverObserver(networkObserver)
    }

    private fun getProxySettings(): ProxySettings {
        return api.getProxySettings()
    }

    private val isProxyEnabled: Boolean
        get() = preferences.useSystemProxySettings

    private val isTrustSystemCerts: Boolean
        get() = preferences.useSystemRootCaCerts


    fun toPem(certificate: X509Certificate): String {
        // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline, so the END marker
        // starts on its own line.
        return "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(certificate.encoded, 0) +
                "-----END CERTIFICATE-----\n"
    }

    // Reads the device's trusted CA store and returns every certificate in PEM form.
    private fun loadSystemRootCaCerts(): Array<String> {
        val keyStore = KeyStore.getInstance("AndroidCAStore")
        keyStore.load(null, null)
        // Every alias's certificate is cast to X509Certificate. An empty store throws, which
        // refreshSystemRootCerts catches.
        return keyStore.aliases().toList().map { keyStore.getCertificate(it) as X509Certificate }.map { toPem(it) }
                .toTypedArray().ifEmpty {
                    throw UnsupportedOperationException("Root CA certs is empty")
                }
    }


    private fun installRootCerts(reset: Boolean) {
        installCertificates(loadSystemRootCaCerts(), reset)
    }

    private fun onNetworkStateChanged(networkState: NetworkState) {
        if (networkState.isNetworkAvailable && isProxyEnabled) {
            // On API 23+ the host comes from the default proxy; if that is null or empty, the
            // http.proxyHost system property is used, and an empty string if that is unset too.
            val proxyHost =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) networkManager.connectivityManager.defaultProxy?.host else null
            api.checkProxySettings(if (proxyHost.isNullOrEmpty()) System.getProperty("http.proxyHost") ?: "" else proxyHost)
        }
    }

    /** Applies the stored network preferences to the engine at start-up. */
    fun setupInitialPreferences() {
        refreshSystemRootCerts()
        onNetworkStateChanged(networkManager.currentNetworkState)
    }

    fun refreshSystemRootCerts() {
        if (isTrustSystemCerts) {
            // Any failure while loading or installing certificates turns the preference off and
            // logs it, so later refreshes skip installation.
            runCatching {
                installRootCerts(true)
            }.onFailure {
                preferences.useSystemRootCaCerts = false
                logger.logException(it)
            }
        }
    }

    fun applySettings(settings: NetworkSettings) {
        resetCertificates(settings)
        api.setProxySettings(settings.proxySettings)
        // These writes must come before the recheck below, which reads isProxyEnabled from
        // preferences.
        preferences.useSystemProxySettings = settings.useSystemProxySettings
        preferences.useSystemRootCaCerts = settings.useSystemRootCaCerts
        if (settings.useSystemProxySettings) {
            onNetworkStateChanged(networkManager.currentNetworkState)
        }
    }

    fun resetCertificates(settings: NetworkSettings) {
        if (settings.useSystemRootCaCerts) {
            // Unlike refreshSystemRootCerts, this passes reset as false.
            installRootCerts(false)
        }
        storeProxySettings(settings.proxySettings)
    }

    private fun installCertificates(certs: Array<String>, reset: Boolean) {
        api.setRootCaCerts(certs, reset)
    }

    private fun storeProxySettings(settings: ProxySettings) {
        api.testProxySettings(settings)
    }

    private inner class NetworkStateObserver : Observer<NetworkState> {
        override fun onChanged(value: NetworkState) {
            onNetworkStateChanged(value)
        }
    }

    companion object
}
