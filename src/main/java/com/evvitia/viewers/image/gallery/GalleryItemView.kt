/*
 * Drives one gallery page. showImage first detaches any earlier file load, then either hides the
 * image for a placeholder, hands a URI straight to the loader, or starts a cancellable task whose
 * loader call fills a fresh LiveData. An observer turns each Loading, LoadError or Success value
 * into changes on the holder's views; on Success the decoded info goes back to the loader for
 * display into the image target. Only the most recent LiveData is ever observed. A touch listener
 * stops the parent from taking pinches or pans that the zoomed image still needs.
 */
package com.evvitia.viewers.image.gallery

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ortiz.touchview.TouchImageView
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.ui.makeGone
import com.evvitia.filesystems.util.ui.makeInvisible
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.viewers.R
import com.evvitia.viewers.image.model.ImageInfo
import com.evvitia.viewers.image.model.ImageTarget
import com.evvitia.viewers.image.util.AsyncResource
import com.evvitia.viewers.image.util.FetchImageException
import com.evvitia.viewers.image.util.ImageException
import com.evvitia.viewers.image.util.LoadError
import com.evvitia.viewers.image.util.Loading
import com.evvitia.viewers.image.util.NotFileImageException
import com.evvitia.viewers.image.util.Success
import com.evvitia.viewers.image.util.TooLargeImageException
import java.util.concurrent.CancellationException

typealias ImageResource = AsyncResource<ImageInfo>

class GalleryItemView(private val holder: Holder) {
    // Set only while a file load is being observed; showImage clears it, so an old load cannot
    // update the views.
    private var currentImageData: MutableLiveData<ImageResource>? = null
    interface Holder {
        val lifecycleOwner: LifecycleOwner
        val taskScope: TaskScope
        val errorView: ViewGroup
        val messageView: TextView
        val retryButton: Button
        val progressBar: ProgressBar

        val imageView: TouchImageView
        val imageTarget: ImageTarget
        val presenter: GalleryPresenter
        val container: ViewGroup
        val placeholderView: ViewGroup
        fun dismiss()
    }
    init {
        // Taps on the image, the error area or the placeholder all close the gallery through the
        // holder.
        holder.imageView.setOnClickListener { holder.dismiss() }
        holder.errorView.setOnClickListener {holder.dismiss() }
        holder.placeholderView.setOnClickListener { holder.dismiss() }
        setupTouchListener()
        holder.imageView.maxZoom = 5f
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Because && binds tighter than ||, the parent is blocked when two or more fingers are
        // down, or when the image can scroll both left and right; v is the image view itself.
        holder.imageView.setOnTouchListener { v, event ->
            if (event.pointerCount >= 2 || v.canScrollHorizontally(1) && holder.imageView.canScrollHorizontally(-1)) {
                // Multi-touch event or the image can still be scrolled horizontally both ways
                when (event.action) {
                    // event.action is compared unmasked, so only plain DOWN, MOVE and UP events
                    // match here.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Disallow the parent to intercept touch events.
                        holder.container.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_UP ->
                        // Allow the parent to intercept touch events.
                        holder.container.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the image view handle every event itself (taps, pans, zoom),
            // while the parent stays free to take the gesture outside the branch.
            false
        }
    }

    private fun loadFileImage(item: FileImage) {
        return with(holder) {
            imageView.makeInvisible()
            errorView.makeInvisible()
            progressBar.progress = 0
            progressBar.isIndeterminate = true

            // The button is disabled so repeated taps cannot queue several reloads; after 500 ms
            // showImage drops this observer and starts a new load.
            retryButton.setOnClickListener {
                retryButton.isEnabled = false
                retryButton.postDelayed(
                        { showImage(item) },
                        IMAGE_LOAD_DELAY)
            }

            // A new LiveData for each load keeps values from an earlier task away from the new
            // observer.
            val imageData = MutableLiveData<ImageResource>()
            currentImageData = imageData
            taskScope.newCancellableTask { progressInfo ->
                presenter.imageLoader.loadFile(item.file, progressInfo, imageData)
            }.start()
            // Observing after start() still works, because LiveData hands its latest value to a
            // new active observer.
            imageData.observe(lifecycleOwner, Observer { imageResource: ImageResource? ->
                when (imageResource) {
                    is LoadError -> showError(imageResource.error, item.file)
                    is Loading<ImageInfo> -> showLoading(imageResource)
                    is Success<ImageInfo> -> showSuccess(item.file, imageResource)
                    // A null value leaves the views as they are.
                    null -> Unit
                }
            })
        }
    }

    private fun showError(e: Throwable, file: FsFile) {
        return with(holder) {
            // On error the error area and the image are hidden and the placeholder is shown
            // instead.
            errorView.makeGone()
            imageView.makeInvisible()
            placeholderView.makeVisible()

            retryButton.isEnabled = true
            retryButton.requestFocus()

            // The first match wins. A FetchImageException on a file system whose
            // usesGenericErrors() is false gives image_cannot_be_opened, but an IOException gives
            // image_loading_failed.
            val stringRes = when {
                e is TooLargeImageException -> R.string.image_too_large
                e is CancellationException -> R.string.image_loading_cancelled
                (e is SibErrorInfo && e.isCancelled()) -> R.string.image_loading_cancelled
                (file.fsType.usesGenericErrors() ||
                        (e !is NotFileImageException && e !is FetchImageException &&
                                (e !is SibErrorInfo)
                                )
                        ) -> R.string.image_loading_failed
                else -> R.string.image_cannot_be_opened
            }
            messageView.setText(stringRes)
        }
    }

    private fun showLoading(loading: Loading<ImageInfo>) {
        return with(holder) {
            errorView.makeVisible()
            // Only 1..99 makes the bar determinate, and it never moves back: 40 arriving after 60
            // keeps 60. 0, 100 or out-of-range values show the spinner.
            when (loading.progress) {
                in 1..99 -> {
                    progressBar.isIndeterminate = false
                    if (loading.progress > progressBar.progress) {
                        progressBar.progress = loading.progress
                    }
                }

                else -> progressBar.isIndeterminate = true
            }
        }
    }

    private fun showSuccess(file: FsFile, success: Success<ImageInfo>) {
        return with(holder) {
            // The spinner stays up while the loader renders; the success callback shows the image
            // and hides the other areas.
            progressBar.isIndeterminate = true
            errorView.makeVisible()
            presenter.imageLoader.display(
                success.data,
                imageTarget,
                {
                    imageView.makeVisible()
                    errorView.makeGone()
                    placeholderView.makeGone()
                }, { e: ImageException? -> showError(e as Throwable, file) }
            )
        }
    }

    // URI items skip the progress, retry and error handling, which only file loads set up.
    fun showImage(item: ViewableImage) {
        holder.placeholderView.makeGone()
        currentImageData?.removeObservers(holder.lifecycleOwner)
        currentImageData = null
        when (item) {
            is PlaceholderImage -> holder.imageView.makeInvisible()
            is UriImage -> holder.presenter.imageLoader.displayUri(item.uri, holder.imageTarget)
            is FileImage -> loadFileImage(item)
        }
    }

    fun focusIfVisible() {
        // Only the button's own visibility is checked, not whether its parents are shown.
        if (holder.retryButton.visibility == View.VISIBLE) {
            holder.retryButton.requestFocus()
        }
    }
}

/**
 * Delay in milliseconds before a retry calls showImage again.
 */
private const val IMAGE_LOAD_DELAY = 500L
