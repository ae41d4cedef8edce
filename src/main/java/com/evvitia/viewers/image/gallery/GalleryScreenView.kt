/*
 * Connects a ViewPager2 to the presenter's image list. Each posted list goes to the adapter, and
 * once the adapter has applied it the pager either keeps the user's selection or jumps to the
 * presenter's currentPosition. Page changes send selectedIndex and the caption back, but
 * placeholders are skipped so the load-time jump still happens. The constructor sets up the views
 * before subscribing, so the adapter is in place before the first list arrives, and goPrevious and
 * goNext wrap around at the ends.
 */
package com.evvitia.viewers.image.gallery

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.viewers.util.ViewerUtils

class GalleryScreenView(private val holder: Holder) {
    interface Holder {
        val lifecycleOwner: LifecycleOwner
        fun setCaption(caption: String)
        val presenter: GalleryPresenter
        val pager: ViewPager2
        fun refresh()
        val adapter2: AppListAdapter<ViewableImage, *>
        fun onPageViewHolderReady(holder: AppViewHolder<*>)
    }

    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        holder.setCaption("")
        holder.refresh()

        val pager = holder.pager
        ViewerUtils.enableFadeTransition(pager)
        // Keeps one neighbouring page built on each side of the current one.
        pager.offscreenPageLimit = 1
        pager.adapter = holder.adapter2
        pager.setOnClickListener {
            onContainerClick(holder, it)
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The placeholder shown until the images arrive is not the user's pick.
                if (holder.adapter2.getItemOrNull(position) !is PlaceholderImage) holder.presenter.selectedIndex = position
                // The caption follows the shown page even when that page is a placeholder.
                updateCaption(position)
                holder.refresh()

                // On Android TV the page's view holder is found through the RecyclerView that
                // ViewPager2 holds as its first child. runCatching swallows any failure of this
                // lookup, and a page that is not laid out yet gives no holder, so no callback is
                // made.
                if (holder.presenter.isOnAndroidTv) {
                    runCatching {
                        val viewHolder = holder.pager.getChildAt(0)
                            ?.let { it as? RecyclerView }
                            ?.findViewHolderForAdapterPosition(position)
                            ?.let { it as? AppViewHolder<*> }
                        if (viewHolder != null) {
                            holder.onPageViewHolderReady(viewHolder)
                        }
                    }
                }
            }
        })
    }

    private fun observeChanges() {
        // Uses the Holder's lifecycle owner, so LiveData sends updates only while that owner is
        // active.
        holder.presenter.images.observe(holder.lifecycleOwner, { images ->
            onImagesChanged(holder, this, images)
        })
    }

    fun releaseAdapter() {
        holder.pager.adapter = null
    }

    /**
     * Wraps around, so with 3 pages going back from page 0 lands on page 2; without an adapter
     * nothing happens.
     */
    fun goPrevious() {
        holder.pager.adapter?.let { adapter ->
            val count = adapter.itemCount
            if (holder.pager.currentItem > 0) {
                holder.pager.currentItem -= 1
            } else {
                holder.pager.currentItem = count - 1
            }
        }
    }

    /**
     * Wraps around, so with 3 pages going forward from page 2 lands on page 0.
     */
    fun goNext() {
        holder.pager.adapter?.let { adapter ->
            val count = adapter.itemCount
            if (holder.pager.currentItem < count - 1) {
                holder.pager.currentItem += 1
            } else {
                holder.pager.currentItem = 0
            }
        }
    }

    private fun updateCaption(position: Int) {
        holder.adapter2.getItemOrNull(position)?.let { image ->
            val caption = when (image) {
                is FileImage -> image.file.realName
                is UriImage -> {
                    // A null URI path becomes an empty name before FsUrl's getFileName derives the
                    // caption.
                    val name = image.uri.path.orEmpty()
                    FsUrl.run { name.getFileName() }
                }

                is PlaceholderImage -> image.name
            }
            holder.setCaption(caption)
        }
    }

    companion object {
        private fun onContainerClick(holder: Holder, view: View) {
            holder.refresh()
        }

        private fun onImagesChanged(
            holder: Holder,
            view: GalleryScreenView,
            images: List<ViewableImage>
        ) {
            val adapter2 = holder.adapter2
            // The callback runs after the adapter has applied the new list, so pager positions
            // already match the images.
            adapter2.submitList(
                images,
                {
                    val selectedIndex = holder.presenter.selectedIndex
                    // An existing selection only refreshes its caption; otherwise the jump waits
                    // for a list with no placeholder and a found position. For example,
                    // currentPosition 1 after a folder load sets selectedIndex to 1 and moves to
                    // page 1 without animation.
                    when {
                        selectedIndex != null -> view.updateCaption(selectedIndex)
                        holder.presenter.currentPosition > -1 && images.none { it is PlaceholderImage } -> {
                            // The jump is the selection: the pager reports no page when it stays on its page.
                            holder.presenter.selectedIndex = holder.presenter.currentPosition
                            holder.pager.setCurrentItem(
                                holder.presenter.currentPosition,
                                false
                            )
                            view.updateCaption(holder.presenter.currentPosition)
                            holder.refresh()
                        }
                    }
                }
            )
        }
    }
}
