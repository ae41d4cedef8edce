package app.resources4;

/**
 * View ids that the proxy form's binding (DProxySettingsBinding) reads as literals matching no other
 * table; named here by their use so the build pins them. (Its other literals carry names of ViewIds.)
 */
public final class ProxyViewIds {
    public static int etProxyPort = 2131362103;
    public static int ilProxyPort = 2131362168;
    public static int ilProxyUser = 2131362169;
    public static int ilProxyPassword = 2131362174;
}
