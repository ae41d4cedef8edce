package com.evvitia.miravia.filesystems.accounts.edit.gcss3

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator

data class FsAccountGcsS3(
    val accountId: String = "",
    val userId: String = "",
    val password: String = "",
    val homeFolder: String = "",
    val preferredRegion: String = ""
) : Parcelable {

    /**
     * Fields are written in declaration order, and any reader must read them back in this exact
     * order or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(userId)
        dest.writeString(password)
        dest.writeString(homeFolder)
        dest.writeString(preferredRegion)
    }

    /**
     * Zero because only strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    // The password is left out so it never shows up in logs.
    override fun toString(): String =
        "FsAccountGcsS3(accountId='$accountId', homeFolder='$homeFolder', userId='$userId', preferredRegion='$preferredRegion')"

    companion object {
        // Shared creator; 5 selects the variant that builds this account type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableCreator<FsAccountGcsS3>(5) as Parcelable.Creator<FsAccountGcsS3>
    }
}
