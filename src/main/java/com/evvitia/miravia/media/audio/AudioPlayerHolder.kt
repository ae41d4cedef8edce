/*
 * Builds the audio variant of the shared media player holder as an injected singleton. It hands
 * its dependencies straight to MediaPlayerHolder together with the Audio player type. Playback
 * settings come from the app preferences through MediaConfig, which the base holder reads through
 * the FsMediaPlayer.Config interface.
 */
package com.evvitia.miravia.media.audio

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
class AudioPlayerHolder @Inject constructor(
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
    MediaConfig(preferences),
    vlcHolder,
    FsMediaPlayer.Type.Audio
) {

    /**
     * Reads the preferences on every call and caches nothing, so a changed buffering or hardware
     * decoding setting takes effect the next time the config is queried.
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
