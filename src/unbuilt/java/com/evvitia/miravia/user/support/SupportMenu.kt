package com.evvitia.miravia.user.support

import app.presenter.BasePresenter
import app.resources4.ViewIds
import app.resources4.MenuIds
import app.ui.menu.setAction

class SupportMenu(self: SupportTicketFragment) : BasePresenter(
    resId = MenuIds.support_ticket,
    toolbar = self.gsActivity.topAppBar
) {
    val miSend by createDelegate(ViewIds.action_send)

    init {
        miSend.isEnabled = true
        val supportView = self.supportTicketView

        // A bound reference, so taps always reach the view held at construction, even if a new one
        // is assigned later.
        miSend.setAction(supportView::onSubmitButtonClick)
    }
}
