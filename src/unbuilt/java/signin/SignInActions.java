/*
 * Sign-in screen callbacks packed into one Function1 and chosen by kind; each reaches the fragment
 * through the view binder and returns Unit.instance. Kinds 0 and 1 receive edited text from the
 * email and password fields.
 */
package signin;

import app.signin.ToDeviceNameArgs;

import com.evvitia.filesystems.user.signin.SignInViewBinder;
import com.evvitia.miravia.user.signin.SignInFragment;

import kotlin.Unit;

import kotlinfunctions.Function1;

import kotlinjvm.Intrinsics;

public final class SignInActions implements Function1 {
    public final int kind;
    public final SignInViewBinder signInPresenter;

    public SignInActions(SignInViewBinder signInViewBinder, int kind) {
        this.kind = kind;
        this.signInPresenter = signInViewBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.e("it", (String) obj);
                // The text itself goes only to Intrinsics.e; an empty error string replaces
                // whatever error the layout showed.
                this.signInPresenter.fragment.getViewBinding2().emailInputLayout.setError("");
                return Unit.instance;
            case 1:
                Intrinsics.e("it", (String) obj);
                // Same as kind 0, for the password layout.
                this.signInPresenter.fragment.getViewBinding2().passwordInputLayout.setError("");
                return Unit.instance;
            default:
                // Any other kind expects a Unit, hides the loading progress, then navigates
                // to the device-name screen.
                Unit it = (Unit) obj;
                SignInFragment fragment = this.signInPresenter.fragment;
                fragment.getMainActivity().setLoadingProgress(false);
                fragment.navigationRouter.navigate(new ToDeviceNameArgs());
                return Unit.instance;
        }
    }
}
