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
                // Fixed at three, so target.buttons must hold at least three buttons or indexing
                // throws.
                val buttonsCount = 3
                val buttons: Array<Button> = target.buttons
                //get container width
                val container: View = target.view
                // The listener is removed first, so it runs once. The rule changes below trigger
                // another layout pass that would otherwise call it again.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var containerWidth: Int = container.measuredWidth
                val containerLeftPadding: Int = container.paddingLeft
                val containerRightPadding: Int = container.paddingRight
                containerWidth -= containerLeftPadding
                containerWidth -= containerRightPadding
                //calculate buttons widths
                val buttonsWidths = IntArray(buttonsCount)
                var buttonParams: RelativeLayout.LayoutParams
                var width: Int
                var marginPlace: Int
                Logger.log("l", "container width $containerWidth")
                Logger.log("l", "containerLeftPadding width $containerLeftPadding")
                Logger.log("l", "containerRightPadding width $containerRightPadding")
                for (i in 0 until buttonsCount) {
                    val button = buttons[i]
                    // Measuring unspecified gives each button's natural width, not the width the
                    // current layout squeezed it to.
                    button.measure(DialogButtonGroup.UNSPECIFIED_SPEC, DialogButtonGroup.UNSPECIFIED_SPEC)
                    width = button.measuredWidth
                    buttonParams = button.layoutParams as RelativeLayout.LayoutParams
                    //add margin widths
                    marginPlace = buttonParams.marginStart
                    width += marginPlace
                    marginPlace = buttonParams.marginEnd
                    width += marginPlace
                    buttonsWidths[i] = width
                    Logger.log("l", "button $i width: ${buttonsWidths[i]}")
                }
                //determine necessary width
                var necessaryWidth = 0
                for (i in 0 until buttonsCount) {
                    necessaryWidth += buttonsWidths[i]
                }
                Logger.log("l", "necessary width $necessaryWidth")
                // For example, buttons of 100, 120 and 90 need 310. A 320 container with 16
                // padding on each side leaves 288, so the buttons stack. An exact fit also stacks.
                if (necessaryWidth >= containerWidth) {
                    //vertical buttons place
                    Logger.log("l", "verticalPlace")
                    //adjust first button layout
                    var button = buttons[0]
                    buttonParams = button.layoutParams as RelativeLayout.LayoutParams
                    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    button.layoutParams = buttonParams
                    //adjust other buttons layouts
                    for (i in 1 until buttonsCount) {
                        val previousButton = buttons[i - 1]
                        button = buttons[i]
                        //setup right aligning
                        buttonParams = button.layoutParams as RelativeLayout.LayoutParams
                        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        // These rules are removed because a horizontal chain would conflict with
                        // right alignment and the BELOW rule.
                        buttonParams.removeRule(RelativeLayout.LEFT_OF)
                        buttonParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        // Clearing the right margin keeps each stacked button against the parent's
                        // right edge.
                        buttonParams.rightMargin = 0
                        //align below previous button
                        buttonParams.addRule(RelativeLayout.BELOW, previousButton.id)
                        //apply new params
                        button.layoutParams = buttonParams
                    }
                }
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
