/*
 * Shows FsType values as rows of the bottom file-systems item layout, each with a title and an
 * icon resolved through AppResourceProvider. Tapping a row passes that row's FsType to the
 * listener given at construction, so the caller decides what choosing a file system does.
 */
package com.evvitia.miravia.filesystems.accounts.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.GlideHelper
import com.evvitia.miravia.databinding.VBottomFileSystemsItemBinding
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider

class FileSystemsAdapter(
  private val fragment: Fragment,
  private val clickListener: (FsType) -> Unit
) : AppListAdapter<FsType, FileSystemsAdapter.ViewHolder>() {

  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
    return ViewHolder(viewGroup)
  }

  inner class ViewHolder(parent: ViewGroup) : AppViewHolder<FsType>(
    fragment, parent, R.layout.v_bottom_file_systems_item, true
  ) {
    private val viewBinding: VBottomFileSystemsItemBinding = VBottomFileSystemsItemBinding.bind(itemView)

    /**
     * The click listener is set again on every bind, so a recycled row reports the item it shows
     * now and not one bound earlier.
     */
    override fun bindItem(item: FsType) {
      itemView.setOnClickListener { onItemClick(item, it) }
      viewBinding.labelText.setText(AppResourceProvider.getFsTypeTitleRes(item))
      GlideHelper.clearImage(viewBinding.iconImage, AppResourceProvider.getFsTypeIconRes(item))
    }

    private fun onItemClick(item: FsType, view: View) {
      clickListener(item)
    }
  }
}
