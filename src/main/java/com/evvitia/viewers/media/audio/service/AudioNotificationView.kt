/*
 * Builds an Android Notification from an optional current audio track and the playback state.
 */
package com.evvitia.viewers.media.audio.service

import android.app.Notification
import com.evvitia.viewers.media.Playback
import com.evvitia.viewers.media.audio.model.AudioTrack

interface AudioNotificationView {
    fun buildNotification(
        track: AudioTrack?,
        state: Playback.State
    ): Notification
}
