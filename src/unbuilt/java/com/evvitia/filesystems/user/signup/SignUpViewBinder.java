/*
 * Connects a sign-up fragment's form to its presenter. The constructor first attaches the button
 * click listener, the keyboard-submit shortcut and one SignUpTextWatcher per input. It then
 * subscribes to seven presenter streams on the view lifecycle, so the fragment's view and view
 * binding must exist before construction. Each per-field hint stream has its own handler method on
 * this binder, while status updates go through a SignUpTextWatcher instead of a method reference.
 */
package com.evvitia.filesystems.user.signup;

import app.liveevent.EventLiveData;
import app.observers.ObserverAdapter;
import app.ui.menu.CompatHelpers;

import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvitia.miravia.user.signup.SignUpFragment;

import signup.SignUpPresenter;
import signup.SignUpTextWatcher;

public final class SignUpViewBinder {

    public final SignUpFragment fragment;
    public final SignUpPresenter presenter;

    public SignUpViewBinder(SignUpFragment fragment, SignUpPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;

        initViews();
        observeChanges();
    }

    private final void initViews() {
        // The click listener holds this binder and reads the fragment and presenter from it when
        // the tap happens.
        this.fragment.getViewBinding3().signUpButton.setOnClickListener(new SignUpClickListener(this));

        // The keyboard action is taken from the confirm-password field, the last password input.
        // It calls performClick on the sign-up button, so keyboard submission behaves exactly like
        // a tap.
        CompatHelpers.setImeActionListener(this.fragment.getViewBinding3().confirmPasswordInput,
                new SignUpView$initViews$1$2(0, this.fragment.getViewBinding3().signUpButton, Button.class,
                        "performClick", "performClick()Z", 8));

        // SignUpTextWatcher argument 0 is reserved for the status observer below; 1 through 4 go
        // to email, password, confirmation and user name, in that order.
        CompatHelpers.addTextChangedListener(this.fragment.getViewBinding3().emailInput, new SignUpTextWatcher(this, 1));

        CompatHelpers.addTextChangedListener(this.fragment.getViewBinding3().passwordInput, new SignUpTextWatcher(this, 2));

        CompatHelpers.addTextChangedListener(this.fragment.getViewBinding3().confirmPasswordInput, new SignUpTextWatcher(this, 3));

        CompatHelpers.addTextChangedListener(this.fragment.getViewBinding3().userNameInput, new SignUpTextWatcher(this, 4));

        // Initial focus goes to the user name field, not the email field, through the delayed
        // focus helper.
        CompatHelpers.requestFocusDelayed(this.fragment.getViewBinding3().userNameInput);
    }

    private final void observeChanges() {
        // Tying every observer to the view lifecycle owner means they are dropped when the view is
        // destroyed and are not duplicated after the view is recreated.
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();

        SignUpTextWatcher statusAction = new SignUpTextWatcher(this, 0);
        EventLiveData statusLive = this.presenter.statusLive;
        // The status stream is observed by a SignUpTextWatcher built with argument 0 rather than
        // by a method on this binder.
        statusLive.observe(owner, new ObserverAdapter(21, statusAction));

        LiveData<String> errorMessageLive = this.presenter.errorMessageLive;
        SignUpView$observeChanges$1$2 onErrorMessage = new SignUpView$observeChanges$1$2(1, this, SignUpViewBinder.class,
                "onErrorMessage", "onErrorMessage(Ljava/lang/String;)V", 0);
        errorMessageLive.observe(owner, new ObserverAdapter(21, onErrorMessage));

        LiveData<Boolean> progress = this.presenter.progress;
        SignUpView$observeChanges$1$3 showProgress = new SignUpView$observeChanges$1$3(1, this, SignUpViewBinder.class,
                "showProgress", "showProgress(Z)V", 0);
        progress.observe(owner, new ObserverAdapter(21, showProgress));

        EventLiveData emailHintLive = this.presenter.emailHintLive;
        SignUpView$observeChanges$1$4 onEmailHint = new SignUpView$observeChanges$1$4(1, this, SignUpViewBinder.class,
                "onEmailHint", "onEmailHint(Ljava/lang/String;)V", 0);
        emailHintLive.observe(owner, new ObserverAdapter(21, onEmailHint));

        EventLiveData passwordHintLive = this.presenter.passwordHintLive;
        SignUpView$observeChanges$1$5 onPasswordHint = new SignUpView$observeChanges$1$5(1, this, SignUpViewBinder.class,
                "onPasswordHint", "onPasswordHint(Ljava/lang/String;)V", 0);
        passwordHintLive.observe(owner, new ObserverAdapter(21, onPasswordHint));

        EventLiveData userNameHintLive = this.presenter.userNameHintLive;
        SignUpView$observeChanges$1$6 onUserNameHint = new SignUpView$observeChanges$1$6(1, this, SignUpViewBinder.class,
                "onUserNameHint", "onUserNameHint(Ljava/lang/String;)V", 0);
        userNameHintLive.observe(owner, new ObserverAdapter(21, onUserNameHint));

        // Confirm-password hints have their own stream, separate from passwordHintLive, so each of
        // the two fields can show its own message.
        EventLiveData confirmPasswordHintLive = this.presenter.confirmPasswordHintLive;
        SignUpView$observeChanges$1$7 onConfirmPasswordHint = new SignUpView$observeChanges$1$7(1, this,
                SignUpViewBinder.class, "onConfirmPasswordHint", "onConfirmPasswordHint(Ljava/lang/String;)V", 0);
        confirmPasswordHintLive.observe(owner, new ObserverAdapter(21, onConfirmPasswordHint));
    }
}
