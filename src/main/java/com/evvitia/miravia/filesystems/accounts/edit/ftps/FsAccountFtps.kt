/*
 * Holds the settings of one FTPS account as an immutable value and lets Android pass it between
 * components through a Parcel. writeToParcel flattens the five strings and then the eleven flags
 * in declaration order. CREATOR supplies the reading side, so both sides must agree on that order.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.miravia.filesystems.accounts.edit.amazon.ParcelableCreator

data class FsAccountFtps(
    val accountId: String,
    val serverAddress: String,
    val homeFolder: String,
    val userId: String,
    val password: String,
    val secureConnection: Boolean,
    val ignoreBadCerts: Boolean,
    val enableUtf8Encoding: Boolean,
    val activeMode: Boolean,
    val useEpsv: Boolean,
    val implicitMode: Boolean,
    val useMdtm: Boolean,
    val useMlsd: Boolean,
    val useList: Boolean,
    val moveLevelOnly: Boolean,
    val reuseSession: Boolean,
) : Parcelable {
    // The password is deliberately left out of the string form.
    override fun toString(): String {
        // Strings are wrapped in single quotes and flags print as true or false, in constructor
        // order.
        return "FsAccountFtps(accountId='$accountId', serverAddress='$serverAddress', homeFolder='$homeFolder', " +
            "userId='$userId', secureConnection=$secureConnection, ignoreBadCerts=$ignoreBadCerts, " +
            "enableUtf8Encoding=$enableUtf8Encoding, activeMode=$activeMode, useEpsv=$useEpsv, " +
            "implicitMode=$implicitMode, useMdtm=$useMdtm, useMlsd=$useMlsd, useList=$useList, " +
            "moveLevelOnly=$moveLevelOnly, reuseSession=$reuseSession)"
    }

    override fun describeContents(): Int {
        // Zero tells Android the flattened form carries no file descriptors or other special
        // objects.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(serverAddress)
        dest.writeString(homeFolder)
        dest.writeString(userId)
        // Unlike toString, the password is written here, so it travels with the Parcel.
        dest.writeString(password)
        // Each Boolean becomes an Int, 1 for true and 0 for false, so swapping two of these writes
        // would swap their values on the reading side.
        dest.writeInt(if (secureConnection) 1 else 0)
        dest.writeInt(if (ignoreBadCerts) 1 else 0)
        dest.writeInt(if (enableUtf8Encoding) 1 else 0)
        dest.writeInt(if (activeMode) 1 else 0)
        dest.writeInt(if (useEpsv) 1 else 0)
        dest.writeInt(if (implicitMode) 1 else 0)
        dest.writeInt(if (useMdtm) 1 else 0)
        dest.writeInt(if (useMlsd) 1 else 0)
        dest.writeInt(if (useList) 1 else 0)
        dest.writeInt(if (moveLevelOnly) 1 else 0)
        dest.writeInt(if (reuseSession) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FsAccountFtps> = ParcelableCreator(4)
    }
}
