/*
 * Singleton video player holder: passes its injected APIs, logger, app, VLC holder and a
 * preference-backed MediaConfig to MediaPlayerHolder with the Video type, adding no behavior of
 * its own.
 */
package com.evvitia.miravia.media.video

import android.app.Application
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.media.GsMediaApi
import com.evvitia.miravia.media.GsVlcHolder
import com.evvitia.viewers.media.FsMediaPlayer
import com.evvitia.viewers.media.MediaPlayerHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlayerHolder @Inject constructor(
    operationsApi: GsOperationsApi,
    mediaApi: GsMediaApi,
    logger: AppLogger,
    preferences: GsAppPreferences,
    app: Application,
    vlcHolder: GsVlcHolder
) : MediaPlayerHolder(
    operationsApi,
    mediaApi,
    logger,
    app,
    MediaConfig(preferences), vlcHolder, FsMediaPlayer.Type.Video
) {

    /**
     * Answers the player's config queries from GsAppPreferences on every call, so each value is
     * read when the player asks rather than fixed at construction.
     */
    class MediaConfig(private val preferences: GsAppPreferences) : FsMediaPlayer.Config {
        override fun bufferingDurationMs(): Int {
            return preferences.mediaBufferingLengthSec
        }

        override fun enableHardwareDecoding(): Boolean {
            return preferences.enableMediaHardwareDecoding
        }
    }

}
