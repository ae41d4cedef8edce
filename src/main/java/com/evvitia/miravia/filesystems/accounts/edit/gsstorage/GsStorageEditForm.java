/*
 * Binds the edit screen for a GsStorage account, which has only email and password. The
 * constructor sets hint icons and copies any passed account into the fields. When the view model
 * already holds an account it locks the email and focuses the password; otherwise it leaves the
 * email editable and focused. getAccountData reads the fields back into an FsAccountGsStorage
 * under the view model's id, and updateFields writes one into them.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsstorage;

import app.viewbinding.GsStorageBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

public final class GsStorageEditForm extends FsAccountEditView {
    public final GsStorageBinding binding;
    /**
     * Always empty, so getFields reports no extra option rows for this account type.
     */
    public final List items;
    public final GsStorageViewModel viewModel;
    public final FsAccountGsStorageFragment fragment;

    public GsStorageEditForm(GsStorageBinding binding, GsStorageViewModel viewModel, FsAccountGsStorageFragment fragment, FsAccountGsStorage storage) {
        super(binding.accountRow, binding.rootView, viewModel, fragment);
        String email;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ScrollView scrollView = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
        this.binding = binding;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.items = java.util.Collections.emptyList();
        String serviceName = fragment.getString(StringIds.IDS_Browse_Btn_GsStorage);
        Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
        // The service name fills the format argument of the shared email hint string.
        String emailHint = fragment.getString(StringIds.IDS_Android_email_or_user_id_field_hint, serviceName);
        Intrinsics.checkNotNullExpressionValue(emailHint, "getString(...)");
        TextInputLayout emailLayout = binding.emailLayout;
        AppCompatEditText emailField = binding.etEmail;
        setInfoIconWithMessage(emailLayout, emailHint);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Android_password_hint);
        AppCompatEditText passwordField = binding.etPassword;
        // The password field's keyboard action hides the keyboard.
        CompatHelpers.setImeActionListener(passwordField, hideKeyboard(passwordField));
        // Prefill writes the fields directly and runs before the mode check, so the later
        // selectAll covers the copied password.
        if (storage != null) {
            email = storage.getEmail();
            emailField.setText(email);
            passwordField.setText(storage.getPassword());
        }
        // The mode follows the view model's account, not storage; passing values for a new account
        // still leaves the email editable.
        if (viewModel.account != null) {
            emailField.setEnabled(false);
            CompatHelpers.requestFocusDelayed(passwordField);
            // Posted so the select-all runs after pending UI work, letting typing replace the
            // whole password.
            passwordField.post(passwordField::selectAll);
        } else {
            emailField.setEnabled(true);
            CompatHelpers.requestFocusDelayed(emailField);
        }
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Bound to the view lifecycle, so the observer is dropped with the view. A sign-in the
        // engine asks for while testing or saving goes to the main screen.
        viewModel.getAuthRequestEvent().observe(owner, request -> fragment.getMainActivity().onAuthRequest(request));
    }

    @Override
    public final Object getAccountData() {
        GsStorageBinding binding = this.binding;
        AppCompatEditText emailField = binding.etEmail;
        Intrinsics.checkNotNullExpressionValue(emailField, "etEmail");
        String trimmedText = CompatHelpers.trimmedText(emailField);
        AppCompatEditText passwordField = binding.etPassword;
        Intrinsics.checkNotNullExpressionValue(passwordField, "etPassword");
        String safeText = CompatHelpers.getTextSafe(passwordField);
        return new FsAccountGsStorage(viewModel.accountId, trimmedText, safeText);
    }

    @Override
    public final List getFields() {
        return items;
    }

    @Override
    public final void updateFields(Object value) {
        // Throws ClassCastException for any other type; a null value fails on the first getter
        // call.
        FsAccountGsStorage account = (FsAccountGsStorage) value;
        GsStorageBinding binding = this.binding;
        binding.etEmail.setText(account.getEmail());
        binding.etPassword.setText(account.getPassword());
    }
}
