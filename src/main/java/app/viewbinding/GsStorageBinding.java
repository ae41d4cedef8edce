/*
 * Binds an account form under a ScrollView root that has an e-mail pair, a password pair and a
 * test-and-save bar. The constructor resolves each id through find in field order. The first id
 * not found throws a NullPointerException naming its resource, so no partly filled binding is ever
 * returned.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_gs_storage: the views its form looks up. */
public final class GsStorageBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final app.viewbinding.OptionRowBinding accountRow;

    public GsStorageBinding(@NonNull ScrollView root) {
        this.rootView = root;
        this.emailLayout = find(root, ViewIds.ilEmail);
        this.etEmail = find(root, ViewIds.etEmail);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        // The bar's container must be found before bindTestBar wraps it into the account row.
        this.accountRow = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static GsStorageBinding bind(@NonNull View root) {
        // A root that is not a ScrollView throws ClassCastException here.
        return new GsStorageBinding((ScrollView) root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /** The view with the id; a missing one is reported by its resource name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName renders the id as package:type/name, which tells which layout lacks
            // which view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
