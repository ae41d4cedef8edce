/*
 * Runs audio playback as a foreground service around the shared FsAudioPlayer and keeps its media
 * notification in step. onCreate sets up the application, injects members, tells the player the
 * service started, registers for noisy-audio broadcasts and audio focus, and observes the current
 * track and playback state; onDestroy undoes these steps. Intents carrying an
 * action_audio_management code drive the player and rebuild the notification. Every notification
 * goes through updateNotification, where the first one moves the service to the foreground and
 * later ones replace it under notificationId.
 */
package com.evvitia.viewers.media.audio.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import app.di.AppContext
import com.evvitia.miravia.media.audio.GsAudioPlayerService
import com.evvitia.viewers.media.audio.model.FsAudioPlayer
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.viewers.media.Playback
import com.evvitia.viewers.media.audio.model.AudioTrack

abstract class AudioPlayerService : LifecycleService() {
    abstract val player: FsAudioPlayer
    abstract val logger: AppLogger
    abstract val notificationView: AudioNotificationView
    abstract val notificationManager: NotificationManager
    abstract val notificationId: Int

    /**
     * ACTION_AUDIO_BECOMING_NOISY is sent when output is about to move to the speaker, for example
     * when headphones are unplugged, and playback pauses then.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                player.pausePlayback()
            }
        }
    }
    /**
     * Another app taking the audio focus, for good or for a while, pauses playback.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.pausePlayback()
        }
    }
    private val audioManager: AudioManager
        get() = application.getSystemService(AUDIO_SERVICE) as AudioManager

    /**
     * Set by the first updateNotification call so that startForeground runs once; later calls only
     * notify.
     */
    var started = false

    override fun onCreate() {
        super.onCreate()
        // The cast, initialization and injection all come before the first use of player in the
        // rest of onCreate.
        val service = this as GsAudioPlayerService
        (service.application as AppContext).initializer.initialize(service.application)
        AppContext.injector.inject(service)
        player.onAudioServiceStarted()
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot
        // send to it. Older versions use the overload without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noisyReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(noisyReceiver, filter)
        }
        // Focus for the music stream is requested once per service creation and abandoned in
        // onDestroy.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

        player.currentTrackLiveData.observe(this) {
            onCurrentTrackChanged(it)
        }
        // Mapping to the state and dropping repeats rebuilds the notification only when the state
        // changes, not on every playback emission.
        player.playbackState.map { it.state }.distinctUntilChanged().observe(this) {
            onPlaybackChanged(it)
        }
    }

    override fun onDestroy() {
        // runCatching absorbs the exception that unregisterReceiver throws when the receiver is
        // not registered.
        runCatching { unregisterReceiver(noisyReceiver) }
        audioManager.abandonAudioFocus(focusListener)
        player.onAudioServiceDestroyed()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.run {
            if (hasExtra("action_audio_management")) {
                val action = getIntExtra("action_audio_management", -1)
                // The notification update runs on an IO job while the action is dispatched right
                // away, so the player may not have applied the action yet. showNotification covers
                // this for 100 and 101.
                launchIoJob {
                    showNotification(action)
                }
                // 100 resumes, 101 pauses, 102 and 103 move to the next or previous playable
                // track, and 104 stops the service. Any other code only refreshes the
                // notification.
                when (action) {
                    100 -> {
                        player.resumePlayback()
                    }
                    101 -> {
                        player.pausePlayback()
                    }
                    102 -> {
                        player.selectNextTrack()
                    }
                    103 -> {
                        player.selectPreviousTrack()
                    }
                    104 -> {
                        stopSelf()
                    }
                }
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTimeout(startId: Int) {
        // On a foreground-service timeout the notification is removed and the service leaves the
        // foreground. The version check picks between that and stopSelf.
        super.onTimeout(startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopSelf()
        }
    }

    private val notificationChannelId = "gs_audio_notification_channel"

    /**
     * PAUSED is the fallback while the player has reported no playback yet.
     */
    private fun currentState(): Playback.State = player.playbackState.value?.state ?: Playback.State.PAUSED

    /**
     * Builds the media notification of the current track and state. The first one makes the
     * service a foreground service; later ones replace it under the same id.
     */
    private fun showNotification(action: Int) {
        val track = player.currentTrackLiveData.value
        // A pause from the notification shows the resume button at once, before the player
        // reports its new state.
        val state = when (action) {
            101 -> Playback.State.PAUSED
            100 -> Playback.State.PLAYING
            else -> currentState()
        }
        // Code 104 gets no notification update because onStartCommand stops the service for it.
        if (action == 104) {
            return
        }
        updateNotification(track, state)
    }

    private fun updateNotification(track: AudioTrack?, state: Playback.State) {
        // The channel is created only on API 26 and later, and only if it is missing.
        // IMPORTANCE_LOW shows it without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(notificationChannelId) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = notificationView.buildNotification(track, state)
        if (!started) {
            started = true
            startForeground(notificationId, notification)
        } else {
            notificationManager.notify(notificationId, notification)
        }
    }

    private fun onCurrentTrackChanged(track: AudioTrack?) {
        // Each observer rebuilds the notification with the latest value of the other half, so a
        // track change keeps the state and a state change keeps the track.
        updateNotification(track, currentState())
    }

    private fun onPlaybackChanged(state: Playback.State) {
        updateNotification(player.currentTrackLiveData.value, state)
    }
}
