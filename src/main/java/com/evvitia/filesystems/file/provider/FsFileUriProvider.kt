/*
 * Declares how an FsUrl is turned into an Android Uri.
 */
package com.evvitia.filesystems.file.provider

import android.net.Uri
import com.evvitia.filesystems.connections.FsUrl

interface FsFileUriProvider {
    fun toUri(fsUrl: FsUrl): Uri
}
