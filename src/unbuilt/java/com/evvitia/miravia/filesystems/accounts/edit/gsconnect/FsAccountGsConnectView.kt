/*
 * Edit form for an FsAccountGsConnect account with email, password and an ignore-SSL switch. The
 * constructor runs initViews and then observeChanges. initViews sets tips, fills the fields from a
 * given account, and picks the focus depending on whether an account is being edited.
 * observeChanges sends each auth request from the view model to the main activity. readAccount and
 * bindAccount move email, password and switch state between the account and the form.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsconnect

import F3.KeyboardUtils
import O3.rawText
import O3.requestInputFocus
import O3.setOnDoneAction
import O3.trimmedText
import S3.StringRes
import X4.SwitchOptionItem
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import i4.FsAccountGsConnectBinding

class FsAccountGsConnectView(
    viewBinding: FsAccountGsConnectBinding,
    viewModel: FsAccountGsConnectViewModel,
    fragment: MainFragment,
    connect: FsAccountGsConnect?
) : FsAccountEditView<FsAccountGsConnect>(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding: FsAccountGsConnectBinding = viewBinding
    private val viewModel: FsAccountGsConnectViewModel = viewModel
    private val fragment: MainFragment = fragment
    /**
     * The switch label and tip come from string resources, read through the fragment when the view
     * is built.
     */
    private val ignoreSslHelper = SwitchOptionItem(
        viewBinding.ilIgnoreSsl,
        fragment.getString(StringRes.IDS_Browse_Str_IgnoreBadCerts),
        fragment.getString(StringRes.IDS_Browse_Tip_IgnoreBadCerts)
    )
    private val items = listOf(ignoreSslHelper)

    init {
        initViews(connect)
        observeChanges()
    }

    private fun initViews(connect: FsAccountGsConnect?) {
        val appName = fragment.getString(StringRes.IDS_Browse_Btn_GSConnect)
        // The email tip is a format string filled with the app name read on the line above.
        val hint = fragment.getString(StringRes.IDS_Android_email_or_user_id_field_hint, appName)
        binding.ilEmail.setTip(hint)
        binding.ilPassword.setTip(StringRes.IDS_Android_password_hint)
        binding.etPassword.setOnDoneAction {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }
        connect?.let {
            bindAccount(connect)
        }

        // Editing: the email is locked and the password is focused. selectAll is posted so it runs
        // after the current work on the view's queue, which makes typing replace the stored
        // password. A new account starts at the email field instead.
        if (viewModel.editedAccount() != null) {
            binding.etEmail.isEnabled = false
            binding.etPassword.requestInputFocus()
            binding.etPassword.post {
                binding.etPassword.selectAll()
            }
        } else {
            binding.etEmail.isEnabled = true
            binding.etEmail.requestInputFocus()
        }
    }

    private fun observeChanges() {
        // Tied to viewLifecycleOwner, so requests are only delivered while the fragment's view
        // exists. Only unfinished requests arrive here.
        viewModel.authRequestEvent.observe(fragment.viewLifecycleOwner) { authRequest ->
            fragment.mainActivity.onAuthRequest(authRequest)
        }
    }

    override fun getItems(): List<SwitchOptionItem> = items

    /**
     * The switch state is read along with the text, so the built account carries the ignore-SSL
     * choice.
     */
    override fun readAccount(): FsAccountGsConnect {
        return viewModel.buildAccount(
            binding.etEmail.trimmedText(),
            binding.etPassword.rawText(),
            ignoreSslHelper.isChecked()
        )
    }

    /**
     * Sets the switch as well as the text, so editing an account shows its saved ignore-SSL
     * setting.
     */
    override fun bindAccount(account: FsAccountGsConnect) {
        binding.etEmail.setText(account.email)
        binding.etPassword.setText(account.password)
        ignoreSslHelper.setChecked(account.ignoreSslCerts)
    }
}
