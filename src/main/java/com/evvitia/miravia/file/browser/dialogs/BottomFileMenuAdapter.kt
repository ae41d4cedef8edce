/*
 * Shows file task types as rows in a bottom-sheet menu and reports the tapped type back to the
 * caller. The adapter makes one view holder per row. Each holder binds its type to the item layout
 * with a title, an icon chosen for that type, and a click listener that passes the type to the
 * constructor's clickListener. The fragment given to the adapter is handed to every holder it
 * creates.
 */
package com.evvitia.miravia.file.browser.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.GlideHelper
import com.evvitia.miravia.databinding.VBottomSheetFileMenuItemBinding
import com.evvitia.miravia.file.operations.tasks.AppResourceProvider

class BottomFileMenuAdapter(
        private val fragment: Fragment,
        private val clickListener: (FileTask.Type) -> Unit
) : AppListAdapter<FileTask.Type, BottomFileMenuAdapter.BottomFileMenuItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomFileMenuItemViewHolder {
        return BottomFileMenuItemViewHolder(parent)
    }

    inner class BottomFileMenuItemViewHolder(parent: ViewGroup) :
            AppViewHolder<FileTask.Type>(fragment, parent, R.layout.v_bottom_sheet_file_menu_item, true) {

        private val viewBinding = VBottomSheetFileMenuItemBinding.bind(itemView)

        override fun bindItem(item: FileTask.Type) {
            viewBinding.labelText.setText(app.filetask.view.FileTaskIcons.taskTitle(item))
            // The listener is set again on every bind, so a reused holder always reports the item
            // it is showing now.
            itemView.setOnClickListener { onItemClick(item, it) }
            // The icon resource is looked up from the task type, the same way the title is above.
            GlideHelper.clearImage(viewBinding.iconImage, AppResourceProvider.getTaskIconRes(item))
        }

        private fun onItemClick(item: FileTask.Type, view: View) {
            clickListener.invoke(item)
        }
    }
}
