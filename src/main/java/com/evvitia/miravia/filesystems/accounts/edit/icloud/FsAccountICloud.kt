package com.evvitia.miravia.filesystems.accounts.edit.icloud

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields default to empty or false, so an instance needs no arguments.
 */
@Parcelize
data class FsAccountICloud(val accountId: String = "", val userId: String = "", val password: String = "", val useChinaServers: Boolean = false) :
    Parcelable {

    // The password is left out of the string form.
    override fun toString(): String =
        "FsAccountICloud(accountId='$accountId', userId='$userId', useChinaServers=$useChinaServers)"
}
