/*
 * Lists file system types as dimmed placeholder rows that the user can tap. Each row reuses the
 * l_remote_file_system layout. Its title is a generic placeholder string, while its subtitle and
 * icon come from the row's FsType. A tap hands that FsType to the clickListener supplied by the
 * fragment.
 */
package com.evvitia.miravia.filesystems.accounts

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.GlideHelper
import com.evvitia.miravia.databinding.LRemoteFileSystemBinding
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider

class FsPlaceholdersAdapter(
    private val fragment: Fragment,
    private val clickListener: (FsType) -> Unit
) :
    AppListAdapter<FsType, FsPlaceholdersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) :
        AppViewHolder<FsType>(fragment, parent, R.layout.l_remote_file_system, true) {
        private val viewBinding = LRemoteFileSystemBinding.bind(itemView)

        override fun bind(item: FsType) {
            // Placeholders are shown dimmed
            itemView.alpha = 0.5f
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows rather than the one it was first created for.
            itemView.setOnClickListener {
                clickListener(item)
            }

            val fsTypeTitleRes = AppResourceProvider.getFsTypeTitleRes(item)
            viewBinding.subtitleText.setText(fsTypeTitleRes)
            viewBinding.titleText.setText(R.string.placeholder)
            val fsTypeIconRes = AppResourceProvider.getFsTypeIconRes(item)
            GlideHelper.clearImage(viewBinding.iconImage, fsTypeIconRes)
        }
    }

}
