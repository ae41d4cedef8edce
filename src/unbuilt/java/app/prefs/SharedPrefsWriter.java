/*
 * Process-wide writer that stores long, double, string and boolean values in SharedPreferences.
 * Each put method checks the volatile prefs field. If it is unset, the method calls initPrefs with
 * the application context to queue a PrefsInitTask on the single-thread executor, and drops the
 * write silently if prefs is still null straight afterwards. Writes use apply, so they change
 * memory at once and reach storage asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BitmapResource;
import app.diagnostics.PrefsInitTask;
import app.metrics.PerfLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedPrefsWriter {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public volatile SharedPreferences prefs;

    public final ExecutorService executor;

    public static SharedPrefsWriter instance;

    public SharedPrefsWriter(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Returns null instead of throwing when BitmapResource.getInstance raises
     * IllegalStateException; otherwise it calls ensureReady before reading the context.
     */
    public static Context getAppContext() {
        try {
            BitmapResource.getInstance();
        } catch (IllegalStateException unused) {
            return null;
        }
        BitmapResource resource = BitmapResource.getInstance();
        resource.ensureReady();
        return resource.context;
    }

    public static synchronized SharedPrefsWriter getInstance() {

        if(instance == null) {
            instance = new SharedPrefsWriter(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    // Loads the preferences on the background executor.
    public final synchronized void initPrefs(Context context) {

        // Does nothing when prefs is already set or the context is null. The task only runs later
        // on the executor, so callers cannot count on prefs being set when this returns.
        if(this.prefs == null) {

            if(context != null) {
                this.executor.execute(new PrefsInitTask(11, this, context));
            }
        }
    }

    /**
     * Unlike the other writers, this one takes the value before the key.
     */
    public final void putLong2(long value, String key) {

        if(prefs == null) {

            initPrefs(getAppContext());

            if(prefs == null) {
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {

        if(this.prefs == null) {
            initPrefs(getAppContext());

            if(this.prefs == null) {
                return;
            }
        }
        SharedPreferences preferences = this.prefs;
        // Stores the double as its raw IEEE 754 bit pattern through putLong; for example, 1.0
        // becomes 0x3FF0000000000000, and a reader must convert it back with
        // Double.longBitsToDouble.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();

    }

    public final void putString2(String key, String value) {
        if (prefs == null) {

            initPrefs(getAppContext());

            if (prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(String key, boolean value) {

        if(this.prefs == null) {

            initPrefs(getAppContext());

            if(this.prefs == null) {
                return;
            }
        }
        SharedPreferences sharedPreferences = this.prefs;
        sharedPreferences.edit().putBoolean(key, value).apply();

    }
}
