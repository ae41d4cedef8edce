/*
 * Holds the settings of one Amazon S3-style storage account as an immutable data class that
 * Android can pass between components through a Parcel. writeToParcel flattens every field in a
 * fixed order, turning booleans into 1 or 0 ints, and CREATOR rebuilds instances from a parcel.
 * The custom toString gives a readable form of the settings for logs and debugging.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon

import android.os.Parcel
import android.os.Parcelable

/**
 * Every string defaults to empty except serverAddress, only hostBasedAddr defaults to true, and
 * upDownThreads defaults to 5, so FsAccountAmazon() gives a blank account ready to be filled in
 * with copy().
 */
data class FsAccountAmazon(val accountId: String = "",
                           val serverAddress: String = "s3.amazonaws.com",
                           val homeFolder: String = "",
                           val userId: String = "",
                           val password: String = "",
                           val hostBasedAddr: Boolean = true,
                           val reducedRedundancy: Boolean = false,
                           val infrequentAccess: Boolean = false,
                           val serverSideEncryption: Boolean = false,
                           val requireChecksum: Boolean = false,
                           val preserveModTime: Boolean = false,
                           val usGovtCloud: Boolean = false,
                           val serverSideEncryptionKey: String = "",
                           val accessPolicy: String = "",
                           val preferredRegion: String = "",
                           val upDownThreads: Int = 5) : Parcelable {

    // Leaves out password and serverSideEncryptionKey
    override fun toString(): String {
        return "FsAccountAmazon(accountId='$accountId', serverAddress='$serverAddress', homeFolder='$homeFolder', " +
                "userId='$userId', hostBasedAddr=$hostBasedAddr, reducedRedundancy=$reducedRedundancy, " +
                "infrequentAccess=$infrequentAccess, serverSideEncryption=$serverSideEncryption, " +
                "requireChecksum=$requireChecksum, preserveModTime=$preserveModTime, usGovtCloud=$usGovtCloud, " +
                "accessPolicy='$accessPolicy', preferredRegion='$preferredRegion', upDownThreads=$upDownThreads)"
    }

    /**
     * The write order here is the parcel format, so any reader must take the values back in
     * exactly this sequence and type, and a new field must be added at the same position on both
     * sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(serverAddress)
        dest.writeString(homeFolder)
        dest.writeString(userId)
        dest.writeString(password)
        // A boolean is sent as an int, 1 for true and 0 for false, so the default hostBasedAddr
        // writes 1.
        dest.writeInt(if (hostBasedAddr) 1 else 0)
        dest.writeInt(if (reducedRedundancy) 1 else 0)
        dest.writeInt(if (infrequentAccess) 1 else 0)
        dest.writeInt(if (serverSideEncryption) 1 else 0)
        dest.writeInt(if (requireChecksum) 1 else 0)
        dest.writeInt(if (preserveModTime) 1 else 0)
        dest.writeInt(if (usGovtCloud) 1 else 0)
        dest.writeString(serverSideEncryptionKey)
        dest.writeString(accessPolicy)
        dest.writeString(preferredRegion)
        dest.writeInt(upDownThreads)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FsAccountAmazon> = ParcelableCreator(0)
    }
}
