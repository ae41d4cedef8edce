package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import app.viewbinding.OptionRowBinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** Binding of layout f_fs_account_pcloud: the views its form looks up (a root, b e-mail, c password,
 * d/e their layouts, f the test/save bar). */
public final class FsAccountPcloudBinding implements ViewBinding {
    @NonNull public final ScrollView a;
    @NonNull public final com.google.android.material.textfield.TextInputLayout d;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText b;
    @NonNull public final com.google.android.material.textfield.TextInputLayout e;
    @NonNull public final androidx.appcompat.widget.AppCompatEditText c;
    @NonNull public final OptionRowBinding f;

    public FsAccountPcloudBinding(@NonNull ScrollView root) {
        this.a = root;
        this.d = find(root, ViewIds.ilEmail);
        this.b = find(root, ViewIds.etEmail);
        this.e = find(root, ViewIds.ilPassword);
        this.c = find(root, ViewIds.etPassword);
        this.f = OptionRowBinding.bindTestBar(find(root, ViewIds.ilTestSaveBar));
    }

    @NonNull
    public static FsAccountPcloudBinding bind(@NonNull View root) {
        return new FsAccountPcloudBinding((ScrollView) root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return a;
    }

    /** The view with the id; a missing one is reported by its resource name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
