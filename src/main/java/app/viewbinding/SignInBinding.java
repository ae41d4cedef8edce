/*
 * Binds the sign-in form by looking up six ids below the root and passing the found views, cast to
 * their types, to a public constructor. The constructor also lets a caller build the binding from
 * views it already holds, without any lookup. bind stops at the first id not found with a
 * NullPointerException that names its resource. The order of the id array must match the casts
 * into the constructor's parameters.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;

/**
 * The sign-in form (f_sign_in) as SignInFragment reads it: e-mail or id, password, the sign-in
 * button and the general error line. Written from its caller (exists nowhere).
 */
public final class SignInBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final EditText emailOrIdInput;
    @NonNull public final TextInputLayout emailOrIdLayout;
    @NonNull public final EditText passwordInput;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final Button signInButton;
    @NonNull public final TextView errorText;

    /**
     * Stores the given views as they are and does no lookup of its own.
     */
    public SignInBinding(@NonNull View root, @NonNull EditText emailOrIdInput, @NonNull TextInputLayout emailOrIdLayout,
                         @NonNull EditText passwordInput, @NonNull TextInputLayout passwordLayout,
                         @NonNull Button signInButton, @NonNull TextView errorText) {
        this.root = root;
        this.emailOrIdInput = emailOrIdInput;
        this.emailOrIdLayout = emailOrIdLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.signInButton = signInButton;
        this.errorText = errorText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SignInBinding bind(@NonNull View rootView) {
        // The password pair uses the ids etPassword and ilPassword, the same ones that the account
        // forms resolve; the others are this form's own.
        int[] ids = {ViewIds.edTxtEmailOrId, ViewIds.inputLayoutEmailOrId, ViewIds.etPassword, ViewIds.ilPassword,
                ViewIds.btnSignIn, ViewIds.txtVError};
        View[] views = new View[ids.length];
        // The first absent id throws, so later ids are not looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[0] to views[5] follow the id order above: for example views[4] is btnSignIn cast
        // to Button, and a view of another class throws ClassCastException here.
        return new SignInBinding(rootView, (EditText) views[0], (TextInputLayout) views[1], (EditText) views[2],
                (TextInputLayout) views[3], (Button) views[4], (TextView) views[5]);
    }
}
