/*
 * Routes task results from the basic auth view model into its state, chosen by mode. Modes 0 and 2
 * take a Boolean busy flag and pass it to authenticating. Modes 1 and 3 take a Throwable and pass
 * its message, or "Error" when it has none, to errorMessageState. Mode 1 then logs through
 * logError with the tag "Basic Account Auth", and every other mode that takes a Throwable logs
 * through logException.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import S7.l_2;

import androidx.lifecycle.H_2;

public final class AuthResultHandler implements l_2 {
    public final int mode;
    public final FsAccountBasicAuthViewModel viewModel;

    public AuthResultHandler(FsAccountBasicAuthViewModel fsAccountBasicAuthViewModel, int i) {
        this.mode = i;
        this.viewModel = fsAccountBasicAuthViewModel;
    }

    @Override // S7.l_2
    public final Object k(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException on a null flag before anything reaches
                // authenticating.
                bool.booleanValue();
                this.viewModel.authenticating.k(bool);
                break;
            case 1:
                Throwable th = (Throwable) obj;
                T7.f_2.e("it", th);
                String message = th.getMessage();
                if (message == null) {
                    message = "Error";
                }
                FsAccountBasicAuthViewModel fsAccountBasicAuthViewModel = this.viewModel;
                fsAccountBasicAuthViewModel.errorMessageState.k(message);
                fsAccountBasicAuthViewModel.logger.logError("Basic Account Auth", message, th);
                break;
            case 2:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                this.viewModel.authenticating.k(bool2);
                break;
            default:
                Throwable th2 = (Throwable) obj;
                T7.f_2.e("it", th2);
                FsAccountBasicAuthViewModel fsAccountBasicAuthViewModel2 = this.viewModel;
                H_2 errorState = fsAccountBasicAuthViewModel2.errorMessageState;
                String message2 = th2.getMessage();
                errorState.k(message2 == null ? "Error" : message2);
                fsAccountBasicAuthViewModel2.logger.logException(th2);
                break;
        }
        return E7.e_2.a;
    }
}
