/*
 * Drives the one-time-code dialog. onOtpRequest accepts an OtpRequest, using its progress and
 * publishing that progress's SMS availability, or a UserAccountCustomAuthRequest, starting a
 * reauthorization on a new AuthProgress. Either way the progress is posted to authProgressMutable,
 * and authState follows that progress's request stream, keeping only OTP requests. The prompt
 * message, the error text and the clear-field event all derive from authState, and the view
 * answers the pending request through it. OtpPresenterCallback handles the rest: kind 1 watches
 * the current progress's completed event and signals done, and kind 0 handles reauthorization
 * failures.
 */
package com.evvitia.filesystems.user.otp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.liveevent.EventLiveData;
import app.resources4.StringIds;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.filesystems.user.auth.OtpRequest;
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.AppPresenter;
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.filesystems.util.log.AppLogger;

public final class OtpPresenter extends AppPresenter {
    /**
     * Tag for errors logged when authorizing the current user fails.
     */
    private static final String TAG = "OtpPresenter";
    public final EventLiveData authStateEvent;
    /**
     * Set true when a reauthorization starts in onOtpRequest and set false by the completion
     * callback.
     */
    public boolean authorizing;
    public final EventLiveData failure;
    public final MutableLiveData<String> failureMutable;
    /** The text shown when authorizing the current user fails. */
    public final Lazy<String> passwordHolder;
    public final MutableLiveData<String> passwordMutable;
    public final EventLiveData password;
    public final MutableLiveData<Unit> doneMutable;
    public final EventLiveData done;
    public final LiveData<Boolean> smsAvailable;
    public final MutableLiveData<Boolean> smsAvailableMutable;
    public final UserAccountStorage userAccountStorage;
    /** The text shown when the server asks again, i.e. the code was wrong. */
    public final Lazy<String> userNameHolder;
    public final AppLogger logger;
    public final LiveData<String> message;
    public final EventLiveData errorEvent;
    /** Set when the user asked for the code by SMS, so the next request is no "incorrect code". */
    public boolean awaitingCode;
    /**
     * postValue means the newly published progress takes effect on the main thread, after
     * onOtpRequest has returned.
     */
    public final MutableLiveData<AuthProgress> authProgressMutable = new MutableLiveData<>();
    /**
     * All auth state below derives from the progress published in onOtpRequest: its pending OTP
     * request (null while it asks for anything else).
     */
    @SuppressWarnings("unchecked")
    public final MediatorLiveData<OtpRequest> authState = LifecycleUtilsKt.mapLiveData(
            (MediatorLiveData<AuthRequest>) LifecycleUtilsKt.switchMapLiveData(this.authProgressMutable, AuthProgress::getAuthRequestLive),
            request -> request instanceof OtpRequest ? (OtpRequest) request : null);
    /**
     * Created from the lifecycle holder; reauthorization tasks started in onOtpRequest run in it.
     */
    public final TaskScope taskScope;

    public OtpPresenter(LifecycleHolder multiTaskWorker, Application application, UserAccountStorage userAccountManager, AppLogger logger) {
        super(multiTaskWorker);
        Intrinsics.checkNotNullParameter(multiTaskWorker, "lifecycle");
        Intrinsics.checkNotNullParameter(userAccountManager, "userAccountStorage");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.userAccountStorage = userAccountManager;
        this.logger = logger;
        // Both texts are read from the application's resources on first use.
        this.userNameHolder = LazyKt.lazy(() -> application.getString(StringIds.IDS_Android_otp_incorrect));
        this.passwordHolder = LazyKt.lazy(() -> application.getString(StringIds.IDS_Android_cannot_authorize_account));
        // Every authState value maps to Unit, so observers learn only that the pending request
        // changed.
        this.authStateEvent = LifecycleUtilsKt.toEventLiveData(LifecycleUtilsKt.mapLiveData(this.authState, request -> Unit.INSTANCE));
        // The prompt of the pending OTP request, or "" when there is none.
        this.message = LifecycleUtilsKt.mapLiveData(this.authState, request -> request != null ? request.prompt : "");
        // A repeated request of the same run means the code sent was wrong, unless SMS was asked for.
        this.errorEvent = LifecycleUtilsKt.toEventLiveData(LifecycleUtilsKt.mapLiveData(this.authState,
                request -> request != null && !request.firstRequest && !this.awaitingCode ? this.userNameHolder.getValue() : ""));
        MutableLiveData<String> passwordLiveData = new MutableLiveData<>();
        this.passwordMutable = passwordLiveData;
        this.password = LifecycleUtilsKt.toEventLiveData(passwordLiveData);
        MutableLiveData<Unit> doneLiveData = new MutableLiveData<>();
        this.doneMutable = doneLiveData;
        this.done = LifecycleUtilsKt.toEventLiveData(doneLiveData);
        MutableLiveData<String> failureLiveData = new MutableLiveData<>();
        this.failureMutable = failureLiveData;
        this.failure = LifecycleUtilsKt.toEventLiveData(failureLiveData);
        MutableLiveData<Boolean> smsAvailableLiveData = new MutableLiveData<>();
        this.smsAvailableMutable = smsAvailableLiveData;
        this.smsAvailable = smsAvailableLiveData;
        // Kind 1 is the completion handler: it clears authorizing and posts done.
        OtpPresenterCallback authCompleted = new OtpPresenterCallback(this, 1);
        // switchMap follows the completed event of whichever progress was published last, and the
        // observer lives as long as the holder's owner.
        LifecycleUtilsKt.switchMapLiveData(this.authProgressMutable, AuthProgress::getAuthCompletedEvent)
                .observe(multiTaskWorker.getOwner(), authCompleted::invoke);
        this.taskScope = multiTaskWorker.createTaskScope();
    }

    /**
     * Only OtpRequest and UserAccountCustomAuthRequest are accepted; any other request throws
     * IllegalArgumentException before anything is posted.
     */
    public final void onOtpRequest(AuthRequest authRequest) {
        AuthProgress authProgress;
        Intrinsics.checkNotNullParameter(authRequest, "otpRequest");
        if (authRequest instanceof OtpRequest) {
            AuthProgress authProgress2 = ((OtpRequest) authRequest).progress;
            // The SMS button's visibility comes from the progress that issued this OTP request.
            Boolean smsAvailable = authProgress2.getSmsAvailable();
            this.smsAvailableMutable.postValue(smsAvailable);
            authProgress = authProgress2;
        } else {
            if (!(authRequest instanceof UserAccountCustomAuthRequest)) {
                throw new IllegalArgumentException();
            }
            // Set before the task starts, so the flag is already true while the reauthorization
            // runs.
            this.authorizing = true;
            // A fresh progress has firstOtpRequest set to true, so the first code prompt of each
            // reauthorization shows no incorrect-code error.
            AuthProgress authProgress3 = new AuthProgress();
            TaskScope taskScope = this.taskScope;
            // reauthorize gets the new progress, so its OTP prompts arrive through that progress's
            // request stream; a failure goes to callback kind 0.
            new ScopedTask(taskScope, continuation -> {
                this.userAccountStorage.reauthorize(authProgress3);
                return Unit.INSTANCE;
            }, new OtpPresenterCallback(this, 0), null, null).start();
            authProgress = authProgress3;
        }
        // Both branches end here, so authState then follows the chosen progress.
        this.authProgressMutable.postValue(authProgress);
    }

    /** Logs a failed authorization of the current user and hands its message to the dialog. */
    public final void onAuthorizeCurrentUserError(Throwable error) {
        this.logger.logError(TAG, "authorize current user", error);
        // The error's message text is posted to failure, which the view shows as a toast.
        this.failureMutable.postValue(error.getMessage());
    }
}
