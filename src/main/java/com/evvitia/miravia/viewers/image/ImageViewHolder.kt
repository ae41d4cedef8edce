/*
 * Holds one gallery page: it inflates v_gallery_image and hands its views to a GalleryItemView
 * through the GalleryItemView.Holder properties. bind passes each ViewableImage to
 * galleryItemView.showImage, and dismiss calls the click callback given by the adapter. A single
 * binding, image target and GalleryItemView are created per holder and reused each time the holder
 * is rebound.
 */
package com.evvitia.miravia.viewers.image

import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ortiz.touchview.TouchImageView
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VGalleryImageBinding
import com.evvitia.viewers.image.gallery.GalleryItemView
import com.evvitia.viewers.image.gallery.GalleryPresenter
import com.evvitia.viewers.image.gallery.ViewableImage
import com.evvitia.viewers.image.model.ActivityTarget

class ImageViewHolder(
        private val activity: ImageViewerActivity,
        override val presenter: GalleryPresenter,
        private val parent: ViewGroup,
        private val onClickListener: () -> Unit) :
        AppViewHolder<ViewableImage>(activity, parent, R.layout.v_gallery_image),
        GalleryItemView.Holder {

    private val viewBinding = VGalleryImageBinding.bind(itemView)

    /**
     * Built once from the image view and the activity, and returned by imageTarget on every read.
     */
    private val target: ActivityTarget = ActivityTarget(viewBinding.ivImage, activity)

    /**
     * Declared after viewBinding and target, so both are set before the holder is handed to
     * GalleryItemView.
     */
    private val galleryItemView = GalleryItemView(this)

    override fun dismiss() {
        onClickListener()
    }

    override fun bind(item: ViewableImage) {
        galleryItemView.showImage(item)
    }

    /**
     * Called from outside the holder; it goes straight to focusIfVisible on the item view.
     */
    fun resetGalleryItem() {
        galleryItemView.focusIfVisible()
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val progressBar: ProgressBar
        get() = viewBinding.progressBar

    override val retryButton: Button
        get() = viewBinding.btRetry

    override val imageTarget: ActivityTarget
        get() = target

    override val imageView: TouchImageView
        get() = viewBinding.ivImage

    /**
     * scope() is called on every read rather than cached here.
     */
    override val taskScope: TaskScope
        get() = scope()

    override val placeholderView: ViewGroup
        get() = viewBinding.llFail

    /**
     * This is the parent ViewGroup given at creation, not this holder's own item view.
     */
    override val container: ViewGroup
        get() = parent

    override val errorView: ViewGroup
        get() = viewBinding.llProgress

    override val messageView: TextView
        get() = viewBinding.tvFail
}
