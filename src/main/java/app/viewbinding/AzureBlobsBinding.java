/*
 * Binds an account form under a ScrollView: user and password inputs, an advanced-options block, a
 * thread-count input, a spinner with its surrounding layout, one toggle row and the test-and-save
 * bar. bind casts the root, and the constructor looks each id up through find in the written
 * order, throwing on the first absent one. Nested rows and the advanced block are wrapped by their
 * own binding classes.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_azure_blobs: the views its form looks up. */
public final class AzureBlobsBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final com.google.android.material.textfield.TextInputLayout userIdLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUserId;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final com.google.android.material.textfield.TextInputLayout upDownThreadsLayout;
    @NonNull public final com.google.android.material.textfield.TextInputLayout extraLayout;
    @NonNull public final android.widget.Spinner accessTierSpinner;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUpdownThreads;
    @NonNull public final app.viewbinding.OptionRowBinding govCloudRow;
    @NonNull public final app.viewbinding.OptionRowBinding optionRow;

    public AzureBlobsBinding(@NonNull ScrollView root) {
        this.rootView = root;
        this.userIdLayout = find(root, ViewIds.ilUserId);
        this.etUserId = find(root, ViewIds.etUserId);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.upDownThreadsLayout = find(root, ViewIds.ilUpdownThreads);
        // The view under llAccessTier must be a TextInputLayout and the one under spAccessTier a
        // Spinner; because find's cast is unchecked, a mismatch surfaces only as
        // ClassCastException on these assignments.
        this.extraLayout = find(root, ViewIds.llAccessTier);
        this.accessTierSpinner = find(root, ViewIds.spAccessTier);
        this.etUpdownThreads = find(root, ViewIds.etUpdownThreads);
        this.govCloudRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilGovtServers));
        this.optionRow = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static AzureBlobsBinding bind(@NonNull View root) {
        // Passing anything but a ScrollView fails in the cast here, before any lookup.
        return new AzureBlobsBinding((ScrollView) root);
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
        // A null result means the id is absent below root; throwing instead of returning null
        // keeps any field declared non-null from being left empty.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
