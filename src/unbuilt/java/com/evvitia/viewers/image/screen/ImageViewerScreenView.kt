/*
 * Connects a ViewPager2 image viewer to its presenter through the Host interface, so all Host
 * members must be ready when the constructor runs. Construction sets up the menu and pager, then
 * subscribes to the presenter's image list. Each new list goes to the adapter; afterwards the
 * title follows the selected index, or the pager jumps to the presenter's current index. D-pad
 * left and right step through pages and wrap at both ends.
 */
package com.evvitia.viewers.image.screen

import adapters.ImagePagerAdapter
import android.view.KeyEvent
import android.view.MenuItem
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import model.FileItem
import model.NamedItem
import model.PlaceholderItem
import util.ViewPagerUtils
import views.setClickAction

class ImageViewerScreenView(private val holder: Host) {

    interface Host {
        val adapter: ImagePagerAdapter
        val pager: ViewPager2

        val presenter: ImageViewerPresenter

        val lifecycleOwner: LifecycleOwner

        fun refreshPage()

        fun setTitle(title: String)

        fun bindHolder(holder: AppViewHolder)

        val deleteItem: MenuItem
        val favoriteItem: MenuItem
        val infoItem: MenuItem
        val rotateItem: MenuItem
    }

    /**
     * init runs first, so the pager already has its adapter and callback before observeChanges can
     * deliver a list.
     */
    init {
        init()
        observeChanges()
    }

    /**
     * Visibility is read once here and is not refreshed when presenter state changes later.
     */
    private fun initMenu() {
        holder.deleteItem.isVisible = holder.presenter.canDownload()
        holder.favoriteItem.isVisible = holder.presenter.isSharingEnabled()
        holder.infoItem.isVisible = holder.presenter.canShare()
        holder.rotateItem.isVisible = holder.presenter.canSave()

        holder.deleteItem.setClickAction {
            holder.presenter.downloadSelected()
        }
        holder.favoriteItem.setClickAction {
            holder.presenter.deleteSelected()
        }
        holder.infoItem.setClickAction {
            holder.presenter.shareSelected()
        }
        holder.rotateItem.setClickAction {
            holder.presenter.releaseSaving()
        }
    }

    private fun init() {
        holder.setTitle("")
        initMenu()
        holder.refreshPage()
        ViewPagerUtils.setup(holder.pager)
        // Keeps one page on each side of the current one laid out.
        holder.pager.offscreenPageLimit = 1
        holder.pager.adapter = holder.adapter
        holder.pager.setOnClickListener {
            holder.refreshPage()
        }
        holder.pager.g(object : ViewPager2.OnPageChangeCallback() {
            override fun c(position: Int) {
                holder.presenter.onPageSelected(position)
                updateTitle(position)
                holder.refreshPage()

                // On Android TV, the pager's first child is expected to be its internal
                // RecyclerView, and the holder found at the position is handed to bindHolder; if
                // either cast fails, binding is skipped.
                if (holder.presenter.isAndroidTv()) {
                    // Failures while looking up the page's view holder are ignored
                    try {
                        ((holder.pager.getChildAt(0) as? RecyclerView)
                            ?.g0(position) as? AppViewHolder)
                            ?.let {
                                holder.bindHolder(it)
                            }
                    } catch (ignored: Throwable) {
                    }
                }
            }
        })
    }

    private fun observeChanges() {
        holder.presenter.images.observe(holder.lifecycleOwner) {
            // A null list from images throws here.
            holder.adapter.submitItems(it!!) {
                val selected = holder.presenter.selectedIndex
                // A selected index takes priority: only the title changes and the pager stays put.
                // Otherwise, a currentIndex of -1 leaves the page as it is.
                if (selected != null) {
                    updateTitle(selected)
                } else if (holder.presenter.currentIndex > -1) {
                    holder.pager.setCurrentItem(holder.presenter.currentIndex, false)
                }
            }
        }
    }

    private fun showPrevious() {
        holder.pager.adapter?.let {
            val itemCount = it.itemCount
            // Wraps around: with 5 items, page 0 goes to page 4.
            if (holder.pager.currentItem > 0) {
                holder.pager.currentItem = holder.pager.currentItem - 1
            } else {
                holder.pager.currentItem = itemCount - 1
            }
        }
    }

    private fun showNext() {
        holder.pager.adapter?.let {
            val itemCount = it.itemCount
            // With 5 items, page 4 goes back to page 0.
            if (holder.pager.currentItem < itemCount - 1) {
                holder.pager.currentItem = holder.pager.currentItem + 1
            } else {
                holder.pager.currentItem = 0
            }
        }
    }

    /**
     * Leaves the title unchanged for placeholders or for positions where the adapter has no item.
     */
    private fun updateTitle(position: Int) {
        val item = holder.adapter.getItemOrNull(position) ?: return
        val title = when (item) {
            is FileItem -> item.item.realName
            is NamedItem -> item.name
            is PlaceholderItem -> return
        }
        holder.setTitle(title)
    }

    fun clearAdapter() {
        holder.pager.adapter = null
    }

    /**
     * Only D-pad left and right are consumed; other keys return false. keyEvent is not read.
     */
    fun handleKey(event: Int, keyEvent: KeyEvent?): Boolean {
        return when (event) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                showPrevious()
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                showNext()
                true
            }
            else -> false
        }
    }
}
