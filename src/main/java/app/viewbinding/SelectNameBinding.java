/*
 * Binds the select-name dialog by calling findViewById on the root for each of its twelve views.
 * The constructor is private, so bind is the only way to create it. Unlike the other bindings, no
 * lookup result is checked against null. Each field takes whatever findViewById returns, and its
 * declared type is inferred as the target of the generic call. The root is kept privately and
 * exposed only through getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;

/**
 * Binding of the select-name dialog (d_select_new_name): the name field, the progress row and the
 * password and encryption options of the encrypt / compress actions.
 */
public final class SelectNameBinding implements ViewBinding {
    /**
     * Private here, unlike the other bindings' public roots, so callers reach it only through
     * getRoot.
     */
    @NonNull private final View rootView;
    @NonNull public final TextInputLayout ilName;
    @NonNull public final EditText etName;
    @NonNull public final ProgressBar piProgress;
    @NonNull public final TextView tvProgress;
    @NonNull public final TextInputLayout ilPassword;
    @NonNull public final EditText etPassword;
    @NonNull public final TextInputLayout ilPasswordRepeat;
    @NonNull public final EditText etPasswordRepeat;
    @NonNull public final CheckBox cbEncryptFileBodies;
    @NonNull public final CheckBox cbEncryptFileNames;
    @NonNull public final LinearLayout llEncryptionMethod;
    @NonNull public final Spinner spEncryptionMethod;

    private SelectNameBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById searches the root itself and all its descendants and returns the first view
        // with the id.
        this.ilName = rootView.findViewById(ViewIds.ilName);
        this.etName = rootView.findViewById(ViewIds.etName);
        // The progress bar and its text form the progress row named in the class comment, apart
        // from the name field above.
        this.piProgress = rootView.findViewById(ViewIds.piProgress);
        this.tvProgress = rootView.findViewById(ViewIds.tvProgress);
        // The password, repeat and encryption views belong to the encrypt and compress actions;
        // the lookups do not depend on which action opened the dialog.
        this.ilPassword = rootView.findViewById(ViewIds.ilPassword);
        this.etPassword = rootView.findViewById(ViewIds.etPassword);
        this.ilPasswordRepeat = rootView.findViewById(ViewIds.ilPasswordRepeat);
        this.etPasswordRepeat = rootView.findViewById(ViewIds.etPasswordRepeat);
        this.cbEncryptFileBodies = rootView.findViewById(ViewIds.cbEncryptFileBodies);
        this.cbEncryptFileNames = rootView.findViewById(ViewIds.cbEncryptFileNames);
        this.llEncryptionMethod = rootView.findViewById(ViewIds.llEncryptionMethod);
        this.spEncryptionMethod = rootView.findViewById(ViewIds.spEncryptionMethod);
    }

    @NonNull
    public static SelectNameBinding bind(@NonNull View rootView) {
        // The root's class is not checked, since it is stored as a plain View.
        return new SelectNameBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
