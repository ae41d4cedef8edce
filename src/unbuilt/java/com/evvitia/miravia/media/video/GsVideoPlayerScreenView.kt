/*
 * Builds the video player screen's view layer. It wraps the binding's buttons, time labels and
 * bars in a MediaPlayerView that talks to the view model's presenter, then hands that and itself
 * to a VideoPlayerView, which drives playback and calls back through the PlayerControls members
 * here. Construction also sets up the toolbar and ties the view model's LiveData streams (app
 * events, snackbars, close requests, file name) to the activity's lifecycle. The activity forwards
 * touch, key and lifecycle calls, which go on to the player view.
 */
package com.evvitia.miravia.media.video

import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.UiUtils
import views.ViewUtils
import resources.R
import snackbar.BottomBarSnackbarHelper
import android.content.Context
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.viewers.media.MediaPlayerView
import com.evvitia.viewers.media.video.VideoPlayerView
import databinding.GsVideoPlayerBinding
import org.videolan.libvlc.util.VLCVideoLayout

class GsVideoPlayerScreenView(
    private val activity: GsVideoPlayerActivity,
    private val viewBinding: GsVideoPlayerBinding,
    private val viewModel: GsVideoPlayerViewModel
) : MenuBarView(R.menu.file_viewer, viewBinding.appBar.toolbar), VideoPlayerView.PlayerControls {

    private val context: Context = activity
    private val lifecycleOwner: LifecycleOwner = activity
    private val snackBarHelper: BottomBarSnackbarHelper
    private val playerView: VideoPlayerView
    /**
     * These lazily resolved menu items back the save, download, share and delete properties that
     * MenuBarView reads.
     */
    private val miShare by lazyMenuItem(R.id.action_share)
    private val miDownload by lazyMenuItem(R.id.action_download)
    private val miDelete by lazyMenuItem(R.id.action_delete)
    private val miSave by lazyMenuItem(R.id.action_save)
    private val controls: MediaPlayerView

    init {
        // The controls must exist before playerView, which takes them in its constructor.
        controls = MediaPlayerView(
            viewBinding.playbackControls.prevButton,
            viewBinding.playbackControls.nextButton,
            viewBinding.playbackControls.playButton,
            viewBinding.playbackControls.pauseButton,
            viewBinding.timeBar.mediaTotalTime,
            viewBinding.timeBar.mediaCurrentTime,
            viewBinding.playbackControls.mediaProgress,
            viewBinding.mediaSeekBar,
            viewModel.presenter
        )
        snackBarHelper = BottomBarSnackbarHelper(viewBinding.root)
        playerView = VideoPlayerView(controls, viewModel.presenter, this, activity)
        initToolbar()
        // Subscribing last means snackBarHelper and playerView are already assigned when any
        // observer callback runs.
        observeChanges()
    }

    private fun closeScreen() {
        activity.finish()
    }

    private fun getToolbar(): Toolbar {
        return viewBinding.appBar.toolbar
    }


    private fun handle(event: AppEvent) {
        when (event) {
            is StartIntent -> {
                // A start intent with request code 141 also closes the player
                when (event.requestCode) {
                    141 -> {
                        closeScreen()
                    }
                }
            }
        }
        // Every event, including one that just finished the activity, is still passed to the
        // activity. finish() does not stop this method, so a 141 intent is both started and closes
        // the player.
        activity.handleEvent(event)
    }

    private fun setupToolbar() {
        getToolbar().apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { closeScreen() }
            // The overflow icon is null when the toolbar has no overflow menu. If present, it is
            // tinted white to match textColor.
            overflowIcon?.let {
                UiUtils.tint(it, UiUtils.color(R.color.white, this@GsVideoPlayerScreenView.context))
            }
        }
    }

    private fun initToolbar() {
        setupToolbar()
    }

    private fun observeChanges() {
        viewModel.appEvents.observe(lifecycleOwner) {
            handle(it)
        }
        viewModel.snackBars.observe(lifecycleOwner) {
            snackBarHelper.handle(it)
        }
        viewModel.closeEvents.observe(lifecycleOwner) {
            closeScreen()
        }
        viewModel.fileName2.observe(lifecycleOwner) {
            setToolbarTitle(it)
        }
    }

    /**
     * Both colours resolve the white resource from the context on every read.
     */
    override val textColor: Int
        get() {
            return ContextCompat.getColor(context, R.color.white)
        }
    override val accentColor: Int
        get() {
            return ContextCompat.getColor(context, R.color.white)
        }
    override val saveItem: MenuItem
        get() = miSave
    override val downloadItem: MenuItem
        get() = miDownload
    override val shareItem: MenuItem
        get() = miShare
    override val deleteItem: MenuItem
        get() = miDelete

    override fun setToolbarTitle(title: String) {
        getToolbar().title = title
    }

    override val controlsView: View
        get() = viewBinding.mediaControls
    /**
     * VideoPlayerView reads this to learn whether the activity has a pending hide.
     */
    override val isHideScheduled: Boolean
        get() = activity.shouldBeHidden
    override val videoLayout: VLCVideoLayout
        get() = viewBinding.videoView

    /**
     * These PlayerControls callbacks map to the activity's system UI methods, so the activity owns
     * the timing of showing and hiding.
     */
    override fun cancelHide() {
        activity.removeHideUiRequests()
    }

    override fun showControls() {
        activity.showSystemUI()
    }

    override fun scheduleHide() {
        activity.hideSystemUiDelayed()
    }

    /**
     * The controls become gone and drop out of layout. The overlay and toolbar become invisible
     * and keep their space; showControls2 reverses all three.
     */
    fun hideControls() {
        ViewUtils.setGone(viewBinding.mediaControls)
        ViewUtils.setInvisible(viewBinding.vOverlay)
        ViewUtils.setInvisible(getToolbar())
    }

    fun showControls2() {
        ViewUtils.setVisible(viewBinding.mediaControls)
        ViewUtils.setVisible(viewBinding.vOverlay)
        ViewUtils.setVisible(getToolbar())
    }

    /**
     * Any touch resets the player controls. Returning false reports the event as not consumed.
     */
    fun handleTouch(event: MotionEvent): Boolean {
        playerView.resetControls()
        return false
    }


    /**
     * The key event, possibly null, is passed on as is, and false is returned so it is not
     * reported as consumed.
     */
    fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        playerView.onKeyEvent(event)
        return false
    }

    fun play() {
        playerView.onStart()
    }

    /**
     * pause, stop and release all call onStop; only play calls onStart.
     */
    fun pause() {
        playerView.onStop()
    }

    fun stop() {
        playerView.onStop()
    }
    fun release() {
        playerView.onStop()
    }
}
