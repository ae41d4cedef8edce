/*
 * Reports whether a call falls within a cooldown: the first call claims a busy flag and gets
 * false, later calls get true until a background delay clears it.
 */
package com.evvitia.filesystems.util.async

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

class ThrottlingAction(private val intervalSeconds: Int) {
    private val scope = TaskScope()
    private val busy = AtomicBoolean(false)

    fun isForbidden(): Boolean {
        val currentBusy = busy.getAndSet(true)
        if (currentBusy) return true

        scope.run {
            // For example, intervalSeconds 5 gives a 5000 ms delay.
            delay(intervalSeconds * 1000L)
            busy.set(false)
        }
        return false
    }
}
