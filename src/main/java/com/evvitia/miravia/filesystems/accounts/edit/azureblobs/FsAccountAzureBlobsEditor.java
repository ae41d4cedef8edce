/*
 * Binds the Azure Blob account edit screen to an FsAccountAzureBlobs. The constructor fills an
 * access-tier spinner with the display names of the AccessTier entries, builds one
 * government-cloud checkbox and groups the advanced views under the advanced-options binding. It
 * then fills the fields and picks the focus. populateFields and getAccountData map between the
 * account and the widgets, and both rely on spinner positions matching AccessTier entry order. The
 * user ID is disabled whenever the view model holds an account.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azureblobs;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.viewbinding.AdvancedOptionsBinding;
import app.viewbinding.AzureBlobsBinding;
import app.viewbinding.OptionRowBinding;

import app.ui2.CheckboxItem;
import app.ui2.CollapsibleViews;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.ArrayList;
import java.util.List;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;
import app.resources4.StringIds;

public final class FsAccountAzureBlobsEditor extends FsAccountEditView {
    public final AzureBlobsBinding viewBinding;
    public final FsAccountAzureBlobsViewModel viewModel;
    public final CheckboxItem govCloudControl;
    public final List<Listener> controls;

    public FsAccountAzureBlobsEditor(AzureBlobsBinding azureBlobsBinding, FsAccountAzureBlobsViewModel fsAccountAzureBlobsViewModel, FsAccountAzureBlobsFragment fsAccountAzureBlobsFragment, FsAccountAzureBlobs fsAccountAzureBlobs) {
        super(azureBlobsBinding.optionRow, azureBlobsBinding.getRoot(), fsAccountAzureBlobsViewModel, fsAccountAzureBlobsFragment);
        this.viewBinding = azureBlobsBinding;
        this.viewModel = fsAccountAzureBlobsViewModel;
        Context contextRequireContext = fsAccountAzureBlobsFragment.requireContext();
        List<FsAccountAzureBlobs.AccessTier> entries = FsAccountAzureBlobs.AccessTier.getEntries();
        // Names are added in getEntries order, which for an enum is ordinal order, so spinner
        // position i shows entry i. populateFields selects by ordinal and getAccountData looks up
        // by position, so both depend on this match.
        ArrayList arrayList = new ArrayList<>(entries.size());
        java.util.Iterator<FsAccountAzureBlobs.AccessTier> it = entries.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getDisplayName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(contextRequireContext, android.R.layout.simple_spinner_item, arrayList);
        OptionRowBinding optionRowBinding = azureBlobsBinding.govCloudRow;
        String string = fsAccountAzureBlobsFragment.getString(StringIds.IDS_Browse_Str_AzureGovCloud);
        String string2 = fsAccountAzureBlobsFragment.getString(StringIds.IDS_Browse_Tip_AzureGovCloud);
        this.govCloudControl = new CheckboxItem(optionRowBinding, string, string2);
        AdvancedOptionsBinding advancedOptionsBinding = azureBlobsBinding.advancedOptions;
        ConstraintLayout constraintLayout = (ConstraintLayout) azureBlobsBinding.govCloudRow.saveButton;
        TextInputLayout textInputLayout = azureBlobsBinding.upDownThreadsLayout;
        TextInputLayout textInputLayout2 = azureBlobsBinding.extraLayout;
        // getFields returns these two listeners; the CollapsibleViews entry covers the gov-cloud
        // row's saveButton layout and the thread-count and extra input layouts.
        this.controls = Arrays.asList(new Listener[]{this.govCloudControl, new CollapsibleViews(advancedOptionsBinding, Arrays.asList(new ViewGroup[]{constraintLayout, textInputLayout, textInputLayout2}))});
        AppCompatEditText textInputEditText = azureBlobsBinding.etUserId;
        setInfoIcon(azureBlobsBinding.userIdLayout, StringIds.IDS_Browse_Tip_WindowsAzure_UserID);
        setInfoIcon(azureBlobsBinding.passwordLayout, StringIds.IDS_Browse_Tip_WindowsAzure_Passwd);
        setInfoIcon(azureBlobsBinding.upDownThreadsLayout, StringIds.IDS_Browse_Tip_UploadChunksThreads);
        // This is the same gov-cloud saveButton view that was handed to CollapsibleViews above;
        // here it is set gone.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) azureBlobsBinding.govCloudRow.saveButton;
        CompatHelpers.setGone(constraintLayout2);
        AppCompatEditText appCompatEditText = azureBlobsBinding.etPassword;
        CompatHelpers.setImeActionListener(appCompatEditText, hideKeyboard(appCompatEditText));
        AppCompatEditText appCompatEditText2 = azureBlobsBinding.etUpdownThreads;
        CompatHelpers.setImeActionListener(appCompatEditText2, hideKeyboard(appCompatEditText2));
        // The adapter is attached before the fields are filled, since attaching it resets the selection.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        azureBlobsBinding.accessTierSpinner.setAdapter(arrayAdapter);
        if (fsAccountAzureBlobs != null) {
            populateFields(fsAccountAzureBlobs);
        }
        // This immediate focus request on the user ID runs first. The delayed request in the
        // branch below runs later and targets the password field when an account exists, or the
        // user ID otherwise.
        textInputEditText.requestFocus();
        if (this.viewModel.account != null) {
            textInputEditText.setEnabled(false);
            CompatHelpers.requestFocusDelayed(appCompatEditText);
        } else {
            textInputEditText.setEnabled(true);
            CompatHelpers.requestFocusDelayed(textInputEditText);
        }
    }

    @Override
    public final List<Listener> getFields() {
        return this.controls;
    }

    @Override
    public final void updateFields(Object account) {
        // Any type other than FsAccountAzureBlobs throws ClassCastException, and null fails inside
        // populateFields.
        populateFields((FsAccountAzureBlobs) account);
    }

    public final void populateFields(FsAccountAzureBlobs fsAccountAzureBlobs) {
        AzureBlobsBinding azureBlobsBinding = this.viewBinding;
        azureBlobsBinding.etUserId.setText(fsAccountAzureBlobs.getUserId());
        azureBlobsBinding.etPassword.setText(fsAccountAzureBlobs.getPassword());
        this.govCloudControl.setChecked(fsAccountAzureBlobs.getUseGovtServers());
        azureBlobsBinding.etUpdownThreads.setText(String.valueOf(fsAccountAzureBlobs.getUpDownThreads()));
        // The tier's ordinal is used as the spinner position, so the entry with ordinal 2 selects
        // row 2. This needs the adapter already attached.
        azureBlobsBinding.accessTierSpinner.setSelection(fsAccountAzureBlobs.getAccessTier().ordinal());
    }

    @Override
    public final Object getAccountData() {
        AzureBlobsBinding azureBlobsBinding = this.viewBinding;
        // With nothing selected the position is -1 (AdapterView.INVALID_POSITION). getOrNull
        // returns null for that or for any index past the list, and the tier then falls back to
        // Default.
        int selectedItemPosition = azureBlobsBinding.accessTierSpinner.getSelectedItemPosition();
        FsAccountAzureBlobs.AccessTier accessTier = CollectionsKt.getOrNull(FsAccountAzureBlobs.AccessTier.getEntries(), selectedItemPosition);
        if (accessTier == null) {
            accessTier = FsAccountAzureBlobs.AccessTier.Default;
        }
        AppCompatEditText textInputEditText = azureBlobsBinding.etUserId;
        String strTrimmedText = CompatHelpers.trimmedText(textInputEditText);
        AppCompatEditText appCompatEditText = azureBlobsBinding.etPassword;
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText);
        boolean isChecked2 = this.govCloudControl.isChecked();
        AppCompatEditText appCompatEditText2 = azureBlobsBinding.etUpdownThreads;
        Integer intOrNull = StringsKt.toIntOrNull(CompatHelpers.trimmedText(appCompatEditText2));
        // A non-numeric thread count falls back to the default of a fresh account.
        int upDownThreads = intOrNull != null ? intOrNull.intValue()
                : new FsAccountAzureBlobs().getUpDownThreads();
        // The tier is stored by its getStorageName value, not as the enum. The user ID is trimmed,
        // the password is read with getTextSafe, and the id comes from the view model rather than
        // from a field.
        return new FsAccountAzureBlobs(this.viewModel.arg_accountId, strTrimmedText, textSafe, isChecked2, accessTier.getStorageName(), upDownThreads);
    }
}
