package com.evvitia.miravia.filesystems.accounts.edit.pcloud

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to empty, so the class can be built without arguments.
 */
@Parcelize
data class FsAccountPcloud(
    val accountId: String="",
    val email: String="",
    val password: String=""
) : Parcelable{
    // The password is left out of the string form.
    override fun toString(): String {
        return "FsAccountPcloud(accountId='$accountId', email='$email')"
    }
}
