/*
 * Builds the SMB account form: the constructor adds info tips to the four inputs, fills them from
 * an existing account and focuses the first field still empty. getAccountData reads the inputs
 * back into a new FsAccountSmb that carries the view model's accountId, and updateFields and
 * fillFields push an account into the inputs.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import kotlin.collections.EmptyList;

import app.resources4.StringIds;
import app.ui.menu.CompatHelpers;
import app.viewbinding.ConnectionFormBinding;

public final class SmbAccountView extends FsAccountEditView {
    public final ConnectionFormBinding binding;
    public final SmbAccountViewModel viewModel;
    /**
     * Always the empty list, and getFields returns it, so this form exposes no option listeners.
     */
    public final EmptyList options;

    public SmbAccountView(ConnectionFormBinding binding, SmbAccountViewModel viewModel,
                          FsAccountSmbFragment fragment, FsAccountSmb account) {
        super(binding.testSaveBar, binding.getRoot(), viewModel, fragment);
        this.binding = binding;
        this.viewModel = viewModel;
        this.options = EmptyList.INSTANCE;
        TextInputLayout serverAddressLayout = binding.serverAddressLayout;
        View focusView = binding.serverAddressEdit;
        setInfoIcon(serverAddressLayout, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(binding.shareNameLayout, StringIds.IDS_Browse_Account_ShareNameTip);
        setInfoIcon(binding.userIdLayout, StringIds.IDS_Str_UserID);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Str_Password);
        // The keyboard action key on the password field hides the keyboard.
        CompatHelpers.setImeActionListener(binding.passwordEdit, hideKeyboard(binding.passwordEdit));
        // With no account nothing is filled in, so focus goes to the server address field.
        if (account == null) {
            focusView.requestFocus();
        } else {
            fillFields(account);
            // Focus the first field that still needs input.
            if ((account.getServerAddress().length() != 0)) {
                // Example: with a server set and an empty share, focus goes to the share name;
                // with both set, it goes to the user ID; with an empty server address, it stays on
                // the server address field.
                focusView = (account.getShareName().length() == 0)
                        ? binding.shareNameEdit : binding.userIdEdit;
            }
            focusView.requestFocus();
        }
    }

    @Override
    public final Object getAccountData() {
        ConnectionFormBinding binding = this.binding;
        TextInputEditText etServerAddress = binding.serverAddressEdit;
        // Server, share and user ID pass through trimmedText, but the password does not, so its
        // text is not trimmed here.
        String serverAddress = CompatHelpers.trimmedText(etServerAddress);
        TextInputEditText etShareName = binding.shareNameEdit;
        String shareName = CompatHelpers.trimmedText(etShareName);
        AppCompatEditText etUserId = binding.userIdEdit;
        String userId = CompatHelpers.trimmedText(etUserId);
        AppCompatEditText etPassword = binding.passwordEdit;
        String password = CompatHelpers.getTextSafe(etPassword);
        SmbAccountViewModel viewModel = this.viewModel;
        // The id comes from the view model, so an edited account keeps its id and a new one gets
        // the empty string.
        return new FsAccountSmb(viewModel.accountId, serverAddress, shareName, userId, password);
    }

    @Override
    public final List getFields() {
        return this.options;
    }

    @Override
    public final void updateFields(Object account) {
        // Throws ClassCastException if account is not an FsAccountSmb.
        fillFields((FsAccountSmb) account);
    }

    /**
     * Overwrites all four inputs, the password included, without moving focus; both the
     * constructor and updateFields use it.
     */
    public final void fillFields(FsAccountSmb fsAccountSmb) {
        ConnectionFormBinding binding = this.binding;
        binding.serverAddressEdit.setText(fsAccountSmb.getServerAddress());
        binding.shareNameEdit.setText(fsAccountSmb.getShareName());
        binding.userIdEdit.setText(fsAccountSmb.getUserId());
        binding.passwordEdit.setText(fsAccountSmb.getPassword());
    }
}
