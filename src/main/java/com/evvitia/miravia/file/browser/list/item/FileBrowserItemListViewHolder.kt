/*
 * Binds the full list row layout to the base holder's view slots, using the info text as the
 * description. Like the grid holder, it shows the menu only outside selection mode and reports
 * that to the caller. It also keeps its divider hidden in every state.
 */
package com.evvitia.miravia.file.browser.list.item

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.util.ui.setVisibleOrInvisible
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VBrowserFileItemBinding

class FileBrowserItemListViewHolder(
        fragment: Fragment,
        private val presenter: FileBrowserItemPresenter,
        parent: ViewGroup) : FileBrowserItemViewHolder(fragment, presenter, parent, R.layout.v_browser_file_item) {

    private val viewBinding = VBrowserFileItemBinding.bind(itemView)

    override val title = viewBinding.nameText
    override val description = viewBinding.infoText
    override val focusLayout: RelativeLayout = viewBinding.thumbnailLayout
    override val iconView: ImageView = viewBinding.iconImage
    override val contentLayout: ConstraintLayout = viewBinding.contentLayout
    override val checkBox: CheckBox = viewBinding.checkBox
    override val selectedLayout: RelativeLayout = viewBinding.infoLayout
    override val menuView: ImageView = viewBinding.previewImage
    /**
     * Extra view outside the base slots, always hidden by updateSelectionViews.
     */
    val selectDivider: View = viewBinding.divider

    /**
     * The menu shows only when selection mode is off. The divider is hidden whether or not
     * selection mode is on. The returned flag equals the menu's visibility.
     */
    override fun updateSelectionViews(item: FileBrowserItem): Boolean {
        val showMenu = !item.selectionModeEnabled
        menuView.setVisibleOrInvisible(showMenu)
        selectDivider.setVisibleOrInvisible(false)
        return showMenu
    }
}
