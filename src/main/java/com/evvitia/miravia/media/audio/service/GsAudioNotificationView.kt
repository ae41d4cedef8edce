/*
 * Builds the media notification for the audio player service. With no track loaded it is a
 * placeholder showing the app name; otherwise it is a MediaStyle notification with the track's
 * cover, title and three controls. Tapping the body opens AudioPlayerActivity. The previous,
 * play-or-pause and next buttons, and dismissing the notification, each start GsAudioPlayerService
 * with an integer code in the action_audio_management extra. Those codes also serve as
 * PendingIntent request codes, which keeps each service intent distinct.
 */
package com.evvitia.miravia.media.audio.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Action
import androidx.media.app.NotificationCompat.MediaStyle
import com.evvitia.filesystems.connections.FsUrl
import android.app.Application
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.setNotificationIcon
import com.evvitia.miravia.media.audio.GsAudioPlayerService
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity
import com.evvitia.viewers.media.Playback
import com.evvitia.viewers.media.audio.model.AudioTrack
import com.evvitia.viewers.media.audio.service.AudioNotificationView
import javax.inject.Inject

class GsAudioNotificationView @Inject constructor(
    private val app: Application
) : AudioNotificationView {
    override fun buildNotification(track: AudioTrack?, playbackState: Playback.State): Notification {
        if (track == null) return defaultNotification()
        return trackNotification(track, playbackState)
    }

    private fun actionForState(state: Playback.State): Action {
        return when (state) {
            // PREPARING counts as playing, so the button offers pause while a track is still
            // loading; every other state offers resume.
            Playback.State.PLAYING, Playback.State.PREPARING -> pauseAction()
            else -> resumeAction()
        }
    }

    private fun activityPendingIntent(intent: Intent): PendingIntent {
        // The request code is fixed at 0, so with FLAG_UPDATE_CURRENT each content intent reuses
        // and updates a single PendingIntent.
        return PendingIntent.getActivity(app, 0, intent, pendingIntentFlags())
    }

    private fun trackNotification(
        track: AudioTrack,
        state: Playback.State
    ): Notification {
        return NotificationCompat.Builder(app, "gs_audio_notification_channel")
            .setStyle(MediaStyle())
            .setLargeIcon(track.coverImage)
            .setNotificationIcon(
                R.drawable.ic_music_player_white,
                R.drawable.icon_gs_server
            )
            .setContentTitle(track.songName.ifEmpty { FsUrl.run { track.fullRemoteUrl.getFileName() } })
            .setContentText(track.artistName.takeIf { it.isNotEmpty() })
            .setContentIntent(contentIntent())
            .setDeleteIntent(stopIntent())
            .addAction(previousAction())
            .addAction(actionForState(state))
            .addAction(nextAction())
            .build()
    }

    private fun contentIntent(): PendingIntent {
        val intent = Intent(app, AudioPlayerActivity::class.java)
        return activityPendingIntent(intent)
    }

    private fun createAction(
        icon: Int,
        title: String,
        actionId: Int?
    ): Action {
        // A null actionId produces an action with no PendingIntent, so tapping its button does
        // nothing.
        val pendingIntent = actionId?.let { servicePendingIntent(it) }
        return NotificationCompat.Action(icon, title, pendingIntent)
    }

    private fun defaultNotification(): Notification {
        // Uses the same channel id as trackNotification, so both kinds of notification post to one
        // channel.
        return NotificationCompat.Builder(app, "gs_audio_notification_channel")
            .setNotificationIcon(R.drawable.ic_music_player_white, R.drawable.icon_gs_server)
            .setContentTitle(app.getString(R.string.app_name))
            .build()
    }

    private fun nextAction(): Action {
        return createAction(R.drawable.ic_skip_next, "Play next track", 102)
    }

    private fun pauseAction(): Action {
        return createAction(R.drawable.ic_pause_circle, "Pause playback", 101)
    }

    private fun pendingIntentFlags(): Int {
        // FLAG_IMMUTABLE is only available from API 23 (M); on older versions only
        // FLAG_UPDATE_CURRENT is set.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    private fun previousAction(): Action {
        return createAction(
            R.drawable.ic_skip_previous,
            "Play previous track",
            103
        )
    }

    private fun resumeAction(): Action {
        return createAction(R.drawable.ic_play_circle, "Resume playback", 100)
    }

    private fun servicePendingIntent(action: Int): PendingIntent {
        val intent = Intent(app, GsAudioPlayerService::class.java)
        intent.putExtra("action_audio_management", action)
        // Using the action code as the request code keeps each button's PendingIntent separate.
        // For example, if pause (101) and next (102) shared one code, FLAG_UPDATE_CURRENT would
        // merge them into one intent whose extra holds whichever code was built last.
        return PendingIntent.getService(app, action, intent, pendingIntentFlags())
    }

    private fun stopIntent(): PendingIntent {
        // Fires when the user dismisses the notification and sends code 104 to the service.
        return servicePendingIntent(104)
    }
}
