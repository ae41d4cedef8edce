/*
 * Runs the FTPS account add/edit screen: after the view is created it builds an FtpsAccountForm
 * over the view binding and view model, and on each pause it saves the form's fields into the view
 * model's saved-state handle. The toolbar title shows add or change depending on whether the view
 * model holds an account.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import app.viewbinding.FFsAccountFtpsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resources4.LayoutIds
import app.resources4.StringIds

@AndroidEntryPoint
class FsAccountFtpsFragment : Hilt_FsAccountFtpsFragment(LayoutIds.f_fs_account_ftps) {

    private val viewModel by viewModels<FtpsAccountViewModel>()

    override val navBarVisible: Boolean get() = false
    override val navigationRouter: app.navigation2.NavigationHost
        get() = viewModel.navigationRouter

    override val navigableBack: Boolean get() = true

    override val toolbarTitleRes: Int?
        get() = if (viewModel.account == null) StringIds.IDS_Android_add_account else StringIds.IDS_Android_change_account

    private val viewBinding by bindFragment(FFsAccountFtpsBinding::bind)
    private var screenView: FtpsAccountForm by fragmentBinder()

    override fun onPause() {
        // The saved-state handle belongs to the view model, so values saved here outlive the
        // fragment's view.
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored account reaches the form only on a fresh start, when savedInstanceState is
        // null; a recreated view gets null and relies on restoreFields below.
        screenView = FtpsAccountForm(
            viewBinding, viewModel, this,
            if (savedInstanceState == null) viewModel.account else null
        )
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
