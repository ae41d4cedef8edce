package com.evvitia.filesystems.user.otp;

import E7.e_2;

import S7.l_2;

import T7.f_2;

import app.util2.MultiTaskWorker;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.lib_util.SibErrorInfo;

/**
 * One callback class serves two roles. classId 0 handles authorization errors, and any other value
 * reacts to completed authentication.
 */
public final class OtpPresenterCallback implements l_2 {
    private final int classId;
    private final OtpPresenter presenter;

    public OtpPresenterCallback(OtpPresenter otpPresenter, int i) {
        this.classId = i;
        this.presenter = otpPresenter;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.classId) {
            case 0:
                Throwable th = (Throwable) obj;
                f_2.e("it", th);
                boolean isSibError = th instanceof SibErrorInfo;
                OtpPresenter otpPresenter = this.presenter;
                // A user-cancelled authorization is not reported as a failure
                if (!isSibError || !((SibErrorInfo) th).isStoppedByUser()) {
                    LifecycleUtilsKt.launchOnIo((r0.a_2) ((MultiTaskWorker) otpPresenter.lifecycleHolder).target, new OtpPresenter$onAuthorizeCurrentUserError$1(otpPresenter, th, null));
                    otpPresenter.passwordMutable.k((String) otpPresenter.passwordHolder.getValue());
                }
                // Done is signalled for both failures and user cancellation, so the dialog ends
                // either way.
                otpPresenter.doneMutable.k(e_2.a);
                return e_2.a;
            default:
                f_2.e("it", (AuthProgress) obj);
                OtpPresenter otpPresenter2 = this.presenter;
                // On completion, the follow-up work runs in the presenter's own scope.
                otpPresenter2.launch(new OtpPresenter$authCompletedEvent$3$1(otpPresenter2, null));
                return e_2.a;
        }
    }
}
