/*
 * Builds the Amazon S3 account edit form on FsAccountEditView. It has text fields for address,
 * home folder, credentials and advanced settings, plus seven switch rows that are grouped with
 * those advanced fields under one AdvancedOptionsItem. The switch rows and advancedOptions are
 * built as properties before the init block runs, because initViews fills them through fillFields.
 * fillFields writes an FsAccountAmazon into every control, and readAccount reads the same controls
 * back with the view model's account id, so edits round-trip field for field. Whether a saved
 * account exists decides if the user id can be edited.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon

import keyboard.KeyboardUtils
import ui.FormItem
import ui.focusAndSelect
import ui.onFocusLost
import ui.passwordText
import ui.text
import resources.StringRes
import formitems.AdvancedOptionsItem
import formitems.SwitchOptionItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountAmazonBinding

class FsAccountAmazonView(
    private val viewBinding: FsAccountAmazonBinding,
    private val viewModel: FsAccountAmazonViewModel ,
    fragment: MainFragment,
    account: FsAccountAmazon?
) : FsAccountEditView(
    viewBinding.ilTestSaveBar,
    viewBinding.root,
    viewModel,
    fragment
) {
    /**
     * Each switch row wraps an included layout with a label and a tip text, both resolved once
     * from the fragment at construction.
     */
    private val hostBasedAddrRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilHostBasedAddr,
        fragment.getString(StringRes.IDS_Browse_Str_HostBasedAddr),
        fragment.getString(StringRes.IDS_Browse_Tip_HostBasedAddr)
    )
    private val reducedRedundancyRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilReducedRedundancy,
        fragment.getString(StringRes.IDS_Browse_Str_Redundancy),
        fragment.getString(StringRes.IDS_Browse_Tip_Redundancy)
    )
    private val infrequentAccessRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilInfrequentAccess,
        fragment.getString(StringRes.IDS_Browse_Str_InfrequentAccess),
        fragment.getString(StringRes.IDS_Browse_Tip_InfrequentAccess)
    )
    private val serverSideEncryptionRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilServerSideEncryption,
        fragment.getString(StringRes.IDS_Browse_Str_ServerEncrypt),
        fragment.getString(StringRes.IDS_Browse_Tip_ServerEncrypt)
    )
    private val requireChecksumRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilRequireChecksum,
        fragment.getString(StringRes.IDS_Browse_Str_RequireCheckSum),
        fragment.getString(StringRes.IDS_Browse_Tip_RequireCheckSum)
    )
    private val preserveModtimeRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilPreserveModtime,
        fragment.getString(StringRes.IDS_Browse_Str_CacheFileModTime),
        fragment.getString(StringRes.IDS_Browse_Tip_CacheFileModTime)
    )
    private val usGovCloudRow: SwitchOptionItem = SwitchOptionItem(
        viewBinding.ilUsGovCloud,
        fragment.getString(StringRes.IDS_Browse_Str_UsGovCloud),
        fragment.getString(StringRes.IDS_Browse_Tip_UsGovCloud)
    )
    /**
     * It is handed the roots of the seven switch rows and the four advanced input layouts, meaning
     * every control except address, home folder, user id and password.
     */
    private val advancedOptions: AdvancedOptionsItem = AdvancedOptionsItem(
        viewBinding.ilAdvancedOptions,
        listOf(
            viewBinding.ilHostBasedAddr.root,
            viewBinding.ilReducedRedundancy.root,
            viewBinding.ilInfrequentAccess.root,
            viewBinding.ilServerSideEncryption.root,
            viewBinding.ilRequireChecksum.root,
            viewBinding.ilPreserveModtime.root,
            viewBinding.ilUsGovCloud.root,
            viewBinding.ilSseKey,
            viewBinding.ilAccessPolicy,
            viewBinding.ilPreferredRegion,
            viewBinding.ilUpdownThreads
        )
    )
    /**
     * getEditFields returns this list, which holds the switch rows and advancedOptions but not the
     * plain text fields.
     */
    private val allRows : List<FormItem> = listOf(
        hostBasedAddrRow,
        reducedRedundancyRow,
        infrequentAccessRow,
        serverSideEncryptionRow,
        requireChecksumRow,
        preserveModtimeRow,
        usGovCloudRow,
        advancedOptions
    )

    /**
     * This block must stay below the property declarations. Kotlin runs initializers in source
     * order, and initViews reaches the switch rows through fillFields, which would find them still
     * null if this block came first.
     */
    init {
        initViews(account)
    }

    private fun initViews(account: FsAccountAmazon?) {
        viewBinding.ilServerAddress.setTip(StringRes.IDS_Browse_Tip_S3Addr)
        viewBinding.ilHomeFolder.setTip(StringRes.IDS_Browse_Account_S3_InitPath_Tip)

        viewBinding.ilUserId.setTip(StringRes.IDS_Browse_Tip_AmazonS3_UserID)
        viewBinding.ilPassword.setTip(StringRes.IDS_Browse_Tip_AmazonS3_Passwd)
        viewBinding.ilSseKey.setTip(StringRes.IDS_Browse_Tip_ServerEncrKey)
        viewBinding.ilAccessPolicy.setTip(StringRes.IDS_Browse_Tip_SpecifyACP)
        viewBinding.ilPreferredRegion.setTip(StringRes.IDS_Browse_Tip_GeoLocation)
        viewBinding.ilUpdownThreads.setTip(StringRes.IDS_Browse_Tip_UploadChunksThreads)
        // The password and thread-count fields both hide the keyboard when they lose focus.
        viewBinding.etPassword.onFocusLost {
            KeyboardUtils.hideKeyboard(viewBinding.etPassword)
        }
        viewBinding.etUpdownThreads.onFocusLost {
            KeyboardUtils.hideKeyboard(viewBinding.etUpdownThreads)
        }
        // A null account leaves the controls unfilled.
        account?.let { fillFields(account) }
        // Editing a saved account locks the user id and focuses and selects the password; a new
        // account keeps the user id editable and focuses it instead.
        if (viewModel.getSavedAccount() != null) {
            viewBinding.etUserId.isEnabled = false // user id shouldn't be modified
            viewBinding.etPassword.focusAndSelect()
        } else {
            viewBinding.etUserId.isEnabled = true
            viewBinding.etUserId.focusAndSelect()
        }
    }

    override fun fillForm(accountObj: Any) {
        // Throws ClassCastException if given anything other than an FsAccountAmazon.
        fillFields(accountObj as FsAccountAmazon)
    }

    override fun getEditFields(): List<FormItem> {
        return allRows
    }

    protected fun fillFields(account: FsAccountAmazon) {
        viewBinding.etServerAddress.setText(account.serverAddress)
        viewBinding.etHomeFolder.setText(account.homeFolder)
        viewBinding.etUserId.setText(account.userId)
        viewBinding.etPassword.setText(account.password)
        hostBasedAddrRow.setChecked(account.hostBasedAddr)
        reducedRedundancyRow.setChecked(account.reducedRedundancy)
        infrequentAccessRow.setChecked(account.infrequentAccess)
        serverSideEncryptionRow.setChecked(account.serverSideEncryption)
        requireChecksumRow.setChecked(account.requireChecksum)
        preserveModtimeRow.setChecked(account.preserveModTime)
        usGovCloudRow.setChecked(account.usGovtCloud)
        viewBinding.etSseKey.setText(account.serverSideEncryptionKey)
        viewBinding.etAccessPolicy.setText(account.accessPolicy)
        viewBinding.etPreferredRegion.setText(account.preferredRegion)
        // The Int thread count is shown as decimal text, and readAccount parses it back.
        viewBinding.etUpdownThreads.setText(account.upDownThreads.toString())
    }

    override fun readAccount(): FsAccountAmazon {
        // The id comes from the view model, not from the form, because no control holds it.
        val oldAccountId = viewModel.getAccountId()
        val serverAddress = viewBinding.etServerAddress.text()
        val homeFolder = viewBinding.etHomeFolder.text()
        val userId = viewBinding.etUserId.text()
        val password = viewBinding.etPassword.passwordText()
        val hostBasedAddr = hostBasedAddrRow.isChecked()
        val reducedRedundancy = reducedRedundancyRow.isChecked()
        val infrequentAccess = infrequentAccessRow.isChecked()
        val serverSideEncryption = serverSideEncryptionRow.isChecked()
        val requireChecksum = requireChecksumRow.isChecked()
        val preserveModTime = preserveModtimeRow.isChecked()
        val usGovtCLoud = usGovCloudRow.isChecked()
        // The encryption key and access policy are read with passwordText, like the password,
        // rather than text.
        val sseKey = viewBinding.etSseKey.passwordText()
        val accessPolicy = viewBinding.etAccessPolicy.passwordText()
        val preferredRegion = viewBinding.etPreferredRegion.text()
        // Any text that is not a plain Int falls back to the default of a freshly built
        // FsAccountAmazon. For example, "8" gives 8, but "", "abc", "2.5" or "99999999999" (beyond
        // Int range) all make toIntOrNull return null.
        val upDownThreads = viewBinding.etUpdownThreads.text().toIntOrNull() ?: FsAccountAmazon().upDownThreads
        // The arguments are positional, so their order must match the FsAccountAmazon constructor
        // exactly; swapping two of the seven Boolean flags would still compile but store the wrong
        // settings.
        return FsAccountAmazon(
            oldAccountId,
            serverAddress,
            homeFolder,
            userId,
            password,
            hostBasedAddr,
            reducedRedundancy,
            infrequentAccess,
            serverSideEncryption,
            requireChecksum,
            preserveModTime,
            usGovtCLoud,
            sseKey,
            accessPolicy,
            preferredRegion,
            upDownThreads


        )
    }
}
