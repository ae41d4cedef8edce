package com.evvitia.miravia.filesystems.accounts.edit.gsstorage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable, the password is written to any parcel, unlike toString.
 */
@Parcelize
data class FsAccountGsStorage(
    val accountId: String,
    val email: String,
    val password: String
) : Parcelable {

    // The password is left out of the text form.
    override fun toString(): String = "FsAccountGsConnect(accountId='$accountId', email='$email')"
}
