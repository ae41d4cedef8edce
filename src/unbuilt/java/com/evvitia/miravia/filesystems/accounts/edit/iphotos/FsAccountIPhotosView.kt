/*
 * Builds the form for creating or editing an iPhotos account with a user ID, a password and a
 * China-servers switch. The switch and an advanced-options item that holds the switch's row are
 * exposed through items. A non-null account alone selects edit mode: the fields and switch are
 * filled, the user ID is disabled, and the password is focused and fully selected. A new account
 * gets the switch set to false and focus on the user ID. createAccount collects the two fields and
 * the switch value for the view model.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos

import ui.FormItem
import ui.focusAndShowKeyboard
import ui.hide
import ui.passwordAsString
import ui.showKeyboardOnBackPressed
import ui.textAsString
import res.StringRes
import formitems.AdvancedOptionsItem
import formitems.SwitchOptionItem
import keyboard.KeyboardHelper
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountIPhotosBinding

/**
 * Создание/редактирование аккаунта IPhotos
 **/
class FsAccountIPhotosView(private val viewBinding: FsAccountIPhotosBinding, private val viewModel: FsAccountIPhotosViewModel,
                          private val fragment: MainFragment,
                          account: FsAccountIPhotos?) : FsAccountEditView(viewBinding.ilTestSaveBar,
                                                                         viewBinding.root,
                                                                         viewModel, fragment) {
    /**
     * Uses the same China iCloud title and tip strings as the iCloud form.
     */
    private val chinaServers = SwitchOptionItem(viewBinding.ilChinaServers,
                            fragment.getString(StringRes.IDS_Browse_Str_CnICloud),
                            fragment.getString(StringRes.IDS_Browse_Tip_CnICloud))

    /**
     * The advanced-options item gets a single-view list holding the China-servers row.
     */
    private val advancedOptions = AdvancedOptionsItem(viewBinding.ilAdvancedOptions, listOf(viewBinding.ilChinaServers.root))

    override val items: List<FormItem> = listOf(chinaServers, advancedOptions)

    init {
        initViews(account)
    }

    private fun initViews(account: FsAccountIPhotos?) {
        setHintRes(viewBinding.ilUserId, StringRes.IDS_Browse_Account_Tip_UserID)
        setHintRes(viewBinding.ilPassword, StringRes.IDS_Str_Password)
        // Hidden at startup in both modes, while the switch value is still assigned below.
        viewBinding.ilChinaServers.root.hide()
        viewBinding.etPassword.showKeyboardOnBackPressed {
            KeyboardHelper.hideKeyboard(viewBinding.etPassword)
        }

        // Редактирование: идентификатор не меняется, фокус на пароле
        if (account != null) {
            // In edit mode the saved user ID is shown but cannot be changed.
            fillFields(account)
            viewBinding.etUserId.isEnabled = false
            viewBinding.etPassword.focusAndShowKeyboard()
            // Posted so the selection runs after focus is taken, and typing then replaces the
            // stored password.
            viewBinding.etPassword.post {
                selectPassword(viewBinding)
            }
        } else {
            // A new account starts with China servers turned off.
            chinaServers.set(false)
            viewBinding.etUserId.isEnabled = true
            viewBinding.etUserId.focusAndShowKeyboard()
        }
    }

    private fun selectPassword(binding: FsAccountIPhotosBinding) {
        binding.etPassword.selectAll()
    }

    override fun createAccount(): FsAccountIPhotos {
        val userId = viewBinding.etUserId.textAsString()
        val password = viewBinding.etPassword.passwordAsString()
        val useChinaServers = chinaServers.getVal()
        // The view model receives the field text and the switch state without any check here.
        return viewModel.buildAccount(userId, password, useChinaServers)
    }

    protected fun fillFields(account: FsAccountIPhotos) {
        viewBinding.etUserId.setText(account.userId)
        viewBinding.etPassword.setText(account.password)
        chinaServers.set(account.useChinaServers)
    }

    override fun bindAccount(account: Any?) {
        // The cast throws if account is null or of any other type.
        fillFields(account as FsAccountIPhotos)
    }
}
