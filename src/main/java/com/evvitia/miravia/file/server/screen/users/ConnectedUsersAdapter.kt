/*
 * Shows connected users as a list. Each row is a ConnectedUserViewHolder inflated from the
 * v_connected_user layout, and binding a row copies the item's info string into its userName view.
 */
package com.evvitia.miravia.file.server.screen.users

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VConnectedUserBinding

class ConnectedUsersAdapter(private val fragment: Fragment) :
    AppListAdapter<ConnectedUserInfo, ConnectedUsersAdapter.ConnectedUserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedUserViewHolder {
        return ConnectedUserViewHolder(parent)
    }

    inner class ConnectedUserViewHolder(parent: ViewGroup) :
        AppViewHolder<ConnectedUserInfo>(fragment, parent, R.layout.v_connected_user, false) {
        private val binding = VConnectedUserBinding.bind(itemView)

        override fun bind(item: ConnectedUserInfo) {
            // Only the text is set, so a recycled row carries nothing over from the item it showed
            // before.
            binding.userName.text = item.info
        }
    }

}
