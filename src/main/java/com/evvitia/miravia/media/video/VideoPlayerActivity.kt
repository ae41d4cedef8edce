/*
 * Full-screen video screen: opens the intent URI on a fresh start, or restores the view model's
 * presenter after recreation. It then builds a MediaPlayerView over the control widgets and wraps
 * it in a VideoPlayerView, which reads layout and colors back through this activity as its Holder.
 * Lifecycle, key and touch events go to the VideoPlayerView, and toggling the system UI also
 * toggles the controls, overlay and app bar.
 */
package com.evvitia.miravia.media.video

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.evvitia.filesystems.util.ui.makeGone
import com.evvitia.filesystems.util.ui.makeInvisible
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.AVideoPlayerBinding
import com.evvitia.miravia.ui.AppFullscreenActivity
import com.evvitia.viewers.media.MediaPlayerView
import com.evvitia.viewers.media.video.VideoPlayerView
import kotlin.LazyThreadSafetyMode
import org.videolan.libvlc.util.VLCVideoLayout

class VideoPlayerActivity : AppFullscreenActivity(R.layout.a_video_player), VideoPlayerView.Holder {

    /**
     * Bound on first use, on the main thread only. The first access must come after the layout is
     * inflated, since it looks up activity_layout by id.
     */
    private val viewBinding: AVideoPlayerBinding by lazy(LazyThreadSafetyMode.NONE) {
        AVideoPlayerBinding.bind(
            findViewById(
                R.id.activity_layout
            )
        )
    }
    private val viewModel: VideoPlayerViewModel by viewModels()
    private lateinit var screenView: VideoPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = viewModel.presenter
        // A null bundle means a fresh launch, so the URI is opened. Otherwise the view model and
        // its presenter survived recreation, and only restore is asked of it.
        if (savedInstanceState == null) {
            val data = intent.data ?: run {
                // Finishing inside onCreate skips onStart, so returning before setupViews leaves
                // screenView unset without onStart reading it.
                finish()
                return
            }
            presenter.open(data)
        } else {
            presenter.restore()
        }
        setupViews()
    }

    private fun setupViews() {
        viewBinding.apply {
            appbarView.toolbar.setNavigationOnClickListener(::onNavigationClick)
            val prevTrackButton = middleControls.prevButton
            val nextTrackButton = middleControls.nextButton
            val playButton = middleControls.playButton
            val pauseButton = middleControls.pauseButton
            val totalTime = mediaTimers.mediaTotalTime
            val currentTime = mediaTimers.mediaCurrentTime
            val progressBar = middleControls.mediaProgress
            val seekBar = mediaSeekBar
            val mediaPlayerView = MediaPlayerView(
                prevTrackButton,
                nextTrackButton,
                playButton,
                pauseButton,
                totalTime,
                currentTime,
                progressBar,
                seekBar,
                viewModel.presenter
            )
            // The activity is handed over as the Holder, so VideoPlayerView can ask for the
            // controls view, video layout, seek bar and colors defined below.
            screenView = VideoPlayerView(
                mediaPlayerView,
                viewModel.presenter,
                this@VideoPlayerActivity,
                this@VideoPlayerActivity
            )
        }
    }

    override fun getControlsView(): View {
        return viewBinding.mediaControls
    }

    override fun getTextColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun getAccentColor(): Int {
        return ContextCompat.getColor(this, R.color.white25)
    }

    override fun getVideoLayout(): VLCVideoLayout {
        return viewBinding.videoView
    }

    override fun getSeekBar(): SeekBar {
        return viewBinding.mediaSeekBar
    }

    override fun onStart() {
        super.onStart()
        screenView.onStart()
    }

    override fun onStop() {
        super.onStop()
        screenView.onStop()
    }

    /**
     * The player sees every key event, but its result is ignored and normal dispatch always
     * follows.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        screenView.onKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    /**
     * Called only for touches no child view consumed; each one is reported to the player before
     * default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        screenView.onTouch()
        return super.onTouchEvent(event)
    }

    override fun showSystemUi() {
        viewBinding.apply {
            mediaControls.makeVisible()
            vOverlay.makeVisible()
            appbarView.root.makeVisible()
        }
        super.showSystemUi()
    }

    override fun hideSystemUi() {
        viewBinding.apply {
            // Controls become invisible and keep their layout space, while the overlay and app bar
            // are removed from the layout.
            mediaControls.makeInvisible()
            vOverlay.makeGone()
            appbarView.root.makeGone()
        }
        super.hideSystemUi()
    }

    override fun showTitle(title: String) {
        viewBinding.appbarView.toolbar.title = title
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

}
