/*
 * Collects the views of one account form under a ScrollView: text input layouts with their edit
 * fields, an advanced-options block, several toggle rows and a test-and-save bar. bind casts the
 * given root to ScrollView and calls the constructor, which resolves each id from ViewIds through
 * find in a fixed order. Option rows and the bar are found as plain views and then wrapped by
 * OptionRowBinding, and the advanced block by AdvancedOptionsBinding. Construction is all or
 * nothing: the first absent id throws, so a caller never receives a partly filled binding.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_amazon: the views its form looks up. */
public final class AmazonBinding implements ViewBinding {
    @NonNull public final ScrollView root;
    @NonNull public final com.google.android.material.textfield.TextInputLayout s3AddrLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etServerAddress;
    @NonNull public final com.google.android.material.textfield.TextInputLayout initPathLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etHomeFolder;
    @NonNull public final com.google.android.material.textfield.TextInputLayout userIdLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUserId;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final app.viewbinding.OptionRowBinding hostBasedAddrRow;
    @NonNull public final app.viewbinding.OptionRowBinding reducedRedundancyRow;
    @NonNull public final app.viewbinding.OptionRowBinding infrequentAccessRow;
    @NonNull public final app.viewbinding.OptionRowBinding serverEncryptionRow;
    @NonNull public final app.viewbinding.OptionRowBinding requireChecksumRow;
    @NonNull public final app.viewbinding.OptionRowBinding preserveModTimeRow;
    @NonNull public final app.viewbinding.OptionRowBinding usGovCloudRow;
    @NonNull public final com.google.android.material.textfield.TextInputLayout serverEncryptionKeyLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etSseKey;
    @NonNull public final com.google.android.material.textfield.TextInputLayout acpLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etAccessPolicy;
    @NonNull public final com.google.android.material.textfield.TextInputLayout geoLocationLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPreferredRegion;
    @NonNull public final com.google.android.material.textfield.TextInputLayout uploadThreadsLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUpdownThreads;
    @NonNull public final app.viewbinding.OptionRowBinding optionRow;

    /**
     * Lookups run in the order written, so when several views are absent the message names the
     * first of them in this order; for example, a layout lacking both etUserId and etSseKey
     * reports etUserId.
     */
    public AmazonBinding(@NonNull ScrollView root) {
        this.root = root;
        this.s3AddrLayout = find(root, ViewIds.ilServerAddress);
        this.etServerAddress = find(root, ViewIds.etServerAddress);
        this.initPathLayout = find(root, ViewIds.ilHomeFolder);
        this.etHomeFolder = find(root, ViewIds.etHomeFolder);
        this.userIdLayout = find(root, ViewIds.ilUserId);
        this.etUserId = find(root, ViewIds.etUserId);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        // The view found for ilAdvancedOptions is passed to bindAdvanced, and this field holds the
        // binding it returns, not the view itself.
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.hostBasedAddrRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilHostBasedAddr));
        this.reducedRedundancyRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilReducedRedundancy));
        this.infrequentAccessRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilInfrequentAccess));
        this.serverEncryptionRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilServerSideEncryption));
        this.requireChecksumRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilRequireChecksum));
        this.preserveModTimeRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilPreserveModtime));
        this.usGovCloudRow = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUsGovCloud));
        this.serverEncryptionKeyLayout = find(root, ViewIds.ilSseKey);
        this.etSseKey = find(root, ViewIds.etSseKey);
        this.acpLayout = find(root, ViewIds.ilAccessPolicy);
        this.etAccessPolicy = find(root, ViewIds.etAccessPolicy);
        this.geoLocationLayout = find(root, ViewIds.ilPreferredRegion);
        this.etPreferredRegion = find(root, ViewIds.etPreferredRegion);
        this.uploadThreadsLayout = find(root, ViewIds.ilUpdownThreads);
        this.etUpdownThreads = find(root, ViewIds.etUpdownThreads);
        // Unlike the toggle rows above, the view under ilTestSaveBar goes through bindTestBar, yet
        // the result is stored with the same OptionRowBinding type.
        this.optionRow = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static AmazonBinding bind(@NonNull View root) {
        // The cast throws ClassCastException when the root is not a ScrollView, before any child
        // lookup runs.
        return new AmazonBinding((ScrollView) root);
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
            // getResourceName turns the id into its package, type and entry name, so the message
            // identifies the view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast to T is unchecked because T is erased; a view of the wrong type therefore fails
        // with ClassCastException at the caller's assignment to a typed field, not inside this
        // method.
        return (T) view;
    }
}
