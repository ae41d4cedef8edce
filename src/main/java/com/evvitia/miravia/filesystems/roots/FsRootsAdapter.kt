/*
 * Lists connection roots one per row, showing a root name and an account line and passing taps to
 * clickListener. Each holder inflates the row layout through AppViewHolder and reads it through
 * view binding. bindItem sets a fresh click listener every time it binds, so a recycled row
 * reports the root it currently shows.
 */
package com.evvitia.miravia.filesystems.roots

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.connections.FsRoot
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VRemoteServerItemBinding

class FsRootsAdapter(private val fragment: Fragment, private val clickListener: (FsRoot) -> Unit) :
    AppListAdapter<FsRoot, FsRootsAdapter.RemoteServerViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoteServerViewHolder {
        return RemoteServerViewHolder(parent)
    }

    inner class RemoteServerViewHolder(parent: ViewGroup) :
        AppViewHolder<FsRoot>(fragment, parent, R.layout.v_remote_server_item, false) {
            
        private val binding: VRemoteServerItemBinding = VRemoteServerItemBinding.bind(itemView)
        
        override fun bindItem(item: FsRoot) {
            itemView.setOnClickListener { onRootClick(item, it) }
            
            // A root whose url has no root name shows its comment as the name instead.
            val name = item.url.rootName.ifEmpty { item.comment }
            // The comment is shown as the account line only when it differs from the name. For
            // example, an empty rootName with comment "Drive" gives name "Drive" and an empty
            // account line and tooltip.
            val accountName = item.comment.let { comment -> comment.takeIf { it != name } }.orEmpty()
            binding.run {
                addressText.text = name
                nameText.text = accountName
            }
            TooltipCompat.setTooltipText(itemView, accountName)
        }
        
        private fun onRootClick(item: FsRoot, view: View) {
            clickListener(item)
        }
    }
}
