/*
 * Sets up the sign-up view model. After the injector fills both fields, it builds the presenter,
 * and each registeredData emission seen by the holder's owner sets skip-login back to false.
 */
package com.evvitia.miravia.user.signup

import android.app.Application
import app.di.AppContext
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.signup.SignUpPresenter
import javax.inject.Inject

class SignUpViewModel(app: Application) : AppViewModel(app) {
    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var gsAppPreferences: GsAppPreferences

    val presenter: SignUpPresenter

    init {
        // This must come first: the presenter below reads userAccountStorage.
        AppContext.injector.inject(this)
        presenter = SignUpPresenter(holder, userAccountStorage, app)
        presenter.registeredData.observe(holder.owner, {
            gsAppPreferences.skipLogin = false
        })
    }
}
