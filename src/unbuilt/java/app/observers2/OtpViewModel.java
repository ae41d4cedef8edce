package app.observers2;

import app.AppContext;
import callbacks.CallbackWrapper;
import app.di.AppComponent;
import injection.AppInjector;
import logging.Logger;
import runtime.Checks;
import viewmodel.BaseViewModel;

import android.app.Application;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.filesystems.user.auth.OtpRequest;
import com.evvitia.filesystems.user.otp.OtpPresenter;
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub;
import com.evvitia.miravia.user.otp.SmsOtpManager;

/**
 * Pulls its dependencies from AppContext.injector, so the injector must be set before any instance
 * is built; otherwise construction throws an uninitialized-property exception.
 */
public final class OtpViewModel extends BaseViewModel {
    public final AccountAuthEventHub authAccounts;
    public final Logger appLogger;
    public final SmsOtpManager otpSettings;
    public final OtpPresenter otpManager;
    public final UserAccountManager userAccountStorage;

    public OtpViewModel(Application application) {
        super(application);
        AppInjector appInjector = AppContext.injector;
        if (appInjector == null) {
            Checks.throwUninitializedPropertyAccessException("injector");
            throw null;
        }
        AppComponent injector = (AppComponent) appInjector;
        this.appLogger = injector.appLoggerProvider.get();
        this.userAccountStorage = injector.userAccountManagerProvider.get();
        this.otpSettings = injector.smsOtpManagerProvider.get();
        this.authAccounts = injector.accountAuthEventHubProvider.get();
        // The presenter receives the inherited callbackWrapper, which must already be assigned by
        // the superclass constructor.
        CallbackWrapper prompt = callbackWrapper;

        // userAccountStorage and appLogger must both be non-null before otpManager is built;
        // either missing throws instead of leaving otpManager unset.
        UserAccountManager userAccountStorage2 = this.userAccountStorage;
        if (userAccountStorage2 != null) {
            Logger logger = this.appLogger;
            if (logger != null) {
                this.otpManager = new OtpPresenter(prompt, application, userAccountStorage2, logger);
                return;
            }
            Checks.throwUninitializedPropertyAccessException("appLogger");
            throw null;
        }
        Checks.throwUninitializedPropertyAccessException("userAccountStorage");
        throw null;
    }

    // Answers a still pending OTP request with an empty code.
    @Override
    public final void onCleared() {
        super.onCleared();
        // The cast requires the pending value to be an OtpRequest or null.
        AuthRequest value = (OtpRequest) otpManager.pendingRequest.getValue();
        if (value != null) {
            value.setResult("");
        }
    }
}
