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

/**
 * Form for an AFP account that fills its four fields from an account and builds a new FsAccountAfp
 * from their current text.
 */
public final class FsAccountAfpEditor extends FsAccountEditView {

    public final ConnectionFormBinding binding;
    public final FsAccountAfpViewModel viewModel2;
    public final EmptyList emptyFields;

    public FsAccountAfpEditor(@NotNull ConnectionFormBinding viewBinding,
                              @NotNull FsAccountAfpViewModel viewModel,
                              @NotNull FsAccountAfpFragment fragment,
                              @Nullable FsAccountAfp account) {
        super(viewBinding.optionRow, viewBinding.getRoot(), viewModel, fragment);
        binding = viewBinding;
        viewModel2 = viewModel;
        emptyFields = EmptyList.INSTANCE;

        View focusedView = binding.etServerAddress;
        setInfoIcon(binding.tilServerAddress, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(binding.tilShareName, StringIds.IDS_Browse_Account_ShareNameTip);
        setInfoIcon(binding.tilUserId, StringIds.IDS_Str_UserID);
        setInfoIcon(binding.tilPassword, StringIds.IDS_Str_Password);

        CompatHelpers.setImeAction(binding.etPassword, new HideKeyboardAction(binding, 0));
        if (account == null) {
            focusedView.requestFocus();
        } else {
            populateFields(account);
            // Focus the first field that still needs input.
            if (account.getServerAddress().length() != 0) {
                if (account.getShareName().length() == 0) {
                    focusedView = binding.etShareName;
                } else {
                    focusedView = binding.etUserId;
                }
            }
            focusedView.requestFocus();
        }
    }

    @NotNull @Override public List getFields() {
        // Always the shared read-only empty list, so no fields are reported here.
        return emptyFields;
    }

    @Override public void updateFields2(@NotNull Object obj) {
        // Throws ClassCastException if anything but an FsAccountAfp is passed.
        FsAccountAfp afp = (FsAccountAfp) obj;
        populateFields(afp);
    }

    @NotNull @Override public Object getAccountData() {
        TextInputEditText serverAddressEdit = binding.etServerAddress;
        String serverAddress = CompatHelpers.getInputText(serverAddressEdit);
        TextInputEditText shareNameEdit = binding.etShareName;
        String shareName = CompatHelpers.getInputText(shareNameEdit);
        AppCompatEditText userIdEdit = binding.etUserId;
        String userId = CompatHelpers.getInputText(userIdEdit);
        AppCompatEditText etPassword = binding.etPassword;
        String password = CompatHelpers.getPasswordText(etPassword);

        FsAccountAfpViewModel viewModel = viewModel2;

        // The id comes from the view model, not the form, so saving keeps the account's identity.
        return new FsAccountAfp(viewModel.accountId, serverAddress, shareName, userId, password);
    }

    /**
     * Overwrites every field, password included, replacing any typed text.
     */
    public void populateFields(@NotNull FsAccountAfp account) {
        binding.etServerAddress.setText(account.getServerAddress());
        binding.etShareName.setText(account.getShareName());
        binding.etUserId.setText(account.getUserId());
        binding.etPassword.setText(account.getPassword());
    }
}
