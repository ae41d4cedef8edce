/*
 * Holds typed references to the share-folder dialog's message, email input, read-only check box,
 * error text and progress bar, all looked up once from one inflated layout. inflate is the only
 * way in: it inflates d_share_folder, optionally attaches the root, and then the private
 * constructor resolves every child through find, so a binding either has all six views or is never
 * built.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;

/**
 * Binding of d_share_folder, the share-folder dialog's content (no generated binding in the first commit): the
 * views ShareFolderDialog hands its ShareFolderView.
 */
public final class DShareFolderBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextInputLayout ilEmail;
    @NonNull public final EditText etEmail;
    @NonNull public final CheckBox cbReadOnly;
    @NonNull public final TextView tvError;
    @NonNull public final ProgressBar progressBar;

    private DShareFolderBinding(View rootView) {
        this.rootView = rootView;
        this.tvMessage = find(rootView, ViewIds.tvMessage);
        this.ilEmail = find(rootView, ViewIds.ilEmail);
        this.etEmail = find(rootView, ViewIds.etEmail);
        this.cbReadOnly = find(rootView, ViewIds.cbReadOnly);
        this.tvError = find(rootView, ViewIds.tvError);
        this.progressBar = find(rootView, ViewIds.progressBar);
    }

    /**
     * The type parameter lets each field take the found view without a cast at the call site. A
     * view of the wrong class therefore fails with ClassCastException at the field assignment, not
     * here. A missing id throws with its resource name and stops construction before later fields
     * are read.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static DShareFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root afterwards. The inflater
        // still uses parent to resolve the root's layout params.
        View root = inflater.inflate(com.evvitia.miravia.R.layout.d_share_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DShareFolderBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
