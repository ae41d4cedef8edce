/*
 * A Parcelable account value built from a user id, a flag for listing roots and an FsUrl. Its
 * prefix, accountId and description all come from that url, and fsType is found from the prefix.
 * writeToParcel and CREATOR must keep the same field order: string, int flag, then the url.
 */
package com.evvitia.miravia.core.filesystem

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl

data class MiraViaAccount(
    val userId: String,
    val shouldListRoots: Boolean,
    val url: FsUrl
) : Parcelable {

    val prefix: String = url.prefix
    /**
     * Lazy, so the lookup runs on first access; if findByPrefix returns null for the prefix, the
     * !! throws a NullPointerException at that point.
     */
    val fsType: FsType by lazy { FsType.LOOKUP.findByPrefix(prefix)!! }
    val accountId: String
        get() = url.accountId
    val description: String
        get() = url.accountName

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(userId)
            // The Boolean is stored as 1 or 0, and createFromParcel turns it back with readInt()
            // != 0.
            writeInt(if (shouldListRoots) 1 else 0)
            writeParcelable(url, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MiraViaAccount> {
            // The reads must match the order in writeToParcel, or the fields get wrong values.
            override fun createFromParcel(parcel: Parcel): MiraViaAccount = MiraViaAccount(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<FsUrl>(FsUrl::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<MiraViaAccount?> = arrayOfNulls(size)
        }
    }
}
