/*
 * Displays a list of ServablePartition items through AppListAdapter, with one v_server_partition
 * row per item. Each view holder binds its row's three text views to the partition's display name,
 * its absolute path and an RW/RO marker taken from the writable flag.
 */
package com.evvitia.miravia.file.server.screen.partitions

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.file.server.ServablePartition
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VServerPartitionBinding

class ServerPartitionsAdapter(private val fragment: Fragment) : AppListAdapter<ServablePartition, ServerPartitionsAdapter.ServerPartitionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerPartitionViewHolder {
        return ServerPartitionViewHolder(parent)
    }

    /**
     * Declared as an inner class so each holder can pass the adapter's fragment to AppViewHolder.
     */
    inner class ServerPartitionViewHolder(parent: ViewGroup) : AppViewHolder<ServablePartition>(fragment, parent, R.layout.v_server_partition, false) {
        private val binding = VServerPartitionBinding.bind(itemView)

        override fun bind(item: ServablePartition) {
            binding.firstText.setText(item.partitionDisplayName)
            binding.secondText.setText(item.absolutePath)
            // The writable flag chosen here is the same one that sets the w/r path prefix in
            // MiraViaManager.
            binding.thirdText.setText(if (item.writable) "RW" else "RO")
        }
    }
}
