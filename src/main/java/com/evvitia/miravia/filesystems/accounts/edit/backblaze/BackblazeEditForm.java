/*
 * Drives the Backblaze account edit screen. The constructor ties the view binding's user id,
 * password and up/down thread fields to info tips, fills them from a given account, and chooses
 * which field is editable and focused. showAccount and updateFields write an account into the
 * widgets. getAccountData reads them back into a new FsAccountBackblaze carrying the view model's
 * account id. getFields gives the base view one collapsible advanced section holding the thread
 * field.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze;

import app.viewbinding.BackblazeBinding;

import app.ui2.CollapsibleViews;

import androidx.appcompat.widget.AppCompatEditText;


import com.google.android.material.textfield.TextInputLayout;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

public final class BackblazeEditForm extends FsAccountEditView {
    public final BackblazeEditViewModel viewModel;
    /**
     * One entry: the advanced-options collapsible wrapping the thread-count input layout.
     */
    public final List sections;
    public final BackblazeBinding viewBinding;

    @Override
    public final Object getAccountData() {
        String accountId = this.viewModel.accountId;
        AppCompatEditText appCompatEditText = this.viewBinding.etUserId;
        String trimmedText = CompatHelpers.trimmedText(appCompatEditText);
        AppCompatEditText appCompatEditText2 = this.viewBinding.etPassword;
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText2);
        AppCompatEditText appCompatEditText3 = this.viewBinding.etUpdownThreads;
        String trimmedText2 = CompatHelpers.trimmedText(appCompatEditText3);
        // Example: "8" gives 8, and "-3" or "0" pass through unchanged because no range is checked
        // here. "", "x8" or "3000000000" give null, and the fallback is the thread count of a
        // scratch account built with 5, the same value defaultAccount uses.
        Integer num = kotlin.text.StringsKt.toIntOrNull(trimmedText2);
        // Without a number in the field the default thread count is used.
        return new FsAccountBackblaze(accountId, trimmedText, textSafe, num != null ? num.intValue() : new FsAccountBackblaze("", "", "", 5).getUpDownThreads());
    }

    @Override
    public final List getFields() {
        return this.sections;
    }

    @Override
    public final void updateFields(Object account) {
        // Any other account type passed in throws ClassCastException.
        showAccount((FsAccountBackblaze) account);
    }

    /**
     * Used for the constructor's initial account and for base-class refreshes through
     * updateFields.
     */
    public final void showAccount(FsAccountBackblaze fsAccountBackblaze) {
        BackblazeBinding backblazeBinding = this.viewBinding;
        backblazeBinding.etUserId.setText(fsAccountBackblaze.getUserId());
        backblazeBinding.etPassword.setText(fsAccountBackblaze.getPassword());
        // The count is shown as decimal text, which getAccountData parses back.
        backblazeBinding.etUpdownThreads.setText(String.valueOf(fsAccountBackblaze.getUpDownThreads()));
    }

    public BackblazeEditForm(BackblazeBinding backblazeBinding, BackblazeEditViewModel backblazeEditViewModel, FsAccountBackblazeFragment fsAccountBackblazeFragment, FsAccountBackblaze fsAccountBackblaze) {
        // The base view receives the option row, root view, view model and fragment before any
        // field of this class is set.
        super(backblazeBinding.optionRow, backblazeBinding.rootView, backblazeEditViewModel, fsAccountBackblazeFragment);
        this.viewBinding = backblazeBinding;
        this.viewModel = backblazeEditViewModel;
        TextInputLayout textInputLayout = backblazeBinding.tilUpdownThreads;
        // The thread field's layout is the only view the collapsible controls.
        this.sections = CompatHelpers.singletonOf(new CollapsibleViews(backblazeBinding.advancedOptions, CompatHelpers.singletonOf(textInputLayout)));
        AppCompatEditText appCompatEditText = backblazeBinding.etUserId;
        setInfoIcon(backblazeBinding.tilUserId, StringIds.IDS_Browse_Tip_Backblaze_UserID);
        setInfoIcon(backblazeBinding.tilPassword, StringIds.IDS_Browse_Tip_Backblaze_Passwd);
        setInfoIcon(textInputLayout, StringIds.IDS_Browse_Tip_UploadChunksThreads);
        AppCompatEditText appCompatEditText2 = backblazeBinding.etPassword;
        // Both the password and thread fields hide the keyboard on their action key.
        CompatHelpers.setImeActionListener(appCompatEditText2, hideKeyboard(appCompatEditText2));
        CompatHelpers.setImeActionListener(backblazeBinding.etUpdownThreads, hideKeyboard(backblazeBinding.etUpdownThreads));
        // With a null account the fields keep whatever the layout gives them.
        if (fsAccountBackblaze != null) {
            showAccount(fsAccountBackblaze);
        }
        // An existing account keeps its user id; only new accounts may enter one.
        if (backblazeEditViewModel.editedAccount != null) {
            appCompatEditText.setEnabled(false);
            // Focus goes to the password, since the user id field was just disabled.
            CompatHelpers.requestFocusDelayed(appCompatEditText2);
            return;
        }
        // A new account gets an editable user id, which receives the delayed focus.
        appCompatEditText.setEnabled(true);
        CompatHelpers.requestFocusDelayed(appCompatEditText);
    }
}
