/*
 * Binds an account form under a ScrollView made of user and password inputs, an advanced-options
 * block, a thread-count input and the test-and-save bar. The constructor resolves each id through
 * find in the order written and stores the results, wrapping the advanced block and the bar in
 * their own bindings. bind only casts the root and delegates.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_backblaze: the views its form looks up. */
public final class BackblazeBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final com.google.android.material.textfield.TextInputLayout tilUserId;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUserId;
    @NonNull public final com.google.android.material.textfield.TextInputLayout tilPassword;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final com.google.android.material.textfield.TextInputLayout tilUpdownThreads;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUpdownThreads;
    @NonNull public final app.viewbinding.OptionRowBinding optionRow;

    /**
     * The constructor is public and takes a ScrollView directly, so callers may skip bind and its
     * cast; the lookups are the same either way.
     */
    public BackblazeBinding(@NonNull ScrollView root) {
        this.rootView = root;
        this.tilUserId = find(root, ViewIds.ilUserId);
        this.etUserId = find(root, ViewIds.etUserId);
        this.tilPassword = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.tilUpdownThreads = find(root, ViewIds.ilUpdownThreads);
        this.etUpdownThreads = find(root, ViewIds.etUpdownThreads);
        this.optionRow = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static BackblazeBinding bind(@NonNull View root) {
        return new BackblazeBinding((ScrollView) root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /** The view with the id; a missing one is reported by its resource name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // A missing id ends construction with a NullPointerException whose message carries the
        // id's resource name, for example the entry for etUpdownThreads when only that view is
        // absent.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
