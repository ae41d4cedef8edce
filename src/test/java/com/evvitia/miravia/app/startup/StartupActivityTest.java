package com.evvitia.miravia.app.startup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.resources4.ViewIds;
import com.evvitia.miravia.R;
import com.evvitia.miravia.app.DeviceTestApp;
import com.evvitia.miravia.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start's failures: GsProductionApp inits in the background and StartupActivity waits for it; a failed init shows the
 * error, and Retry starts again and opens MainActivity; after a crash the crash dialog offers the logs (the plain start is WelcomeSkipTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    /** Runs the main looper until the activity starts another one (the init runs on other threads). */
    public static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }

    /** An app whose stored log level is out of range: the init fails on it (GsInitializer indexes LogLevel with it). */
    public static class BrokenLogLevelApp extends DeviceTestApp {
        @Override
        public void onCreate() {
            getSharedPreferences("MiraViaPrefs", 0).edit().putInt(getString(R.string.filtering_log_level_key), 99).commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = BrokenLogLevelApp.class)
    public void failedInitShowsTheErrorAndRetryStartsAgain() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        View retry = startup.findViewById(ViewIds.btRetry);
        for (int i = 0; i < 400 && retry.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, startup.findViewById(ViewIds.tvError).getVisibility());
        assertNull(shadowOf(startup).getNextStartedActivity());

        // The cause is mended; Retry runs the init again and the start goes on to the main screen.
        startup.getSharedPreferences("MiraViaPrefs", 0).edit().putInt(startup.getString(R.string.filtering_log_level_key), 0).commit();
        assertTrue(retry.performClick());
        assertEquals(MainActivity.class.getName(), awaitNextActivity(startup).getComponent().getClassName());
    }

    /** An app that crashed on its last run (the flag GsInitializer raises from Crashlytics). */
    public static class CrashedLastTimeApp extends DeviceTestApp {
        @Override
        public void onCreate() {
            getSharedPreferences("MiraViaPrefs", 0).edit().putBoolean("hasUnhandledCrash", true).commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = CrashedLastTimeApp.class)
    public void crashOnLastRunOffersToSendTheLogsThenOpensMainAndLogs() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        android.app.Dialog dialog = null;
        for (int i = 0; i < 400 && dialog == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        assertNotNull("crash dialog", dialog);
        assertTrue(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        // Robolectric hands the started activities back last first: the logs screen opens over the main one.
        Intent logs = shadowOf(startup).getNextStartedActivity();
        assertEquals("com.evvitia.miravia.utils.logs.LogsActivity", logs.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(startup).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.evvitia.miravia.SEND_ON_START_ACTION", logs.getAction());
        assertFalse(startup.getSharedPreferences("MiraViaPrefs", 0).getBoolean("hasUnhandledCrash", true));
    }
}
