package com.evvitia.viewers.media

import android.app.Application
import com.evvitia.filesystems.operations.OperationsApi
import com.evvitia.filesystems.util.log.AppLogger
import org.videolan.libvlc.LibVLC
import playback.MediaApi
import playback.VlcHolder
import util.InstanceHolder

abstract class MediaPlayerHolder(
    private val operationsApi: OperationsApi,
    private val mediaApi: MediaApi,
    private val logger: AppLogger,
    private val app: Application,
    private val config: FsMediaPlayer.Config,
    private val vlcHolder: VlcHolder,
    private val playerType: FsMediaPlayer.Type
) : InstanceHolder<FsMediaPlayer>() {

    override fun disposeInstance(value: FsMediaPlayer) {
        releaseInstance(value)
    }

    /**
     * Every new player acquires a LibVLC from vlcHolder; disposing the player releases it, so
     * acquires and releases stay paired.
     */
    override fun createInstance(): FsMediaPlayer {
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

    protected open fun releaseInstance(instance: FsMediaPlayer) {
        // vlcHolder is released only from the callback given to instance.release; an override that
        // skips it keeps the LibVLC held.
        instance.release {
            vlcHolder.release()
        }
    }
}
