/*
 * Builds a SupportTicketPresenter for the view model, wiring it to the inherited holder and to the
 * account storage and logger that the injector supplies.
 */
package com.evvitia.miravia.user.support

import android.app.Application
import app.di.AppContext
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.support.SupportTicketPresenter
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.log.AppLogger
import javax.inject.Inject

class SupportTicketViewModel(app: Application) : AppViewModel(app) {
    @Inject lateinit var userAccountStorage: UserAccountStorage
    @Inject lateinit var logger: AppLogger
    val supportTicketPresenter: SupportTicketPresenter

    init {
        AppContext.injector.inject(this)
        // This must come after the inject call above, because reading a lateinit field before it
        // is assigned throws UninitializedPropertyAccessException.
        supportTicketPresenter = SupportTicketPresenter(holder, userAccountStorage, logger)
    }
}
