/*
 * Drives the Azure Files account edit screen. The constructor wires the view binding's user id,
 * password and government-cloud row, labels them with info tips, fills them from a given account,
 * and picks which field is editable and focused. showAccount and updateFields copy an account into
 * the widgets, and getAccountData reads them back into a new FsAccountAzureFiles. getFields hands
 * the base view the toggle and the collapsible advanced section. The account id is never read from
 * the screen; it always comes from the view model, so one edit session keeps one id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles;

import app.viewbinding.AdvancedOptionsBinding;
import app.viewbinding.AzureFilesBinding;
import app.viewbinding.OptionRowBinding;

import app.ui2.CheckboxItem;
import app.ui2.CollapsibleViews;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;

import app.resources4.StringIds;

public final class AzureFilesEditForm extends FsAccountEditView {
    public final AzureFilesBinding viewBinding;
    public final AzureFilesEditViewModel viewModel;
    /**
     * Two entries in fixed order: the government-cloud toggle, then the collapsible advanced
     * options built over that toggle's row. It is built once and returned as-is by getFields.
     */
    public final List sections;
    public final CheckboxItem govtServersToggle;

    @Override
    public final Object getAccountData() {
        AzureFilesBinding azureFilesBinding = this.viewBinding;
        AppCompatEditText appCompatEditText = azureFilesBinding.etUserId;
        String trimmedText = CompatHelpers.trimmedText(appCompatEditText);
        AppCompatEditText appCompatEditText2 = azureFilesBinding.etPassword;
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText2);
        boolean isChecked = this.govtServersToggle.isChecked();
        AzureFilesEditViewModel azureFilesEditViewModel = this.viewModel;
        // getClass() forces a NullPointerException here if the view model is null, before its
        // accountId is read.
        azureFilesEditViewModel.getClass();
        // Example: editing an account whose id is "abc" yields an FsAccountAzureFiles with id
        // "abc" whatever the fields hold, and a new account yields the view model's id "".
        return new FsAccountAzureFiles(azureFilesEditViewModel.accountId, trimmedText, textSafe, isChecked);
    }

    @Override
    public final List getFields() {
        return this.sections;
    }

    @Override
    public final void updateFields(Object account) {
        // Any other account type passed in throws ClassCastException.
        showAccount((FsAccountAzureFiles) account);
    }

    /**
     * Writes user id, password and the government-server flag into the widgets. It serves both the
     * constructor's initial account and base-class refreshes through updateFields.
     */
    public final void showAccount(FsAccountAzureFiles fsAccountAzureFiles) {
        AzureFilesBinding azureFilesBinding = this.viewBinding;
        azureFilesBinding.etUserId.setText(fsAccountAzureFiles.getUserId());
        azureFilesBinding.etPassword.setText(fsAccountAzureFiles.getPassword());
        this.govtServersToggle.setChecked(fsAccountAzureFiles.getUseGovtServers());
    }

    public AzureFilesEditForm(AzureFilesBinding azureFilesBinding, AzureFilesEditViewModel azureFilesEditViewModel, FsAccountAzureFilesFragment fsAccountAzureFilesFragment, FsAccountAzureFiles fsAccountAzureFiles) {
        // The base view receives the option row, root view, view model and fragment before any
        // field of this class is set.
        super(azureFilesBinding.optionRow, azureFilesBinding.rootView, azureFilesEditViewModel, fsAccountAzureFilesFragment);
        this.viewBinding = azureFilesBinding;
        this.viewModel = azureFilesEditViewModel;
        OptionRowBinding govCloudRow = azureFilesBinding.govCloudRow;
        String title = fsAccountAzureFilesFragment.getString(StringIds.IDS_Browse_Str_AzureGovCloud);
        String tip = fsAccountAzureFilesFragment.getString(StringIds.IDS_Browse_Tip_AzureGovCloud);
        // The toggle takes over govCloudRow and shows the localized title and tip text fetched
        // through the fragment.
        this.govtServersToggle = new CheckboxItem(govCloudRow, title, tip);
        AdvancedOptionsBinding advancedOptions = azureFilesBinding.advancedOptions;
        ConstraintLayout govCloudRoot = (ConstraintLayout) govCloudRow.getRoot();
        this.sections = java.util.Arrays.asList(new Listener[]{this.govtServersToggle, new CollapsibleViews(advancedOptions, CompatHelpers.singletonOf(govCloudRoot))});
        TextInputLayout textInputLayout = azureFilesBinding.tilUserId;
        AppCompatEditText appCompatEditText = azureFilesBinding.etUserId;
        setInfoIcon(textInputLayout, StringIds.IDS_Browse_Tip_WindowsAzure_UserID);
        setInfoIcon(azureFilesBinding.tilPassword, StringIds.IDS_Browse_Tip_WindowsAzure_Passwd);
        // The government-cloud row starts hidden; it is the only view given to the
        // CollapsibleViews built over advancedOptions above.
        CompatHelpers.setGone(govCloudRoot);
        AppCompatEditText appCompatEditText2 = azureFilesBinding.etPassword;
        // Pressing the keyboard action key on the password field hides the keyboard.
        CompatHelpers.setImeActionListener(appCompatEditText2, hideKeyboard(appCompatEditText2));
        // With a null account the fields keep whatever the layout gives them.
        if (fsAccountAzureFiles != null) {
            showAccount(fsAccountAzureFiles);
        }
        // An existing account keeps its user id; only new accounts may enter one.
        if (azureFilesEditViewModel.editedAccount != null) {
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
