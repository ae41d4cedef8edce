/*
 * Decides at each login whether to launch the rate-dialog coroutine. onLogin stops early unless
 * the remote flag is on, the dialog has not been shown, and the stored show-after time is unset or
 * already reached. When all three pass, it cancels any earlier job and launches a new one in the
 * caller's scope. The new job hands this schedule and the deferred action to
 * RateDialogScheduleKt.onLogin.
 */
package com.evvitia.miravia.ui.dialog.rate.schedule;

import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RateDialogSchedule {

    public static final int INITIAL_COUNT;

    public static final long LONG_DELAY_MILLIS;

    public static final long SHORT_DELAY_MILLIS;

    public long lastLoginAt;

    public long lastShownAt;

    public Job job;

    public final GsAppPreferences preferences;

    static {
        INITIAL_COUNT = 0;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The delays come out to 10000 ms (long) and 5000 ms (short).
        LONG_DELAY_MILLIS = timeUnit.toMillis(10L);
        SHORT_DELAY_MILLIS = timeUnit.toMillis(5L);
    }

    public RateDialogSchedule(GsAppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "preferences");
        this.preferences = appPreferences;
    }

    public final void onLogin(CoroutineScope coroutineScope, Function0<Unit> deferredAction) {
        // Goes on only if the remote flag (its active value, else its default) is true.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("android_enable_new_rating_dialog")) {
            return;
        }
        GsAppPreferences appPreferences = this.preferences;
        // Once the dialog is recorded as shown, later logins never launch anything.
        if (!appPreferences.getRateDialogShowed()) {
            long showAfter = appPreferences.getShowRateDialogAfter();
            // A negative stored time counts as unset. Otherwise the time must not be in the
            // future: a value 2000 ms in the past gives a difference of -2000, so a job launches.
            // A value 2000 ms ahead gives +2000, and the method returns with no job.
            if (showAfter < 0 || showAfter - new Date().getTime() <= 0) {
                // Any earlier job is cancelled before the field is replaced, so only the newest
                // launch stays referenced.
                Job previousJob = this.job;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                this.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RateDialogScheduleKt.onLogin(this, deferredAction, continuation));
            }
        }
    }
}
