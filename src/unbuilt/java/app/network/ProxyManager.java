/*
 * Connects app preferences and network state to the native sync library's proxy and certificate
 * setup. The constructor stores its dependencies, builds default settings, and registers an
 * observer on the network state stream. checkSystemProxy forwards the detected system proxy host.
 * testProxySettings optionally installs the device CA certificates, gathered by setRootCaCerts
 * from the Android CA store, before testing a proxy. Library failures arrive as a filled
 * SibErrorInfo that is thrown.
 */
package app.network;

import app.callbacks.CallbackDispatcher;

import app.filesystem.ObserverAdapter;

import app.preferences.AppPreferences;

import iterators.EnumerationIterator;

import checks.KotlinChecks;

import android.net.ProxyInfo;
import android.os.Build;

import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.utils.network.proxy.ProxySettings;
import com.evvitia.lib_util.SibErrorInfo;

import network.NetworkManager;
import network.NetworkState;

import api.ApiClient;

import logging.Logger;

import java.security.KeyStore;
import java.util.Enumeration;

import kotlin.sequences.SequencesKt;

public final class ProxyManager {
    public final ApiClient api;
    public final NetworkSettings defaultSettings;
    public final Logger logger;
    public final NetworkManager networkManager;
    public final AppPreferences preferences;

    public ProxyManager(AppPreferences appPreferences, ApiClient apiClient, NetworkManager networkManager, Logger logger) {
        KotlinChecks.checkParameter("preferences", appPreferences);
        KotlinChecks.checkParameter("api", apiClient);
        KotlinChecks.checkParameter("networkManager", networkManager);
        KotlinChecks.checkParameter("logger", logger);
        this.preferences = appPreferences;
        this.api = apiClient;
        this.networkManager = networkManager;
        this.logger = logger;
        // Default settings use an empty host and credentials, port 0, and both system flags off.
        this.defaultSettings = new NetworkSettings(new ProxySettings("", 0, "", ""), false, false);
        networkManager.stateObservable.subscribe(new ObserverAdapter(3, this));
    }

    public final void checkSystemProxy(NetworkState networkState) {
        String property;
        // Does nothing unless the network is available and the stored preference to use the system
        // proxy is on.
        if (networkState.isNetworkAvailable && ((Boolean) this.preferences.useSystemProxySettings.getValue(this.preferences, AppPreferences.propertyRefs[38])).booleanValue()) {
            int i = Build.VERSION.SDK_INT;
            String str = "";
            if (i >= 23) {
                ProxyInfo defaultProxy = this.networkManager.connectivityManager.getDefaultProxy();
                if (defaultProxy != null) {
                    property = defaultProxy.getHost();
                } else {
                    property = null;
                }
            } else {
                property = null;
            }
            // On API 23 and above, the connectivity manager's default proxy host is tried first.
            // When it is null or empty, and always below API 23, the JVM property http.proxyHost
            // is used; if that is unset too, an empty string is passed.
            if (property == null || property.length() == 0) {
                property = System.getProperty("http.proxyHost");
            }
            ApiClient apiClient = this.api;
            if (property != null) {
                str = property;
            }
            apiClient.getClass();
            GoodSyncLib.CheckProxySettings(str);
        }
    }

    public final void testProxySettings(NetworkSettings networkSettings) {
        try {
            if (networkSettings.useSystemRootCaCerts) {
                // The device CA certificates are installed before the test, with false passed as
                // the flag.
                setRootCaCerts(false);
            }
            ApiClient apiClient = this.api;
            ProxySettings proxySettings = networkSettings.proxySettings;
            apiClient.getClass();
            SibErrorInfo sibErrorInfo = new SibErrorInfo();
            if (!GoodSyncLib.TestProxySettings(proxySettings, sibErrorInfo)) {
                throw sibErrorInfo;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final void setRootCaCerts(boolean z) {
        try {
            // Loading the Android CA store with a null stream and password reads the device's
            // installed certificates. Each alias then passes through two CallbackDispatcher
            // mapping steps before the results are collected into a String array.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            Enumeration<String> aliases = keyStore.aliases();
            KotlinChecks.checkExpressionValue("aliases(...)", aliases);
            Object[] array = SequencesKt.toList(SequencesKt.map(SequencesKt.map(SequencesKt.asSequence(new EnumerationIterator(aliases)), new CallbackDispatcher(11, keyStore)), new CallbackDispatcher(12, this))).toArray(new String[0]);
            if (!(array.length == 0)) {
                ApiClient apiClient = this.api;
                String[] strArr = (String[]) array;
                apiClient.getClass();
                SibErrorInfo sibErrorInfo = new SibErrorInfo();
                if (GoodSyncLib.SetRootCaCerts(strArr, z, sibErrorInfo)) {
                    return;
                }
                throw sibErrorInfo;
            }
            // An empty result is treated as an error rather than a no-op; the catch below rethrows
            // it unchanged.
            throw new UnsupportedOperationException("Root CA certs is empty");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased T does nothing at run time, so the original throwable leaves as
        // is. Callers write throw before the call only so the compiler treats the branch as
        // ending.
        throw (T) thrown;
    }
}
