package app.callbacks

import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.K0_2
import logging.Logger
import menu.DropdownPopup
import menu.MenuItemHolder
import menu.MenuPopup

/**
 * The type selects the branch, and target must be the matching class (0 DialogButtonGroup, 1
 * MenuPopup, otherwise DropdownPopup), or the cast throws.
 */
class PopupLayoutListener(
    @JvmField val type: Int,
    @JvmField val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                /*
                 Adjust layout params for buttons depending on size of all buttons and container.
                 If the buttons need at least the container width then place buttons vertically.
                  */
                target as DialogButtonGroup
                // The listener is removed first, so it runs once. The rule changes made by
                // arrange() trigger another layout pass that would otherwise call it again.
                target.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                target.arrange()
            }
            1 -> {
                target as MenuPopup
                // Nothing happens while the popup is hidden, the item list is empty, or the first
                // item's popup reports P.
                if (!target.isShowing()) return
                val items: MutableList<*> = target.items
                if (items.size <= 0) return
                var item = items[0]
                if ((item as MenuItemHolder).popup.P) return
                // If the anchor is gone or hidden, the popup is dismissed. Otherwise every item's
                // popup gets d().
                if (target.anchorView != null && target.anchorView!!.isShown) {
                    val itemsIter = items.iterator()
                    while (itemsIter.hasNext()) {
                        item = itemsIter.next()
                        (item as MenuItemHolder).popup.d()
                    }
                } else {
                    target.dismiss()
                }
            }
            else -> {
                target as DropdownPopup
                val popup: K0_2 = target.popup
                // Same rule as the menu branch: act only while showing and not P, and dismiss when
                // the anchor is missing or hidden.
                if (!target.isShowing() || popup.P) return
                if (target.anchorView != null && target.anchorView!!.isShown) {
                    popup.d()
                } else {
                    target.dismiss()
                }
            }
        }
    }
}
