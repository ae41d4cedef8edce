/*
 * Adapts the media API contract to the GoodSyncLib native bindings, passing calls for setting up
 * and closing a source straight through and keeping no state of its own.
 */
package com.evvitia.miravia.media

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.viewers.media.FsMediaApi
import javax.inject.Inject
import javax.inject.Singleton
import org.videolan.libvlc.MediaList

@Singleton
class GsMediaApi @Inject constructor() : FsMediaApi {
    /**
     * Passes the VLC media list, file URL and receiver handle unchanged to GoodSyncLib and returns
     * its Long result as is.
     */
    override fun initMediaSource(mediaList: MediaList, fileUrl: FsUrl, videoReceiver: Long): Long {
        return GoodSyncLib.InitMediaSource(mediaList, fileUrl, videoReceiver)
    }

    override fun closeMediaSource(source: Long) {
        GoodSyncLib.AskCloseMediaSource(source)
    }
}
