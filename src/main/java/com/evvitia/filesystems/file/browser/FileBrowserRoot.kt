/*
 * Parcelable value holding a file browser's root URL, an optional first folder and several flags,
 * so it can travel in Android bundles and intents.
 */
package com.evvitia.filesystems.file.browser

import android.os.Parcelable
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileBrowserRoot(
    val fsRootUrl: FsUrl,
    val firstFolderToBrowse: FsFile?,
    val canNavigateUpperThanFirstFolder: Boolean,
    val isInDownloads: Boolean,
    val fileUrlsToHighlight: List<String>? = null,
    val isPhotosUrl: Boolean = false,
) : Parcelable
