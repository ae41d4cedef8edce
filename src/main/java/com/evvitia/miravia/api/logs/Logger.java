/*
 * Sends each log line to several sinks: a Crashlytics breadcrumb, the native library via
 * GoodSyncLib with a mapped numeric level, and AppLogger. log2 is the shared entry point and turns
 * ERROR messages over to logError. logError also records any throwable in Crashlytics. A single
 * INSTANCE, created in the static block, backs the static helpers.
 */
package com.evvitia.miravia.api.logs;

import com.evvitia.filesystems.util.log.AppLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evvitia.miravia.api.GoodSyncLib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Routes log messages to Crashlytics, the native library and the platform log.
 */
public final class Logger {
    public static final Logger INSTANCE;

    private Logger() {
    }

    /**
     * For example, INFO with tag "Net" and message "up" logs "Net: up" to Crashlytics, sends
     * native level 2 and calls AppLogger.debug. Every non-error level goes to AppLogger as debug.
     */
    public final void log2(LogLevel logLevel, String tag, String message) {
        FirebaseCrashlytics.getInstance().log(tag + ": " + message);
        if (logLevel == LogLevel.ERROR) {
            logError(tag, message, null);
        } else {
            GoodSyncLib.LogMessageToNative(toNativeLevel(logLevel), tag + ": " + message);
            AppLogger.Companion.debug(tag, message);
        }
    }

    // DEBUG maps to native level 5, the other levels use their ordinal
    private final int toNativeLevel(LogLevel level) {
        Integer num;
        // For example, ERROR yields 1 and DETAIL yields 3, while DEBUG yields 5 instead of its
        // ordinal 4.
        if (level == LogLevel.DEBUG) {
            num = Integer.valueOf(5);
        } else {
            num = Integer.valueOf(level.ordinal());
        }
        return num.intValue();
    }

    /**
     * When bit value 4 is set in mask, the throwable argument is replaced by null; no other mask
     * bit and no use of unused occurs here.
     */
    public static void logError$default(String tag, String message, Throwable throwable, int mask, Object unused) {
        if ((mask & 4) != 0) {
            throwable = null;
        }
        logError(tag, message, throwable);
    }

    /**
     * Declaration order matters, because toNativeLevel sends ordinals to the native library, and
     * reordering would change those numbers.
     */
    public enum LogLevel {
        CRITICAL,
        ERROR,
        INFO,
        DETAIL,
        DEBUG;

        private static final EnumEntries<LogLevel> ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    static {
        INSTANCE = new Logger();
    }

    public static final void debug(String tag, String message) {
        INSTANCE.log2(LogLevel.DEBUG, tag, message);
    }

    public static final void logError(String tag, String message, Throwable throwable) {
        // An empty message skips AppLogger and the native call, but a non-null throwable is still
        // recorded below.
        if (message.length() > 0) {
            AppLogger.Companion.log(AppLogger.Companion, AppLogger.LogLevel.ERROR, tag, message, throwable);
            GoodSyncLib.LogMessageToNative(INSTANCE.toNativeLevel(LogLevel.ERROR), tag + ": " + message);
        }
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
