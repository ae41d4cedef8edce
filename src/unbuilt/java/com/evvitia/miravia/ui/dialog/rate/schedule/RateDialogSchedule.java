package com.evvitia.miravia.ui.dialog.rate.schedule;

import T7.f_2;

import com.evvitia.miravia.ui.DeferredAction;

import scheduler.i0_2;
import scheduler.v_2;

import delegates.PreferenceDelegate;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.preferences.AppPreferences;

import s4.g_2;

import app.storage.c_2;
import app.storage.i_2;

/**
 * Starts the rating dialog job after login, but only when the remote flag is on and the stored
 * preferences allow it.
 */
public final class RateDialogSchedule {

    public static final int INITIAL_COUNT;

    public static final long LONG_DELAY_MILLIS;

    public static final long SHORT_DELAY_MILLIS;

    public long startTime;

    public long delayTime;

    public i0_2 job;

    public final AppPreferences preferences;

    static {
        INITIAL_COUNT = 0;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Ten seconds gives 10000 ms for the long delay, and five seconds gives 5000 ms for the
        // short one.
        LONG_DELAY_MILLIS = timeUnit.toMillis(10L);
        SHORT_DELAY_MILLIS = timeUnit.toMillis(5L);
    }

    public RateDialogSchedule(AppPreferences appPreferences) {
        f_2.e("preferences", appPreferences);
        this.preferences = appPreferences;
    }

    public final void onLogin(r0.a_2 coroutineScope, DeferredAction deferredAction) {
        i_2 handler = ((g_2) q3.f_2.c().b(g_2.class)).a("firebase").h;
        Pattern falsePattern = i_2.f;
        Pattern truePattern = i_2.e;
        c_2 activatedCache = handler.c;
        String activeValue = i_2.d(activatedCache, "android_enable_new_rating_dialog");
        // Reads the remote flag from the active values, then the defaults; goes on only if it is true.
        enabled: {
            if (activeValue != null) {
                if (truePattern.matcher(activeValue).matches()) {
                    handler.b("android_enable_new_rating_dialog", activatedCache.c());
                    break enabled;
                }
                if (falsePattern.matcher(activeValue).matches()) {
                    handler.b("android_enable_new_rating_dialog", activatedCache.c());
                    return;
                }
            }
            String defaultValue = i_2.d(handler.d, "android_enable_new_rating_dialog");
            if (defaultValue == null) {
                // If neither active nor default values hold the flag, or the default matches
                // neither pattern, the method ends without scheduling.
                i_2.e("android_enable_new_rating_dialog", "Boolean");
                return;
            }
            if (!truePattern.matcher(defaultValue).matches()) {
                if (falsePattern.matcher(defaultValue).matches()) {
                    return;
                }
                i_2.e("android_enable_new_rating_dialog", "Boolean");
                return;
            }
        }
        AppPreferences appPreferences = this.preferences;
        PreferenceDelegate rateDialogShowed = appPreferences.rateDialogShowed;
        Z7.g_2[] properties = AppPreferences.delegatedProperties;
        // The indices 50 and 49 are the property entries passed to these two preference delegates.
        if (!(Boolean) rateDialogShowed.getValue(appPreferences, properties[50])) {
            long showAfter = ((Number) appPreferences.showRateDialogAfter.getValue(appPreferences, properties[49])).longValue();
            // A negative stored time means no waiting. Example: showAfter 1000 and now 2000 give
            // -1000, so the job starts.
            if (showAfter < 0 || showAfter - new Date().getTime() <= 0) {
                // Any earlier job gets c(null) before the field is replaced, so only the newest
                // launch stays referenced.
                kotlinx.coroutines.c_2 previousJob = this.job;
                if (previousJob != null) {
                    previousJob.c(null);
                }
                this.job = v_2.m(coroutineScope, null, new RateDialogSchedule$onLogin$1(this, deferredAction, null), 3);
            }
        }
    }
}
