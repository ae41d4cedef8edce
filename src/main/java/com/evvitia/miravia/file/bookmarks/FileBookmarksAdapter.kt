/*
 * Shows folder bookmarks as list rows with a name, a display URL and a star icon. bindItem records
 * each row's bookmark and sends a tap on the row to clickListener. A long-press builds an
 * Edit/Remove context menu, and the chosen action goes to contextMenuClickListener with the
 * bookmark last bound to that holder.
 */
package com.evvitia.miravia.file.bookmarks

import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.miravia.api.util.GlideHelper
import com.evvitia.miravia.databinding.LRemoteFileSystemBinding

class FileBookmarksAdapter(
    private val fragment: Fragment,
    private val clickListener: (FileBookmark) -> Unit,
    private val contextMenuClickListener: (FileBookmark, ContextMenuAction) -> Unit
) : AppListAdapter<FileBookmark, FileBookmarksAdapter.ViewHolder>() {

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) :
        AppViewHolder<FileBookmark>(
            fragment,
            parent,
            R.layout.l_remote_file_system,
            true
        ),
        View.OnCreateContextMenuListener {

        // Holders are recycled, so this is replaced on each bind, and the context menu acts on the
        // row shown at that moment.
        private var bookmark: FileBookmark? = null
        private val binding = LRemoteFileSystemBinding.bind(itemView)

        init {
            // Registered once per holder, because the listener is the holder itself and reads
            // bookmark only when the menu opens.
            itemView.setOnCreateContextMenuListener(this)
        }

        override fun bindItem(item: FileBookmark) {
            bookmark = item

            itemView.setOnClickListener {
                clickListener(item)
            }
            binding.titleText.text = item.name
            binding.subtitleText.text = item.url.displayUrl
            // Every row gets the same star drawable, whatever the bookmark.
            GlideHelper.clearImage(binding.iconImage, R.drawable.ic_bookmark_star)
        }

        override fun onCreateContextMenu(
            menu: ContextMenu?,
            view: View?,
            info: ContextMenu.ContextMenuInfo?
        ) {
            val actions = listOf(
                ContextMenuAction.Edit,
                ContextMenuAction.Remove
            )
            // The indices used below line up with these actions only if the menu held no items
            // before these adds.
            actions.forEach {
                menu?.add(it.label)
            }
            // menu items are matched to their actions by position
            actions.forEachIndexed { index, action ->
                menu?.getItem(index)?.setMenuItemClickAction {
                    // The !! throws if the menu opens on a holder that was never bound.
                    contextMenuClickListener(bookmark!!, action)
                }
            }
        }
    }
}
