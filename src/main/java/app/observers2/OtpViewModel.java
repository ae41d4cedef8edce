package app.observers2;

import app.di.AppContext;
import app.di.AppComponent;

import android.app.Application;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.filesystems.user.otp.OtpPresenter;
import com.evvitia.filesystems.util.lifecycle.AppViewModel;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub;
import com.evvitia.miravia.user.otp.SmsOtpReceiver;

/**
 * Pulls its dependencies from AppContext.injector, so the injector must be set before any instance
 * is built.
 */
public final class OtpViewModel extends AppViewModel {
    public final AccountAuthEventHub authAccounts;
    public final AppLogger appLogger;
    public final SmsOtpReceiver smsOtpReceiver;
    public final OtpPresenter otpManager;
    public final UserAccountStorage userAccountStorage;

    public OtpViewModel(Application application) {
        super(application);
        AppComponent injector = AppContext.getInjector();
        this.appLogger = injector.getLogger().get();
        this.userAccountStorage = injector.getUserAccountStorageProvider().get();
        this.smsOtpReceiver = injector.getSmsOtpReceiverProvider().get();
        this.authAccounts = injector.getAccountAuthEventHubProvider().get();
        // The presenter runs in this view model's lifecycle holder.
        this.otpManager = new OtpPresenter(getHolder(), application, this.userAccountStorage, this.appLogger);
    }

    // Answers a still pending OTP request with an empty code.
    @Override
    public final void onCleared() {
        super.onCleared();
        AuthRequest value = otpManager.authState.getValue();
        if (value != null) {
            value.setResult("");
        }
    }
}
