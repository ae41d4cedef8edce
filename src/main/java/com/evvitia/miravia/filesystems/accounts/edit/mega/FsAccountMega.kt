/*
 * Carries the four values of an account (identifier, user, password and server address) through
 * Android Parcels: writeToParcel stores them as strings in declaration order, and CREATOR does the
 * reading.
 */
package com.evvitia.miravia.filesystems.accounts.edit.mega

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator

data class FsAccountMega(
        val accountId: String,
        val userId: String,
        val password: String,
        val serverAddress: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel holds no field names, so any reader must take the four strings back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountId)
            writeString(userId)
            writeString(password)
            writeString(serverAddress)
        }
    }

    // The password is left out on purpose
    override fun toString(): String {
        return "FsAccountMega(accountId='$accountId', userId='$userId', serverAddress='$serverAddress')"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FsAccountMega> = ParcelableCreator(10)
    }
}
