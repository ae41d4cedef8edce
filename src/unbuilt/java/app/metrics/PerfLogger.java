/*
 * Lazily created process-wide logger whose methods each write to logcat at a set level under one
 * fixed tag. The constructor also obtains the shared ViewUtilsApi19 instance and creates it if it
 * is absent. Every method checks enabled first, so nothing is formatted or logged until a caller
 * sets it to true.
 */
package app.metrics;

import android.util.Log;

import java.util.Locale;

/**
 * Logger utility that writes to logcat only while enabled.
 */
public final class PerfLogger {

  /**
   * Volatile so that the double-checked creation in getInstance publishes a fully built object to
   * other threads.
   */
  public static volatile PerfLogger instance;
  public final ViewUtilsApi19 helper;
  public boolean enabled = false;

  public PerfLogger() {
    ViewUtilsApi19 shared;
    // Locking on ViewUtilsApi19's class makes concurrent constructors agree on a single shared
    // helper.
    synchronized (ViewUtilsApi19.class) {
      if (ViewUtilsApi19.instance == null) {
        ViewUtilsApi19.instance = new ViewUtilsApi19();
      }
      shared = ViewUtilsApi19.instance;
    }
    helper = shared;
  }

  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public final void info(String message, Object... args) {
    if (enabled) {
      // Locale.ENGLISH keeps digits and separators the same whatever the device locale; a
      // malformed pattern throws here, but only while logging is enabled.
      message = String.format(Locale.ENGLISH, message, args);
      Log.i("FirebasePerformance", message);
    }
  }

  public final void debug(String message) {
    if (enabled) {
      Log.d("FirebasePerformance", message);
    }
  }

  public final void debugFormat(String message, Object... args) {
    if (enabled) {
      message = String.format(Locale.ENGLISH, message, args);
      Log.d("FirebasePerformance", message);
    }
  }

  public final void warn(String message) {
    if (enabled) {
      Log.w("FirebasePerformance", message);
    }
  }

  public final void warnFormat(String message, Object... args) {
    if (enabled) {
      message = String.format(Locale.ENGLISH, message, args);
      Log.w("FirebasePerformance", message);
    }
  }

  public final void error(String message, Object... args) {
    if (enabled) {
      message = String.format(Locale.ENGLISH, message, args);
      Log.e("FirebasePerformance", message);
    }
  }
}
