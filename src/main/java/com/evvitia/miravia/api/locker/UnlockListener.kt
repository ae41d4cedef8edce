/*
 * Callback receiving an UnlockRequest to present, and notice when unlocking completes.
 */
package com.evvitia.miravia.api.locker

import com.evvitia.filesystems.user.auth.UnlockRequest

interface UnlockListener {
    fun onUnlockRequested(unlockRequest: UnlockRequest)
    fun onUnlocked()
}
