/*
 * Inflates the support-ticket menu into the activity's top app bar and wires its send item to
 * submit the fragment's SupportTicketView.
 */
package com.evvitia.miravia.user.support

import com.evvitia.filesystems.util.ui.MenuBarView as BasePresenter
import com.evvitia.miravia.R
import app.resources4.ViewIds
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction

class SupportMenu(self: SupportTicketFragment) : BasePresenter(
    menuResId = R.menu.support_ticket,
    toolbar = self.gsActivity.topAppBar
) {
    val miSend by menuItem(ViewIds.action_send)

    init {
        miSend.isEnabled = true
        // The view is read once here, so this menu must be built after the fragment has assigned
        // supportTicketView.
        val supportView = self.supportTicketView

        miSend.setMenuItemClickAction(supportView::submit)
    }
}
