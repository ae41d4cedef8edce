/*
 * Binds the WebDAV account edit form. It has text fields for server, home folder, user id and
 * password, switch rows for secure mode, ignoring bad certificates, UTF-8 and WinInet, and a
 * client-certificate row. On construction it fills the form from an existing account or turns
 * UTF-8 on for a new one, asks the view model to apply a picked file, and then refreshes the
 * certificate row. The certificate path lives only in the view model: the row is redrawn from
 * getCertificatePath, and createAccount does not pass it on.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav

import ui.FormItem
import ui.FormMessage
import ui.FormMessageRes
import ui.FormMessageText
import ui.hide
import ui.rawText
import ui.requestInputFocus
import ui.setOnDoneAction
import ui.trimmedText
import strings.StringRes
import utils.KeyboardUtils
import options.AdvancedOptionsItem
import options.CertificateOptionItem
import options.SwitchOptionItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountWebdavBinding

class FsAccountWebdavView(
    private val viewBinding: FsAccountWebdavBinding,
    private val viewModel: FsAccountWebdavViewModel,
    fragment: MainFragment,
    account: FsAccountWebdav?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    /**
     * The option items are built in declaration order before init runs, so initViews can already
     * set their checked state.
     */
    private val secureModeOption = SwitchOptionItem(
        viewBinding.ilSecureConnection, fragment.getString(StringRes.IDS_Browse_Str_SecureMode),
        fragment.getString(StringRes.IDS_Browse_Tip_SecureMode)
    )
    private val ignoreCertsOption = SwitchOptionItem(
        viewBinding.ilIgnoreBadCerts, fragment.getString(StringRes.IDS_Browse_Str_IgnoreBadCerts),
        fragment.getString(StringRes.IDS_Browse_Tip_IgnoreBadCerts)
    )
    private val utf8Option = SwitchOptionItem(
        viewBinding.ilUtf8, fragment.getString(StringRes.IDS_Browse_Str_UTF8_encoding),
        fragment.getString(StringRes.IDS_Browse_Tip_UTF8_encoding)
    )
    private val winNetOption = SwitchOptionItem(
        viewBinding.ilWinNetBased, fragment.getString(StringRes.IDS_Browse_Str_WinInet),
        fragment.getString(StringRes.IDS_Browse_Tip_ClientCert)
    )
    /**
     * The trailing lambda routes clicks on the certificate row to onCertClick.
     */
    private val certOption = CertificateOptionItem(
        viewBinding.ilCert, fragment.getString(StringRes.IDS_Browse_Str_ClientCert),
        fragment.getString(StringRes.IDS_Browse_Tip_ClientCert)
    ) {
        onCertClick()
    }
    /**
     * Only the UTF-8, WinInet and certificate rows are grouped under advanced options. The
     * secure-mode and ignore-certs rows stay outside the group.
     */
    private val advancedOptions = AdvancedOptionsItem(
        viewBinding.ilAdvancedOptions, listOf(
            viewBinding.ilUtf8.root, viewBinding.ilWinNetBased.root,
            viewBinding.ilCert.root
        )
    )

    init {
        initViews(account)
    }

    private fun initViews(account: FsAccountWebdav?) {
        viewBinding.ilServerAddress.setTip(StringRes.IDS_Browse_Account_Tip_ServerAddress)
        viewBinding.ilHomeFolder.setTip(StringRes.IDS_Browse_Account_DavRootTip)
        viewBinding.ilUserId.setTip(StringRes.IDS_Browse_Account_Tip_UserID)
        viewBinding.ilPassword.setTip(StringRes.IDS_Str_Password)
        // The UTF-8 row is hidden, yet utf8Option keeps a checked state that createAccount still
        // reads.
        viewBinding.ilUtf8.root.hide()
        viewBinding.etPassword.setOnDoneAction {
            KeyboardUtils.hideKeyboard(viewBinding.etPassword)
        }
        if (account != null) {
            showAccount(account)
        } else {
            // New accounts default to UTF-8 on. Existing ones take enableUtf8Encoding through
            // showAccount.
            utf8Option.setChecked(true)
        }
        // This call comes before updateCertificateView, so the row reflects whatever path the view
        // model holds after it.
        viewModel.applyPickedFile()
        updateCertificateView()
        // Focus always goes to the server address, unlike the SMB form, which picks the first
        // empty field.
        viewBinding.etServerAddress.requestInputFocus()
    }

    private fun onCertClick() {
        // The row is redrawn from getCertificatePath right after selectCertificate returns.
        viewModel.selectCertificate()
        updateCertificateView()
    }

    // Shows the chosen certificate path, or the default tip when none is set
    private fun updateCertificateView() {
        val certificatePath = viewModel.getCertificatePath()
        // A path such as /certs/client.p12 sets hasCertificate to true and becomes the description
        // text. An empty path restores the default tip.
        val hasCertificate = certificatePath.isNotEmpty()
        certOption.setHasCertificate(hasCertificate)
        val certDescription: FormMessage
        if (hasCertificate) {
            certOption.setDescriptionVisible(true)
            certDescription = FormMessageText(certificatePath)
        } else {
            certDescription = FormMessageRes(StringRes.IDS_Browse_Tip_ClientCert)
        }
        certOption.setDescription(certDescription)
    }

    override fun createAccount(): FsAccountWebdav {
        val serverAddress = viewBinding.etServerAddress.trimmedText()
        val homeFolder = viewBinding.etHomeFolder.trimmedText()
        val userId = viewBinding.etUserId.trimmedText()
        val password = viewBinding.etPassword.rawText()
        // Argument order matters here: four strings, then the secure-mode, ignore-certs, UTF-8 and
        // WinInet flags.
        return viewModel.createAccount(
            serverAddress, homeFolder,
            userId, password, secureModeOption.isChecked(),
            ignoreCertsOption.isChecked(), utf8Option.isChecked(), winNetOption.isChecked()
        )
    }

    protected fun showAccount(account: FsAccountWebdav) {
        viewBinding.etServerAddress.setText(account.serverAddress)
        viewBinding.etHomeFolder.setText(account.homeFolder)
        viewBinding.etUserId.setText(account.userId)
        viewBinding.etPassword.setText(account.password)
        secureModeOption.setChecked(account.secureConnection)
        ignoreCertsOption.setChecked(account.ignoreBadCerts)
        utf8Option.setChecked(account.enableUtf8Encoding)
        winNetOption.setChecked(account.winNetBased)
        // The certificate row is refreshed from the view model rather than from the account passed
        // in.
        updateCertificateView()
    }

    override fun getOptionViews(): List<FormItem> {
        // utf8Option and winNetOption appear here as items, while their root views are also listed
        // inside advancedOptions.
        return listOf(
            utf8Option, ignoreCertsOption,
            secureModeOption, winNetOption, advancedOptions
        )
    }

    override fun setAccount(account: Any) {
        // The cast throws ClassCastException for any argument that is not an FsAccountWebdav.
        showAccount(account as FsAccountWebdav)
    }
}
