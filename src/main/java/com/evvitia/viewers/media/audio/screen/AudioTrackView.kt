/*
 * Binds a cover-art pager and a seek bar to a media player controller, so that swipes and seeks
 * drive playback while playback and track-change callbacks drive the UI. User swipes are told
 * apart from programmatic page changes by tracking drag state. Seek-bar touches suspend incoming
 * progress updates so they do not overwrite the user's drag. The next button's state reads the
 * adapter's item count when the posted block runs, so the track list should be submitted before
 * track changes arrive.
 */
package com.evvitia.viewers.media.audio.screen

import android.widget.SeekBar
import androidx.viewpager2.widget.ViewPager2
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.viewers.media.MediaPlayerController
import com.evvitia.viewers.media.MediaPlayerView
import com.evvitia.viewers.media.Playback
import com.evvitia.viewers.media.audio.model.AudioTrack
import com.evvitia.viewers.util.ViewerUtils

class AudioTrackView(private val coversPager: ViewPager2,
                     private val coversAdapter: AppListAdapter<AudioTrack, *>,
                     private val mediaPlayerView: MediaPlayerView,
                     private val playerController: MediaPlayerController) : AudioPlayerView {

    /**
     * Index of the playing track, compared with newly selected pages to choose between next and
     * previous.
     */
    private var currentPosition = 0
    private var currentPlayback: Playback? = null
    /**
     * True only until the first track change, so the first jump to the playing cover is not
     * animated.
     */
    private var skipAnimation = true
    /**
     * False while the user holds the seek-bar thumb; onPlaybackUpdated drops every update in that
     * time.
     */
    private var updatesEnabled = true

    init {
        coversPager.setPageTransformer { _, _ -> }
        ViewerUtils.enableFadeTransition(coversPager)
        coversPager.bringToFront()
        coversPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Set only once a user drag starts, so setCurrentItem calls from onCurrentTrackChanged
            // never trigger next or previous.
            private var pageDragging = false

            override fun onPageSelected(page: Int) {
                if (pageDragging) {
                    pageDragging = false
                    // Only direction is used: landing on page 3 while track 2 plays calls next
                    // once, whatever the distance crossed.
                    if (page > currentPosition) playerController.next()
                    else if (page < currentPosition) playerController.previous()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) pageDragging = true
                else if (state == ViewPager2.SCROLL_STATE_IDLE) pageDragging = false
            }
        })
        coversPager.adapter = coversAdapter
        coversPager.isFocusable = false
        mediaPlayerView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    playerController.seekTo(progress)
                    // The shown position is updated at once, without waiting for a playback
                    // callback, and only in the playing or paused state.
                    currentPlayback?.let {
                        if (it.state == Playback.State.PLAYING || it.state == Playback.State.PAUSED) {
                            currentPlayback = it.copy(it.state, progress.toLong(), it.duration)
                            mediaPlayerView.update(currentPlayback!!)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                updatesEnabled = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updatesEnabled = true
            }
        })
    }

    override fun setVisibility(visible: Boolean, onAnimationFinished: () -> Unit) {
        if (visible) coversPager.bringToFront()
        onAnimationFinished()
    }

    fun onCurrentTrackChanged(currentTrack: AudioTrack) {
        // Negative positions are ignored and leave the pager and buttons unchanged.
        if (currentTrack.position < 0) return
        currentPosition = currentTrack.position
        // Deferred with post, so it runs after work already queued on the UI thread.
        coversPager.post {
            coversPager.setCurrentItem(currentPosition, !skipAnimation)
            skipAnimation = false
            mediaPlayerView.setPrevEnabled(currentPosition != 0)
            val count = coversAdapter.itemCount
            // With 5 items and position 4, next is disabled; an empty adapter always disables it.
            mediaPlayerView.setNextEnabled(if (count < 1) false else currentPosition != count - 1)
        }
    }

    fun onPlaybackUpdated(playback: Playback) {
        if (updatesEnabled) {
            currentPlayback = playback
            mediaPlayerView.update(playback)
            // Max comes from the duration so progress and max share units; both values are
            // narrowed from Long to Int.
            mediaPlayerView.seekBar.max = playback.duration.toInt()
            mediaPlayerView.seekBar.progress = playback.position.toInt()
        }
    }

    fun onTrackListChanged(trackList: List<AudioTrack>) {
        coversAdapter.submitList(trackList)
    }
}
