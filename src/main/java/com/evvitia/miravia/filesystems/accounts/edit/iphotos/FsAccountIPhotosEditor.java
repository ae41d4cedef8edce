/*
 * Builds and runs the edit form for this account type: user ID and password fields plus one
 * checkbox item, with the checkbox row placed under a collapsible advanced-options section. The
 * constructor sets the info icons and the password keyboard action. It then branches on whether
 * the view model holds an existing account: an existing account locks the user ID and focuses the
 * password, while a new one starts unchecked with the user ID editable. getAccountData reads the
 * widgets back into an FsAccountIPhotos under the view model's account ID. fillFields and
 * updateFields push an account's values into the widgets.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos;


import app.ui2.CheckboxItem;
import app.ui2.CollapsibleViews;

import java.util.Arrays;

import app.viewbinding.FsAccountIPhotosBinding;
import app.viewbinding.OptionRowBinding;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;

import app.resources4.StringIds;

public final class FsAccountIPhotosEditor extends FsAccountEditView {
    public final FsAccountIPhotosViewModel viewModel;
    /**
     * Holds the checkbox item and the collapsible section, in that order; getFields returns this
     * same list.
     */
    public final List items;
    public final FsAccountIPhotosBinding viewBinding;
    public final CheckboxItem useChinaServers;

    public FsAccountIPhotosEditor(
            FsAccountIPhotosBinding viewBinding,
            FsAccountIPhotosViewModel viewModel,
            FsAccountIPhotosFragment fragment,
            FsAccountIPhotos account
    ) {
        super(
                viewBinding.optionRow,
                viewBinding.getRoot(),
                viewModel,
                fragment
        );
        this.viewBinding = viewBinding;
        this.viewModel = viewModel;
        OptionRowBinding chinaRow = viewBinding.chinaRow;
        this.useChinaServers = new CheckboxItem(
                chinaRow,
                fragment.getString(StringIds.IDS_Browse_Str_CnICloud),
                fragment.getString(StringIds.IDS_Browse_Tip_CnICloud)
        );
        // Arrays.asList yields a fixed-size list, so adding or removing items later throws
        // UnsupportedOperationException.
        this.items = Arrays.asList(new Listener[]{
                this.useChinaServers,
                new CollapsibleViews(viewBinding.advancedOptions, CompatHelpers.singletonOf(chinaRow.getRoot()))
        });

        AppCompatEditText etUserId = viewBinding.userIdEdit;

        setInfoIcon(
                viewBinding.userIdLayout,
                StringIds.IDS_Browse_Account_Tip_UserID
        );
        setInfoIcon(
                viewBinding.passwordLayout,
                StringIds.IDS_Str_Password
        );
        // The checkbox row starts hidden; its root is the single view handed to the
        // advanced-options CollapsibleViews above.
        CompatHelpers.setGone(chinaRow.getRoot());
        AppCompatEditText etPassword = viewBinding.passwordEdit;
        CompatHelpers.setImeActionListener(etPassword, hideKeyboard(etPassword));
        // A non-null account in the view model means an existing account is being edited; the
        // account argument may still be null, and then the widgets keep whatever they already
        // show.
        if (viewModel.account != null) {
            if (account != null) {
                fillFields(account);
            }
            // The user ID is read-only for existing accounts, so getAccountData returns the same
            // user ID that was loaded.
            etUserId.setEnabled(false);
            CompatHelpers.requestFocusDelayed(etPassword);
            // selectAll is posted to the view's message queue, so it runs after the current setup
            // pass rather than inside it.
            etPassword.post(etPassword::selectAll);
        } else {
            // New accounts always start with the checkbox cleared.
            this.useChinaServers.setChecked(false);
            etUserId.setEnabled(true);
            CompatHelpers.requestFocusDelayed(etUserId);
        }
    }

    @Override
    public final Object getAccountData() {
        // The user ID is trimmed but the password is not, so spaces around a password are kept.
        // For example, "  alice " is saved as "alice". For a new account, the ID comes from the
        // view model as an empty string.
        AppCompatEditText etUserId = this.viewBinding.userIdEdit;
        String userId = CompatHelpers.trimmedText(etUserId);
        AppCompatEditText etPassword = this.viewBinding.passwordEdit;
        String password = CompatHelpers.getTextSafe(etPassword);
        boolean useChinaServers2 = this.useChinaServers.isChecked();
        return new FsAccountIPhotos(this.viewModel.accountId, userId, password, useChinaServers2);
    }

    @Override
    public final List getFields() {
        return this.items;
    }

    @Override
    public final void updateFields(Object account) {
        // Casts without a check, so passing any other account type throws ClassCastException.
        fillFields((FsAccountIPhotos) account);
    }

    /**
     * Requires a non-null account; the getters' values are written straight into the two text
     * fields and the checkbox.
     */
    public final void fillFields(FsAccountIPhotos account) {
        this.viewBinding.userIdEdit.setText(account.getUserId());
        this.viewBinding.passwordEdit.setText(account.getPassword());
        this.useChinaServers.setChecked(account.getUseChinaServers());
    }
}
