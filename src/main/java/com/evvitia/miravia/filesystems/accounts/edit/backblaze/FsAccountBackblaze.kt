package com.evvitia.miravia.filesystems.accounts.edit.backblaze

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty instance stands for a new account with five up/down
 * threads.
 */
@Parcelize
data class FsAccountBackblaze(
    val accountId: String = "",
    val userId: String = "",
    val password: String = "",
    val upDownThreads: Int = 5
): Parcelable {
    // The password is left out so it never ends up in logs
    override fun toString(): String =
        "FsAccountBackblaze(accountId='$accountId', userId='$userId', upDownThreads=$upDownThreads)"
}
