/*
 * Binds the edit screen for an iCloud account: user id, password, and a China-servers checkbox
 * placed in a collapsible advanced-options section. The constructor builds the checkbox and its
 * collapsible wrapper and hides the checkbox row. It then either shows an existing account with
 * the user id locked, or resets the form for a new one. getAccountData turns the widgets back into
 * an FsAccountICloud under the view model's id, and updateFields and showAccount write one into
 * them.
 */
package com.evvitia.miravia.filesystems.accounts.edit.icloud;



import app.ui2.CheckboxItem;

import app.ui2.CollapsibleViews;

import java.util.Arrays;

import app.viewbinding.AdvancedOptionsBinding;

import app.viewbinding.ICloudBinding;

import app.viewbinding.OptionRowBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.ui.menu.Listener;

import app.resources4.StringIds;

public final class ICloudEditForm extends FsAccountEditView {
    public final ICloudBinding binding;
    public final ICloudViewModel viewModel;
    /**
     * Backs the China row; getAccountData reads it, showAccount sets it, and the constructor
     * clears it for new accounts.
     */
    public final CheckboxItem chinaServersOption;
    /**
     * Two entries, the checkbox and the collapsible section, typed as Listener; getFields returns
     * this list.
     */
    public final List items;

    public ICloudEditForm(ICloudBinding binding, ICloudViewModel viewModel, FsAccountICloudFragment fragment, FsAccountICloud staticAccount) {
        super(binding.accountRow, binding.rootView, viewModel, fragment);
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ScrollView scrollView = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
        this.binding = binding;
        this.viewModel = viewModel;
        OptionRowBinding optionRowBinding = binding.chinaRow;
        String chinaServersTitle = fragment.getString(StringIds.IDS_Browse_Str_CnICloud);
        Intrinsics.checkNotNullExpressionValue(chinaServersTitle, "getString(...)");
        String hint = fragment.getString(StringIds.IDS_Browse_Tip_CnICloud);
        Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
        this.chinaServersOption = new CheckboxItem(optionRowBinding, chinaServersTitle, hint);
        AdvancedOptionsBinding advancedOptionsBinding = binding.advancedOptions;
        ConstraintLayout chinaRowRoot = (ConstraintLayout) optionRowBinding.getRoot();
        List rowList = CompatHelpers.singletonOf(chinaRowRoot);
        // The China row's root goes to CollapsibleViews with the advanced-options binding, so that
        // section works on it as its list of views.
        this.items = Arrays.asList(new Listener[]{chinaServersOption, new CollapsibleViews(advancedOptionsBinding, rowList)});

        TextInputLayout userIdLayout = binding.userIdLayout;
        AppCompatEditText userIdField = binding.etUserId;
        setInfoIcon(userIdLayout, StringIds.IDS_Browse_Account_Tip_UserID);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Str_Password);
        // The row starts hidden but stays in items, so its checked state still reaches
        // getAccountData.
        CompatHelpers.setGone(chinaRowRoot);
        AppCompatEditText passwordField = binding.etPassword;
        CompatHelpers.setImeActionListener(passwordField, hideKeyboard(passwordField));
        // The decision uses the passed-in account, or the view model's id when none is passed. It returns early, so the
        // reset below only runs for a new account.
        if (staticAccount != null || !"".equals(viewModel.accountId)) {
            if (staticAccount != null) {
                showAccount(staticAccount);
            }
            // Existing account: the user id is locked, and focus and selection go to the password
            // so it can be retyped.
            userIdField.setEnabled(false);
            CompatHelpers.requestFocusDelayed(passwordField);
            // Posted so the select-all runs after pending UI work.
            passwordField.post(passwordField::selectAll);
            return;
        }
        // New account: the China option is forced off, and the user id is editable and focused.
        chinaServersOption.setChecked(false);
        userIdField.setEnabled(true);
        CompatHelpers.requestFocusDelayed(userIdField);
    }

    @Override
    public final Object getAccountData() {
        ICloudBinding binding = this.binding;
        AppCompatEditText userIdField = binding.etUserId;
        Intrinsics.checkNotNullExpressionValue(userIdField, "etUserId");
        String trimmedText = CompatHelpers.trimmedText(userIdField);
        AppCompatEditText passwordField = binding.etPassword;
        Intrinsics.checkNotNullExpressionValue(passwordField, "etPassword");
        String safeText = CompatHelpers.getTextSafe(passwordField);
        boolean checked = chinaServersOption.isChecked();
        return new FsAccountICloud(viewModel.accountId, trimmedText, safeText, checked);
    }

    @Override
    public final List getFields() {
        return items;
    }

    @Override
    public final void updateFields(Object account) {
        showAccount((FsAccountICloud) account);
    }

    /**
     * A null account fails the null check before any widget changes.
     */
    public final void showAccount(FsAccountICloud account) {
        Intrinsics.checkNotNullParameter(account, "account");
        ICloudBinding binding = this.binding;
        binding.etUserId.setText(account.getUserId());
        binding.etPassword.setText(account.getPassword());
        chinaServersOption.setChecked(account.getUseChinaServers());
    }
}
