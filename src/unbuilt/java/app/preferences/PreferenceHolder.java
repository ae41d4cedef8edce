/*
 * Wraps AppPreferences and exposes one boolean read from its autoAudioCacheEnabled delegated
 * property.
 */
package app.preferences;

import app.runtime.Checks;

public final class PreferenceHolder {
    public final AppPreferences preferences;

    public PreferenceHolder(AppPreferences appPreferences) {
        Checks.checkParameter("preferences", appPreferences);
        this.preferences = appPreferences;
    }

    public final boolean isFeatureEnabled() {
        AppPreferences appPreferences = this.preferences;
        // Reads the delegate on each call; this holder caches nothing.
        return ((Boolean) appPreferences.autoAudioCacheEnabled.getValue(appPreferences, AppPreferences.propertyRefs[46])).booleanValue();
    }
}
