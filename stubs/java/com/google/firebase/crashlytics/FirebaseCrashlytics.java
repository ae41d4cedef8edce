package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for Firebase Crashlytics (not served): nothing is sent anywhere. It keeps what the app
 * asks of it on the device: an uncaught exception leaves a marker file in the app's files folder,
 * so the next start reports didCrashOnPreviousExecution; logs and recorded exceptions go to logcat.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final String CRASH_MARKER = "crash_marker";
    private static FirebaseCrashlytics instance;
    private final boolean crashedBefore;

    private FirebaseCrashlytics(File markerFolder) {
        File marker = markerFolder == null ? null : new File(markerFolder, CRASH_MARKER);
        crashedBefore = marker != null && marker.exists();
        if (crashedBefore) {
            marker.delete();
        }
        if (marker != null) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                try {
                    marker.createNewFile();
                } catch (IOException ignored) {
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            FirebaseApp app = FirebaseApp.getInstanceOrNull();
            instance = new FirebaseCrashlytics(app == null ? null : app.getApplicationContext().getFilesDir());
        }
        return instance;
    }

    public boolean didCrashOnPreviousExecution() {
        return crashedBefore;
    }

    public void sendUnsentReports() {
        // nothing is kept to send
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setUserId(String userId) {
        Log.i(TAG, "user id: " + userId);
    }
}
