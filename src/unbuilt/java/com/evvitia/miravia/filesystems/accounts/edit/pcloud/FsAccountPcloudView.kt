/*
 * Builds the pCloud account edit form with an e-mail field and a password field. init first titles
 * the fields, fills them from the given account if present and picks the focused field. It then
 * subscribes to the view model's auth request events and forwards each event to the main activity.
 * createAccount passes the e-mail and password text to the view model. getFields returns an empty
 * list, because this form has no option items.
 */
package com.evvitia.miravia.filesystems.accounts.edit.pcloud

import util.KeyboardUtils
import ui.FormItem
import ui.focus
import ui.passwordOf
import ui.setOnDoneListener
import ui.textOf
import res.StringRes
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.main.MainFragment
import databinding.FsAccountPcloudBinding

class FsAccountPcloudView(
    viewBinding: FsAccountPcloudBinding,
    private val viewModel: FsAccountPcloudViewModel,
    private val fragment: MainFragment,
    pcloud: FsAccountPcloud?
) : FsAccountEditView(viewBinding.ilTestSaveBar, viewBinding.root, viewModel, fragment) {

    private val binding = viewBinding

    init {
        initViews(pcloud)
        observeChanges()
    }

    private fun initViews(pcloud: FsAccountPcloud?) {
        setTitle(binding.ilEmail, StringRes.IDS_Browse_Tip_pCloud_UserID)
        setTitle(binding.ilPassword, StringRes.IDS_Str_Password)

        binding.etPassword.setOnDoneListener {
            KeyboardUtils.hideKeyboard(binding.etPassword)
        }

        pcloud?.also {
            fillForm(pcloud)
        }

        if (viewModel.editedAccount != null) {
            binding.etEmail.isEnabled = false
            binding.etPassword.focus()
            // selectAll is posted so that it runs on a later pass of the UI thread, after focus()
            // has applied. The whole stored password is then selected, so typing replaces it.
            binding.etPassword.post { binding.etPassword.selectAll() }
        } else {
            binding.etEmail.isEnabled = true
            binding.etEmail.focus()
        }
    }

    private fun observeChanges() {
        // The observer is tied to the fragment's view lifecycle, so events stop when that view is
        // destroyed. The `it!!` throws if a null event is posted.
        viewModel.authRequestEvent.observe(fragment.viewLifecycleOwner) {
            fragment.mainActivity.onAuthRequest(it!!)
        }
    }

    override fun createAccount(): FsAccountPcloud {
        return viewModel.createAccount(binding.etEmail.textOf(), binding.etPassword.passwordOf())
    }

    override fun setAccount(account: Any) {
        fillForm(account as FsAccountPcloud)
    }

    protected fun fillForm(account: FsAccountPcloud) {
        binding.etEmail.setText(account.email)
        binding.etPassword.setText(account.password)
    }

    override fun getFields(): List<FormItem> {
        return emptyList()
    }

}
