/*
 * Binds the sign-up form by looking up ten ids below the root, in a fixed order, and handing the
 * array of found views to a private constructor. That constructor casts each slot to its field's
 * type, so the order of the id array and of the slot indexes must stay the same. A missing id
 * stops binding with a NullPointerException naming its resource. A view of an unexpected class
 * fails as a ClassCastException in the constructor.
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
 * The sign-up form (f_registration) as SignUpFragment reads it: e-mail, password, its repeat, user name,
 * the sign-up button and the general error line. Written from its caller (exists nowhere).
 */
public final class RegistrationBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final EditText emailInput;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final EditText passwordInput;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final EditText confirmPasswordInput;
    @NonNull public final TextInputLayout confirmPasswordLayout;
    @NonNull public final EditText userNameInput;
    @NonNull public final TextInputLayout userNameLayout;
    @NonNull public final Button signUpButton;
    @NonNull public final TextView errorText;

    /**
     * Slot i of v holds the view for the i-th id in bind, for example v[8] is the btSignUp view
     * cast to Button and v[9] is txtVError cast to TextView.
     */
    private RegistrationBinding(View root, View[] v) {
        this.root = root;
        this.emailInput = (EditText) v[0];
        this.emailLayout = (TextInputLayout) v[1];
        this.passwordInput = (EditText) v[2];
        this.passwordLayout = (TextInputLayout) v[3];
        this.confirmPasswordInput = (EditText) v[4];
        this.confirmPasswordLayout = (TextInputLayout) v[5];
        this.userNameInput = (EditText) v[6];
        this.userNameLayout = (TextInputLayout) v[7];
        this.signUpButton = (Button) v[8];
        this.errorText = (TextView) v[9];
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RegistrationBinding bind(@NonNull View rootView) {
        // Input and layout ids alternate for each field, and the last two entries are the button
        // and the error text; reordering this list without changing the constructor's indexes puts
        // views into the wrong fields.
        int[] ids = {ViewIds.edTxtEmail, ViewIds.inputLayoutEmail, ViewIds.edTxtPassword, ViewIds.inputLayoutPassword,
                ViewIds.edTxtConfirmPassword, ViewIds.inputLayoutConfirmPassword, ViewIds.edTxtUserName,
                ViewIds.inputLayoutUserName, ViewIds.btSignUp, ViewIds.txtVError};
        View[] views = new View[ids.length];
        // The loop stops at the first absent id, so only that one is reported even when several
        // are missing.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Reached only when all ten slots are non-null.
        return new RegistrationBinding(rootView, views);
    }
}
