/*
 * Binds a short account form under a ScrollView: user and password inputs, an advanced-options
 * block, one toggle row and the test-and-save bar. bind casts the root, and the constructor fills
 * every field through find. Either all views are present, or a NullPointerException names the
 * first absent id in constructor order.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_azure_files: the views its form looks up. */
public final class AzureFilesBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final com.google.android.material.textfield.TextInputLayout tilUserId;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUserId;
    @NonNull public final com.google.android.material.textfield.TextInputLayout tilPassword;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final app.viewbinding.OptionRowBinding govCloudRow;
    @NonNull public final app.viewbinding.OptionRowBinding optionRow;

    public AzureFilesBinding(@NonNull ScrollView root) {
        this.rootView = root;
        this.tilUserId = find(root, ViewIds.ilUserId);
        this.etUserId = find(root, ViewIds.etUserId);
        this.tilPassword = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        // The found view is handed to bindAdvanced, and the field keeps the binding it returns.
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.govCloudRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilGovtServers));
        // The test-and-save bar uses bindTestBar while the toggle row above uses bindOptionRow,
        // though both fields share one type.
        this.optionRow = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static AzureFilesBinding bind(@NonNull View root) {
        return new AzureFilesBinding((ScrollView) root);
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
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a wrong view type fails as ClassCastException where the
        // constructor assigns the result.
        return (T) view;
    }
}
