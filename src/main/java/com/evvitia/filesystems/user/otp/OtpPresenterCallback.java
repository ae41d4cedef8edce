/*
 * One Function1 class serving two OtpPresenter callbacks, chosen by classId: 0 handles a failed
 * reauthorization, and any other value handles the progress's completion event. Kind 0 logs the
 * error and puts the cannot-authorize text in the error line, unless the error is a SibErrorInfo
 * stopped by the user, and in either case it posts done. The other kind runs a block through the
 * presenter's launch that clears authorizing and posts done.
 */
package com.evvitia.filesystems.user.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.lib_util.SibErrorInfo;

public final class OtpPresenterCallback implements Function1<Object, Unit> {
    private final int classId;
    private final OtpPresenter presenter;

    public OtpPresenterCallback(OtpPresenter otpPresenter, int classId) {
        this.classId = classId;
        this.presenter = otpPresenter;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.classId) {
            case 0:
                // For kind 0 the value must be a Throwable; otherwise the cast throws.
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(th, "it");
                boolean isSibError = th instanceof SibErrorInfo;
                OtpPresenter otpPresenter = this.presenter;
                // A user-cancelled authorization is not reported as a failure
                if (!isSibError || !((SibErrorInfo) th).isStoppedByUser()) {
                    otpPresenter.onAuthorizeCurrentUserError(th);
                    otpPresenter.passwordMutable.postValue(otpPresenter.passwordHolder.getValue());
                }
                // Done is posted even when the user cancelled, so the dialog closes either way.
                otpPresenter.doneMutable.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // For any other kind the value must be the completed AuthProgress.
                Intrinsics.checkNotNullParameter((AuthProgress) value, "it");
                OtpPresenter otpPresenter2 = this.presenter;
                otpPresenter2.launch((scope, continuation) -> {
                    otpPresenter2.authorizing = false;
                    otpPresenter2.doneMutable.postValue(Unit.INSTANCE);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
        }
    }
}
