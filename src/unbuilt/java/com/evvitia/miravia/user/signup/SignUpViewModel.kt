package com.evvitia.miravia.user.signup

import android.app.Application
import base.BaseViewModel
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.signup.SignUpPresenter
import di.AppInjector
import javax.inject.Inject
import settings.AppPreferences

class SignUpViewModel(app: Application) : BaseViewModel(app) {
    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var preferences: AppPreferences

    val presenter: SignUpPresenter

    init {
        AppInjector.component.inject(this)
        presenter = SignUpPresenter(viewContext, userAccountStorage, app)
        presenter.registered.observe(viewContext.lifecycleOwner, {
            preferences.logouted = false
        })
    }
}
