package com.evvitia.miravia.app;

import android.provider.Settings;

/** The app as the tests start it: Robolectric's device has no ANDROID_ID, which a phone always has and the init hands the engine. */
public class DeviceTestApp extends GsProductionApp {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        super.onCreate();
    }
}
