/*
 * Sign-in view model that takes its account, preferences and SMS OTP dependencies from the
 * app-wide injector when it is built, then wires a SignInHelper to its lifecycle. Changes to the
 * helper's signInState are observed with the lifecycle's owner and routed to a CallbackDispatcher
 * bound to this instance. Construction ends by starting the SMS retriever.
 */
package app.signin;

import app.callbacks.CallbackDispatcher;

import app.intrinsics.Intrinsics;

import android.app.Application;

import app.auth.SignInHelper;

import app.viewmodel.AndroidViewModel;

import app.viewmodel.ViewModelOwner;

import app.lifecycle.ViewModelLifecycle;

import app.di.AppComponent;

import app.filesystem.ObserverAdapter;

import app.preferences.AppPreferences;

import com.evvitia.filesystems.user.account.UserAccountManager;

import com.evvitia.miravia.user.otp.SmsOtpManager;

import app.injection.AppInjector;

import app.core.AppContext;

public final class SignInViewModel extends AndroidViewModel {
    public final UserAccountManager userAccountStorage;
    public final AppPreferences preferences;
    public final SmsOtpManager smsOtpReceiver;
    public final SignInHelper signInHelper;

    public SignInViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterNotNull("app", application);
        AppInjector appInjector = AppContext.injector;
        // AppContext.injector must be set before any instance is built; otherwise the constructor
        // throws.
        if (appInjector == null) {
            Intrinsics.throwUninitializedProperty("injector");
            throw null;
        }
        AppComponent appComponent = (AppComponent) appInjector;
        this.userAccountStorage = (UserAccountManager) appComponent.userAccountStorageProvider.get();
        this.preferences = (AppPreferences) appComponent.preferencesProvider.get();
        this.smsOtpReceiver = (SmsOtpManager) appComponent.smsOtpReceiverProvider.get();
        ViewModelLifecycle viewModelLifecycle = this.lifecycle;
        // userAccountStorage is assigned just above, so the helper receives it; this check fails
        // only if the provider returned null.
        UserAccountManager userAccountManager = this.userAccountStorage;
        if (userAccountManager == null) {
            Intrinsics.throwUninitializedProperty("userAccountStorage");
            throw null;
        }
        this.signInHelper = new SignInHelper(viewModelLifecycle, userAccountManager, application);
        ViewModelOwner owner = (ViewModelOwner) this.lifecycle.owner;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(5, this);
        this.signInHelper.signInState.observe(owner, new ObserverAdapter(1, callbackDispatcher));
        // The retriever starts last, after the observer is registered; a null manager from the
        // provider makes the constructor throw.
        SmsOtpManager smsOtpManager = this.smsOtpReceiver;
        if (smsOtpManager != null) {
            smsOtpManager.startSmsRetriever();
        } else {
            Intrinsics.throwUninitializedProperty("smsOtpReceiver");
            throw null;
        }
    }
}
