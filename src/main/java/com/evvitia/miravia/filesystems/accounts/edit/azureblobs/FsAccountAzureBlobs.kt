/*
 * Holds the settings for an Azure Blobs account, such as the account id, login, government-server
 * flag, access tier and transfer thread count, and lets Android pass them between components as a
 * Parcelable. The access tier is kept as a string and turned into an enum value when the object is
 * built. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azureblobs

import android.os.Parcel
import android.os.Parcelable

data class FsAccountAzureBlobs(
    val accountId: String = "",
    val userId: String = "myaccount",
    val password: String = "",
    val useGovtServers: Boolean = false,
    val accessTierString: String = AccessTier.Default.storageName,
    val upDownThreads: Int = 5
) : Parcelable {

    // Unknown tier strings fall back to the default tier
    val accessTier = AccessTier.values().firstOrNull { it.storageName == accessTierString }
            ?: AccessTier.Default

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(accountId)
            writeString(userId)
            writeString(password)
            // The Boolean is stored as an Int, and createFromParcel reads back any nonzero value
            // as true.
            writeInt(if (useGovtServers) 1 else 0)
            writeString(accessTierString)
            // createFromParcel reads the values back by position in exactly this sequence, so
            // reordering these writes would put values into the wrong fields.
            writeInt(upDownThreads)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FsAccountAzureBlobs> {
        override fun createFromParcel(parcel: Parcel): FsAccountAzureBlobs {
            return FsAccountAzureBlobs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FsAccountAzureBlobs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * accessTierString is matched against storageName, while displayName is the label meant for
     * display.
     */
    enum class AccessTier(val storageName: String, val displayName: String) {
        Default("", "Default"),
        Cold("cold", "cold"),
        Archive("archive", "archive")
    }
}
