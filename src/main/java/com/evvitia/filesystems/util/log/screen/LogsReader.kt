/*
 * Loads log lines from two sources, the newest file in the logger's log directory and the crash
 * reporter's debug report, and caches each list in a volatile field. An empty cached list means
 * not yet read, so an empty result is read again on the next call.
 */
package com.evvitia.filesystems.util.log.screen

import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.log.AppLogger
import crash.report.CrashReporter
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.coroutineScope

class LogsReader(private val logger: AppLogger) {

    @Volatile
    private var logFileLines: List<String> = emptyList()

    @Volatile
    private var appLogLines: List<String> = emptyList()

    @Volatile
    private var allLogs: List<String> = emptyList()

    /**
     * Holds the read percentage; lastReadPercent delegates to it, and the presenter observes it as
     * LiveData.
     */
    val lock = MutableObservable(0)

    var lastReadPercent: Int by lock

    suspend fun readAllLogs(): List<String> {
        return if (allLogs.isNotEmpty()) {
            allLogs
        } else {
            // The file is read first, so a missing log file throws before the report is loaded;
            // the result is the report lines followed by the file lines.
            val appLogs = readAppLogs()
            allLogs = loadAppLogLines() + appLogs
            allLogs
        }
    }

    suspend fun readAppLogs(): List<String> {
        return if (logFileLines.isNotEmpty()) {
            logFileLines
        } else {
            // Throws when the directory cannot be listed or holds no regular file; otherwise the
            // file with the latest modification time is read.
            val latestFile = File(logger.appLogDir)
                .listFiles()
                ?.asSequence()
                ?.filter { it.isFile }
                ?.maxByOrNull(File::lastModified)
                ?: throw FileNotFoundException("Logs folder is empty")
            logFileLines = coroutineScope {
                latestFile.readLines().also { lastReadPercent = 100 }
            }
            logFileLines
        }
    }

    fun loadAppLogLines(): List<String> {
        if (appLogLines.isNotEmpty()) return appLogLines
        // Splitting yields at least one element, so even an empty report gives [""], which is
        // cached.
        // No crash reporter installed in this process: no report lines (and nothing cached).
        appLogLines = CrashReporter.instance?.buildDebugReport("")?.split("\n") ?: return emptyList()
        return appLogLines
    }
}
