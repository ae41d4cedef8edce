/*
 * Builds an OtpPresenter once the injector has filled the two lateinit fields, and passes the view
 * model's clearing on to it.
 */
package com.evvitia.miravia.user.otp

import android.app.Application
import app.di.AppContext
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.otp.OtpPresenter
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.log.AppLogger
import javax.inject.Inject

class OtpViewModel(app: Application) : AppViewModel(app) {
    @Inject lateinit var userAccountStorage: UserAccountStorage
    @Inject lateinit var appLogger: AppLogger
    val otpPresenter: OtpPresenter

    init {
        AppContext.injector.inject(this)
        // Unlike the support presenter, this one also receives the Application.
        otpPresenter = OtpPresenter(holder, app, userAccountStorage, appLogger)
    }

    /**
     * super.onCleared() runs first, then the presenter gets its own onCleared, so it is released
     * together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        otpPresenter.onCleared()
    }
}
