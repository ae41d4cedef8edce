/*
 * Drives a screen for adding or changing an account. The fragment builds a FsAccountAmazonEditor
 * over the view binding and view model, and moves field values to and from the view model's saved
 * state handle: they are restored after the editor is built and saved in onPause, so they survive
 * recreation. The toolbar title depends on whether the view model already holds an account.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.viewbinding.AmazonBinding

class FsAccountAmazonFragment : Hilt_FsAccountAmazonFragment(R.layout.f_fs_account_amazon) {
    override val navigableBack: Boolean get() = true
    override val navBarVisible: Boolean get() = false
    private val viewModel by viewModels<FsAccountAmazonViewModel>()
    private val viewBinding: AmazonBinding by bindFragment(AmazonBinding::bind)
    private var screenView: FsAccountAmazonEditor by fragmentBinder()
    override val toolbarTitleRes: Int?
        get() {
            return if (viewModel.account != null) {
                R.string.IDS_Android_change_account
            } else {
                R.string.IDS_Android_add_account
            }
        }
    override val navigationRouter: app.navigation2.NavigationHost get() = viewModel.navigationRouter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An existing account takes precedence, and the default is used only when account is null.
        val defaultAccount = viewModel.account ?: viewModel.defaultAccount
        // Prefill the form only on first creation
        val account = if (savedInstanceState != null) {
            null
        } else {
            defaultAccount
        }
        screenView = FsAccountAmazonEditor(viewBinding, viewModel, this, account)
        screenView.restoreFields(viewModel.savedStateHandle)
    }

    override fun onPause() {
        // Saving before super.onPause pairs with the restoreFields call in onViewCreated, which
        // reads the same handle back.
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }
}
