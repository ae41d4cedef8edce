/*
 * Holds one account's settings (address, home folder, user, password, private key and an encoding
 * flag) and writes them into a Parcel so Android can pass the account between components, with
 * reading handed to the shared creator in the companion.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator

data class FsAccountSftp(
    val accountId: String,
    val serverAddress: String,
    val homeFolder: String,
    val userId: String,
    val password: String,
    val privateKey: String,
    val enableUtf8Encoding: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(serverAddress)
        parcel.writeString(homeFolder)
        parcel.writeString(userId)
        parcel.writeString(password)
        parcel.writeString(privateKey)
        // The flag is written as an int after the six strings: 1 for true, 0 for false.
        parcel.writeInt(if (enableUtf8Encoding) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Leaves out the password and the private key.
    override fun toString(): String =
        "FsAccountSftp(accountId='$accountId', serverAddress='$serverAddress', homeFolder='$homeFolder', " +
            "userId='$userId', enableUtf8Encoding=$enableUtf8Encoding)"

    companion object {
        // 12 selects this class in the shared creator.
        @JvmField
        val CREATOR: Parcelable.Creator<FsAccountSftp> = ParcelableCreator(12)
    }
}
