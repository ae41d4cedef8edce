/*
 * Binds an account connection form to its view model. The constructor sets info tips, binds the
 * password field's keyboard action, fills the fields from an existing account and focuses the
 * first field still needing input. getAccountData reads the four fields back into a new account
 * object, and updateFields refills them from an account passed as Object.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp;

import app.viewbinding.ConnectionFormBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

public final class FsAccountAfpEditor extends FsAccountEditView {

    public final ConnectionFormBinding binding;
    public final FsAccountAfpViewModel viewModel2;
    /**
     * getFields returns this same empty instance on every call, so the editor reports no extra
     * field list.
     */
    public final EmptyList emptyFields;

    public FsAccountAfpEditor(@NotNull ConnectionFormBinding viewBinding,
                              @NotNull FsAccountAfpViewModel viewModel,
                              @NotNull FsAccountAfpFragment fragment,
                              @Nullable FsAccountAfp account) {
        super(viewBinding.testSaveBar, viewBinding.getRoot(), viewModel, fragment);
        binding = viewBinding;
        viewModel2 = viewModel;
        emptyFields = EmptyList.INSTANCE;

        // The server address field is the default focus target, used for a new account and for an
        // existing account with an empty server address.
        View focusedView = binding.serverAddressEdit;
        setInfoIcon(binding.serverAddressLayout, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(binding.shareNameLayout, StringIds.IDS_Browse_Account_ShareNameTip);
        setInfoIcon(binding.userIdLayout, StringIds.IDS_Str_UserID);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Str_Password);

        CompatHelpers.setImeActionListener(binding.passwordEdit, hideKeyboard(binding.passwordEdit));
        if (account == null) {
            focusedView.requestFocus();
        } else {
            populateFields(account);
            // Focus the first field that still needs input.
            if (account.getServerAddress().length() != 0) {
                // Example: server "host" with share "" focuses the share field. Server and share
                // both set focuses the user id field, even when the user id is empty.
                if (account.getShareName().length() == 0) {
                    focusedView = binding.shareNameEdit;
                } else {
                    focusedView = binding.userIdEdit;
                }
            }
            focusedView.requestFocus();
        }
    }

    @NotNull @Override public List getFields() {
        return emptyFields;
    }

    @Override public void updateFields(@NotNull Object obj) {
        // Throws ClassCastException if anything other than FsAccountAfp is passed.
        FsAccountAfp afp = (FsAccountAfp) obj;
        populateFields(afp);
    }

    @NotNull @Override public Object getAccountData() {
        TextInputEditText serverAddressEdit = binding.serverAddressEdit;
        String serverAddress = CompatHelpers.trimmedText(serverAddressEdit);
        TextInputEditText shareNameEdit = binding.shareNameEdit;
        String shareName = CompatHelpers.trimmedText(shareNameEdit);
        AppCompatEditText userIdEdit = binding.userIdEdit;
        String userId = CompatHelpers.trimmedText(userIdEdit);
        AppCompatEditText etPassword = binding.passwordEdit;
        // Unlike the other three fields, the password is not passed through trimmedText, so
        // surrounding spaces are kept.
        String password = CompatHelpers.getTextSafe(etPassword);

        FsAccountAfpViewModel viewModel = viewModel2;

        // Builds a new object on each call, taking the id from the view model rather than from the
        // form.
        return new FsAccountAfp(viewModel.getAccountId(), serverAddress, shareName, userId, password);
    }

    /**
     * Overwrites all four fields, discarding any unsaved edits, and is shared by the constructor
     * and updateFields.
     */
    public void populateFields(@NotNull FsAccountAfp account) {
        binding.serverAddressEdit.setText(account.getServerAddress());
        binding.shareNameEdit.setText(account.getShareName());
        binding.userIdEdit.setText(account.getUserId());
        binding.passwordEdit.setText(account.getPassword());
    }
}
