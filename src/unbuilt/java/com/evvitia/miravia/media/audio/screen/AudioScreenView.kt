package com.evvitia.miravia.media.audio.screen

import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ImageButton
import audioui.AudioPagerAdapter
import audioui.TrackAdapter
import app.animation.AudioPagerSetup
import app.animation.AudioTrackViewHolder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evvitia.miravia.R
import com.evvitia.viewers.media.audio.model.AudioTrack
import app.viewbinding.MainToolbarBinding
import extensions.setMenuItemClickAction
import app.player.PlaybackControls
import presenter.BasePresenter

/**
 * Binds the toolbar, track pager, playlist panel and playback controls to viewModel.player. All
 * observers are scoped to the activity's lifecycle.
 */
class AudioScreenView(val activity: AudioPlayerActivity, viewBinding: MainToolbarBinding, val viewModel: AudioPlayerViewModel) :
 BasePresenter(R.menu.audio, viewBinding.toolbar) {
    private val miPlaylist: MenuItem by getViewById(R.id.playlist_show_hide)
    private val viewBinding: MainToolbarBinding = viewBinding
    private val pagerSetup: AudioPagerSetup
    private val trackHolder: AudioTrackViewHolder
    private var started = false
    init {
        val toolbar = viewBinding.toolbar
        val panel = viewBinding.panel
        val header = panel.header
        // The header views are cast here, so a layout using other view types throws a
        // ClassCastException at construction.
        val controller = PlaybackControls(header.playButton as ImageButton, header.pauseButton as ImageButton,
                header.prevButton as ImageButton, header.nextButton as ImageButton,
                panel.mediaTime.durationText, panel.mediaTime.positionText,
                header.mediaProgress as CircularProgressIndicator, panel.seekBar,
                viewModel.player)
        pagerSetup = AudioPagerSetup(panel.pager, AudioPagerAdapter(activity), controller, viewModel.player)
        val playlistAdapter = TrackAdapter(activity, viewModel.player::selectTrack, viewModel.player::onCacheTrackClick)
        trackHolder = AudioTrackViewHolder(panel.playlistView, panel.recyclerView,
                playlistAdapter, panel.artwork, panel.cacheLayout, panel.sizeIndicator, playlistAdapter.position,
                playlistAdapter.size, viewModel.player)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        // started records whether the playlist is revealed. Each tap flips it and animates toward
        // the new state.
        miPlaylist.setMenuItemClickAction {
            started = !started
            trackHolder.animateReveal(started) {}
        }
        // The playlist starts hidden, matching started = false.
        trackHolder.animateReveal(false) {}

        // With activity as the owner, these observers stop when it is destroyed, and a recreated
        // screen receives the latest values right away.
        viewModel.player.playbackState.observe(activity, pagerSetup::updatePlaybackState)
        viewModel.player.trackList.observe(activity, this::onTrackListChanged)
        viewModel.player.currentTrackLiveData.observe(activity, this::onCurrentTrackChanged)
        viewModel.player.selectedTrack.observe(activity, trackHolder::onAllTracksCachedStateChanged)
        viewModel.player.trackError.observe(activity, activity::handleEvent)
        viewModel.player.trackStatus.observe(activity) { trackStatus ->
        }
    }

    private fun onTrackListChanged(tracks: List<AudioTrack>) {
        pagerSetup.updateTrackList(tracks)
    }

    private fun onCurrentTrackChanged(track: AudioTrack?) {
        pagerSetup.setTrack(track)
    }

    /** Handles media and gamepad playback keys. Returns true when the key was consumed. */
    fun onKeyDown(keyCode: Int): Boolean {
        // BUTTON_START only pauses and never resumes. L1 and R1 act as previous and next. Any
        // other key returns false, so the activity passes it on to the default handling.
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
                viewModel.player.skipToNext()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_BUTTON_L1 -> {
                viewModel.player.skipToPrevious()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                viewModel.player.skipToNext()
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
