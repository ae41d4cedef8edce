package com.evvitia.miravia.filesystems.accounts.edit.pcloud

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FFsAccountPcloudBinding
import com.evvitia.miravia.ui.GsBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FsAccountPcloudFragment : GsBaseFragment(R.layout.f_fs_account_pcloud) {
    override val navigableBack: Boolean = true
    override val navBarVisible = false
    private val viewModel by viewModels<PcloudAccountViewModel>()
    private val viewBinding: FFsAccountPcloudBinding by bindFragment(FFsAccountPcloudBinding::bind)
    private var screenView: AccountForm by fragmentBinder()
    override val navigationRouter
        get() = viewModel.navigationRouter

    @StringRes
    override fun getToolbarTitleRes(): Int? = if (viewModel.account == null) {
        R.string.IDS_Android_add_account
    } else {
        R.string.IDS_Android_change_account
    }

    override fun onPause() {
        // Field values go into the saved state handle on every pause, so edits outlive view and
        // process recreation.
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored account only prefills the form on first creation.
        screenView = AccountForm(viewBinding, viewModel, this, viewModel.account.takeIf { savedInstanceState == null })
        // Restoring after the form is built lets saved field values override whatever the
        // constructor filled in.
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
