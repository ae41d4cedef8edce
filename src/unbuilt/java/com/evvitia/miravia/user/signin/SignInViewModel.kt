package com.evvitia.miravia.user.signin

import android.app.Application
import base.BaseViewModel
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.signin.SignInPresenter
import com.evvitia.miravia.user.otp.SmsOtpReceiver
import di.AppInjector
import javax.inject.Inject
import settings.AppPreferences

class SignInViewModel(app: Application) : BaseViewModel(app) {
    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var smsOtpReceiver: SmsOtpReceiver

    val presenter: SignInPresenter

    init {
        AppInjector.component.inject(this)
        presenter = SignInPresenter(viewContext, userAccountStorage, app)
        presenter.resetEvents.observe(viewContext.lifecycleOwner, {
            preferences.logouted = false
        })
        smsOtpReceiver.startListeningSms()
    }
}
