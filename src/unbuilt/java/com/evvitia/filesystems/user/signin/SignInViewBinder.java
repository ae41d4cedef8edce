/*
 * Wires a sign-in fragment's views to its presenter. Construction first installs the click,
 * keyboard-action and text-change listeners, then subscribes view callbacks to the presenter's
 * live data. Because both steps run inside the constructor, the fragment's view binding and view
 * lifecycle owner must already exist when the binder is created. Input leaves through
 * SignInClickListener and the SignInActions watchers. Results come back through the observed
 * streams into this binder's handlers and into the fragment's handleAuth.
 */
package com.evvitia.filesystems.user.signin;

import app.liveevent.EventLiveData;
import app.observers.ObserverAdapter;
import app.ui.menu.CompatHelpers;

import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvitia.miravia.user.signin.SignInFragment;

import signin.SignInActions;
import signin.SignInPresenter;
import signin.SignInView;

public final class SignInViewBinder {

    public final SignInFragment fragment;
    public final SignInPresenter presenter;

    public SignInViewBinder(SignInFragment fragment, SignInPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;

        initView();
        observeChanges();
    }

    private final void initView() {
        // The click listener keeps a reference to this binder and reads the fragment and presenter
        // through it at tap time, not at setup.
        this.fragment.getViewBinding2().signInButton.setOnClickListener(new SignInClickListener(this));

        // Pressing the keyboard action on the password field calls performClick on the sign-in
        // button. Keyboard submission therefore follows the same path as a tap, including
        // disabling the button.
        CompatHelpers.setImeActionListener(this.fragment.getViewBinding2().passwordInput,
                new SignInView$initViews$1$2(0, this.fragment.getViewBinding2().signInButton, Button.class,
                        "performClick", "performClick()Z", 8));

        // SignInActions instances differ only by their integer argument: 0 and 1 are attached to
        // the two inputs here, and 2 becomes the general-error observer below.
        CompatHelpers.addTextChangedListener(this.fragment.getViewBinding2().emailOrIdInput, new SignInActions(this, 0));

        CompatHelpers.addTextChangedListener(this.fragment.getViewBinding2().passwordInput, new SignInActions(this, 1));

        // Initial focus goes to the email-or-id field through the delayed helper rather than a
        // direct requestFocus call.
        CompatHelpers.requestFocusDelayed(this.fragment.getViewBinding2().emailOrIdInput);
    }


    private final void observeChanges() {
        // Observers are bound to the view lifecycle owner rather than the fragment itself. They
        // are removed when the view is destroyed and do not pile up if the view is recreated.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();

        SignInActions actions = new SignInActions(this, 2);
        EventLiveData generalErrorLive = presenter.generalErrorLive;
        generalErrorLive.observe(viewLifecycleOwner, new ObserverAdapter(20, actions));

        LiveData<String> errorMessageLive = presenter.errorMessageLive;
        SignInView$observeChanges$1$2 onErrorMessage = new SignInView$observeChanges$1$2(1, this, SignInViewBinder.class,
                "onErrorMessage", "onErrorMessage(Ljava/lang/String;)V", 0);
        errorMessageLive.observe(viewLifecycleOwner, new ObserverAdapter(20, onErrorMessage));

        LiveData<Boolean> progress = presenter.progress;
        SignInView$observeChanges$1$3 showProgress = new SignInView$observeChanges$1$3(1, this, SignInViewBinder.class,
                "showProgress", "showProgress(Z)V", 0);
        progress.observe(viewLifecycleOwner, new ObserverAdapter(20, showProgress));

        EventLiveData validationResult = presenter.validationResult;
        // Unlike the other handlers, handleAuth is bound to the fragment, not to this binder, so
        // validation results are acted on by the fragment itself.
        SignInView$observeChanges$1$4 handleAuth = new SignInView$observeChanges$1$4(1, fragment, SignInView.class,
                "handleAuth", "handleAuth(Lcom/evvitia/filesystems/user/auth/AuthRequest;)V", 0);
        validationResult.observe(viewLifecycleOwner, new ObserverAdapter(20, handleAuth));

        EventLiveData emailErrorLive = presenter.emailErrorLive;
        SignInView$observeChanges$1$5 onEmailOrIdHint = new SignInView$observeChanges$1$5(1, this, SignInViewBinder.class,
                "onEmailOrIdHint", "onEmailOrIdHint(Ljava/lang/String;)V", 0);
        emailErrorLive.observe(viewLifecycleOwner, new ObserverAdapter(20, onEmailOrIdHint));

        EventLiveData passwordErrorLive = presenter.passwordErrorLive;
        SignInView$observeChanges$1$6 onPasswordHint = new SignInView$observeChanges$1$6(1, this, SignInViewBinder.class,
                "onPasswordHint", "onPasswordHint(Ljava/lang/String;)V", 0);
        passwordErrorLive.observe(viewLifecycleOwner, new ObserverAdapter(20, onPasswordHint));
    }
}
