/*
 * Gathers small helpers behind many interfaces: view property access with reflection or compat
 * fallbacks, a boot-relative clock, a list resetter, a list-preference summary, module version
 * selection and parsing of settings JSON into SettingsData. The view helpers cache their
 * capability checks in static fields, so one failed lookup or missing method moves every instance
 * to the fallback path for the rest of the process.
 */
package app.metrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.analytics.AnalyticsEventLogger;
import app.clock.Clock;
import app.dialogs.DialogCallback;
import app.events.EventRecorder;
import app.failures.FailureListener;
import app.identity.IdentitySource;
import app.modulepolicy.ModulePolicy;
import app.modulepolicy.ModuleVersions;
import app.modules.ModuleSelection;
import app.pool.ListResetter;
import app.preference.PreferenceStrings;
import app.preference.SummaryProvider;
import app.settings.FeaturesData;
import app.settings.SessionData;
import app.settings.SettingsData;
import app.settings.SettingsJsonTransform;
import app.viewcompat.AlphaCompat;
import app.viewcompat.MatrixCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtilsApi19 implements SummaryProvider, Clock, IdentitySource, AnalyticsEventLogger,
        SettingsJsonTransform, FailureListener, ListResetter, DialogCallback, EventRecorder, ModulePolicy {

    private static final String TAG = "ViewUtilsApi19";

    /**
     * Set once the reflective lookup of mViewFlags has been tried, whether or not it succeeded, so
     * the lookup never runs twice.
     */
    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;

    /**
     * Cleared on the first NoSuchMethodError from the matching compat call; after that the matrix
     * setter does nothing.
     */
    public static boolean animationMatrixSupported = true;
    public static boolean transformMatrixSupported = true;

    public static ViewUtilsApi19 instance;
    public static ViewUtilsApi19 fallbackInstance;

    /**
     * Cleared on the first NoSuchMethodError from AlphaCompat; from then on alpha is read and
     * written through the View methods directly.
     */
    public static boolean alphaSupported = true;

    public boolean isEmptyText(CharSequence text) {
        return false;
    }

    /**
     * GET_SIGNATURES is needed because PackageInfo.signatures is only filled when it is requested;
     * an unknown package throws NameNotFoundException.
     */
    public Signature[] getPackageSignatures(
            PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    public float getAlpha(View view) {
        if (alphaSupported) {
            try {
                return AlphaCompat.getAlpha(view);
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public static Method setFrameMethod;
    public static boolean setFrameFetched;

    /**
     * Resolves the hidden View.setFrame by reflection once and caches it. If the method is absent
     * the call does nothing, and an exception thrown inside setFrame is rethrown unchecked with
     * its original cause.
     */
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameFetched) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class,
                        int.class, int.class);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i(TAG, "Failed to retrieve setFrame method", e);
            }
            setFrameFetched = true;
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
                // This should not happen.
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public void setAlpha(View view, float alpha) {
        if (alphaSupported) {
            try {
                AlphaCompat.setAlpha(view, alpha);
                // Returning here keeps the direct View call below from applying the alpha a second
                // time.
                return;
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Writes the visibility bits straight into View's private mViewFlags field without calling
     * View.setVisibility; if the field cannot be found, the call does nothing.
     */
    public void setVisibility(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i(TAG, "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                int currentVisibility = viewFlagsField.getInt(view);
                // VISIBLE is 0, INVISIBLE 4 and GONE 8, so the mask clears 0xC. Example: flags
                // 0x4008 (GONE) with INVISIBLE give (0x4008 & ~0xC) | 4 = 0x4004.
                int mask = ~(View.VISIBLE | View.INVISIBLE | View.GONE);
                int newFlags = (currentVisibility & mask) | visibility;
                viewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        if (animationMatrixSupported) {
            try {
                MatrixCompat.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                animationMatrixSupported = false;
            }
        }
    }

    public void setTransformMatrix(View view, Matrix matrix) {
        if (transformMatrixSupported) {
            try {
                MatrixCompat.setTransformMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                transformMatrixSupported = false;
            }
        }
    }

    /**
     * A nonzero local version wins at once with choice -1, and the remote version is not queried.
     * Otherwise a nonzero remote version gives choice 1; for example, local 0 and remote 5 give
     * remoteVersion 5 and choice 1.
     */
    @Override
    public ModuleSelection selectModule(Context context, String moduleId, ModuleVersions versions) {
        ModuleSelection result = new ModuleSelection();
        if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            result.choice = -1;
            return result;
        }
        if ((result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
            result.choice = 1;
        }
        return result;
    }

    @Override
    public void initialize() {
    }

    /**
     * Works only for ListPreference; any other preference fails the cast. Returns the not_set
     * string when the current value has no entry or its entry text is empty, and otherwise returns
     * the entry label.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence[] entries = listPreference.mEntries;
        // findIndexOfValue gives -1 when the value is null or not listed, so the guard keeps
        // entries from being indexed with -1.
        int index = listPreference.findIndexOfValue(listPreference.mValue);
        if (TextUtils.isEmpty(index >= 0 && entries != null ? entries[index] : null)) {
            return listPreference.mContext.getString(PreferenceStrings.not_set);
        }
        int entryIndex = listPreference.findIndexOfValue(listPreference.mValue);
        if (entryIndex >= 0 && entries != null) {
            return entries[entryIndex];
        }
        return null;
    }

    @Override
    public void logEvent(Bundle params) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                    null);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep, so the value does not jump when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }

    /**
     * The value must be a List; anything else throws ClassCastException.
     */
    @Override
    public void reset(Object value) {
        ((List) value).clear();
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    /**
     * Optional keys fall back to defaults: a cache duration of 3600 seconds, an upload rate of 10
     * per minute, a backoff base of 1.2 and a backoff step of 60 seconds. The features object is
     * required; getJSONObject throws JSONException without it.
     */
    @Override
    public SettingsData buildFromJson(ViewUtilsApi19 currentTimeProvider, JSONObject settingsJson) throws JSONException {
        long settingsVersion = settingsJson.optInt("settings_version", 0);
        int cacheDuration = settingsJson.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10);
        double onDemandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2);
        int onDemandBackoffStepDurationSeconds =
                settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60);

        SessionData session;
        if (settingsJson.has("session")) {
            session = new SessionData(
                    settingsJson.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            // With no session object, an empty JSONObject yields the default limit of 8 custom
            // exception events.
            session = new SessionData(new JSONObject().optInt("max_custom_exception_events", 8));
        }

        JSONObject featuresJson = settingsJson.getJSONObject("features");
        // Missing flags default to collecting reports but not ANRs or build ids.
        FeaturesData featuresData = new FeaturesData(
                featuresJson.optBoolean("collect_reports", true),
                featuresJson.optBoolean("collect_anrs", false),
                featuresJson.optBoolean("collect_build_ids", false));

        long expiresAtMillis;
        if (settingsJson.has("expires_at")) {
            expiresAtMillis = settingsJson.optLong("expires_at");
        } else {
            // The 1000L makes the product a long, so large durations cannot overflow int; the
            // default 3600 expires 3,600,000 ms from now.
            expiresAtMillis = System.currentTimeMillis() + cacheDuration * 1000L;
        }

        return new SettingsData(expiresAtMillis, session, featuresData,
                onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds);
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void record(long timestamp, String name) {
    }
}
