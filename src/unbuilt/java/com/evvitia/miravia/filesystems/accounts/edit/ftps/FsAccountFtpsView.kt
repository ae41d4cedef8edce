/*
 * Edit form for an FTPS account, where four text fields and eleven switches map one-to-one onto
 * FsAccountFtps properties. bindAccount copies an account into the form, applyAccount routes the
 * base class's untyped account into it, and readAccount passes the form's values to the view
 * model's buildAccount. Nine switches sit in the advanced-options group, while secure connection
 * and ignore-bad-certificates stay outside it. A form opened without an account starts with UTF-8,
 * MLSD and session reuse switched on.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps

import F3.KeyboardUtils
import O3.ViewUtils
import S3.StringRes
import X4.AdvancedOptionsItem
import X4.SwitchOptionItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import i4.FsAccountFtpsBinding

class FsAccountFtpsView(
    viewBinding: FsAccountFtpsBinding,
    private val viewModel: FsAccountFtpsViewModel,
    fragment: MainFragment,
    initState: FsAccountFtps?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding = viewBinding

    /**
     * Each SwitchOptionItem pairs a layout row with a title string and a tip string, both fetched
     * from the fragment once at construction.
     */
    private val secureConnectionOption = SwitchOptionItem(
        viewBinding.ilSecureConnection,
        fragment.getString(StringRes.IDS_Browse_Str_SecureMode),
        fragment.getString(StringRes.IDS_Browse_Tip_SecureMode)
    )

    private val ignoreBadCertsOption = SwitchOptionItem(
        viewBinding.ilIgnoreBadCerts,
        fragment.getString(StringRes.IDS_Browse_Str_IgnoreBadCerts),
        fragment.getString(StringRes.IDS_Browse_Tip_IgnoreBadCerts)
    )

    private val utf8Option = SwitchOptionItem(
        viewBinding.ilUtf8,
        fragment.getString(StringRes.IDS_Browse_Str_UTF8_encoding),
        fragment.getString(StringRes.IDS_Browse_Tip_UTF8_encoding)
    )

    private val activeModeOption = SwitchOptionItem(
        viewBinding.ilActiveMode,
        fragment.getString(StringRes.IDS_Browse_Str_ActiveMode),
        fragment.getString(StringRes.IDS_Browse_Tip_ActiveMode)
    )

    private val useEpsvOption = SwitchOptionItem(
        viewBinding.ilUseEpsv,
        fragment.getString(StringRes.IDS_Browse_Str_UseEPSV_FTP),
        fragment.getString(StringRes.IDS_Browse_Tip_UseEPSV_FTP)
    )

    private val implicitModeOption = SwitchOptionItem(
        viewBinding.ilImplicitMode,
        fragment.getString(StringRes.IDS_Browse_Str_ImplicitMode),
        fragment.getString(StringRes.IDS_Browse_Tip_ImplicitMode)
    )

    private val useMdtmOption = SwitchOptionItem(
        viewBinding.ilUseMdtm,
        fragment.getString(StringRes.IDS_Browse_Str_UseMDTM_FTP),
        fragment.getString(StringRes.IDS_Browse_Tip_UseMDTM_FTP)
    )

    private val useMlsdOption = SwitchOptionItem(
        viewBinding.ilUseMlsd,
        fragment.getString(StringRes.IDS_Browse_Str_UseMLSD_FTP),
        fragment.getString(StringRes.IDS_Browse_Tip_UseMLSD_FTP)
    )

    private val useListOption = SwitchOptionItem(
        viewBinding.ilUseList,
        fragment.getString(StringRes.IDS_Browse_Str_FtpListLa),
        fragment.getString(StringRes.IDS_Browse_Tip_FtpListLa)
    )

    private val moveLevelOnlyOption = SwitchOptionItem(
        viewBinding.ilMoveLevelOnly,
        fragment.getString(StringRes.IDS_Browse_Str_MoveLevelOnly),
        fragment.getString(StringRes.IDS_Browse_Tip_MoveLevelOnly)
    )

    private val reuseSessionOption = SwitchOptionItem(
        viewBinding.ilReuseSession,
        fragment.getString(StringRes.IDS_Browse_Str_SessionReuse),
        fragment.getString(StringRes.IDS_Browse_Tip_SessionReuse)
    )

    /**
     * Nine of the eleven switch rows are grouped as advanced; the secure-connection and
     * ignore-bad-certificates rows are left out of this group.
     */
    private val advancedOptions = AdvancedOptionsItem(
        viewBinding.ilAdvancedOptions,
        listOf(
            viewBinding.ilUtf8.root,
            viewBinding.ilActiveMode.root,
            viewBinding.ilUseEpsv.root,
            viewBinding.ilImplicitMode.root,
            viewBinding.ilUseMdtm.root,
            viewBinding.ilUseMlsd.root,
            viewBinding.ilUseList.root,
            viewBinding.ilMoveLevelOnly.root,
            viewBinding.ilReuseSession.root
        )
    )

    /**
     * All eleven switches plus the advanced group are exposed to the base class through this list.
     */
    override val items = listOf(
        secureConnectionOption,
        ignoreBadCertsOption,
        utf8Option,
        activeModeOption,
        useEpsvOption,
        implicitModeOption,
        useMdtmOption,
        useMlsdOption,
        useListOption,
        moveLevelOnlyOption,
        reuseSessionOption,
        advancedOptions
    )

    init {
        initViews(initState)
    }

    private fun initViews(initState: FsAccountFtps?) {
        setTip(binding.ilServerAddress, StringRes.IDS_Browse_Account_Tip_ServerAddress)
        setTip(binding.ilHomeFolder, StringRes.IDS_Browse_Account_HomeFolderTip)
        setTip(binding.ilUserId, StringRes.IDS_Browse_Tip_FTP_UserID)
        // The password row uses the plain password string as its tip.
        setTip(binding.ilPassword, StringRes.IDS_Str_Password)

        ViewUtils.setupTextAction(binding.etPassword) {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }

        // With an initial account, every switch takes that account's value. Without one, only the
        // three defaults below are set, and the other switches keep the state their items start
        // in.
        initState?.let {
            bindAccount(it)
        } ?: run {
            // add default options
            utf8Option.isChecked = true
            useMlsdOption.isChecked = true
            reuseSessionOption.isChecked = true
        }

        // Focus always goes to the server address, whether or not an account was bound, and unlike
        // the Azure and Backblaze forms no field is locked.
        ViewUtils.requestFocus(binding.etServerAddress)
    }

    /**
     * Each assignment here has a matching argument in readAccount, so a property added to
     * FsAccountFtps needs a line in both places.
     */
    protected fun bindAccount(account: FsAccountFtps) {
        binding.etServerAddress.setText(account.serverAddress)
        binding.etHomeFolder.setText(account.homeFolder)
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        secureConnectionOption.isChecked = account.secureConnection
        ignoreBadCertsOption.isChecked = account.ignoreBadCerts
        utf8Option.isChecked = account.enableUtf8Encoding
        activeModeOption.isChecked = account.activeMode
        useEpsvOption.isChecked = account.useEpsv
        implicitModeOption.isChecked = account.implicitMode
        useMdtmOption.isChecked = account.useMdtm
        useMlsdOption.isChecked = account.useMlsd
        useListOption.isChecked = account.useList
        moveLevelOnlyOption.isChecked = account.moveLevelOnly
        reuseSessionOption.isChecked = account.reuseSession
    }

    /**
     * An argument that is not FsAccountFtps throws ClassCastException.
     */
    override fun applyAccount(account: Any) = bindAccount(account as FsAccountFtps)

    /**
     * Every text field is trimmed except the password, which keeps any spaces around it.
     */
    protected override fun readAccount(): FsAccountFtps {
        // The eleven Booleans are positional and share one type, so their order must match
        // buildAccount's parameters exactly. Swapping two of them still compiles, but each value
        // is then stored under the wrong setting.
        return viewModel.buildAccount(
            ViewUtils.trimmedText(binding.etServerAddress),
            ViewUtils.trimmedText(binding.etHomeFolder),
            ViewUtils.trimmedText(binding.etUserId),
            ViewUtils.text(binding.etPassword),
            secureConnectionOption.isChecked,
            ignoreBadCertsOption.isChecked,
            utf8Option.isChecked,
            activeModeOption.isChecked,
            useEpsvOption.isChecked,
            implicitModeOption.isChecked,
            useMdtmOption.isChecked,
            useMlsdOption.isChecked,
            useListOption.isChecked,
            moveLevelOnlyOption.isChecked,
            reuseSessionOption.isChecked
        )
    }
}
