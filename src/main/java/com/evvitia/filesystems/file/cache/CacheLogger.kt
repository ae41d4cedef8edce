/*
 * Cache logging hooks at debug, warning and error levels; errors optionally take a throwable.
 */
package com.evvitia.filesystems.file.cache

interface CacheLogger {
    fun cacheDebug(tag: String, message: String)

    fun cacheError(tag: String, message: String, throwable: Throwable? = null)

    fun cacheWarning(tag: String, message: String)
}
