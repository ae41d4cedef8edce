package com.evvitia.miravia.filesystems.accounts

import adapters.AppListAdapter
import extensions.setOnMenuItemClick
import resources.R
import uihelpers.SystemTypeIconHelper
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.databinding.FsAccountItemBinding

class FsAccountsAdapter(
    private val fragment: Fragment,
    private val clickListener: (FsAccountUiState) -> Unit,
    private val contextMenuClickListener: (FsAccountAction, FsAccountUiState) -> Unit
) : AppListAdapter() {

    inner class ViewHolder(
        parent: ViewGroup
    ) : AppViewHolder<FsAccountUiState>(
        fragment, parent, R.layout.l_remote_file_system
    ), View.OnCreateContextMenuListener {
        private var item: FsAccountUiState? = null
        private val binding = FsAccountItemBinding.bind(itemView)

        init {
            itemView.setOnCreateContextMenuListener(this)
        }

        override fun bindItem(item: FsAccountUiState) {
            // The row's item is kept so the context menu, built later on a long press, acts on the
            // item bound at that moment.
            this.item = item
            // Consumes the long click when there are no actions, so no context menu opens
            itemView.setOnLongClickListener { item.actions.isEmpty() }
            itemView.setOnClickListener { clickListener.invoke(item) }
            binding.apply {
                textTitle.setText(item.title)
                textDescription.setText(item.description)
                SystemTypeIconHelper.setIcon(
                    imageViewSystemType, item.systemType
                )
            }
        }

        override fun onCreateContextMenu(
            menu: ContextMenu?, v: View?, info: ContextMenu.ContextMenuInfo?
        ) {
            // The items are added in the order of the actions, so an index in the menu maps back
            // to the same action below.
            item?.actions?.forEach { action ->
                menu?.add(action.label)
            }
            item?.actions?.forEachIndexed { index, action ->
                val menuItem = menu?.getItem(index)
                menuItem?.setOnMenuItemClick {
                    // The item is non-null here, because the loop runs only after an item has been
                    // bound.
                    contextMenuClickListener(action, item!!)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

}
