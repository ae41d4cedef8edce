/*
 * Builds the form for creating or editing a GsStorage account from an e-mail and a password field.
 * The constructor sets the hints, prefills the fields from the given account and picks the focused
 * field. It then subscribes to auth requests from the view model and forwards each one to the main
 * activity. Edit mode is decided by viewModel.getEditedAccount(), not by the account argument, so
 * a passed account only prefills the fields. createAccount reads both fields back and lets the
 * view model build the account, and bindAccount refills the fields from an untyped value.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsstorage

import utils.KeyboardUtils
import ui.FormItem
import ui.focusAndShowKeyboard
import ui.passwordAsString
import ui.showKeyboardOnBackPressed
import ui.textAsString
import res.StringRes
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountGsStorageBinding

/**
 * MVVM: Создание/редактирование аккаунта GsStorage
 **/
class FsAccountGsStorageView(private val viewBinding: FsAccountGsStorageBinding, private val viewModel: FsAccountGsStorageViewModel,
                                private val fragment: MainFragment,
                                account: FsAccountGsStorage?) :
                                    FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root,
                                        viewModel, fragment) {
    /**
     * Empty, so this form adds no option items beyond the two text fields.
     */
    override val items: List<FormItem> = listOf()

    init {
        initViews(account)
        observeChanges()
    }

    private fun initViews(account: FsAccountGsStorage?) {
        val name = fragment.getString(StringRes.IDS_Browse_Btn_GsStorage)
        // The hint is the shared e-mail-or-user-ID string with the service display name inserted
        // into it.
        setHintText(viewBinding.ilEmail,
            fragment.getString(StringRes.IDS_Android_email_or_user_id_field_hint, name))
        setHintRes(viewBinding.ilPassword, StringRes.IDS_Android_password_hint)
        // The callback given here hides the keyboard for the password field.
        viewBinding.etPassword.showKeyboardOnBackPressed {
            KeyboardUtils.hideKeyboard(viewBinding.etPassword)
        }

        if (account != null) {
            fillFields(account)
        }
        // Редактирование: e-mail не меняется, фокус на пароле
        if (viewModel.getEditedAccount() != null) {
            viewBinding.etEmail.isEnabled = false
            viewBinding.etPassword.focusAndShowKeyboard()
            // Posted so the selection runs after focus is applied, which lets typing replace the
            // whole stored password.
            viewBinding.etPassword.post {
                selectPassword(viewBinding)
            }
        } else {
            viewBinding.etEmail.isEnabled = true
            viewBinding.etEmail.focusAndShowKeyboard()
        }
    }

    private fun selectPassword(binding: FsAccountGsStorageBinding) {
        binding.etPassword.selectAll()
    }

    private fun observeChanges() {
        viewModel.getAuthRequests().observe(fragment.viewLifecycleOwner) {
            // The !! throws if the live data ever emits null.
            fragment.mainActivity.onAuthRequest(it!!)
        }
    }

    override fun createAccount(): FsAccountGsStorage {
        val email = viewBinding.etEmail.textAsString()
        val password = viewBinding.etPassword.passwordAsString()
        // The raw field values go to the view model unchanged, and no validation happens here.
        return viewModel.buildAccount(email, password)
    }

    protected fun fillFields(account: FsAccountGsStorage) {
        viewBinding.etEmail.setText(account.email)
        viewBinding.etPassword.setText(account.password)
    }

    override fun bindAccount(account: Any?) {
        // The cast throws if account is null or of another type.
        fillFields(account as FsAccountGsStorage)
    }
}
