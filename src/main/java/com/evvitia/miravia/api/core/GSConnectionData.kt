/*
 * Parcelable connection target: a root URL and an optional folder to open first.
 */
package com.evvitia.miravia.api.core

import android.os.Parcelable
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import kotlinx.parcelize.Parcelize

@Parcelize
data class GSConnectionData(
    val rootUrl: FsUrl,
    val firstFolderToBrowse: FsFile? = null
) : Parcelable {

    /**
     * Not parceled: it is recomputed from rootUrl whenever an instance is rebuilt from a Parcel.
     */
    val displayName: String = rootUrl.rootName.ifEmpty {
        rootUrl.accountName
    }
}
