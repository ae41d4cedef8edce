/*
 * Wraps one Long key so it can pass through an Android Parcel. writeToParcel and createFromParcel
 * must write and read the same single long in the same order.
 */
package com.evvitia.filesystems.util.navigation

import android.os.Parcel
import android.os.Parcelable

data class ReferenceArgument(val key: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(key)
    }

    companion object CREATOR : Parcelable.Creator<ReferenceArgument> {
        override fun createFromParcel(parcel: Parcel): ReferenceArgument {
            return ReferenceArgument(parcel.readLong())
        }

        override fun newArray(size: Int): Array<out ReferenceArgument?> = arrayOfNulls(size)
    }
}
