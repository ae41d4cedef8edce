/*
 * Supplies gallery pages for AppListAdapter: every view type gets a new ImageViewHolder that
 * shares the activity, gallery presenter and click callback, while binding is left to the base
 * adapter and the holder.
 */
package com.evvitia.miravia.viewers.image

import android.view.ViewGroup
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.viewers.image.gallery.GalleryPresenter
import com.evvitia.viewers.image.gallery.ViewableImage

class ImageViewAdapter(
        private val activity: ImageViewerActivity,
        private val presenter: GalleryPresenter,
        private val onClickListener: () -> Unit) : AppListAdapter<ViewableImage, ImageViewHolder>() {

    /**
     * viewType is ignored, so every position uses the same holder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(activity, presenter, parent, onClickListener)
    }
}
