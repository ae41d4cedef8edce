package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object (Firebase is not served): initializeApp keeps the application
 * context that the other Firebase stand-ins (Crashlytics) work in.
 */
public final class FirebaseApp {
    private static volatile FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The initialized app, or null before initializeApp. */
    public static FirebaseApp getInstanceOrNull() {
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
