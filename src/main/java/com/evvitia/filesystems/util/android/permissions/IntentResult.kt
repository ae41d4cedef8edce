/*
 * Carries an activity result so callers can test which request it answers. isSuccessFor also
 * requires RESULT_OK, while matchesRequestCode accepts any result code.
 */
package com.evvitia.filesystems.util.android.permissions

import android.app.Activity
import android.content.Intent

data class IntentResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
) {
    fun matchesRequestCode(requestCode: Int): Boolean {
        return this.requestCode == requestCode
    }

    fun isSuccessFor(requestCode: Int): Boolean {
        return matchesRequestCode(requestCode) && resultCode == Activity.RESULT_OK
    }
}
