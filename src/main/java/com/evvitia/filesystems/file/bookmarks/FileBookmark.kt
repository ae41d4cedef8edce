/*
 * Parcelable bookmark record; its folder flag comes from the MIME type, not stored state.
 */
package com.evvitia.filesystems.file.bookmarks

import android.os.Parcelable
import com.evvitia.filesystems.connections.FsUrl
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileBookmark(val name: String, val url: FsUrl, val mimeType: String): Parcelable {

    /**
     * Not written to the parcel; the initializer recomputes it from mimeType when unparceled.
     */
    @IgnoredOnParcel
    val isFolder: Boolean = mimeType == FOLDER_MIME_TYPE

    companion object {
        const val FOLDER_MIME_TYPE = "vnd.android.document/directory"
    }
}
