/*
 * Binds the prev, next, play and pause buttons, two time labels, a progress bar and a seek bar to
 * a MediaPlayerController. Clicks call the controller. Prev and next disable themselves on click
 * and stay disabled until setPrevEnabled or setNextEnabled runs. The caller passes Playback
 * snapshots to update. Every call rewrites both times, but play/pause and the spinner change only
 * when the state differs from the last one seen.
 */
package com.evvitia.viewers.media

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.ui.makeInvisible
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.filesystems.util.ui.setVisibleOrInvisible

class MediaPlayerView(private val prevButton: ImageButton,
                      private val nextButton: ImageButton,
                      private val playButton: ImageButton,
                      private val pauseButton: ImageButton,
                      private val mediaTotalTime: TextView,
                      private val mediaCurrentTime: TextView,
                      private val mediaProgressBar: ProgressBar,
                      private val mediaSeekBar: SeekBar,
                      private val mediaPlayerController: MediaPlayerController) {

    /**
     * Starts null, so the first snapshot with a non-null state always redraws the controls.
     */
    private var lastState: Playback.State? = null
    val seekBar: SeekBar
        get() = mediaSeekBar

    /**
     * Shared by showProgressDelayed and hideProgress, so removeCallbacks can cancel a show still
     * waiting in the queue.
     */
    private lateinit var showProgressRunnable: Runnable

    init {
        prevButton.setOnClickListener {
            // Only isEnabled changes here, so the button keeps full alpha until setPrevEnabled
            // runs.
            prevButton.isEnabled = false
            mediaPlayerController.previous()
        }

        nextButton.setOnClickListener {
            nextButton.isEnabled = false
            mediaPlayerController.next()
        }

        pauseButton.setOnClickListener {
            mediaPlayerController.pause()
            playButton.post { playButton.requestFocus() }
        }

        playButton.setOnClickListener {
            mediaPlayerController.play()
            pauseButton.post { pauseButton.requestFocus() }
        }

        // Starts in the playing layout, with both step buttons dimmed until the caller enables
        // them.
        pauseButton.visibility = View.VISIBLE
        playButton.visibility = View.GONE
        setNextEnabled(false)
        setPrevEnabled(false)

        requestSeekFocus()
        showProgressRunnable = Runnable { mediaProgressBar.makeVisible() }
    }

    private fun hideProgress() {
        mediaProgressBar.removeCallbacks(showProgressRunnable)
        mediaProgressBar.makeInvisible()
    }

    private fun setButtonEnabled(button: ImageButton, enabled: Boolean) {
        val alpha = if (enabled) 1.0f else 0.32f
        button.isEnabled = enabled
        button.alpha = alpha
    }

    private fun updatePlayPause(playing: Boolean) {
        playButton.setVisibleOrInvisible(!playing)
        pauseButton.setVisibleOrInvisible(playing)
    }

    fun setColors(color: Int, textColor: Int) {
        prevButton.setColorFilter(color)
        playButton.setColorFilter(color)
        pauseButton.setColorFilter(color)
        nextButton.setColorFilter(color)
        mediaTotalTime.setTextColor(textColor)
        mediaCurrentTime.setTextColor(textColor)
    }

    fun update(playback: Playback) {
        mediaCurrentTime.text = AppUtils.formatElapsedTime(playback.position)
        // A duration of 0 or below leaves the total label empty.
        mediaTotalTime.text = if (playback.duration > 0) AppUtils.formatElapsedTime(playback.duration) else ""

        // Unchanged states return here, so repeated PREPARING updates post the delayed spinner
        // only once.
        if (lastState == playback.state) return

        lastState = playback.state

        when (lastState) {
            Playback.State.PLAYING -> {
                updatePlayPause(true)
                hideProgress()
            }

            Playback.State.PAUSED -> {
                updatePlayPause(false)
                hideProgress()
            }

            Playback.State.PREPARING -> {
                updatePlayPause(true)
                // If PLAYING, PAUSED or ERROR arrives within 1_000 ms, hideProgress removes the
                // pending runnable and the spinner never appears.
                showProgressDelayed()
            }

            Playback.State.ERROR -> {
                updatePlayPause(false)
                hideProgress()
            }

            // A null state is stored but leaves the controls as they were.
            null -> {
            }
        }
    }

    private fun showProgressDelayed() {
        mediaProgressBar.postDelayed(showProgressRunnable, 1_000)
    }

    fun requestSeekFocus() {
        // Posted, so focus is requested later through the seek bar's message queue rather than at
        // once.
        mediaSeekBar.post { mediaSeekBar.requestFocus() }
    }

    fun setNextEnabled(enabled: Boolean) {
        setButtonEnabled(nextButton, enabled)
    }

    fun setPrevEnabled(enabled: Boolean) {
        setButtonEnabled(prevButton, enabled)
    }
}
