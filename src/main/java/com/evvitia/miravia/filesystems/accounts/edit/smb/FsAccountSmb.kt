/*
 * Holds the connection settings for an SMB share and flattens them into a Parcel as five strings.
 * Reading them back is handed to a shared creator selected by the number 13, so that creator must
 * read the strings in the same order that writeToParcel writes them.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator as SwitchParcelableCreator

/**
 * Smb parameters.
 *
 */
data class FsAccountSmb(
    val accountId: String, val serverAddress: String, val shareName: String, val userId: String, val password: String
) : android.os.Parcelable {

   override fun writeToParcel(
      dest: Parcel,
      flags: Int
   ) {
      // The order accountId, serverAddress, shareName, userId, password is the wire format and
      // must not change independently of the creator.
      dest.writeString(this.accountId)
      dest.writeString(this.serverAddress)
      dest.writeString(this.shareName)
      dest.writeString(this.userId)
      dest.writeString(this.password)
   }

   override fun describeContents(): Int {
      // Returns 0 because no file descriptors are written into the parcel.
      return 0
   }

   // The password is left out of the text form.
   override fun toString(): String {
      return "FsAccountSmb(accountId='$accountId', serverAddress='$serverAddress', shareName='$shareName', userId='$userId')"
   }

   companion object {
      /**
       * Exposes CREATOR as a static Java field, which is where Android's Parcelable lookup expects
       * it.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<FsAccountSmb> = SwitchParcelableCreator(13)
   }
}
