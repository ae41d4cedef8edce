/*
 * Writes a device name into the serverName delegate of the given AppPreferences, passing the
 * preferences object and the ninth entry of its $$delegatedProperties array.
 */
package app.device;

import app.preferences.AppPreferences;

import T7.f_2;

public final class DevicePreferences {
    public final AppPreferences preferences;

    public DevicePreferences(AppPreferences appPreferences) {
        f_2.e("preferences", appPreferences);
        this.preferences = appPreferences;
    }

    public final void setDeviceName(String deviceName) {
        f_2.e("deviceName", deviceName);
        AppPreferences appPreferences = this.preferences;
        appPreferences.serverName.F(appPreferences, AppPreferences.$$delegatedProperties[8], deviceName);
    }
}
