/*
 * Holds sign-in screen error state in H_2 holders and turns a validation trigger into an event
 * stream. The email, password and general errors each get a holder plus an event view from
 * LifecycleUtilsKt.toEventLiveData. showValidationError routes a ValidationException to the
 * matching field holder through k. It then puts a localized summary string into errorMessage for
 * every exception type.
 */
package signin;

import adapters.AccountsAdapter;

import android.app.Application;

import androidx.lifecycle.H_2;
import androidx.lifecycle.k_2;

import app.liveevent.EventLiveData;
import app.resources2.StringIds;
import app.util2.MultiTaskWorker;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.user.account.ValidationException;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import kotlinjvm.Intrinsics;

import lambdas.IndexedLambda;

import presentation.BasePresenter;

public final class SignInViewModel extends BasePresenter {
    public final Application application;
    public final TaskScope scope;
    public final UserAccountManager userAccountStorage;
    public final H_2 emailError;
    public final EventLiveData emailErrorLive;
    public final H_2 passwordError;
    public final EventLiveData passwordErrorLive;
    public final H_2 deviceNameError;
    public final H_2 deviceNameErrorLive;
    public final H_2 generalError;
    public final EventLiveData generalErrorLive;
    public final H_2 errorMessage;
    public final H_2 errorMessageLive;
    public final H_2 validationTrigger;
    public final EventLiveData validationResult;

    public SignInViewModel(MultiTaskWorker lifecycle, UserAccountManager userAccountStorage, Application application) {
        super(lifecycle);
        Intrinsics.e("lifecycle", lifecycle);
        Intrinsics.e("userAccountStorage", userAccountStorage);
        this.userAccountStorage = userAccountStorage;
        this.application = application;
        H_2 errorMessageData = new H_2();
        this.errorMessage = errorMessageData;
        // The error message and the device-name error are each exposed as the same holder under
        // two field names, not wrapped as events.
        this.errorMessageLive = errorMessageData;
        H_2 emailErrorData = new H_2();
        this.emailError = emailErrorData;
        this.emailErrorLive = LifecycleUtilsKt.toEventLiveData(emailErrorData);
        H_2 passwordErrorData = new H_2();
        this.passwordError = passwordErrorData;
        this.passwordErrorLive = LifecycleUtilsKt.toEventLiveData(passwordErrorData);
        H_2 deviceNameErrorData = new H_2();
        this.deviceNameError = deviceNameErrorData;
        this.deviceNameErrorLive = deviceNameErrorData;
        H_2 generalErrorData = new H_2();
        this.generalError = generalErrorData;
        this.generalErrorLive = LifecycleUtilsKt.toEventLiveData(generalErrorData);
        // The scope comes from the same lifecycle worker passed to BasePresenter.
        TaskScope taskScope = lifecycle.createSyncManager();
        this.scope = taskScope;
        H_2 triggerData = new H_2();
        this.validationTrigger = triggerData;
        // validationResult feeds the trigger through k_2.k with AccountsAdapter(18), then
        // mapLiveData with AccountsAdapter(19), then switchMapLiveData with IndexedLambda(10,
        // this), and exposes the outcome as events.
        this.validationResult = LifecycleUtilsKt.toEventLiveData(LifecycleUtilsKt.switchMapLiveData(LifecycleUtilsKt.mapLiveData(k_2.k(triggerData, new AccountsAdapter(18)), new AccountsAdapter(19)), new IndexedLambda(10, this)));
    }

    public final void showValidationError(ValidationException validationException) {
        boolean isEmailError = validationException instanceof ValidationException.EmailException;
        // Starts at the unknown-error string, which a matching subtype replaces. A
        // PasswordException, for example, puts its message on passwordError and picks the
        // valid-password-required string, while a DeviceNameException changes only the string.
        int resId = StringIds.IDS_Android_error_unknown;
        if (isEmailError) {
            this.emailError.k(validationException.message);
            resId = StringIds.IDS_Android_valid_email_or_id_required;
        } else if (validationException instanceof ValidationException.PasswordException) {
            this.passwordError.k(validationException.message);
            resId = StringIds.IDS_Android_valid_password_required;
        } else if (validationException instanceof ValidationException.DeviceNameException) {
            resId = StringIds.IDS_Android_valid_device_name_required;
        }
        // The string is resolved through the application's resources before it reaches
        // errorMessage.
        String string = this.application.getString(resId);
        Intrinsics.d("getString(...)", string);
        this.errorMessage.k(string);
    }
}
