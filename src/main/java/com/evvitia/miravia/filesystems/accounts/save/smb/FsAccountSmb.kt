/*
 * Parcelable SMB account holding server, share and login details, whose toString leaves the
 * password out so printing the object never shows it.
 */
package com.evvitia.miravia.filesystems.accounts.save.smb

import android.os.Parcelable
import com.evvitia.lib_util.CalledFromNative
import kotlinx.parcelize.Parcelize

@CalledFromNative
@Parcelize
data class FsAccountSmb(
  val accountId: String,
  val serverAddress: String,
  val shareName: String,
  val userId: String,
  val password: String
): Parcelable {
  override fun toString(): String {
    return "SmbAccountUpdateRequest(accountId='${accountId}', serverAddress='${serverAddress}', shareName='${shareName}', userId='${userId}')"
  }
}
