/*
 * Builds the FTPS account edit form. The constructor wraps eleven option checkboxes as
 * CheckboxItems, with labels and tips looked up through the fragment, and groups nine of their
 * rows under the advanced-options view. It also attaches info icons to four text fields, then
 * either copies a passed account into the widgets or applies three defaults. getFields hands the
 * base view the checkboxes plus the collapsible group, while updateFields and setAccount push an
 * FsAccountFtps into the widgets. getAccountData reads the widgets back into a new FsAccountFtps
 * keyed by the view model's account id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps;

import java.util.Arrays;


import app.viewbinding.FFsAccountFtpsBinding;

import app.ui2.CheckboxItem;
import app.ui2.CollapsibleViews;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.ui.menu.CompatHelpers;

import app.resources4.StringIds;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

public final class FtpsAccountForm extends FsAccountEditView {
    public final FFsAccountFtpsBinding binding;
    /**
     * Kept only to read accountId when getAccountData builds the account.
     */
    public final FtpsAccountViewModel viewModel7;
    public final CheckboxItem ignoreBadCerts;
    public final CheckboxItem implicitMode;
    public final CheckboxItem secureMode;
    public final CheckboxItem utf8Encoding;
    public final CheckboxItem useEpsv;
    public final CheckboxItem activeMode;
    public final CheckboxItem useMlsd;
    public final CheckboxItem useMdtm;
    public final CheckboxItem useList;
    public final CheckboxItem moveLevelOnly;
    public final CheckboxItem reuseSession;
    /**
     * Twelve entries returned by getFields: the eleven CheckboxItems in constructor order, then
     * one CollapsibleViews.
     */
    public final List switches;

    public FtpsAccountForm(FFsAccountFtpsBinding viewBinding, FtpsAccountViewModel viewModel,
                           FsAccountFtpsFragment fragment, FsAccountFtps account) {
        super(viewBinding.testBar, viewBinding.root, viewModel, fragment);
        this.binding = viewBinding;
        this.viewModel7 = viewModel;
        // Each CheckboxItem pairs a checkbox binding with a label and a tip, both resolved now
        // through fragment.getString, so the fragment must already be able to resolve resources
        // when the form is built.
        this.secureMode = new CheckboxItem(this.binding.secureMode, fragment.getString(StringIds.IDS_Browse_Str_SecureMode), fragment.getString(StringIds.IDS_Browse_Tip_SecureMode));
        this.ignoreBadCerts = new CheckboxItem(this.binding.ignoreBadCerts, fragment.getString(StringIds.IDS_Browse_Str_IgnoreBadCerts), fragment.getString(StringIds.IDS_Browse_Tip_IgnoreBadCerts));
        this.utf8Encoding = new CheckboxItem(this.binding.utf8Encoding, fragment.getString(StringIds.IDS_Browse_Str_UTF8_encoding), fragment.getString(StringIds.IDS_Browse_Tip_UTF8_encoding));
        this.activeMode = new CheckboxItem(this.binding.activeMode, fragment.getString(StringIds.IDS_Browse_Str_ActiveMode), fragment.getString(StringIds.IDS_Browse_Tip_ActiveMode));
        this.useEpsv = new CheckboxItem(this.binding.useEpsv, fragment.getString(StringIds.IDS_Browse_Str_UseEPSV_FTP), fragment.getString(StringIds.IDS_Browse_Tip_UseEPSV_FTP));
        this.implicitMode = new CheckboxItem(this.binding.implicitMode, fragment.getString(StringIds.IDS_Browse_Str_ImplicitMode), fragment.getString(StringIds.IDS_Browse_Tip_ImplicitMode));
        this.useMdtm = new CheckboxItem(this.binding.useMdtm, fragment.getString(StringIds.IDS_Browse_Str_UseMDTM_FTP), fragment.getString(StringIds.IDS_Browse_Tip_UseMDTM_FTP));
        this.useMlsd = new CheckboxItem(this.binding.useMlsd, fragment.getString(StringIds.IDS_Browse_Str_UseMLSD_FTP), fragment.getString(StringIds.IDS_Browse_Tip_UseMLSD_FTP));
        this.useList = new CheckboxItem(this.binding.useList, fragment.getString(StringIds.IDS_Browse_Str_FtpListLa), fragment.getString(StringIds.IDS_Browse_Tip_FtpListLa));
        this.moveLevelOnly = new CheckboxItem(this.binding.moveLevelOnly, fragment.getString(StringIds.IDS_Browse_Str_MoveLevelOnly), fragment.getString(StringIds.IDS_Browse_Tip_MoveLevelOnly));
        this.reuseSession = new CheckboxItem(this.binding.reuseSession, fragment.getString(StringIds.IDS_Browse_Str_SessionReuse), fragment.getString(StringIds.IDS_Browse_Tip_SessionReuse));
        // Arrays.asList yields a fixed-size list, so callers of getFields cannot add or remove
        // entries. The CollapsibleViews entry ties advancedOptions to the root rows of nine
        // checkboxes; secureMode and ignoreBadCerts are outside that group. Each root is cast to
        // ConstraintLayout, and a root of another type throws ClassCastException here.
        this.switches = Arrays.asList(this.secureMode, this.ignoreBadCerts, this.utf8Encoding, this.activeMode, this.useEpsv, this.implicitMode,
                this.useMdtm, this.useMlsd, this.useList, this.moveLevelOnly, this.reuseSession,
                new CollapsibleViews(this.binding.advancedOptions, Arrays.asList(
                        (ConstraintLayout) this.binding.utf8Encoding.getRoot(), (ConstraintLayout) this.binding.activeMode.getRoot(),
                        (ConstraintLayout) this.binding.useEpsv.getRoot(), (ConstraintLayout) this.binding.implicitMode.getRoot(),
                        (ConstraintLayout) this.binding.useMdtm.getRoot(), (ConstraintLayout) this.binding.useMlsd.getRoot(),
                        (ConstraintLayout) this.binding.useList.getRoot(), (ConstraintLayout) this.binding.moveLevelOnly.getRoot(),
                        (ConstraintLayout) this.binding.reuseSession.getRoot())));

        setInfoIcon(this.binding.serverAddressLayout, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(this.binding.homeFolderLayout, StringIds.IDS_Browse_Account_HomeFolderTip);
        setInfoIcon(this.binding.userIdLayout, StringIds.IDS_Browse_Tip_FTP_UserID);
        setInfoIcon(this.binding.passwordLayout, StringIds.IDS_Str_Password);

        // Only the password field gets an IME action listener, built by the base class's
        // hideKeyboard for that field.
        CompatHelpers.setImeActionListener(this.binding.etPassword, hideKeyboard(this.binding.etPassword));

        // A non-null account means editing, and every field and checkbox is overwritten from it. A
        // null account means creating: only utf8Encoding, useMlsd and reuseSession are set
        // checked, and the other eight checkboxes and the text fields keep the state the binding
        // started with.
        if (account != null) {
            setAccount(account);
        } else { // Set default settings
            this.utf8Encoding.setChecked(true);
            this.useMlsd.setChecked(true);
            this.reuseSession.setChecked(true);
        }

        // Focus is requested on the server address field after the widgets have been filled.
        CompatHelpers.requestFocusDelayed(this.binding.etServerAddress);
    }

    @Override
    public final List getFields() {
        return this.switches;
    }

    @Override
    public final void updateFields(Object data) {
        setAccount((FsAccountFtps) data);
    }

    @Override
    public final Object getAccountData() {
        String serverAddress = CompatHelpers.trimmedText(this.binding.etServerAddress);
        String homeFolder = CompatHelpers.trimmedText(this.binding.etHomeFolder);
        String userId = CompatHelpers.trimmedText(this.binding.etUserId);
        String password = CompatHelpers.getTextSafe(this.binding.etPassword);
        boolean secureMode = this.secureMode.isChecked();
        boolean ignoreBadCerts = this.ignoreBadCerts.isChecked();
        boolean utf8Encoding = this.utf8Encoding.isChecked();
        boolean activeMode = this.activeMode.isChecked();
        boolean useEpsv = this.useEpsv.isChecked();
        boolean implicitMode = this.implicitMode.isChecked();
        boolean useMdtm = this.useMdtm.isChecked();
        boolean useMlsd = this.useMlsd.isChecked();
        boolean useList = this.useList.isChecked();
        boolean moveLevelOnly = this.moveLevelOnly.isChecked();
        boolean reuseSession = this.reuseSession.isChecked();

        // The sixteen arguments are positional and eleven are booleans, so a swapped pair would
        // still compile; this order must match the FsAccountFtps constructor. The id is the view
        // model's, which is "" when no account was passed in.
        return new FsAccountFtps(this.viewModel7.accountId, serverAddress, homeFolder, userId, password, secureMode, ignoreBadCerts,
                utf8Encoding, activeMode, useEpsv, implicitMode, useMdtm, useMlsd, useList, moveLevelOnly, reuseSession);
    }

    /**
     * Overwrites every widget, including user edits, and does not check account for null.
     * getSecureConnection feeds secureMode and getEnableUtf8Encoding feeds utf8Encoding; these are
     * the only two getters whose names differ from their checkbox.
     */
    public final void setAccount(FsAccountFtps account) {
        this.binding.etServerAddress.setText(account.getServerAddress());
        this.binding.etHomeFolder.setText(account.getHomeFolder());
        this.binding.etUserId.setText(account.getUserId());
        this.binding.etPassword.setText(account.getPassword());
        this.secureMode.setChecked(account.getSecureConnection());
        this.ignoreBadCerts.setChecked(account.getIgnoreBadCerts());
        this.utf8Encoding.setChecked(account.getEnableUtf8Encoding());
        this.activeMode.setChecked(account.getActiveMode());
        this.useEpsv.setChecked(account.getUseEpsv());
        this.implicitMode.setChecked(account.getImplicitMode());
        this.useMdtm.setChecked(account.getUseMdtm());
        this.useMlsd.setChecked(account.getUseMlsd());
        this.useList.setChecked(account.getUseList());
        this.moveLevelOnly.setChecked(account.getMoveLevelOnly());
        this.reuseSession.setChecked(account.getReuseSession());
    }
}
