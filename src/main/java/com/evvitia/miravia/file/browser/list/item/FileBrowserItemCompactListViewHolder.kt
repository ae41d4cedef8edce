/*
 * Binds the compact row layout and maps its views onto the slots the base holder fills. There is
 * no description line. The menu and divider stay hidden whatever the item's selection state, so
 * this layout never offers the per-item menu.
 */
package com.evvitia.miravia.file.browser.list.item

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.util.ui.setVisibleOrInvisible
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VCompactListBrowserFileItemBinding

class FileBrowserItemCompactListViewHolder(
        fragment: Fragment,
        private val presenter: FileBrowserItemPresenter,
        parent: ViewGroup) : FileBrowserItemViewHolder(fragment, presenter, parent, R.layout.v_compact_list_browser_file_item) {

    private val viewBinding = VCompactListBrowserFileItemBinding.bind(itemView)

    override val title = viewBinding.nameText
    /**
     * Null because this layout has no detail line, so the base holder gets nothing to put a
     * subtitle into.
     */
    override val description: TextView? = null
    override val focusLayout: RelativeLayout = viewBinding.thumbnailLayout
    override val iconView: ImageView = viewBinding.iconImage
    override val selectedLayout: RelativeLayout = viewBinding.infoLayout
    override val contentLayout: ConstraintLayout = viewBinding.contentLayout
    /**
     * Not part of the base holder's slots. Only this class touches it, and only to hide it.
     */
    val selectDivider: View = viewBinding.divider
    override val menuView: ImageView = viewBinding.previewImage
    override val checkBox: CheckBox = viewBinding.checkBox

    /**
     * Hides both views and returns false for every item. The grid and list holders also return
     * false whenever they hide the menu.
     */
    override fun updateSelectionViews(item: FileBrowserItem): Boolean {
        menuView.setVisibleOrInvisible(false)
        selectDivider.setVisibleOrInvisible(false)
        return false
    }

}
