/*
 * Holds the server address, share name, user id and password of one account as an immutable
 * Parcelable value, so it can travel through a SavedStateHandle.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FsAccountAfp(
    val accountId: String,
    val serverAddress: String,
    val shareName: String,
    val userId: String,
    val password: String,
) : Parcelable {

    // The password is left out on purpose
    override fun toString(): String =
        "FsAccountAfp(accountId='$accountId', serverAddress='$serverAddress', shareName='$shareName', userId='$userId')"
}
