/*
 * Holds one account's connection settings as an immutable value that Android can pass between
 * components in a Parcel. writeToParcel writes six strings and then four flags, and CREATOR reads
 * them back in the same order. The two lists are one format, so a field added, removed or moved in
 * one must be changed the same way in the other.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator

data class FsAccountWebdav(
    val accountId: String,
    val serverAddress: String,
    val homeFolder: String,
    val userId: String,
    val password: String,
    val certificatePath: String,
    val secureConnection: Boolean,
    val ignoreBadCerts: Boolean,
    val enableUtf8Encoding: Boolean,
    val winNetBased:Boolean
) : Parcelable {
    /**
     * Zero means none of the contents is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Write order is the wire format. With the parcel's string and int readers, a mismatch with
     * CREATOR puts values into the wrong fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(accountId)
        writeString(serverAddress)
        writeString(homeFolder)
        writeString(userId)
        writeString(password)
        writeString(certificatePath)
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (secureConnection) 1 else 0)
        writeInt(if (ignoreBadCerts) 1 else 0)
        writeInt(if (enableUtf8Encoding) 1 else 0)
        writeInt(if (winNetBased) 1 else 0)
    }

    // Password and certificate path are left out of the string form
    override fun toString(): String =
        "FsAccountWebdav(accountId='$accountId', serverAddress='$serverAddress', homeFolder='$homeFolder', " +
            "userId='$userId', secureConnection=$secureConnection, ignoreBadCerts=$ignoreBadCerts, " +
            "enableUtf8Encoding=$enableUtf8Encoding, winNetBased=$winNetBased)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FsAccountWebdav> = ParcelableCreator { parcel ->
            FsAccountWebdav(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0

            )
        }
    }
}
