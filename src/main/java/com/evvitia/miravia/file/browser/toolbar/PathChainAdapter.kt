/*
 * Renders a breadcrumb-style chain of folders, one FsFile per row, and passes the tapped row's
 * file to clickListener. PathItemViewHolder treats a file with an empty url path as the chain's
 * root and titles it from its root url or a home string; other rows show an icon and the file's
 * display name. The shared diffCallback lets the list adapter match rows by full url and rebind
 * them when path or display name change.
 */
package com.evvitia.miravia.file.browser.toolbar

import com.evvitia.filesystems.util.ui.list.AppListAdapter
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.databinding.VPathItemBinding
import com.evvitia.miravia.R
import app.ui.menu.CompatHelpers.Companion.setGone
import app.ui.menu.CompatHelpers.Companion.setVisible

/** The file's account root (its url's root), whose names title the chain's first entry. */
private val FsFile.rootUrl: FsUrl? get() = url.rootFsUrl

class PathChainAdapter(
    private val fragment: Fragment,
    private val clickListener: (FsFile) -> Unit
) :
    AppListAdapter<FsFile, PathChainAdapter.PathItemViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PathItemViewHolder {
        return PathItemViewHolder(parent)

    }

    inner class PathItemViewHolder(parent: ViewGroup) :
        AppViewHolder<FsFile>(fragment, parent, R.layout.v_path_item, false) {

        private val binding = VPathItemBinding.bind(itemView)

        /**
         * Read from resources on first use only, so a holder that never binds a root entry never
         * looks the string up.
         */
        private val homeTitle: String by lazy {
            fragment.getString(R.string.IDS_Android_home)
        }

        override fun bindItem(item: FsFile) {
            // The listener is reset on every bind, so a recycled row always reports the file it
            // currently shows.
            itemView.setOnClickListener { clickListener(item) }
            // An empty path marks the root entry: its icon is hidden and the label falls back from
            // root name to account name to the home title. For example, rootName "" and
            // accountName "Work" show "Work", and a null rootUrl shows the home title.
            if (item.url.path.isEmpty()) {
                binding.iconImage.setGone()
                val name = when {
                    !item.rootUrl?.rootName.isNullOrEmpty() -> item.rootUrl?.rootName
                    !item.rootUrl?.accountName.isNullOrEmpty() -> item.rootUrl?.accountName
                    else -> homeTitle
                }
                binding.labelText.text = name
            } else {
                binding.iconImage.setVisible()
                binding.labelText.text = item.displayName
            }
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FsFile>() {
            // Only path and display name are compared, so a new display name on the same url
            // rebinds the existing row instead of replacing it.
            override fun areContentsTheSame(oldItem: FsFile, newItem: FsFile): Boolean {
                return newItem.url.path == oldItem.url.path && newItem.displayName == oldItem.displayName
            }

            // Rows count as the same item exactly when their full urls are equal.
            override fun areItemsTheSame(oldItem: FsFile, newItem: FsFile): Boolean {
                return newItem.url.fullUrl == oldItem.url.fullUrl
            }
        }
    }
}
