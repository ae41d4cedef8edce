package com.evvitia.miravia.filesystems.accounts.edit.gsconnect;

import app.db.ActionRunner;

import app.binding.ActionRunnable;

import app.ui2.CheckboxItem;

import viewbinding.GsConnectBinding;

import app.viewbinding.OptionRowBinding;

import checks.NullChecks;

import app.liveevent.EventLiveData;

import functions.ObserverFunction;

import app.filesystem.ObserverAdapter;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

/**
 * Edit form for a GS Connect account: email, password and one "ignore bad certificates" checkbox.
 */
public final class GsConnectEditForm extends FsAccountEditView {
    public final GsConnectBinding binding;
    public final CheckboxItem ignoreCertsOption;
    public final GsConnectViewModel viewModel;
    public final FsAccountGsConnectFragment fragment;
    /**
     * Holds only the certificate checkbox; getFields hands this list back.
     */
    public final List items;

    public GsConnectEditForm(GsConnectBinding binding, GsConnectViewModel viewModel,
                             FsAccountGsConnectFragment fragment, FsAccountGsConnect staticAccount) {
        super(binding.accountRow, binding.rootView, viewModel, fragment);
        NullChecks.checkNotNullParameter("viewBinding", binding);
        NullChecks.checkNotNullParameter("viewModel", viewModel);
        ScrollView scrollView = binding.rootView;
        NullChecks.checkNotNullExpressionValue("getRoot(...)", scrollView);
        this.binding = binding;
        this.viewModel = viewModel;
        this.fragment = fragment;
        OptionRowBinding optionRowBinding = binding.ignoreCertsRow;
        String ignoreCertsTitle = fragment.getString(StringIds.IDS_Browse_Str_IgnoreBadCerts);
        NullChecks.checkNotNullExpressionValue("getString(...)", ignoreCertsTitle);
        String ignoreCertsTip = fragment.getString(StringIds.IDS_Browse_Tip_IgnoreBadCerts);
        NullChecks.checkNotNullExpressionValue("getString(...)", ignoreCertsTip);
        this.ignoreCertsOption = new CheckboxItem(optionRowBinding, ignoreCertsTitle, ignoreCertsTip);
        // Single-element list, so the certificate checkbox is the only extra field this form
        // reports.
        this.items = CompatHelpers.singletonOf(this.ignoreCertsOption);

        String serviceName = fragment.getString(StringIds.IDS_Browse_Btn_GSConnect);
        NullChecks.checkNotNullExpressionValue("getString(...)", serviceName);
        // The hint is formatted with the service name, so it reads the same way as the other forms
        // that share this string.
        String emailHint = fragment.getString(StringIds.IDS_Android_email_or_user_id_field_hint, serviceName);
        NullChecks.checkNotNullExpressionValue("getString(...)", emailHint);
        TextInputLayout emailLayout = binding.emailLayout;
        AppCompatEditText emailField = binding.etEmail;
        setInfoIconWithMessage(emailLayout, emailHint);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Android_password_hint);
        AppCompatEditText passwordField = binding.etPassword;
        // The password field's IME action is wired up before any text is filled in. Loading an
        // account later does not reattach it.
        CompatHelpers.setImeActionListener(passwordField, new ActionRunner(23, binding));
        // The account passed in fills the fields before the enable/focus choice below. That choice
        // then acts on the loaded values.
        if (staticAccount != null) {
            showAccount(staticAccount);
        }
        // An existing account in the view model keeps its email. The field is locked and focus
        // moves to the password instead.
        if (viewModel.account != null) {
            emailField.setEnabled(false);
            CompatHelpers.requestFocusDelayed(passwordField);
            passwordField.post(new ActionRunnable(17, binding));
        } else {
            emailField.setEnabled(true);
            CompatHelpers.requestFocusDelayed(emailField);
        }
        EventLiveData eventSource = viewModel.stateSource;
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed, not
        // when the fragment is.
        ObserverFunction observerFunction = new ObserverFunction(6, this);
        eventSource.observe(owner, new ObserverAdapter(6, observerFunction));
    }

    @Override
    public final Object getAccountData() {
        GsConnectBinding binding = this.binding;
        AppCompatEditText emailField = binding.etEmail;
        NullChecks.checkNotNullExpressionValue("etEmail", emailField);
        // Email is trimmed but the password is not, so leading or trailing spaces in a password
        // are kept.
        String trimmedText = CompatHelpers.trimmedText(emailField);
        AppCompatEditText passwordField = binding.etPassword;
        NullChecks.checkNotNullExpressionValue("etPassword", passwordField);
        String safeText = CompatHelpers.getTextSafe(passwordField);
        boolean ignoreCerts = ignoreCertsOption.isChecked();
        // The id comes from the view model; it is "" when no account was passed in.
        return new FsAccountGsConnect(viewModel.accountId, trimmedText, safeText, ignoreCerts);
    }

    @Override
    public final List getFields() {
        return items;
    }

    @Override
    public final void updateFields(Object obj) {
        // Throws ClassCastException if given anything other than FsAccountGsConnect.
        showAccount((FsAccountGsConnect) obj);
    }

    /**
     * Overwrites all three fields, including the checkbox, with the account's values; account must
     * be non-null.
     */
    public final void showAccount(FsAccountGsConnect account) {
        NullChecks.checkNotNullParameter("account", account);
        GsConnectBinding binding = this.binding;
        binding.etEmail.setText(account.getEmail());
        binding.etPassword.setText(account.getPassword());
        ignoreCertsOption.setChecked(account.getIgnoreSslCerts());
    }
}
