/*
 * Holds one photo account's settings as an immutable data class that can travel in a Parcel: an
 * account id, a user id, a password and a flag for the China servers, each with a default.
 * writeToParcel puts the four fields into the Parcel in the order they are declared. Turning a
 * Parcel back into an object is left to ParcelableCreator, set up with the number 9.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator

data class FsAccountIPhotos(val accountId: String = "",
                            val userId: String = "",
                            val password: String = "",
                            val useChinaServers: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(userId)
        dest.writeString(password)
        // A Parcel has no Boolean slot here, so the flag goes in as an int: true becomes 1 and
        // false becomes 0.
        dest.writeInt(if (useChinaServers) 1 else 0)
    }

    // The password is left out on purpose.
    override fun toString(): String {
        return "FsAccountICloud(accountId='$accountId', userId='$userId', useChinaServers=$useChinaServers)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FsAccountIPhotos> = ParcelableCreator<FsAccountIPhotos>(9) as Parcelable.Creator<FsAccountIPhotos>
    }
}
