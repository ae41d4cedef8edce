package com.evvitia.viewers.media

import com.evvitia.filesystems.connections.FsUrl
import org.videolan.libvlc.MediaList

interface FsMediaApi {

    fun addMedia(mediaList: MediaList, fsUrl: FsUrl, clckTime: Long): Long

    /**
     * Takes a Long rather than the MediaList instance given to addMedia.
     */
    fun removeMedia(mediaList: Long)

}
