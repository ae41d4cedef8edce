package com.evvitia.filesystems.file.browser

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable. All four fields are required and none has a default.
 */
data class HomeFolderProperties(
    val accountId: String,
    val rootIsHome: Boolean,
    val supportsPagedListing: Boolean,
    val supportsFileStreaming: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    // One string, then three ints, each read back as a boolean (non-zero is true).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeInt(if (rootIsHome) 1 else 0)
        dest.writeInt(if (supportsPagedListing) 1 else 0)
        dest.writeInt(if (supportsFileStreaming) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeFolderProperties> = object : Parcelable.Creator<HomeFolderProperties> {
            override fun createFromParcel(parcel: Parcel) = HomeFolderProperties(parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<HomeFolderProperties>(size)
        }
    }
}
