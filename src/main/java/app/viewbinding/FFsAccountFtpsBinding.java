/*
 * Binds an account form under a ScrollView: server, home folder, user and password inputs, a long
 * run of toggle rows, an advanced-options block and the test-and-save bar. bind casts the root to
 * ScrollView. The constructor looks up each id through find and wraps toggle rows with
 * bindOptionRow, the advanced block with bindAdvanced and the bar with bindTestBar. A missing view
 * aborts construction with a NullPointerException naming it, and a view of the wrong type with a
 * ClassCastException.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_ftps: the views its form looks up. */
public final class FFsAccountFtpsBinding implements ViewBinding {
    @NonNull public final ScrollView root;
    @NonNull public final com.google.android.material.textfield.TextInputLayout serverAddressLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etServerAddress;
    @NonNull public final com.google.android.material.textfield.TextInputLayout homeFolderLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etHomeFolder;
    @NonNull public final com.google.android.material.textfield.TextInputLayout userIdLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etUserId;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull public final app.viewbinding.OptionRowBinding secureMode;
    @NonNull public final app.viewbinding.OptionRowBinding ignoreBadCerts;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final app.viewbinding.OptionRowBinding utf8Encoding;
    @NonNull public final app.viewbinding.OptionRowBinding activeMode;
    @NonNull public final app.viewbinding.OptionRowBinding useEpsv;
    @NonNull public final app.viewbinding.OptionRowBinding implicitMode;
    @NonNull public final app.viewbinding.OptionRowBinding useMdtm;
    @NonNull public final app.viewbinding.OptionRowBinding useMlsd;
    @NonNull public final app.viewbinding.OptionRowBinding useList;
    @NonNull public final app.viewbinding.OptionRowBinding moveLevelOnly;
    @NonNull public final app.viewbinding.OptionRowBinding reuseSession;
    @NonNull public final app.viewbinding.OptionRowBinding testBar;

    /**
     * Lookups run top to bottom, with the advanced block between ignoreBadCerts and utf8Encoding.
     * If ilIgnoreBadCerts and ilUtf8 were both absent, the message would name ilIgnoreBadCerts,
     * and nothing after it would be looked up.
     */
    public FFsAccountFtpsBinding(@NonNull ScrollView root) {
        this.root = root;
        this.serverAddressLayout = find(root, ViewIds.ilServerAddress);
        this.etServerAddress = find(root, ViewIds.etServerAddress);
        this.homeFolderLayout = find(root, ViewIds.ilHomeFolder);
        this.etHomeFolder = find(root, ViewIds.etHomeFolder);
        this.userIdLayout = find(root, ViewIds.ilUserId);
        this.etUserId = find(root, ViewIds.etUserId);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.etPassword = find(root, ViewIds.etPassword);
        // Toggle fields keep the OptionRowBinding built from the found view rather than the view
        // itself.
        this.secureMode = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilSecureConnection));
        this.ignoreBadCerts = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilIgnoreBadCerts));
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.utf8Encoding = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUtf8));
        this.activeMode = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilActiveMode));
        this.useEpsv = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUseEpsv));
        this.implicitMode = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilImplicitMode));
        this.useMdtm = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUseMdtm));
        this.useMlsd = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUseMlsd));
        this.useList = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUseList));
        this.moveLevelOnly = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilMoveLevelOnly));
        this.reuseSession = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilReuseSession));
        // The bar shares the OptionRowBinding type with the toggle rows but is built by
        // bindTestBar.
        this.testBar = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static FFsAccountFtpsBinding bind(@NonNull View root) {
        // Fails with ClassCastException before any lookup when the root is not a ScrollView.
        return new FFsAccountFtpsBinding((ScrollView) root);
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
            // getResourceName gives the id's full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure; the check happens at the constructor's
        // assignment to the declared field type.
        return (T) view;
    }
}
