/*
 * Binds the edit screen for a GsConnect account: email and password fields plus one
 * ignore-bad-certificates checkbox. The constructor sets hint icons and prefills from a passed
 * account. It then picks one of two modes: for an existing account the email is locked and focus
 * goes to the password, and for a new one the email stays editable and focused. getAccountData
 * reads the widgets back into a new FsAccountGsConnect under the view model's account id, while
 * updateFields and showAccount write an account's values into the same three widgets.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsconnect;

import app.ui2.CheckboxItem;

import app.viewbinding.GsConnectBinding;

import app.viewbinding.OptionRowBinding;

import kotlin.jvm.internal.Intrinsics;


import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

public final class GsConnectEditForm extends FsAccountEditView {
    public final GsConnectBinding binding;
    /**
     * Wraps the ignoreCertsRow; getAccountData reads its checked state and showAccount sets it.
     */
    public final CheckboxItem ignoreCertsOption;
    public final GsConnectViewModel viewModel;
    public final FsAccountGsConnectFragment fragment;
    /**
     * Holds only the checkbox; getFields hands this same list to the base view.
     */
    public final List items;

    public GsConnectEditForm(GsConnectBinding binding, GsConnectViewModel viewModel,
                             FsAccountGsConnectFragment fragment, FsAccountGsConnect staticAccount) {
        super(binding.accountRow, binding.rootView, viewModel, fragment);
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ScrollView scrollView = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
        this.binding = binding;
        this.viewModel = viewModel;
        this.fragment = fragment;
        OptionRowBinding optionRowBinding = binding.ignoreCertsRow;
        String ignoreCertsTitle = fragment.getString(StringIds.IDS_Browse_Str_IgnoreBadCerts);
        Intrinsics.checkNotNullExpressionValue(ignoreCertsTitle, "getString(...)");
        String ignoreCertsTip = fragment.getString(StringIds.IDS_Browse_Tip_IgnoreBadCerts);
        Intrinsics.checkNotNullExpressionValue(ignoreCertsTip, "getString(...)");
        this.ignoreCertsOption = new CheckboxItem(optionRowBinding, ignoreCertsTitle, ignoreCertsTip);
        this.items = CompatHelpers.singletonOf(this.ignoreCertsOption);

        String serviceName = fragment.getString(StringIds.IDS_Browse_Btn_GSConnect);
        Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
        // The service name is passed as the format argument of the shared email hint string.
        String emailHint = fragment.getString(StringIds.IDS_Android_email_or_user_id_field_hint, serviceName);
        Intrinsics.checkNotNullExpressionValue(emailHint, "getString(...)");
        TextInputLayout emailLayout = binding.emailLayout;
        AppCompatEditText emailField = binding.etEmail;
        setInfoIconWithMessage(emailLayout, emailHint);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Android_password_hint);
        AppCompatEditText passwordField = binding.etPassword;
        // The password field's keyboard action hides the keyboard.
        CompatHelpers.setImeActionListener(passwordField, hideKeyboard(passwordField));
        // A passed account fills the fields before the mode is chosen, so the selectAll below
        // covers prefilled text.
        if (staticAccount != null) {
            showAccount(staticAccount);
        }
        // The mode follows the view model's account, not staticAccount, so prefilled values for a
        // new account still leave the email editable.
        if (viewModel.account != null) {
            emailField.setEnabled(false);
            CompatHelpers.requestFocusDelayed(passwordField);
            // Posted to the view's queue rather than run now, so the whole password is selected
            // once pending UI work is done and typing replaces it.
            passwordField.post(passwordField::selectAll);
        } else {
            emailField.setEnabled(true);
            CompatHelpers.requestFocusDelayed(emailField);
        }
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed, not
        // when the fragment is. A sign-in the engine asks for goes to the main screen.
        viewModel.getAuthRequestEvent().observe(owner, request -> fragment.getMainActivity().onAuthRequest(request));
    }

    @Override
    public final Object getAccountData() {
        GsConnectBinding binding = this.binding;
        AppCompatEditText emailField = binding.etEmail;
        Intrinsics.checkNotNullExpressionValue(emailField, "etEmail");
        String trimmedText = CompatHelpers.trimmedText(emailField);
        AppCompatEditText passwordField = binding.etPassword;
        Intrinsics.checkNotNullExpressionValue(passwordField, "etPassword");
        String safeText = CompatHelpers.getTextSafe(passwordField);
        boolean ignoreCerts = ignoreCertsOption.isChecked();
        return new FsAccountGsConnect(viewModel.accountId, trimmedText, safeText, ignoreCerts);
    }

    @Override
    public final List getFields() {
        return items;
    }

    @Override
    public final void updateFields(Object account) {
        showAccount((FsAccountGsConnect) account);
    }

    /**
     * Overwrites all three inputs; a null account fails the null check with an exception before
     * any widget changes.
     */
    public final void showAccount(FsAccountGsConnect account) {
        Intrinsics.checkNotNullParameter(account, "account");
        GsConnectBinding binding = this.binding;
        binding.etEmail.setText(account.getEmail());
        binding.etPassword.setText(account.getPassword());
        ignoreCertsOption.setChecked(account.getIgnoreSslCerts());
    }
}
