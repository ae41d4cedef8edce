/*
 * Keeps one current Job: each launch cancels the previous one before starting the new block
 * through launchAsync.
 */
package com.evvitia.filesystems.util.async

import com.evvitia.filesystems.util.lifecycle.launchAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CoroutineTask {

    @Volatile
    private var job: Job? = null

    @Synchronized
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        cancel()
        job = launchAsync(block)
    }

    fun cancel() {
        job?.cancel()
    }
}
