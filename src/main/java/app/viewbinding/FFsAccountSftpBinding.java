/*
 * Holds an already resolved set of views for one account form: a ScrollView root, edit fields,
 * input layouts, option-row bindings and an advanced-options binding. Unlike the other account
 * bindings here, it performs no lookup and has no bind method. Whoever calls the constructor must
 * already have found every view, and getRoot returns the root it was given.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of layout f_fs_account_sftp, made by FsAccountSftpBinder; fields in the binder's order. */
public final class FFsAccountSftpBinding implements ViewBinding {
    @NonNull public final ScrollView a;
    @NonNull public final AppCompatEditText b;
    @NonNull public final AppCompatEditText c;
    @NonNull public final AppCompatEditText d;
    @NonNull public final AppCompatEditText e;
    @NonNull public final AdvancedOptionsBinding f;
    @NonNull public final TextInputLayout g;
    @NonNull public final TextInputLayout h;
    @NonNull public final OptionRowBinding i;
    @NonNull public final TextInputLayout j;
    @NonNull public final OptionRowBinding k;
    @NonNull public final TextInputLayout l;
    @NonNull public final OptionRowBinding m;

    /**
     * Parameters are stored one to one, in order, into a through m, so a caller must pass them in
     * exactly this sequence; for example the ninth argument, the OptionRowBinding named
     * ilPrivateKey, ends up in i.
     */
    public FFsAccountSftpBinding(@NonNull ScrollView root, @NonNull AppCompatEditText etHomeFolder,
            @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etServerAddress,
            @NonNull AppCompatEditText etUserId, @NonNull AdvancedOptionsBinding ilAdvancedOptions,
            @NonNull TextInputLayout ilHomeFolder, @NonNull TextInputLayout ilPassword,
            @NonNull OptionRowBinding ilPrivateKey, @NonNull TextInputLayout ilServerAddress,
            @NonNull OptionRowBinding ilTestSaveBar, @NonNull TextInputLayout ilUserId,
            @NonNull OptionRowBinding ilUtf8) {
        this.a = root;
        this.b = etHomeFolder;
        this.c = etPassword;
        this.d = etServerAddress;
        this.e = etUserId;
        this.f = ilAdvancedOptions;
        this.g = ilHomeFolder;
        this.h = ilPassword;
        this.i = ilPrivateKey;
        this.j = ilServerAddress;
        this.k = ilTestSaveBar;
        this.l = ilUserId;
        this.m = ilUtf8;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return a;
    }
}
