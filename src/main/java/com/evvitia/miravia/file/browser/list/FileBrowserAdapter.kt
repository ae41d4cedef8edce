/*
 * Feeds file browser items into a RecyclerView. It builds one of three row holders from the
 * presenter's current view type, and it takes the fast-scroll popup label from the presenter's
 * subtitle for the item. The diff callback matches rows by full file URL and redraws a matched row
 * only when one of five shown fields differs.
 */
package com.evvitia.miravia.file.browser.list

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemCompactListViewHolder
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemGridViewHolder
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemListViewHolder
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemPresenter
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
import me.zhanghai.android.fastscroll.PopupTextProvider

class FileBrowserAdapter(private val fragment: Fragment, private val presenter: FileBrowserItemPresenter) :
        AppListAdapter<FileBrowserItem, FileBrowserItemViewHolder>(DiffCallback()), PopupTextProvider {

    /**
     * Returns an empty string when no item is at the position, so the popup always gets a non-null
     * label.
     */
    override fun getPopupText(view: android.view.View, position: Int): String {
        return getItemOrNull(position)?.let { item ->
            presenter.getSubtitle(item)
        } ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileBrowserItemViewHolder {
        // The viewType argument is ignored. Each holder is built for whatever the presenter
        // reports when the holder is created.
        return when (presenter.getViewType()) {
            FileBrowser.ViewType.List -> FileBrowserItemListViewHolder(fragment, presenter, parent)
            FileBrowser.ViewType.Grid -> FileBrowserItemGridViewHolder(fragment, presenter, parent)
            FileBrowser.ViewType.CompactList -> FileBrowserItemCompactListViewHolder(fragment, presenter, parent)
        }
    }

    class DiffCallback :
            DiffUtil.ItemCallback<FileBrowserItem>() {

        /**
         * Only these five fields count, so a change to any other item property leaves an existing
         * row as drawn.
         */
        override fun areContentsTheSame(oldItem: FileBrowserItem, newItem: FileBrowserItem): Boolean {

            return oldItem.isSelected == newItem.isSelected &&
                    oldItem.selectionModeEnabled == newItem.selectionModeEnabled &&
                    oldItem.secondaryText == newItem.secondaryText &&
                    oldItem.previewIconPath == newItem.previewIconPath &&
                    oldItem.file.displayName == newItem.file.displayName
        }

        /**
         * Identity is the file's full URL, so an item whose URL changes is handled as one row
         * removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: FileBrowserItem, newItem: FileBrowserItem): Boolean {
            return oldItem.file.url.fullUrl == newItem.file.url.fullUrl
        }

        /**
         * Always returns a non-null payload, so a changed row is rebound in its existing holder
         * rather than swapped for a new one.
         */
        override fun getChangePayload(oldItem: FileBrowserItem, newItem: FileBrowserItem): Any {
            return true
        }
    }
}
