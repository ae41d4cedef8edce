package com.evvitia.filesystems.user.otp;

import presenter.BasePresenter;

import T7.f_2;

import android.app.Application;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.k_2;

import app.liveevent.EventLiveData;

import logging.Logger;

import mappers.IndexedMapper;

import otpsupport.CredentialProvider;
import otpsupport.PresenterMapper;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.filesystems.user.auth.OtpRequest;
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import app.util2.MultiTaskWorker;

import scopes.PresenterScope;

/**
 * Drives the OTP dialog. It either answers OTP requests from an existing auth run or starts
 * current-user authorization itself.
 */
public final class OtpPresenter extends BasePresenter {
    public final EventLiveData authStateEvent;
    public boolean authorizing;
    public final EventLiveData failure;
    public final H_2 failureMutable;
    public final E7.c_2 passwordHolder;
    public final H_2 passwordMutable;
    public final EventLiveData password;
    public final H_2 doneMutable;
    public final EventLiveData done;
    public final H_2 smsAvailable;
    public final H_2 smsAvailableMutable;
    public final UserAccountManager userAccountStorage;
    public final E7.c_2 userNameHolder;
    public final Logger logger;
    public final G_2 message;
    public final EventLiveData errorEvent;
    public boolean awaitingCode;
    public final H_2 authProgressMutable = new H_2();
    /**
     * All auth state below derives from the progress published in onOtpRequest.
     */
    public final G_2 authState = LifecycleUtilsKt.mapLiveData(k_2.k(this.authProgressMutable, new IndexedMapper(4)), new IndexedMapper(5));
    public final TaskScope taskScope;

    public OtpPresenter(MultiTaskWorker multiTaskWorker, Application application, UserAccountManager userAccountManager, Logger logger) {
        super(multiTaskWorker);
        f_2.e("lifecycle", multiTaskWorker);
        f_2.e("userAccountStorage", userAccountManager);
        f_2.e("logger", logger);
        this.userAccountStorage = userAccountManager;
        this.logger = logger;
        // The stored user name and password are both built from the application.
        this.userNameHolder = kotlin.a_2.a(new CredentialProvider(application, 0));
        this.passwordHolder = kotlin.a_2.a(new CredentialProvider(application, 1));
        this.authStateEvent = LifecycleUtilsKt.toEventLiveData(k_2.j(this.authState, new IndexedMapper(6)));
        this.message = k_2.j(this.authState, new IndexedMapper(7));
        this.errorEvent = LifecycleUtilsKt.toEventLiveData(LifecycleUtilsKt.mapLiveData(this.authState, new PresenterMapper(this, 0)));
        H_2 passwordLiveData = new H_2();
        this.passwordMutable = passwordLiveData;
        this.password = LifecycleUtilsKt.toEventLiveData(passwordLiveData);
        H_2 doneLiveData = new H_2();
        this.doneMutable = doneLiveData;
        this.done = LifecycleUtilsKt.toEventLiveData(doneLiveData);
        H_2 failureLiveData = new H_2();
        this.failureMutable = failureLiveData;
        this.failure = LifecycleUtilsKt.toEventLiveData(failureLiveData);
        H_2 smsAvailableLiveData = new H_2();
        this.smsAvailableMutable = smsAvailableLiveData;
        this.smsAvailable = smsAvailableLiveData;
        // Completed authentication of the current progress triggers callback role 1.
        LifecycleUtilsKt.observeUnit(LifecycleUtilsKt.switchMapLiveData(LifecycleUtilsKt.mapLiveData(k_2.k(this.authProgressMutable, new IndexedMapper(8)), new PresenterMapper(this, 1)), new OtpPresenterCallback(this, 1)), (PresenterScope) multiTaskWorker.extra);
        this.taskScope = multiTaskWorker.createSyncManager();
    }

    public final void onOtpRequest(AuthRequest authRequest) {
        AuthProgress authProgress;
        f_2.e("otpRequest", authRequest);
        // An OTP request reuses the progress that issued it and refreshes SMS availability from
        // it.
        if (authRequest instanceof OtpRequest) {
            AuthProgress authProgress2 = ((OtpRequest) authRequest).progress;
            Boolean smsAvailable = authProgress2.getSmsAvailable();
            this.smsAvailableMutable.k(smsAvailable);
            authProgress = authProgress2;
        } else {
            // Any request other than an OTP or a current-user custom request is rejected.
            if (!(authRequest instanceof UserAccountCustomAuthRequest)) {
                throw new IllegalArgumentException();
            }
            // Marked before the task starts, so the presenter reflects an authorization in flight.
            this.authorizing = true;
            AuthProgress authProgress3 = new AuthProgress();
            OtpPresenter$authorizeCurrentUser$1 otpPresenter$authorizeCurrentUser$1 = new OtpPresenter$authorizeCurrentUser$1(this, authProgress3, null);
            TaskScope taskScope = this.taskScope;
            taskScope.getClass();
            // Errors go to callback role 0, which reports them and signals done.
            new ScopedTask(taskScope, otpPresenter$authorizeCurrentUser$1, new OtpPresenterCallback(this, 0), null, null).start();
            authProgress = authProgress3;
        }
        // Published last, so observers see the progress only after SMS availability or the task
        // start has been handled.
        this.authProgressMutable.k(authProgress);
    }
}
