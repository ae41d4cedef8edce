/*
 * Gives the basic-auth form's views typed names: the email and password fields with their input
 * layouts, an account description field, an error line and the auth button. bind wraps a root that
 * is already inflated. The constructor resolves each child through find and throws for the first
 * one that is missing.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;

/**
 * Binding of f_auth_basic, the basic-auth prompt of a file-system account (no generated binding in the first
 * commit): the members FsAccountBasicAuthView, AuthButtonClickListener and PerformClickAction use.
 */
public final class FAuthBasicBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final EditText emailField;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final EditText passwordField;
    @NonNull public final EditText edTxtAccountDescription;
    @NonNull public final TextView txtVError;
    @NonNull public final Button authButton;
    /** The same views under the names FsAccountBasicAuthView uses. */
    @NonNull public final Button btnAuthAccount;
    @NonNull public final EditText edTxtPassword;

    private FAuthBasicBinding(View rootView) {
        this.rootView = rootView;
        // Field names differ from their ids: emailLayout and emailField come from
        // inputLayoutEmailOrId and edTxtEmailOrId, and authButton comes from btnAuthAccount.
        this.emailLayout = find(rootView, ViewIds.inputLayoutEmailOrId);
        this.emailField = find(rootView, ViewIds.edTxtEmailOrId);
        this.passwordLayout = find(rootView, ViewIds.inputLayoutPassword);
        this.passwordField = find(rootView, ViewIds.edTxtPassword);
        this.edTxtAccountDescription = find(rootView, ViewIds.edTxtAccountDescription);
        this.txtVError = find(rootView, ViewIds.txtVError);
        this.authButton = find(rootView, ViewIds.btnAuthAccount);
        // These aliases are assigned after the lookups they copy, so they are never null. Because
        // they point at the same objects, a click listener set through btnAuthAccount replaces one
        // set through authButton.
        this.btnAuthAccount = authButton;
        this.edTxtPassword = passwordField;
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static FAuthBasicBinding bind(@NonNull View rootView) {
        return new FAuthBasicBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
