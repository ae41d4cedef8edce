/*
 * Binds the Amazon account edit screen's views to an FsAccountAmazon. The constructor builds seven
 * labelled checkbox items from option rows and groups the rows' saveButton layouts and four
 * advanced input layouts under the advanced-options binding. It then adds tooltip icons and
 * keyboard-hiding IME actions, and fills the fields when an account is given. populateFields
 * copies an account into the widgets and getAccountData reads them back into a new
 * FsAccountAmazon, so the two must stay in step field for field. Whether the user ID can be edited
 * depends on the view model's account, not on the account passed in.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon;

import java.util.Arrays;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;
import app.resources4.StringIds;
import app.ui2.CheckboxItem;
import app.ui2.CollapsibleViews;
import app.viewbinding.AdvancedOptionsBinding;
import app.viewbinding.AmazonBinding;
import app.viewbinding.OptionRowBinding;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

public final class FsAccountAmazonEditor extends FsAccountEditView {
    public final AmazonBinding viewBinding;
    public final FsAccountAmazonViewModel viewModel;
    /**
     * One CheckboxItem per boolean account setting, each built from its own OptionRowBinding with
     * a label and a tooltip; populateFields sets them and getAccountData reads them in this same
     * order.
     */
    public final CheckboxItem hostBasedAddrControl;
    public final CheckboxItem reducedRedundancyControl;
    public final CheckboxItem infrequentAccessControl;
    public final CheckboxItem serverSideEncryptionControl;
    public final CheckboxItem requireChecksumControl;
    public final CheckboxItem preserveModTimeControl;
    public final CheckboxItem usGovCloudControl;
    /**
     * Eight listeners handed out by getFields: the seven checkbox items in declaration order, then
     * one CollapsibleViews. Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public final List<Listener> controls;

    public FsAccountAmazonEditor(AmazonBinding amazonBinding, FsAccountAmazonViewModel fsAccountAmazonViewModel, FsAccountAmazonFragment fsAccountAmazonFragment, FsAccountAmazon fsAccountAmazon) {
        // Java assigns this class's fields only after super returns, so any overridden method the
        // base constructor calls would still see viewBinding, viewModel and controls as null.
        super(amazonBinding.optionRow, amazonBinding.getRoot(), fsAccountAmazonViewModel, fsAccountAmazonFragment);
        this.viewBinding = amazonBinding;
        this.viewModel = fsAccountAmazonViewModel;
        OptionRowBinding optionRowBinding = amazonBinding.hostBasedAddrRow;
        // Each row pairs a Str and a Tip string id resolved through the fragment, so the fragment
        // must be attached to a context when this constructor runs.
        String string = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_HostBasedAddr);
        String string2 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_HostBasedAddr);
        this.hostBasedAddrControl = new CheckboxItem(optionRowBinding, string, string2);
        OptionRowBinding optionRowBinding2 = amazonBinding.reducedRedundancyRow;
        String string3 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_Redundancy);
        String string4 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_Redundancy);
        this.reducedRedundancyControl = new CheckboxItem(optionRowBinding2, string3, string4);
        OptionRowBinding optionRowBinding3 = amazonBinding.infrequentAccessRow;
        String string5 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_InfrequentAccess);
        String string6 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_InfrequentAccess);
        this.infrequentAccessControl = new CheckboxItem(optionRowBinding3, string5, string6);
        OptionRowBinding optionRowBinding4 = amazonBinding.serverEncryptionRow;
        String string7 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_ServerEncrypt);
        String string8 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_ServerEncrypt);
        this.serverSideEncryptionControl = new CheckboxItem(optionRowBinding4, string7, string8);
        OptionRowBinding optionRowBinding5 = amazonBinding.requireChecksumRow;
        String string9 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_RequireCheckSum);
        String string10 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_RequireCheckSum);
        this.requireChecksumControl = new CheckboxItem(optionRowBinding5, string9, string10);
        OptionRowBinding optionRowBinding6 = amazonBinding.preserveModTimeRow;
        String string11 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_CacheFileModTime);
        String string12 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_CacheFileModTime);
        this.preserveModTimeControl = new CheckboxItem(optionRowBinding6, string11, string12);
        OptionRowBinding optionRowBinding7 = amazonBinding.usGovCloudRow;
        String string13 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Str_UsGovCloud);
        String string14 = fsAccountAmazonFragment.getString(StringIds.IDS_Browse_Tip_UsGovCloud);
        this.usGovCloudControl = new CheckboxItem(optionRowBinding7, string13, string14);
        AdvancedOptionsBinding advancedOptionsBinding = amazonBinding.advancedOptions;
        // The saveButton view of each option row is cast to ConstraintLayout; a layout whose
        // saveButton is another view type would throw ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) optionRowBinding.saveButton;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) optionRowBinding2.saveButton;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) optionRowBinding3.saveButton;
        ConstraintLayout constraintLayout4 = (ConstraintLayout) optionRowBinding4.saveButton;
        ConstraintLayout constraintLayout5 = (ConstraintLayout) optionRowBinding5.saveButton;
        ConstraintLayout constraintLayout6 = (ConstraintLayout) optionRowBinding6.saveButton;
        ConstraintLayout constraintLayout7 = (ConstraintLayout) optionRowBinding7.saveButton;
        TextInputLayout textInputLayout = amazonBinding.serverEncryptionKeyLayout;
        TextInputLayout textInputLayout2 = amazonBinding.acpLayout;
        TextInputLayout textInputLayout3 = amazonBinding.geoLocationLayout;
        TextInputLayout textInputLayout4 = amazonBinding.uploadThreadsLayout;
        // The CollapsibleViews entry ties the advanced-options binding to eleven views: the seven
        // option-row saveButton layouts plus the SSE key, ACP, geo-location and upload-threads
        // input layouts.
        this.controls = Arrays.asList(new Listener[]{this.hostBasedAddrControl, this.reducedRedundancyControl, this.infrequentAccessControl, this.serverSideEncryptionControl, this.requireChecksumControl, this.preserveModTimeControl, this.usGovCloudControl, new CollapsibleViews(advancedOptionsBinding, Arrays.asList(new ViewGroup[]{constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4}))});
        setInfoIcon(amazonBinding.s3AddrLayout, StringIds.IDS_Browse_Tip_S3Addr);
        setInfoIcon(amazonBinding.initPathLayout, StringIds.IDS_Browse_Account_S3_InitPath_Tip);
        setInfoIcon(amazonBinding.userIdLayout, StringIds.IDS_Browse_Tip_AmazonS3_UserID);
        setInfoIcon(amazonBinding.passwordLayout, StringIds.IDS_Browse_Tip_AmazonS3_Passwd);
        setInfoIcon(textInputLayout, StringIds.IDS_Browse_Tip_ServerEncrKey);
        setInfoIcon(textInputLayout2, StringIds.IDS_Browse_Tip_SpecifyACP);
        setInfoIcon(textInputLayout3, StringIds.IDS_Browse_Tip_GeoLocation);
        setInfoIcon(textInputLayout4, StringIds.IDS_Browse_Tip_UploadChunksThreads);
        // Only the password and thread-count fields get an IME action listener here, and each one
        // runs the hideKeyboard action for its own field.
        AppCompatEditText appCompatEditText = amazonBinding.etPassword;
        CompatHelpers.setImeActionListener(appCompatEditText, hideKeyboard(appCompatEditText));
        AppCompatEditText appCompatEditText2 = amazonBinding.etUpdownThreads;
        CompatHelpers.setImeActionListener(appCompatEditText2, hideKeyboard(appCompatEditText2));
        // A null account leaves every field as the layout set it; a non-null one is copied in
        // through populateFields before focus is chosen.
        if (fsAccountAmazon != null) {
            populateFields(fsAccountAmazon);
        }
        AppCompatEditText userIdEdit = amazonBinding.etUserId;
        // When the view model holds an account, the user ID is shown but disabled and the delayed
        // focus goes to the password field; the return then skips the branch that enables the user
        // ID and focuses it instead.
        if (fsAccountAmazonViewModel.account != null) {
            userIdEdit.setEnabled(false);
            CompatHelpers.requestFocusDelayed(appCompatEditText);
            return;
        }
        userIdEdit.setEnabled(true);
        CompatHelpers.requestFocusDelayed(userIdEdit);
    }

    @Override
    public final List<Listener> getFields() {
        return this.controls;
    }

    @Override
    public final void updateFields(Object account) {
        populateFields((FsAccountAmazon) account);
    }

    /**
     * Writes every account value into its widget in one pass. The thread count becomes decimal
     * text, so 4 is shown as "4", which getAccountData parses back. The argument must not be null.
     */
    public final void populateFields(FsAccountAmazon fsAccountAmazon) {
        AmazonBinding amazonBinding = this.viewBinding;
        amazonBinding.etServerAddress.setText(fsAccountAmazon.getServerAddress());
        amazonBinding.etHomeFolder.setText(fsAccountAmazon.getHomeFolder());
        amazonBinding.etUserId.setText(fsAccountAmazon.getUserId());
        amazonBinding.etPassword.setText(fsAccountAmazon.getPassword());
        this.hostBasedAddrControl.setChecked(fsAccountAmazon.getHostBasedAddr());
        this.reducedRedundancyControl.setChecked(fsAccountAmazon.getReducedRedundancy());
        this.infrequentAccessControl.setChecked(fsAccountAmazon.getInfrequentAccess());
        this.serverSideEncryptionControl.setChecked(fsAccountAmazon.getServerSideEncryption());
        this.requireChecksumControl.setChecked(fsAccountAmazon.getRequireChecksum());
        this.preserveModTimeControl.setChecked(fsAccountAmazon.getPreserveModTime());
        this.usGovCloudControl.setChecked(fsAccountAmazon.getUsGovtCloud());
        amazonBinding.etSseKey.setText(fsAccountAmazon.getServerSideEncryptionKey());
        amazonBinding.etAccessPolicy.setText(fsAccountAmazon.getAccessPolicy());
        amazonBinding.etPreferredRegion.setText(fsAccountAmazon.getPreferredRegion());
        amazonBinding.etUpdownThreads.setText(String.valueOf(fsAccountAmazon.getUpDownThreads()));
    }

    @Override
    public final Object getAccountData() {
        String accountId = this.viewModel.arg_accountId;
        AmazonBinding amazonBinding = this.viewBinding;
        AppCompatEditText appCompatEditText = amazonBinding.etServerAddress;
        // The address, home folder, user ID, region and thread count go through trimmedText, so "
        // abc " is stored as "abc". The password, SSE key and access policy are read with
        // getTextSafe and are not passed through the trimming helper.
        String trimmedText = CompatHelpers.trimmedText(appCompatEditText);
        AppCompatEditText appCompatEditText2 = amazonBinding.etHomeFolder;
        String trimmedText2 = CompatHelpers.trimmedText(appCompatEditText2);
        AppCompatEditText userIdEdit = amazonBinding.etUserId;
        String trimmedText3 = CompatHelpers.trimmedText(userIdEdit);
        AppCompatEditText passwordEdit = amazonBinding.etPassword;
        String textSafe = CompatHelpers.getTextSafe(passwordEdit);
        boolean isChecked2 = this.hostBasedAddrControl.isChecked();
        boolean isChecked22 = this.reducedRedundancyControl.isChecked();
        boolean isChecked23 = this.infrequentAccessControl.isChecked();
        boolean isChecked24 = this.serverSideEncryptionControl.isChecked();
        boolean isChecked25 = this.requireChecksumControl.isChecked();
        boolean isChecked26 = this.preserveModTimeControl.isChecked();
        boolean isChecked27 = this.usGovCloudControl.isChecked();
        AppCompatEditText sseKeyEdit = amazonBinding.etSseKey;
        String textSafe2 = CompatHelpers.getTextSafe(sseKeyEdit);
        AppCompatEditText accessPolicyEdit = amazonBinding.etAccessPolicy;
        String textSafe3 = CompatHelpers.getTextSafe(accessPolicyEdit);
        AppCompatEditText appCompatEditText3 = amazonBinding.etPreferredRegion;
        String trimmedText4 = CompatHelpers.trimmedText(appCompatEditText3);
        AppCompatEditText appCompatEditText4 = amazonBinding.etUpdownThreads;
        // toIntOrNull returns null for empty text, non-digits or a value outside int range. So "8"
        // gives 8, while "" and "99999999999" give null and then the default. A negative such as
        // "-2" parses and is kept as -2.
        Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(CompatHelpers.trimmedText(appCompatEditText4));
        // A non-numeric thread count falls back to the default of a fresh account.
        int upDownThreads = intOrNull != null ? intOrNull.intValue()
                : new FsAccountAmazon().getUpDownThreads();
        // The arguments are positional: id, address, home folder, user ID, password, the seven
        // checkbox booleans in declaration order, SSE key, access policy, region and threads.
        // Reordering either side would swap values of the same type without any error.
        return new FsAccountAmazon(accountId, trimmedText, trimmedText2, trimmedText3, textSafe, isChecked2, isChecked22, isChecked23, isChecked24, isChecked25, isChecked26, isChecked27, textSafe2, textSafe3, trimmedText4, upDownThreads);
    }
}
