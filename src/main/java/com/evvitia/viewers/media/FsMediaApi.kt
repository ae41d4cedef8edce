package com.evvitia.viewers.media

import com.evvitia.filesystems.connections.FsUrl
import org.videolan.libvlc.MediaList

interface FsMediaApi {

    fun initMediaSource(mediaList: MediaList, fileUrl: FsUrl, videoReceiver: Long): Long

    /**
     * Takes the Long handle that initMediaSource returned, not the MediaList given to it.
     */
    fun closeMediaSource(source: Long)

}
