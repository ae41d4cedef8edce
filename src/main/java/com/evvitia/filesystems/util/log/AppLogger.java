/*
 * Routes app log messages to up to three sinks: Android logcat through the Companion, only while
 * debug is on; a console line through api.logText; and the native file logger through
 * api.logMessage once initialize has run. Levels are compared by ordinal, where a lower ordinal is
 * more severe, and a message passes the console and file sinks only when it is at least as severe
 * as the configured level. initialize lays out the directories under a root and must come before
 * any file logging. archiveLogs later hands those locations and the archive path to
 * api.logDetailed.
 */
package com.evvitia.filesystems.util.log;

import android.util.Log;

import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.lib_util.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.Objects;

public final class AppLogger {
    public static final Companion Companion = new Companion(null);
    /**
     * Set to false in the static block, so the logcat output and the throwing branch of
     * reportAssertion stay off.
     */
    private static final boolean debugEnabled;
    private final LoggerApi api;
    /**
     * The path and level fields are volatile so that values written by initialize and setLogLevel
     * are visible to threads that log afterwards.
     */
    private volatile String appLogDir;
    private volatile String archiveLogPath;
    private volatile String archiveRoot;
    private volatile boolean initialized;
    private final LogUtils logUtils;
    private volatile LogLevel logLevel;
    private volatile String systemLogDir;
    private volatile String systemRoot;

    public static final class Companion {
        private Companion() {
        }

        public static final void log(Companion companion, LogLevel logLevel, String tag, String message, Throwable error) {
            companion.writeToLogcat(logLevel, tag, message, error);
        }

        /**
         * Only ERROR (ordinal 1) reaches the final Log.e below. CRITICAL uses Log.e as well, INFO
         * uses Log.i, DETAIL uses Log.v and DEBUG uses Log.d. The tag gets an "App:" prefix
         * without a space.
         */
        private final void writeToLogcat(LogLevel logLevel, String tag, String message, Throwable error) {
            if (!isDebug()) {
                return;
            }
            String logTag = "App:" + tag;
            int ordinal = logLevel.ordinal();
            if (ordinal == 0) {
                Log.e(logTag, message, error);
                return;
            }
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Log.i(logTag, message, error);
                    return;
                } else if (ordinal == 3) {
                    Log.v(logTag, message, error);
                    return;
                } else {
                    if (ordinal != 4) {
                        return;
                    }
                    Log.d(logTag, message, error);
                    return;
                }
            }
            Log.e(logTag, message, error);
        }

        public final void debug(String tag, String message) {
            if (isDebug()) {
                writeToLogcat(LogLevel.DEBUG, tag, message, null);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum LogLevel {
        CRITICAL,
        ERROR,
        INFO,
        DETAIL,
        DEBUG
    }

    static {
        debugEnabled = false;
    }

    public AppLogger(LoggerApi api, LogUtils logUtils) {
        this.api = api;
        this.logUtils = logUtils;
        // DETAIL has ordinal 3, so by default every level except DEBUG passes the console and file
        // filters.
        this.logLevel = LogLevel.DETAIL;
        this.appLogDir = "";
        this.systemLogDir = "";
        this.archiveLogPath = "";
        this.systemRoot = "";
        this.archiveRoot = "";
    }

    public static final boolean isDebug() {
        return debugEnabled;
    }

    // Uses an empty tag when bit 2 of the mask is set.
    public static void reportAssertionDefault(AppLogger appLogger, String message, String tag, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = "";
        }
        appLogger.reportAssertion(message, tag);
    }

    /**
     * mkdirs also creates any missing parents; the File is returned whether the directory already
     * existed or was just made.
     */
    private final File ensureDirectory(File parent, String name) {
        File directory = new File(parent, name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    // DEBUG maps to priority 5; every other level uses its ordinal.
    private final int toPriority(LogLevel logLevel) {
        return logLevel == LogLevel.DEBUG ? 5 : logLevel.ordinal();
    }

    /**
     * The file sink comes first, so a message that passes the level filter goes to the file before
     * it goes to the console.
     */
    private final void logToAllTargets(LogLevel logLevel, String tag, String message) {
        logToFile(logLevel, tag, message);
        logToConsole(logLevel, tag, message);
    }

    private final void logToConsole(LogLevel logLevel, String tag, String message) {
        // For example, with the level set to INFO (2), an ERROR (1) passes and a DETAIL (3) is
        // dropped.
        if (logLevel.ordinal() <= this.logLevel.ordinal()) {
            this.api.logText("App: " + tag + ": " + message);
        }
    }

    private final void logToFile(LogLevel logLevel, String tag, String message) {
        // Before initialize sets the flag, file output is skipped without any error, even for
        // messages that pass the level filter. An empty tag leaves only the "App: " prefix.
        if (this.initialized && logLevel.ordinal() <= this.logLevel.ordinal()) {
            this.api.logMessage(toPriority(logLevel), (tag.length() > 0 ? "App: " + tag + ": " : "App: ") + message);
        }
    }

    // Uses no throwable when bit 4 of the mask is set.
    public static void logErrorDefault(AppLogger appLogger, String tag, String message, Throwable error, int mask, Object marker) {
        if ((mask & 4) != 0) {
            error = null;
        }
        appLogger.logError(tag, message, error);
    }

    /**
     * Any earlier archive at the target path is deleted first. Each excluded source is passed on
     * as an empty string instead of its path. The returned path is the same one given to the api.
     */
    public final String archiveLogs(boolean includeRoots, boolean includeAppLogs, boolean includeSystemLogs, OperationProgress operationProgress) {
        File file = new File(this.archiveLogPath);
        if (file.exists()) {
            file.delete();
        }
        String systemLogsPath = "";
        String systemPath = includeRoots ? this.systemRoot : "";
        String archivePath = includeRoots ? this.archiveRoot : "";
        String appPath = includeAppLogs ? this.appLogDir : "";
        if (includeSystemLogs) {
            // The logcat dump is written into the system directory before the api call, so that
            // directory already holds the dump when its path is passed on.
            collectSystemLogs(this.systemLogDir);
            systemLogsPath = this.systemLogDir;
        }
        this.api.logDetailed(systemPath, archivePath, appPath, systemLogsPath, this.archiveLogPath, operationProgress);
        return this.archiveLogPath;
    }

    // Dumps the device log (logcat) into the folder; nothing when the device gives none.
    private static void collectSystemLogs(String folder) {
        try {
            new ProcessBuilder("logcat", "-d", "-f", new File(folder, "logcat.txt").getPath()).start().waitFor();
        } catch (Exception ignored) {
        }
    }

    /**
     * Because debugEnabled is false, this path never throws: it builds the AssertionError only so
     * that reportError can log and forward it with a stack trace.
     */
    public final void reportAssertion(String message, String tag) {
        AssertionError assertionError = new AssertionError(message);
        if (debugEnabled) {
            throw assertionError;
        }
        reportError(tag, message, assertionError);
    }

    public final void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        this.api.setLogLevel(toPriority(logLevel));
    }

    public final void debug(String tag, String message) {
        Companion.debug(tag, message);
    }

    public final void logDetail(String message) {
        logDetailTagged("", message);
    }

    /**
     * Unlike the info and error paths, detail messages skip the console sink and go only to logcat
     * and the file.
     */
    public final void logDetailTagged(String tag, String message) {
        Companion.log(Companion, LogLevel.DETAIL, tag, message, null);
        logToFile(LogLevel.DETAIL, tag, message);
    }

    public final void reportError(String tag, String message, Throwable error) {
        logError(tag, message, error);
        // The throwable is handed to the api in addition to the text log line; it may be null when
        // logError's caller passed none.
        this.api.logThrowable(error);
    }

    public final void logExceptionWithTag(String tag, Throwable error) {
        String message = error.getMessage();
        // A throwable without a message is logged with the text "Error".
        if (message == null) {
            message = "Error";
        }
        reportError(tag, message, error);
    }

    public final void logException(Throwable error) {
        logExceptionWithTag("", error);
    }

    public final String getAppLogDir() {
        return this.appLogDir;
    }

    public final String getArchivePath() {
        return this.archiveLogPath;
    }

    public final LogLevel getLogLevel() {
        return this.logLevel;
    }

    public final String getSystemLogDir() {
        return this.systemLogDir;
    }

    public final void logInfo(String message) {
        logInfoTagged("", message);
    }

    public final void logInfoTagged(String tag, String message) {
        Companion.log(Companion, LogLevel.INFO, tag, message, null);
        logToAllTargets(LogLevel.INFO, tag, message);
    }

    /**
     * Directory layout example: if rootPath equals systemRoot, the result is root/logs,
     * root/systemLogs and root/archivedLogs/logs.zip. Otherwise it is root/app, root/system and
     * root/archived/logs.zip.
     */
    public final void initialize(String rootPath, String systemRoot, String archiveRoot, String logName, LogLevel logLevel) {
        String appDirName;
        String systemDirName;
        String archiveDirName;
        this.systemRoot = systemRoot;
        this.archiveRoot = archiveRoot;
        File rootDir = new File(rootPath);
        // When the log root is the system root, use distinct directory names.
        if (Objects.equals(rootPath, systemRoot)) {
            appDirName = "logs";
            systemDirName = "systemLogs";
            archiveDirName = "archivedLogs";
        } else {
            appDirName = "app";
            systemDirName = "system";
            archiveDirName = "archived";
        }
        File appDir = ensureDirectory(rootDir, appDirName);
        String absolutePath = appDir.getAbsolutePath();
        this.appLogDir = absolutePath;
        String absolutePath2 = ensureDirectory(rootDir, systemDirName).getAbsolutePath();
        this.systemLogDir = absolutePath2;
        String absolutePath3 = new File(ensureDirectory(rootDir, archiveDirName), "logs.zip").getAbsolutePath();
        this.archiveLogPath = absolutePath3;
        // The native logger is started before setLogLevel so that the level change reaches an
        // initialized api.
        this.api.initNativeLogger(this.appLogDir, logName);
        setLogLevel(logLevel);
        this.logUtils.cleanUp(appDir);
        // Set last so that logToFile only starts writing once the directories, native logger and
        // level are all in place.
        this.initialized = true;
    }

    public final void logError(String tag, String message, Throwable error) {
        Companion.log(Companion, LogLevel.ERROR, tag, message, error);
        // With tag "Net", message "timeout" and a null error, the line is "timeout exception:null
        // exceptionMessage:null)".
        logToAllTargets(LogLevel.ERROR, tag, message + " exception:" + error + " exceptionMessage:" + (error != null ? error.getMessage() : null) + ")");
    }
}
