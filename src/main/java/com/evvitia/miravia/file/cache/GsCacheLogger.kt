/*
 * Routes the cache layer's logging hooks to AppLogger, sending cache warnings out as tagged info
 * and debug text to debug.
 */
package com.evvitia.miravia.file.cache

import com.evvitia.filesystems.file.cache.CacheLogger
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo

class GsCacheLogger(private val logger: AppLogger) : CacheLogger {
    override fun cacheWarning(tag: String, message: String) {
        logger.logInfoTagged(tag, message)
    }

    override fun cacheError(
        tag: String,
        errorMessage: String,
        throwable: Throwable?
    ) {
        // Errors with no throwable, or whose throwable is a SibErrorInfo stopped by the user, are
        // only logged; every other throwable goes to reportError.
        if (throwable == null || (throwable as? SibErrorInfo)?.isStoppedByUser == true) {
            logger.logError(tag, errorMessage, throwable)
        } else {
            logger.reportError(tag, errorMessage, throwable)
        }
    }

    override fun cacheDebug(tag: String, message: String) {
        logger.debug(tag, message)
    }
}
