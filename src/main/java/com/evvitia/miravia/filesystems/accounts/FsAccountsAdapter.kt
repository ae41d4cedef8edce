/*
 * Shows file-system accounts in a list and routes user input back to the caller. Binding a row
 * fills its title, subtitle and icon. A tap passes the row's item to clickListener. A long press
 * opens a context menu built from the item's available actions, and each menu entry reports its
 * action and item to contextMenuClickListener.
 */
package com.evvitia.miravia.filesystems.accounts

import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.GlideHelper
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.databinding.LRemoteFileSystemBinding

class FsAccountsAdapter(
    private val fragment: Fragment,
    private val clickListener: (FsAccountUiState) -> Unit,
    private val contextMenuClickListener: (AccountAction, FsAccountUiState) -> Unit
) : AppListAdapter<FsAccountUiState, FsAccountsAdapter.ViewHolder>() {

    /**
     * The holder registers itself as the context-menu creator once, at construction. The menu
     * content then follows whichever item was bound last.
     */
    inner class ViewHolder(
        parent: ViewGroup
    ) : AppViewHolder<FsAccountUiState>(
        fragment, parent, R.layout.l_remote_file_system, false
    ), View.OnCreateContextMenuListener {
        /**
         * Holds the last bound item for onCreateContextMenu; it stays null until the first bind.
         */
        private var item: FsAccountUiState? = null
        private val binding = LRemoteFileSystemBinding.bind(itemView)

        init {
            itemView.setOnCreateContextMenuListener(this)
        }

        override fun bindItem(item: FsAccountUiState) {
            this.item = item
            // Consumes the long click when there are no actions, so no context menu opens
            itemView.setOnLongClickListener { item.availableActions.isEmpty() }
            itemView.setOnClickListener { clickListener.invoke(item) }
            binding.apply {
                titleText.setText(item.title)
                subtitleText.setText(item.subtitle)
                GlideHelper.clearImage(
                    iconImage, item.iconRes
                )
            }
        }

        override fun onCreateContextMenu(
            menu: ContextMenu?, v: View?, info: ContextMenu.ContextMenuInfo?
        ) {
            // Only AccountAction entries become menu items, and any other entries are dropped.
            // With no bound item the list is empty and no entries are added.
            val actions = item?.availableActions.orEmpty().filterIsInstance<AccountAction>()
            actions.forEach { action ->
                menu?.add(action.labelRes)
            }
            // Entries are added first and then fetched back by position. This relies on the menu
            // starting empty, so that for actions [A, B] the entry at index 0 is A and the entry
            // at index 1 is B.
            actions.forEachIndexed { index, action ->
                val menuItem = menu?.getItem(index)
                menuItem?.setMenuItemClickAction {
                    // The actions could only be non-empty if item was set when the menu was built.
                    contextMenuClickListener(action, item!!)
                }
            }
        }

    }

    /**
     * Every view type gets the same holder, and viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

}
