/*
 * Handles a tap on the sign-up button by collecting the four form fields, disabling the button and
 * starting a ScopedTask in the presenter's task scope with a SignUpRequest. Success posts the task
 * result into presenter.signUpResult, and failures are handed back to the presenter. Unlike the
 * sign-in flow, no progress object or finally action is attached.
 */
package com.evvitia.filesystems.user.signup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.menu.CompatHelpers;

import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.miravia.user.signup.SignUpFragment;

import signup.SignUpPresenter;
import signup.SignUpRequest;

public final class SignUpClickListener implements View.OnClickListener {

    public final SignUpViewBinder binder;

    public SignUpClickListener(SignUpViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onClick(View it) {
        SignUpViewBinder binder = this.binder;
        SignUpFragment fragment = binder.fragment;

        // Email and full name are trimmed, while both password fields are read untrimmed so they
        // are sent exactly as typed.
        String email = CompatHelpers.trimmedText(fragment.getViewBinding3().emailInput);
        String password = fragment.getViewBinding3().passwordInput.getText().toString();
        String confirmPassword = fragment.getViewBinding3().confirmPasswordInput.getText().toString();
        String fullName = CompatHelpers.trimmedText(fragment.getViewBinding3().userNameInput);

        // The button is disabled before the task starts, so a repeated tap cannot submit the same
        // form twice.
        fragment.getViewBinding3().signUpButton.setEnabled(false);

        // Runs the sign-up request; the result is posted to the presenter, errors go to onSignUpError
        SignUpPresenter presenter = binder.presenter;
        // The argument order is email, password, confirmation, full name, device name. Swapping
        // two of the string arguments would still compile, so keep this order in step with the
        // SignUpRequest constructor.
        SignUpRequest request = new SignUpRequest(email, password, confirmPassword, fullName,
                presenter.deviceInfo.getDeviceName());
        TaskScope taskScope = presenter.taskScope;
        SignUpPresenter$onSignUpClick$1 task = new SignUpPresenter$onSignUpClick$1(presenter, request, null);
        SignUpPresenter$onSignUpClick$2 onError = new SignUpPresenter$onSignUpClick$2(1, presenter, SignUpPresenter.class,
                "onSignUpError", "onSignUpError(Ljava/lang/Throwable;)V", 0);
        new ScopedTask(taskScope, task, onError, null, null)
                .onSuccess(new SignUpPresenter$onSignUpClick$3(1, presenter.signUpResult, MutableLiveData.class,
                        "postValue", "postValue(Ljava/lang/Object;)V", 0))
                .start();
    }
}
