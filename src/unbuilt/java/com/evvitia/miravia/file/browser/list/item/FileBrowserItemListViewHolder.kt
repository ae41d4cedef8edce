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

/**
 * List row whose description is the size text. Its select divider is kept hidden.
 */
class FileBrowserItemListViewHolder(
        fragment: Fragment,
        private val presenter: FileBrowserItemPresenter,
        parent: ViewGroup) : FileBrowserItemViewHolder(fragment, presenter, parent, R.layout.v_browser_file_item) {

    private val viewBinding = VBrowserFileItemBinding.bind(itemView)

    override val title = viewBinding.title
    override val description = viewBinding.sizeTextView
    override val focusLayout: RelativeLayout = viewBinding.focusLayout
    override val iconView: ImageView = viewBinding.icon
    override val contentLayout: ConstraintLayout = viewBinding.content
    override val checkBox: CheckBox = viewBinding.checkBoxSelected
    override val selectedLayout: RelativeLayout = viewBinding.selectedRelativeLayout
    override val menuView: ImageView = viewBinding.menu
    val selectDivider: View = viewBinding.selectDivider

    /**
     * The menu shows only outside selection mode, and the divider is always hidden. The result
     * reports whether the menu is shown.
     */
    override fun updateSelectionViews(item: FileBrowserItem): Boolean {
        val showMenu = !item.isSelectionModeEnabled
        setVisibleOrInvisible(menuView, showMenu)
        setVisibleOrInvisible(selectDivider, false)
        return showMenu
    }
}
