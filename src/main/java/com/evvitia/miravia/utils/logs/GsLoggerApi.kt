/*
 * Implements LoggerApi by sending level, message, logger setup and log archiving calls to the
 * native library through GoodSyncLib. Throwables and breadcrumb text go to Firebase Crashlytics
 * instead. The class holds no state, and as a Dagger singleton one instance is shared by all
 * callers.
 */
package com.evvitia.miravia.utils.logs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvitia.filesystems.util.log.LoggerApi
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.filesystems.operations.OperationProgress
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsLoggerApi @Inject constructor() : LoggerApi {

    /**
     * The level is passed to the native side unchanged; this class does no filtering of its own.
     */
    override fun setLogLevel(logLevel: Int) {
        GoodSyncLib.SetNativeFilteringLogLevel(logLevel)
    }

    override fun logMessage(severity: Int, message: String) {
        GoodSyncLib.LogMessageToNative(severity, message)
    }

    override fun initNativeLogger(logsFolderPath: String, logsPrefix: String) {
        GoodSyncLib.InitNativeLogger(logsFolderPath, logsPrefix)
    }

    override fun logThrowable(throwable: Throwable?) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * This text goes to Crashlytics as a log line, not into the native log that logMessage writes
     * to.
     */
    override fun logText(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logDetailed(
        profileFolderPath: String,
        archiveFolderPath: String,
        appLogsFolderPath: String,
        systemLogsFolderPath: String,
        targetArchivePath: String,
        progress: OperationProgress
    ) {
        // The engine reports a failed archive through the progress; throwOnError rethrows it as
        // the SibErrorInfo carrying the native error.
        GoodSyncLib.ArchiveLogs(profileFolderPath, archiveFolderPath, appLogsFolderPath, systemLogsFolderPath, targetArchivePath, progress)
        progress.throwOnError()
    }
}
