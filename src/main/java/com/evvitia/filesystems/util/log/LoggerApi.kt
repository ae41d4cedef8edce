package com.evvitia.filesystems.util.log

/**
 * Severity is a plain Int; its scale is left to each implementation.
 */
interface LoggerApi {

    fun setSeverity(severity: Int)

    fun log(severity: Int, text: String)

    fun logWithTag(tag: String, text: String)

    fun logThrowable(throwable: Throwable)

    fun logText(text: String)

    fun logRecord(first: String, second: String, third: String, fourth: String)
}
