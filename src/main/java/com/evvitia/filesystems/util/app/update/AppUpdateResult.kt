/*
 * Pairs a request code with its result code.
 */
package com.evvitia.filesystems.util.app.update

data class AppUpdateResult(val requestCode: Int, val resultCode: Int)
