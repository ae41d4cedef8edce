/*
 * Binds a WebDAV account form under a ScrollView root. It holds four text pairs (server address,
 * home folder, user id and password), five option rows, an advanced-options section and a
 * test-and-save bar. The constructor resolves each id through find in field order. The first id
 * not found throws a NullPointerException naming its resource, so a returned binding has every
 * field set. Container views are passed on to OptionRowBinding or AdvancedOptionsBinding only
 * after they are found.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_webdav: the views its form looks up. */
public final class WebdavAccountEditBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final com.google.android.material.textfield.TextInputLayout serverAddressLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText serverAddressEdit;
    /**
     * Named for the DAV root but filled from the ilHomeFolder id, as its paired edit text below
     * is.
     */
    @NonNull public final com.google.android.material.textfield.TextInputLayout davRootLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText homeFolderEdit;
    @NonNull public final com.google.android.material.textfield.TextInputLayout userIdLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText userIdEdit;
    @NonNull public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText passwordEdit;
    @NonNull public final app.viewbinding.OptionRowBinding secureModeOption;
    @NonNull public final app.viewbinding.OptionRowBinding ignoreBadCertsOption;
    @NonNull public final app.viewbinding.AdvancedOptionsBinding advancedOptions;
    @NonNull public final app.viewbinding.OptionRowBinding utf8EncodingOption;
    @NonNull public final app.viewbinding.OptionRowBinding winInetOption;
    @NonNull public final app.viewbinding.OptionRowBinding certificate;
    @NonNull public final app.viewbinding.OptionRowBinding testSaveBar;

    public WebdavAccountEditBinding(@NonNull ScrollView root) {
        this.rootView = root;
        // Lookups run in field order, so when several views are absent the error names the first
        // in this sequence.
        this.serverAddressLayout = find(root, ViewIds.ilServerAddress);
        this.serverAddressEdit = find(root, ViewIds.etServerAddress);
        this.davRootLayout = find(root, ViewIds.ilHomeFolder);
        this.homeFolderEdit = find(root, ViewIds.etHomeFolder);
        this.userIdLayout = find(root, ViewIds.ilUserId);
        this.userIdEdit = find(root, ViewIds.etUserId);
        this.passwordLayout = find(root, ViewIds.ilPassword);
        this.passwordEdit = find(root, ViewIds.etPassword);
        // Secure-connection, bad-certificate, UTF-8, WinInet and certificate containers are all
        // wrapped by bindOptionRow, while only the last container is bound with bindTestBar.
        this.secureModeOption = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilSecureConnection));
        this.ignoreBadCertsOption = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilIgnoreBadCerts));
        // The advanced-options section gets its own binding type, unlike the option rows around
        // it.
        this.advancedOptions = AdvancedOptionsBinding.bindAdvanced(find(root, ViewIds.ilAdvancedOptions));
        this.utf8EncodingOption = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilUtf8));
        this.winInetOption = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilWinNetBased));
        this.certificate = OptionRowBinding.bindOptionRow(find(root, ViewIds.ilCert));
        this.testSaveBar = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static WebdavAccountEditBinding bind(@NonNull View root) {
        // A root that is not a ScrollView throws ClassCastException before any lookup.
        return new WebdavAccountEditBinding((ScrollView) root);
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
            // getResourceName gives the id's package:type/name, so the message says which entry
            // the inflated layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
