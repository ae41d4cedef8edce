/*
 * Builds the FsAccountGcsS3 edit form from its view binding. It adds info icons to four layouts,
 * puts only the geo layout under the advanced-options collapsible group, and fills the text fields
 * from a passed account. The user id field stays editable only while the view model holds no
 * account. getAccountData reads the four text fields back into a new FsAccountGcsS3 keyed by the
 * view model's id, and updateFields refills them through setAccount.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3;

import app.viewbinding.FFsAccountGcsS3Binding;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.ui2.CollapsibleViews;

import app.resources4.StringIds;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

public final class GcsS3AccountForm extends FsAccountEditView {
    public final FFsAccountGcsS3Binding binding;
    public final List inputFields;
    public final GcsS3AccountViewModel viewModel8;

    public GcsS3AccountForm(FFsAccountGcsS3Binding viewBinding, GcsS3AccountViewModel viewModel, FsAccountGcsS3Fragment fragment, FsAccountGcsS3 account) {
        super(viewBinding.testBar, viewBinding.root, viewModel, fragment);
        this.binding = viewBinding;
        this.viewModel8 = viewModel;
        TextInputLayout geoLayout = viewBinding.geoLayout;
        // The field list holds a single CollapsibleViews that ties advancedOptions to geoLayout
        // alone; singletonOf builds both the outer and the inner list.
        this.inputFields = CompatHelpers.singletonOf(new CollapsibleViews(viewBinding.advancedOptions, CompatHelpers.singletonOf(geoLayout)));
        setInfoIcon(viewBinding.userIdLayout, StringIds.IDS_Browse_Tip_GCloud_S3_UserID);
        setInfoIcon(viewBinding.passwordLayout, StringIds.IDS_Browse_Tip_GCloud_S3_Passwd);
        setInfoIcon(viewBinding.initPathLayout, StringIds.IDS_Browse_Account_S3_InitPath_Tip);
        AppCompatEditText etPassword = viewBinding.etPassword;
        setInfoIcon(geoLayout, StringIds.IDS_Browse_Tip_GeoLocation);
        // Both the password and the preferred-region fields get a hide-keyboard IME action
        // listener.
        CompatHelpers.setImeActionListener(etPassword, hideKeyboard(etPassword));
        CompatHelpers.setImeActionListener(viewBinding.etPreferredRegion, hideKeyboard(viewBinding.etPreferredRegion));
        // With no account, the text fields keep their binding state; unlike the FTPS form, no
        // defaults are applied.
        if (account != null) {
            setAccount(account);
        }
        AppCompatEditText etUserId = viewBinding.etUserId;
        // Tests the view model's account rather than the constructor parameter: user id is locked
        // when an account was passed to the view model and editable when creating.
        etUserId.setEnabled(viewModel.account == null);
        CompatHelpers.requestFocusDelayed(viewBinding.etHomeFolder);
    }

    @Override // com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
    public final Object getAccountData() {
        FFsAccountGcsS3Binding binding = this.binding;
        AppCompatEditText etUserId = binding.etUserId;
        String userId = CompatHelpers.trimmedText(etUserId);
        AppCompatEditText etPassword = binding.etPassword;
        String password = CompatHelpers.getTextSafe(etPassword);
        AppCompatEditText etHomeFolder = binding.etHomeFolder;
        String homeFolder = CompatHelpers.trimmedText(etHomeFolder);
        AppCompatEditText etPreferredRegion = binding.etPreferredRegion;
        return new FsAccountGcsS3(this.viewModel8.accountId, userId, password, homeFolder, CompatHelpers.trimmedText(etPreferredRegion));
    }

    @Override // com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
    public final List getFields() {
        return this.inputFields;
    }

    @Override // com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
    public final void updateFields(Object data) {
        setAccount((FsAccountGcsS3) data);
    }

    /**
     * Fills the four text fields only. account must be non-null, and updateFields casts its
     * argument to FsAccountGcsS3 before calling this.
     */
    public final void setAccount(FsAccountGcsS3 account) {
        FFsAccountGcsS3Binding binding = this.binding;
        binding.etUserId.setText(account.getUserId());
        binding.etPassword.setText(account.getPassword());
        binding.etHomeFolder.setText(account.getHomeFolder());
        binding.etPreferredRegion.setText(account.getPreferredRegion());
    }
}
