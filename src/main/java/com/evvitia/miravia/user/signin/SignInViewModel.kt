/*
 * Sets up the sign-in screen's view model. It takes account storage, preferences and the SMS OTP
 * receiver from the app injector, then builds the presenter on top of the account storage. Each
 * reset event from the presenter turns the skip-login preference off, and SMS listening starts as
 * soon as the model exists.
 */
package com.evvitia.miravia.user.signin

import android.app.Application
import app.di.AppContext
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.signin.SignInPresenter
import com.evvitia.miravia.user.otp.SmsOtpReceiver
import javax.inject.Inject

class SignInViewModel(app: Application) : AppViewModel(app) {
    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var gsAppPreferences: GsAppPreferences

    @Inject
    lateinit var smsOtpReceiver: SmsOtpReceiver

    val presenter: SignInPresenter

    init {
        // The app's component fills the fields (as SignInViewModel_MembersInjector does).
        AppContext.injector.let {
            userAccountStorage = it.userAccountStorageProvider.get()
            gsAppPreferences = it.gsAppPreferencesProvider.get()
            smsOtpReceiver = it.smsOtpReceiverProvider.get()
        }
        // The presenter is created only after the fields are filled, because it reads
        // userAccountStorage; reading a lateinit field before that would throw.
        presenter = SignInPresenter(holder, userAccountStorage, app)
        presenter.resetEvents.observe(holder.owner, {
            gsAppPreferences.skipLogin = false
        })
        smsOtpReceiver.startListeningSms()
    }
}
