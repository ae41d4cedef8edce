/*
 * Builds the binding in its constructor. bind casts the root to ScrollView, then the constructor
 * looks up eight input views and the test/save bar through find in a fixed order, stopping at the
 * first missing one. The bar's view is handed to OptionRowBinding.bindTestBar, which binds its own
 * five children.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_smb_account: the views its form looks up. */
public final class ConnectionFormBinding implements ViewBinding {
    @NonNull public final ScrollView root;
    @NonNull public final com.google.android.material.textfield.TextInputLayout serverAddressLayout;
    @NonNull public final com.google.android.material.textfield.TextInputEditText serverAddressEdit;
    @NonNull public final com.google.android.material.textfield.TextInputLayout shareNameLayout;
    @NonNull public final com.google.android.material.textfield.TextInputEditText shareNameEdit;
    @NonNull public final com.google.android.material.textfield.TextInputLayout userIdLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText userIdEdit;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText passwordEdit;
    @NonNull public final app.viewbinding.OptionRowBinding testSaveBar;

    public ConnectionFormBinding(@NonNull ScrollView root) {
        this.root = root;
        this.serverAddressLayout = find(root, ViewIds.ilServerAddress);
        this.serverAddressEdit = find(root, ViewIds.etServerAddress);
        this.shareNameLayout = find(root, ViewIds.ilShareName);
        this.shareNameEdit = find(root, ViewIds.etShareName);
        this.userIdLayout = find(root, ViewIds.ilUserId);
        this.userIdEdit = find(root, ViewIds.etUserId);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.passwordEdit = find(root, ViewIds.etPassword);
        // find is inferred as View here, the type bindTestBar accepts, so the bar only has to
        // exist at this point. Its root type and children are then checked by bindTestBar.
        this.testSaveBar = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static ConnectionFormBinding bind(@NonNull View root) {
        // The cast comes first, so a root that is not a ScrollView throws ClassCastException
        // before any view is looked up.
        return new ConnectionFormBinding((ScrollView) root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    /** The view with the id; a missing one is reported by its resource name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast to T is unchecked and erased. A view of the wrong type therefore throws
        // ClassCastException where the result is assigned in the constructor, not inside find.
        return (T) view;
    }
}
