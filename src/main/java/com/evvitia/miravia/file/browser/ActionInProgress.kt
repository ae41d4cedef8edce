package com.evvitia.miravia.file.browser

import kotlinx.coroutines.delay

/**
 * False is returned at once, so only a true value waits half a second.
 */
internal suspend fun invoke(inProgress: Boolean): Boolean {
    // A true value is passed on only after a short delay
    if (inProgress) {
        delay(500L)
    }
    return inProgress
}
