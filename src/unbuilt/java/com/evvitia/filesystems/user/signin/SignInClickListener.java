/*
 * Handles a tap on the sign-in button. It reads the email-or-id and password fields from the
 * fragment's view binding, disables the button, and starts a ScopedTask in the presenter's task
 * scope with a SignInRequest. On success the task result is posted to the presenter's signInResult
 * live data, and on failure the error is routed back to the presenter. A finally action is also
 * attached, built from the same AuthProgress that the task receives.
 */
package com.evvitia.filesystems.user.signin;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.menu.CompatHelpers;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.miravia.filesystems.accounts.AuthCancelAction;
import com.evvitia.miravia.user.signin.SignInFragment;

import signin.SignInPresenter;
import signin.SignInRequest;

public final class SignInClickListener implements View.OnClickListener {

    public final SignInViewBinder binder;

    public SignInClickListener(SignInViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onClick(View it) {
        SignInViewBinder instance = this.binder;
        SignInFragment fragment = instance.fragment;
        // Only the id is trimmed; the password is read raw, so leading or trailing spaces remain
        // part of what is sent.
        String emailOrId = CompatHelpers.trimmedText(fragment.getViewBinding2().emailOrIdInput);
        String password = fragment.getViewBinding2().passwordInput.getText().toString();

        // The button is disabled before the task starts, so a second tap cannot launch another
        // request while this one is running.
        fragment.getViewBinding2().signInButton.setEnabled(false);

        // Runs the sign-in request; the result is posted to the presenter, errors go to onSignInError
        SignInPresenter presenter = instance.presenter;
        // One AuthProgress instance is shared by the task and by the AuthCancelAction run on
        // finally, so both act on the same progress object.
        AuthProgress progress = new AuthProgress();
        // The device name from presenter.deviceInfo is sent together with the credentials in every
        // sign-in request.
        SignInRequest request = new SignInRequest(emailOrId, password, presenter.deviceInfo.getDeviceName());
        TaskScope taskScope = presenter.taskScope;
        SignInPresenter$onSignInClick$1 task = new SignInPresenter$onSignInClick$1(presenter, progress, request, null);
        SignInPresenter$onSignInClick$2 onError = new SignInPresenter$onSignInClick$2(1, presenter, SignInPresenter.class,
                "onSignInError", "onSignInError(Ljava/lang/Throwable;)V", 0);
        new ScopedTask(taskScope, task, onError, null, null)
                .onSuccess(new SignInPresenter$onSignInClick$3(1, presenter.signInResult, MutableLiveData.class,
                        "postValue", "postValue(Ljava/lang/Object;)V", 0))
                .onFinally(new AuthCancelAction(progress, 1))
                .start();
    }
}
