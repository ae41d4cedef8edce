/*
 * Runs a callback after login once two waits pass: first LONG_DELAY_MILLIS since lastShownAt, then
 * SHORT_DELAY_MILLIS since lastLoginAt. The waiting runs on Dispatchers.IO, and the callback runs
 * on Main.
 */
package com.evvitia.miravia.ui.dialog.rate.schedule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun onLogin(w: RateDialogSchedule, x: () -> Unit) {
    Date().time.let {
        w.lastLoginAt = it

        startSessionTimer(w, x)
    }
}

private suspend fun startSessionTimer(w: RateDialogSchedule, x: () -> Unit) = withContext(Dispatchers.IO) {
    val passedSinceLastShow = Date().time - w.lastShownAt

    // Only the remaining gap is waited, e.g. with a 10 s delay and 4 s elapsed it sleeps 6 s.
    if (passedSinceLastShow >= RateDialogSchedule.LONG_DELAY_MILLIS) {
        startInactivityTimer(w, x)
    } else {
        delay(RateDialogSchedule.LONG_DELAY_MILLIS - passedSinceLastShow)
        startInactivityTimer(w, x)
    }
}

private suspend fun startInactivityTimer(w: RateDialogSchedule, x: () -> Unit) = withContext(Dispatchers.IO) {
    // Rechecks after each sleep because a later onLogin call moves lastLoginAt forward.
    while (true) {
        if (Date().time - w.lastLoginAt >= RateDialogSchedule.SHORT_DELAY_MILLIS) {
            break
        } else {
            // wait for the rest of the inactivity period, then check again
            delay(RateDialogSchedule.SHORT_DELAY_MILLIS - (Date().time - w.lastLoginAt))
        }
    }
    withContext(Dispatchers.Main) {
        x()
    }
}
