/*
 * Declares the logging contract callers use without knowing the backend: a numeric log level,
 * messages tagged with a severity, throwables, plain text, setting up the native logger from a
 * folder and file prefix, and a detailed export that reports through OperationProgress.
 */
package com.evvitia.filesystems.util.log

import com.evvitia.filesystems.operations.OperationProgress

interface LoggerApi {

    fun setLogLevel(logLevel: Int)

    fun logMessage(severity: Int, message: String)

    fun initNativeLogger(logsFolderPath: String, logsPrefix: String)

    fun logThrowable(throwable: Throwable?)

    fun logText(message: String)

    /** Archives the log folders into targetArchivePath. */
    fun logDetailed(
        profileFolderPath: String,
        archiveFolderPath: String,
        appLogsFolderPath: String,
        systemLogsFolderPath: String,
        targetArchivePath: String,
        progress: OperationProgress
    )
}
