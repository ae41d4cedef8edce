/*
 * Links the player layout to the shared audio player model. It builds the playback controls, a
 * cover pager and a playlist panel from the binding. It then observes the player's LiveData, with
 * the activity as lifecycle owner, so updates stop once the activity is destroyed. Changes to the
 * track list and to the current track go to both the pager and the playlist panel. A toolbar menu
 * item shows or hides the playlist. onKeyDown turns media and gamepad keys into player commands
 * and tells the activity whether it used the key.
 */
package com.evvitia.miravia.media.audio.screen

import android.view.KeyEvent
import android.view.MenuItem
import com.evvitia.viewers.media.audio.screen.AudioTrackView as AudioPagerSetup
import com.evvitia.viewers.media.audio.screen.PlayListView as AudioTrackViewHolder
import com.evvitia.miravia.R
import com.evvitia.viewers.media.audio.model.AudioTrack
import com.evvitia.miravia.databinding.AAudioPlayerBinding as MainToolbarBinding
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import com.evvitia.viewers.media.MediaPlayerView as PlaybackControls
import com.evvitia.filesystems.util.ui.MenuBarView as BasePresenter

class AudioScreenView(val activity: AudioPlayerActivity, viewBinding: MainToolbarBinding, val viewModel: AudioPlayerViewModel) :
 BasePresenter(R.menu.audio, viewBinding.toolbar) {
    private val miPlaylist: MenuItem by menuItem(R.id.playlist_show_hide)
    private val viewBinding: MainToolbarBinding = viewBinding
    private val pagerSetup: AudioPagerSetup
    private val trackHolder: AudioTrackViewHolder
    /**
     * This tracks whether the playlist panel is shown. It starts false to match the hidden panel
     * set at the end of init.
     */
    private var started = false
    init {
        val toolbar = viewBinding.toolbar
        val panel = viewBinding.audioPlayer
        val header = panel.mediaControls
        // The controls receive the player directly, so their buttons and seek bar act on the same
        // model that the observers below watch.
        val controller = PlaybackControls(header.prevButton, header.nextButton, header.playButton, header.pauseButton,
                panel.mediaTimers.mediaTotalTime, panel.mediaTimers.mediaCurrentTime,
                header.mediaProgress, panel.seekBar,
                viewModel.player)
        pagerSetup = AudioPagerSetup(panel.pager, AudioCoversAdapter(activity), controller, viewModel.player)
        // Tapping a playlist row selects that track in the player.
        val playlistAdapter = GsPlayListAdapter { viewModel.player.selectTrack(it, false) }
        trackHolder = AudioTrackViewHolder(panel.contentFrame, panel.playlistView, playlistAdapter)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // The back arrow goes through the activity's onBackPressed, so it finishes the activity in
        // the same way as the back key.
        toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        miPlaylist.setMenuItemClickAction {
            // Each tap flips the flag. From the start state, the first tap shows the playlist and
            // the second tap hides it again.
            started = !started
            trackHolder.setVisibility(started) {}
        }
        trackHolder.setVisibility(false) {}

        // Each observer is tied to the activity's lifecycle, so no update reaches a view after the
        // activity is destroyed.
        viewModel.player.playbackState.observe(activity, pagerSetup::onPlaybackUpdated)
        viewModel.player.trackList.observe(activity, this::onTrackListChanged)
        viewModel.player.currentTrackLiveData.observe(activity, this::onCurrentTrackChanged)
        viewModel.player.trackError.observe(activity, activity::handleEvent)
        viewModel.player.trackStatus.observe(activity) { trackStatus ->
        }
    }

    private fun onTrackListChanged(tracks: List<AudioTrack>) {
        pagerSetup.onTrackListChanged(tracks)
        trackHolder.onTrackListChanged(tracks)
    }

    private fun onCurrentTrackChanged(track: AudioTrack?) {
        // A null track is ignored, so the pager and the playlist keep showing the previous track.
        track ?: return
        pagerSetup.onCurrentTrackChanged(track)
        trackHolder.onCurrentTrackChanged(track)
    }

    /** Handles media and gamepad playback keys. Returns true when the key was consumed. */
    fun onKeyDown(keyCode: Int): Boolean {
        // Gamepad keys share the media commands: L1 acts like previous, R1 like next, and START
        // always pauses rather than toggling. Any key not listed returns false, so the activity
        // passes it on.
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                viewModel.player.togglePlayback()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_START -> {
                viewModel.player.pause()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                viewModel.player.next()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_BUTTON_L1 -> {
                viewModel.player.previous()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                viewModel.player.next()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                viewModel.player.play()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                viewModel.player.pause()
                return true
            }
        }
        return false
    }
}
