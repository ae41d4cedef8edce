/*
 * Supplies FsMediaPlayer instances through the InstanceHolder base. create takes a LibVLC object
 * from the shared VlcHolder and builds a player from the injected dependencies and fixed player
 * type, while destroy passes the player to releaseInstance.
 */
package com.evvitia.viewers.media

import android.app.Application
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.util.log.AppLogger
import org.videolan.libvlc.LibVLC
import com.evvitia.viewers.util.InstanceHolder

abstract class MediaPlayerHolder(
    private val operationsApi: FsOperationsApi,
    private val mediaApi: FsMediaApi,
    private val logger: AppLogger,
    private val app: Application,
    private val config: FsMediaPlayer.Config,
    private val vlcHolder: VlcHolder,
    private val playerType: FsMediaPlayer.Type
) : InstanceHolder<FsMediaPlayer>() {

    override fun destroy(value: FsMediaPlayer) {
        releaseInstance(value)
    }

    override fun create(): FsMediaPlayer {
        val vlc = vlcHolder.acquire() as LibVLC
        return FsMediaPlayer(
            operationsApi,
            mediaApi,
            app,
            logger,
            config,
            vlc,
            playerType
        )
    }

    /**
     * Overrides must still balance the acquire made in create. Here the holder is released only
     * from the callback given to the player's release.
     */
    protected open fun releaseInstance(instance: FsMediaPlayer) {
        instance.release {
            vlcHolder.release()
        }
    }
}
