/*
 * Serves only the defaults set by setDefaultsAsync because, unlike Firebase Remote Config, this
 * stub never fetches or activates values.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (not served): there is no server to fetch from, so the
 * app's defaults stay in force; fetchAndActivate completes with false (nothing new activated), and
 * getBoolean reads the defaults resource (a defaultsMap of entry/key/value), false when absent.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private int defaultsResId;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored here, unlike in the library, which applies them to fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        this.defaultsResId = resourceId;
        return Tasks.forResult(null);
    }

    /**
     * Completes at once with false and contacts no server, unlike the library.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public boolean getBoolean(String key) {
        String value = readDefault(key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }

    private String readDefault(String key) {
        FirebaseApp app = FirebaseApp.getInstanceOrNull();
        if (app == null || defaultsResId == 0) return null;
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(defaultsResId)) {
            String tag = null, entryKey = null, entryValue = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    entryKey = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    entryValue = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key.equals(entryKey)) return entryValue;
                        entryKey = entryValue = null;
                    }
                }
            }
        } catch (Exception e) {
            // no defaults resource: the key has no default
        }
        return null;
    }
}
