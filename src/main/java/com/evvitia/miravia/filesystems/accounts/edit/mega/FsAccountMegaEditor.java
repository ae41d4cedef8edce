/*
 * Builds and runs the edit form for this account type, with user ID, password and server address
 * fields and no extra option items. The constructor sets the info icons and the keyboard action.
 * It fills the widgets whenever an account argument is given, then branches on whether the view
 * model holds an existing account. An existing account locks the user ID and focuses the password.
 * A new account writes the view model's default server address into the server field and focuses
 * the user ID. getAccountData reads the three fields back into an FsAccountMega under the view
 * model's account ID. fillFields and updateFields do the reverse.
 */
package com.evvitia.miravia.filesystems.accounts.edit.mega;

import app.viewbinding.FsAccountMegaBinding;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import kotlin.collections.EmptyList;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

public final class FsAccountMegaEditor extends FsAccountEditView {
    public final FsAccountMegaViewModel viewModel;
    /**
     * Always the shared empty list, so getFields reports no extra option items for this form.
     */
    public final EmptyList items;
    public final FsAccountMegaBinding viewBinding;

    public FsAccountMegaEditor(
            FsAccountMegaBinding viewBinding,
            FsAccountMegaViewModel viewModel,
            FsAccountMegaFragment fragment,
            FsAccountMega account
    ) {
        super(
                viewBinding.optionRow,
                viewBinding.getRoot(),
                viewModel,
                fragment
        );
        this.viewBinding = viewBinding;
        this.viewModel = viewModel;
        this.items = EmptyList.INSTANCE;
        AppCompatEditText etUserId = viewBinding.userIdEdit;

        setInfoIcon(
                viewBinding.userIdLayout,
                      StringIds.IDS_Str_UserID
        );
        setInfoIcon(
                viewBinding.passwordLayout,
                      StringIds.IDS_Str_Password
        );
        setInfoIcon(
                viewBinding.serverLayout,
                  StringIds.IDS_Browse_Account_Tip_ServerAddress
        );
        AppCompatEditText etPassword = viewBinding.passwordEdit;
        CompatHelpers.setImeActionListener(etPassword, hideKeyboard(etPassword));
        // Runs before the branch below, so for a new account any server address filled in here is
        // replaced by the default.
        if (account != null) {
            fillFields(account);
        }
        if (this.viewModel.account != null) {
            etUserId.setEnabled(false);
            CompatHelpers.requestFocusDelayed(etPassword);
        } else {
            AppCompatEditText etServerAddress = this.viewBinding.serverAddressEdit;
            // Gives a new account the view model's fixed default server address, which the user
            // can still edit before saving.
            etServerAddress.setText(this.viewModel.defaultServerAddress);
            etUserId.setEnabled(true);
            CompatHelpers.requestFocusDelayed(etUserId);
        }
    }

    @Override
    public final Object getAccountData() {
        AppCompatEditText etUserId = this.viewBinding.userIdEdit;
        String userId = CompatHelpers.trimmedText(etUserId);
        AppCompatEditText etPassword = this.viewBinding.passwordEdit;
        String password = CompatHelpers.getTextSafe(etPassword);
        AppCompatEditText etServerAddress = this.viewBinding.serverAddressEdit;
        // User ID and server address are trimmed, but the password is kept exactly as typed.
        String serverAddress = CompatHelpers.trimmedText(etServerAddress);
        return new FsAccountMega(this.viewModel.accountId, userId, password, serverAddress);
    }

    @Override
    public final List getFields() {
        return this.items;
    }

    @Override
    public final void updateFields(Object account) {
        // Casts without a check, so passing any other account type throws ClassCastException.
        fillFields((FsAccountMega) account);
    }

    /**
     * Requires a non-null account; each getter's value goes straight into its matching text field.
     */
    public final void fillFields(FsAccountMega account) {
        this.viewBinding.userIdEdit.setText(account.getUserId());
        this.viewBinding.passwordEdit.setText(account.getPassword());
        this.viewBinding.serverAddressEdit.setText(account.getServerAddress());
    }
}
