/*
 * Holds one playlist entry: display metadata, its source URI and size, and its index in the track
 * list, which the views use to pick the matching page and row.
 */
package com.evvitia.viewers.media.audio.model

import android.graphics.Bitmap
import android.net.Uri

data class AudioTrack(
    val songName: String = "",
    val artistName: String = "",
    val coverImage: Bitmap? = null,
    val fullRemoteUrl: String = "",
    val duration: String = "",
    val uri: Uri,
    val metadataExtracted: Boolean = false,
    val position: Int,
    val size: Long = 0L,
    val isCached: Boolean = false,
) {
}
