/*
 * Immutable value holding proxy settings plus two flags, one for using the system root CA
 * certificates and one for using the system proxy settings. equals, hashCode and toString cover
 * all three fields.
 */
package app.network;

import checks.KotlinChecks;

import com.evvitia.miravia.utils.network.proxy.ProxySettings;

public final class NetworkSettings {
    public final ProxySettings proxySettings;
    public final boolean useSystemProxySettings;
    public final boolean useSystemRootCaCerts;

    public NetworkSettings(ProxySettings proxySettings, boolean useSystemRootCaCerts, boolean useSystemProxySettings) {
        this.proxySettings = proxySettings;
        this.useSystemRootCaCerts = useSystemRootCaCerts;
        this.useSystemProxySettings = useSystemProxySettings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkSettings)) {
            return false;
        }
        NetworkSettings networkSettings = (NetworkSettings) obj;
        return KotlinChecks.areEqual(this.proxySettings, networkSettings.proxySettings) && this.useSystemRootCaCerts == networkSettings.useSystemRootCaCerts && this.useSystemProxySettings == networkSettings.useSystemProxySettings;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and the Boolean hash values 1231 for true and
        // 1237 for false. With a proxy hash of 0, flags true and false give (0*31+1231)*31+1237 =
        // 39398; large hashes wrap around in int arithmetic.
        return (((this.proxySettings.hashCode() * 31) + (this.useSystemRootCaCerts ? 1231 : 1237)) * 31) + (this.useSystemProxySettings ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "NetworkSettings(proxySettings=" + this.proxySettings + ", useSystemRootCaCerts=" + this.useSystemRootCaCerts + ", useSystemProxySettings=" + this.useSystemProxySettings + ")";
    }
}
