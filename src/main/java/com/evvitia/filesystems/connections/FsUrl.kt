/*
 * Represents a filesystem location as a parcelable value: the full URL with its scheme, the root
 * URL, the path inside that root, and the account and root it belongs to. Derived values such as
 * scheme, file system type, parent, file name and display text are computed lazily, at most once
 * per stored value. Moving to a parent, a child or another file copies the instance with a new
 * fullUrl and path, keeping the account fields. writeToParcel and CREATOR must use the same field
 * order.
 */
package com.evvitia.filesystems.connections

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.util.lifecycle.ensureLeadingSeparator
import com.evvitia.filesystems.util.lifecycle.ensureTrailingSeparator
import java.io.File

/**
 * Url abstraction for all filesystem accounts.
 */

data class FsUrl(
        val fullUrl: String, //includes scheme
        val rootUrl: String, // points to root dir
        val path: String, //extracted from full url
        val accountName: String,
        val accountId: String,
        val rootName: String,
        val rootId: Int,
        val specialRoot: Boolean

) : Parcelable {

    val scheme by lazy(lazyMode) { fullUrl.substringBefore("://") }

    val prefix by lazy(lazyMode) { "$scheme://" }

    val fsType: FsType by lazy(lazyMode) { FsType.LOOKUP.requireByPrefix(prefix) }

    val parentUrl by lazy(lazyMode) { createParentUrl() }

    val rootFsUrl by lazy(lazyMode) { copy(fullUrl = rootUrl, path = "") }

    val fileName by lazy(lazyMode) { path.getFileName() }

    /**
     * The separator goes between account and root names only when both are non-empty; e.g. "A",
     * "R", "/x" gives "A/R/x".
     */
    val displayUrl by lazy(lazyMode) {
        var aName = accountName
        if (aName.isNotEmpty() && rootName.isNotEmpty()) {
            aName += File.separator
        }
        "$aName$rootName$path"
    }

    val urlAfterPrefix by lazy(lazyMode) {
        fullUrl.substringAfter(prefix)
    }

    /**
     * An empty path means this is the root, so the parent uses the account id as its URL.
     * Otherwise the last segment is dropped: "/a/b" gives "/a", and "/a" gives "", which points at
     * the root URL.
     */
    private fun createParentUrl(): FsUrl {
        return if (path.isEmpty()) {
            // use account id as url
            copy(fullUrl = accountId, rootUrl = "")
        } else {
            val parent = path.substringBeforeLast(File.separator, "")
            copy(fullUrl = rootUrl + parent, path = parent)
        }
    }

    /**
     * A leading separator on childPath is removed so the joined path has a single one, e.g. "/a"
     * plus "/b" gives "/a/b".
     */
    fun createChild(childPath: String): FsUrl {
        if (childPath.isEmpty()) {
            return this
        }
        return copy(
                fullUrl = fullUrl.ensureTrailingSeparator() + childPath.removePrefix(File.separator),
                path = path.ensureTrailingSeparator() + childPath.removePrefix(File.separator)
        )
    }

    /**
     * pathInFs is taken from the root, not from the current path.
     */
    fun createFileUrl(pathInFs: String): FsUrl {
        if (pathInFs.isEmpty()) {
            return rootFsUrl
        }
        val filePath = pathInFs.ensureLeadingSeparator()
        return copy(fullUrl = rootUrl + filePath, path = filePath)
    }

    override fun describeContents() = 0

    fun getFsAdapter(): FsAdapter {
        // Only exact name matches pick a special adapter; any other name gives Native.
        return when (accountName) {
            "Encrypted FS" -> FsAdapter.Encrypted
            "Zip FS" -> FsAdapter.Compressed
            else -> FsAdapter.Native
        }
    }

    fun isInAdaptedRoot(): Boolean {
        return specialRoot && getFsAdapter() != FsAdapter.Native
    }

    /**
     * Field order must match createFromParcel; the Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(fullUrl)
            writeString(rootUrl)
            writeString(path)
            writeString(accountName)
            writeString(accountId)
            writeString(rootName)
            writeInt(rootId)
            writeInt(if (specialRoot) 1 else 0)
        }
    }

    companion object {

        /**
         * If threads race on first access, a value may be computed more than once, but only the
         * first result is kept.
         */
        private val lazyMode = LazyThreadSafetyMode.PUBLICATION

        @JvmField
        val CREATOR: Parcelable.Creator<FsUrl> = object : Parcelable.Creator<FsUrl> {
            override fun createFromParcel(parcel: Parcel) = FsUrl(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<FsUrl>(size)
        }

        // last path segment of the given path
        fun String.getFileName(): String = substringAfterLast(File.separator)
    }

}
