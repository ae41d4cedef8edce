/*
 * Holds the credentials for an Azure Files account as a Parcelable value, so an instance can be
 * passed through Android bundles; every field defaults to an empty string or false.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FsAccountAzureFiles(
    val accountId: String = "",
    val userId: String = "",
    val password: String = "",
    val useGovtServers: Boolean = false,
) : Parcelable {
    // The password is left out of the string form.
    override fun toString(): String =
        "FsAccountAzureFiles(accountId='$accountId', userId='$userId', useGovtServers=$useGovtServers)"
}
