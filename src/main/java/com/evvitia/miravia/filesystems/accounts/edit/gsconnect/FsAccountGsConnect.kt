/*
 * Holds an account's id, email, password and SSL-certificate setting as a Parcelable value, so it
 * can be placed in a Bundle or saved state.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsconnect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FsAccountGsConnect(
        val accountId: String,
        val email: String,
        val password: String,
        val ignoreSslCerts: Boolean
) : Parcelable {
    // The password is left out of the string form.
    override fun toString(): String =
        "FsAccountGsConnect(accountId='$accountId', email='$email', ignoreSslCerts=$ignoreSslCerts)"
}
