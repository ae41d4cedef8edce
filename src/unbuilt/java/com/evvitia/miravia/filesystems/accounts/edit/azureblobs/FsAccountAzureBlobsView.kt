/*
 * Binds an Azure Blobs account form to its layout so an account can be created or edited.
 * Construction runs initViews, which sets tips and keyboard handling, attaches the access tier
 * spinner, then copies any given account into the widgets with fillForm. readAccount reverses that
 * path, converting widget text and spinner position back into values for the view model to build
 * an account from.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azureblobs

import android.widget.ArrayAdapter
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountAzureBlobsBinding
import forms.AdvancedOptionsItem
import forms.SwitchOptionItem
import keyboard.KeyboardHelper
import res.R
import ui.FormItem
import ui.hideKeyboardOnTouch
import ui.onDone
import ui.showKeyboard
import ui.textString
import ui.textTrimmed
import util.KeyboardUtils

/**
 * The test/save bar and root view from the binding go to the base class along with the view model
 * and fragment.
 */
class FsAccountAzureBlobsView(
    private val binding: FsAccountAzureBlobsBinding,
    private val viewModel: FsAccountAzureBlobsViewModel,
    fragment: MainFragment,
    account: FsAccountAzureBlobs?
) : FsAccountEditView(binding.ilTestSaveBar, binding.root, viewModel, fragment) {

    /**
     * Items follow enum order, so spinner position N is AccessTier ordinal N; fillForm and
     * readAccount both depend on that.
     */
    private val accessTierAdapter = ArrayAdapter(fragment.requireContext(),
            android.R.layout.simple_spinner_item,
            FsAccountAzureBlobs.AccessTier.values().map { it.displayName })

    private val govtServersItem = SwitchOptionItem(
            binding.ilGovtServers,
            fragment.getString(R.string.IDS_Browse_Str_AzureGovCloud),
            fragment.getString(R.string.IDS_Browse_Tip_AzureGovCloud))

    /**
     * The government-server switch, thread count field and access tier row are handed to the
     * advanced options item together.
     */
    private val advancedOptionsItem = AdvancedOptionsItem(
            binding.ilAdvancedOptions,
            listOf(binding.ilGovtServers.root, binding.ilUpdownThreads, binding.llAccessTier))

    /**
     * Only these two option items are exposed as sections; the user id and password fields are
     * not.
     */
    override val sections: List<FormItem> = listOf(govtServersItem, advancedOptionsItem)

    init {
        initViews(account)
    }

    private fun initViews(account: FsAccountAzureBlobs?) {
        setTip(binding.ilUserId, R.string.IDS_Browse_Tip_WindowsAzure_UserID)
        setTip(binding.ilPassword, R.string.IDS_Browse_Tip_WindowsAzure_Passwd)
        setTip(binding.ilUpdownThreads, R.string.IDS_Browse_Tip_UploadChunksThreads)

        binding.ilGovtServers.root.hideKeyboardOnTouch()

        // Pressing done on the password or thread count field closes the keyboard.
        binding.etPassword.onDone {
            KeyboardHelper.hide(binding.etPassword)
        }
        binding.etUpdownThreads.onDone {
            KeyboardUtils.hideKeyboard(binding.etUpdownThreads)
        }

        // The adapter is attached before the form is filled, since attaching it resets the selection.
        accessTierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spAccessTier.adapter = accessTierAdapter
        account?.let { fillForm(account) }

        binding.etUserId.requestFocus()

        // An existing account keeps its user id; only the password is editable
        if (viewModel.savedAccount != null) {
            binding.etUserId.isEnabled = false
            binding.etPassword.showKeyboard()
        } else {
            binding.etUserId.isEnabled = true
            binding.etUserId.showKeyboard()
        }
    }

    override fun fillForm(account: Any) {
        // Throws ClassCastException for any other account type.
        account as FsAccountAzureBlobs
        binding.etUserId.setText(account.userId)
        binding.etPassword.setText(account.password)
        govtServersItem.setChecked(account.useGovtServers)
        // The thread count is written as plain digits so readAccount's toIntOrNull can parse it
        // back.
        binding.etUpdownThreads.setText(account.upDownThreads.toString())
        binding.spAccessTier.setSelection(account.accessTier.ordinal)
    }

    override fun readAccount(): FsAccountAzureBlobs {
        // A position outside the enum, such as -1 when nothing is selected, falls back to Default.
        val accessTier = FsAccountAzureBlobs.AccessTier
                .values()
                .getOrNull(binding.spAccessTier.selectedItemPosition) ?: FsAccountAzureBlobs.AccessTier.Default
        // The user id and thread count are trimmed but the password is taken as typed. A thread
        // count of " 8 " becomes 8, while blank or "abc" takes the default from a fresh
        // FsAccountAzureBlobs.
        return viewModel.buildAccount(binding.etUserId.textTrimmed,
                binding.etPassword.textString,
                govtServersItem.isChecked,
                accessTier,
                binding.etUpdownThreads.textTrimmed.toIntOrNull() ?: FsAccountAzureBlobs().upDownThreads)
    }
}
