/*
 * Shows a form for adding or changing a pCloud account, with the account, navigation and saved
 * state all held by the view model. Field values go into the view model's saved-state handle on
 * pause and are read back when the view is created again.
 */
package com.evvitia.miravia.filesystems.accounts.edit.pcloud

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.navigation2.NavigationHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FsAccountPcloudFragment : Hilt_FsAccountPcloudFragment(R.layout.f_fs_account_pcloud) {
    override val navigableBack: Boolean = true
    override val navBarVisible = false
    private val viewModel by viewModels<PcloudAccountViewModel>()
    private val viewBinding: FsAccountPcloudBinding by bindFragment(FsAccountPcloudBinding::bind)
    private var screenView: PcloudAccountForm by fragmentBinder()
    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter

    @get:StringRes
    override val toolbarTitleRes: Int? get() = if (viewModel.account == null) {
        R.string.IDS_Android_add_account
    } else {
        R.string.IDS_Android_change_account
    }

    override fun onPause() {
        // Saving here runs before the view is torn down, so later restoreFields calls can read the
        // values.
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored account only prefills the form on first creation.
        screenView = PcloudAccountForm(viewBinding, viewModel, this, viewModel.account.takeIf { savedInstanceState == null })
        // screenView is assigned first because restoreFields runs on the new form.
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
