/*
 * Binds the grid cell layout to the base holder's view slots, with the detail text as the
 * description. The menu is shown only while selection mode is off. This holder uses setVisible
 * rather than the visible-or-invisible helper the list layouts use, and it has no divider.
 */
package com.evvitia.miravia.file.browser.list.item

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.util.ui.setVisible
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VBrowserFileItemGridBinding

class FileBrowserItemGridViewHolder(
        fragment: Fragment,
        private val presenter: FileBrowserItemPresenter,
        parent: ViewGroup) : FileBrowserItemViewHolder(fragment, presenter, parent, R.layout.v_browser_file_item_grid) {

    private val viewBinding = VBrowserFileItemGridBinding.bind(itemView)

    override val title = viewBinding.nameText
    override val description = viewBinding.detailText
    override val focusLayout: RelativeLayout = viewBinding.thumbnailLayout
    override val iconView: ImageView = viewBinding.iconImage
    override val contentLayout: ConstraintLayout = viewBinding.contentLayout
    override val checkBox: CheckBox = viewBinding.checkBox
    override val selectedLayout: RelativeLayout = viewBinding.infoLayout
    override val menuView: ImageView = viewBinding.previewImage

    /**
     * For example, an item with selectionModeEnabled true gives showMenu false, so the menu is
     * hidden and false is returned. When selection mode is off, the menu shows and true is
     * returned.
     */
    override fun updateSelectionViews(item: FileBrowserItem): Boolean {
        val showMenu = !item.selectionModeEnabled
        menuView.setVisible(showMenu)
        return showMenu
    }
}
