/*
 * Binds an account form under a ScrollView: user, password and home folder inputs, an
 * advanced-options block, a region input and the test-and-save bar. bind casts the root, and the
 * constructor then resolves each id through find and wraps the advanced block and the bar in their
 * own bindings. It throws on the first absent view, so no field declared non-null is left unset.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_gcs_s3: the views its form looks up. */
public final class FFsAccountGcsS3Binding implements ViewBinding {
    @NonNull public final ScrollView root;
    @NonNull public final com.google.android.material.textfield.TextInputLayout userIdLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUserId;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final com.google.android.material.textfield.TextInputLayout initPathLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etHomeFolder;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final com.google.android.material.textfield.TextInputLayout geoLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPreferredRegion;
    @NonNull public final app.viewbinding.OptionRowBinding testBar;

    public FFsAccountGcsS3Binding(@NonNull ScrollView root) {
        this.root = root;
        this.userIdLayout = find(root, ViewIds.ilUserId);
        this.etUserId = find(root, ViewIds.etUserId);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        // initPathLayout and etHomeFolder are read from the ilHomeFolder and etHomeFolder ids, and
        // geoLayout below from ilPreferredRegion; the field names differ from the ids, so follow
        // the id when tracing a layout change.
        this.initPathLayout = find(root, ViewIds.ilHomeFolder);
        this.etHomeFolder = find(root, ViewIds.etHomeFolder);
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.geoLayout = find(root, ViewIds.ilPreferredRegion);
        this.etPreferredRegion = find(root, ViewIds.etPreferredRegion);
        this.testBar = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static FFsAccountGcsS3Binding bind(@NonNull View root) {
        // A root that is not a ScrollView throws ClassCastException here.
        return new FFsAccountGcsS3Binding((ScrollView) root);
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
        // Erasure leaves this cast unchecked; a view of another type fails with ClassCastException
        // at the constructor's assignment.
        return (T) view;
    }
}
