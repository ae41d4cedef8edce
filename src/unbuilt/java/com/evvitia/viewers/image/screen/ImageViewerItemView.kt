/*
 * Drives a single page of an image viewer. Binding an item detaches the previous load's observer,
 * then branches by item kind; file items load through a cancellable task that reports into a fresh
 * LiveData. That LiveData's observer moves the page between loading progress, rendering into the
 * holder's image target, and an error footer with a retry button. All views, the loader, the task
 * scope and the lifecycle come from the holder. A touch listener stops the scrolling parent from
 * taking gestures while the image is pinched or panned.
 */
package com.evvitia.viewers.image.screen

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ortiz.touchview.TouchImageView
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.viewers.image.util.FetchImageException
import com.evvitia.viewers.image.util.NotFileImageException
import com.evvitia.viewers.image.util.TooLargeImageException
import items.FileImageItem
import items.ImageItem
import items.ResourceItem
import items.UriImageItem
import loading.ImageLoadFailed
import loading.ImageLoadState
import loading.ImageLoaded
import loading.ThemeColorResolver
import render.ImageTarget
import strings.StringResources
import ui.ViewUtils
import java.util.concurrent.CancellationException

class ImageViewerItemView(private val holder: ImageViewerHolder) {

    /**
     * Kept only so bindItem can detach its observers before the next load; null until a file load
     * starts and again after each rebind.
     */
    private var currentImageLiveData: MutableLiveData<ImageLoadState>? = null

    init {
        holder.imageView.setOnClickListener { onPrimaryClick(it) }
        holder.loadingView.setOnClickListener { onSecondaryClick(it) }
        holder.footerView.setOnClickListener { onTertiaryClick(it) }

        setupTouchListener()
        // Caps pinch zoom at a factor of 5.
        holder.imageView.maxZoom = 5f
    }

    private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER") it: View) {
        holder.reload()
    }

    private fun onSecondaryClick(@Suppress("UNUSED_PARAMETER") it: View) {
        holder.reload()
    }

    private fun onTertiaryClick(@Suppress("UNUSED_PARAMETER") it: View) {
        holder.reload()
    }

    private fun setupTouchListener() {
        holder.imageView.setOnTouchListener { v, event ->
            // While zooming or panning inside the image, keep the parent from intercepting touches
            if (event.pointerCount >= 2 || v.canScrollHorizontally(1) &&
                    holder.imageView.canScrollHorizontally(-1)) {
                // Every branch returns false, so the image view still handles the event itself for
                // zoom and pan; only the parent's interception is toggled.
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        holder.scrollParent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        holder.scrollParent.requestDisallowInterceptTouchEvent(false)
                        false
                    }
                    else -> false
                }
            } else false
        }
    }

    private fun loadFileImage(item: FileImageItem) {
        with(holder) {
            ViewUtils.makeInvisible(imageView)
            ViewUtils.makeInvisible(loadingView)
            progressBar.progress = 0
            progressBar.isIndeterminate = true
            retryButton.setOnClickListener {
                disableAndRetry(item, it)
            }

            // A new LiveData is made for each load, so once bindItem removes observers from the
            // old one, states from a superseded load reach nothing.
            val imageLiveData = MutableLiveData<ImageLoadState>()
            currentImageLiveData = imageLiveData
            // updateProgress comes from the task scope and goes straight to the loader, together
            // with the LiveData it posts states into.
            taskScope.newCancellableTask { updateProgress ->
                presenter.imageLoader.loadImage(item.file, updateProgress, imageLiveData)
            }.start()

            // Observed with the holder's lifecycle, so states are delivered only while that owner
            // is at least started.
            imageLiveData.observe(lifecycleOwner) { result ->
                when (result) {
                    is ImageLoadFailed -> {
                        showErrorState(result.error, item.file)
                    }
                    is ThemeColorResolver -> updateLoadingState(result)
                    is ImageLoaded -> showImage(item.file, result)
                }
            }
        }
    }

    private fun disableAndRetry(item: FileImageItem, @Suppress("UNUSED_PARAMETER") view: View) {
        // Disabled at once so that taps during the 500 ms delay cannot queue more retries;
        // showErrorState enables it again.
        holder.retryButton.isEnabled = false
        holder.retryButton.postDelayed({ retryItem(item) }, 500)
    }

    private fun retryItem(item: FileImageItem) {
        bindItem(item)
    }

    private fun showErrorState(throwable: Throwable, file: FsFile) {
        with(holder) {
            ViewUtils.makeGone(loadingView)
            ViewUtils.makeInvisible(imageView)
            ViewUtils.makeVisible(footerView)
            retryButton.isEnabled = true
            retryButton.requestFocus()
            // Cases are checked in order, so a SibErrorInfo stopped by the user gets the cancelled
            // message before the broader SibErrorInfo case. For loader failures, the text depends
            // on whether the file's filesystem is local.
            val stringResource = when {
                throwable is TooLargeImageException -> StringResources.IDS_Android_image_too_large
                throwable is CancellationException ||
                        throwable is SibErrorInfo && throwable.isStoppedByUser ->
                    StringResources.IDS_Android_image_caching_cancelled
                throwable is NotFileImageException || throwable is FetchImageException ||
                        throwable is SibErrorInfo
                -> if (file.fsType.isLocal()) {
                    StringResources.IDS_Android_cant_render_image
                } else {
                    StringResources.IDS_Android_cant_cache_image
                }
                else -> StringResources.IDS_Android_cant_render_image
            }
            messageView.setText(stringResource)
        }
    }

    private fun updateLoadingState(params: ThemeColorResolver) {
        with(holder) {
            ViewUtils.makeVisible(loadingView)
            // Only values 1..99 make the bar determinate, and it never moves backwards. With the
            // bar at 40, a report of 30 is ignored, while 0 or 100 switch it back to
            // indeterminate.
            if (params.progress in 1..99) {
                progressBar.isIndeterminate = false
                if (params.progress > progressBar.progress) {
                    progressBar.progress = params.progress
                }
            } else {
                progressBar.isIndeterminate = true
            }
        }
    }

    private fun showImage(file: FsFile, result: ImageLoaded) {
        with(holder) {
            // The spinner stays on and indeterminate through rendering, until the success callback
            // hides it and shows the image.
            progressBar.isIndeterminate = true
            ViewUtils.makeVisible(loadingView)
            presenter.imageLoader.renderImage(
                    result.image,
                    imageTarget,
                    {
                        ViewUtils.makeVisible(imageView)
                        ViewUtils.makeGone(loadingView)
                        ViewUtils.makeGone(footerView)
                    },
                    {
                        // A render failure goes to the same error footer as a load failure.
                        showErrorState(it as Throwable, file)
                    }
            )
        }
    }

    fun bindItem(item: ImageItem) {
        // The views are reused across items, so the old footer and observer are cleared before the
        // new item is bound.
        ViewUtils.makeGone(holder.footerView)
        currentImageLiveData?.removeObservers(holder.lifecycleOwner)
        currentImageLiveData = null
        when (item) {
            is ResourceItem -> {
                // Resource items get no image here; the image view is hidden but keeps its layout
                // space.
                ViewUtils.makeInvisible(holder.imageView)
            }
            is UriImageItem -> {
                holder.presenter.imageLoader.renderUri(item.uri, holder.imageTarget)
            }
            is FileImageItem -> {
                loadFileImage(item)
            }
        }
    }

    fun requestFocusIfVisible() {
        // Checks the retry button's own visibility, not the footer's.
        if (holder.retryButton.visibility == View.VISIBLE) {
            holder.retryButton.requestFocus()
        }
    }

    /**
     * Supplies everything a page needs from its host; reload is what a tap on the image, loading
     * view or footer calls.
     */
    interface ImageViewerHolder {

        val lifecycleOwner: LifecycleOwner

        val presenter: ImageViewerPresenter

        val imageTarget: ImageTarget

        val taskScope: TaskScope

        val footerView: ViewGroup

        val scrollParent: ViewGroup

        val imageView: TouchImageView

        val loadingView: ViewGroup

        val progressBar: ProgressBar

        val messageView: TextView

        val retryButton: Button

        fun reload()
    }

}
