/*
 * Shows partitions as list rows and reports taps on them. Each view holder inflates the partition
 * item layout. In bind, it fills the title, detail text, progress bar and icon from a
 * PartitionViewState, and it sends clicks to the onPartitionClick callback given to the adapter.
 */
package com.evvitia.miravia.partitions.screen.list

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.filesystems.util.ui.setTextItem
import app.resources4.LayoutIds
import com.evvitia.miravia.api.util.GlideHelper
import com.evvitia.miravia.databinding.VMemoryPartitionItemBinding

class PartitionsAdapter(
    private val fragment: Fragment,
    private val onPartitionClick: (PartitionViewState) -> Unit
) : AppListAdapter<PartitionViewState, PartitionsAdapter.PartitionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartitionViewHolder {
        return PartitionViewHolder(parent)
    }

    inner class PartitionViewHolder(parent: ViewGroup) : AppViewHolder<PartitionViewState>(
        fragment,
        parent,
        LayoutIds.v_memory_partition_item,
        false
    ) {

        private val binding = VMemoryPartitionItemBinding.bind(itemView)

        override fun bind(item: PartitionViewState) {
            // The listener is set again on every bind because holders are reused, so each tap
            // reports the row's current item.
            itemView.setOnClickListener { onItemClicked(this@PartitionsAdapter, item, it) }
            binding.titleText.setTextItem(item.type)
            binding.detailText.setTextItem(item.spaceInfo)
            // Values of zero or less show as an empty bar: -5 becomes 0, while 40 stays 40.
            val hasProgress = item.spaceProgress > 0
            binding.progressBar.progress = if (hasProgress) item.spaceProgress else 0
            GlideHelper.clearImage(binding.iconImage, item.iconResource)
        }

        private fun onItemClicked(
            parentAdapter: PartitionsAdapter,
            item: PartitionViewState,
            view: View
        ) {
            // Calls the outer adapter's callback, so the screen that created the adapter handles
            // the chosen partition.
            parentAdapter.onPartitionClick(item)
        }

    }

}
