/*
 * Shows the account form with the navigation bar hidden and back navigation allowed, and hands the
 * form's work to an FsAccountAfpEditor built each time the view is created. The view model
 * supplies the account, the navigation router and the SavedStateHandle. The editor writes its
 * fields to that handle on pause and reads them back once the view exists.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.miravia.R
import app.viewbinding.ConnectionFormBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FsAccountAfpFragment : Hilt_FsAccountAfpFragment(R.layout.f_fs_account_afp) {

    override val navBarVisible: Boolean get() = false
    override val navigableBack: Boolean get() = true
    override val navigationRouter: app.navigation2.NavigationHost
        get() = viewModel.navigationRouter

    /**
     * A null account means the form adds a new account; otherwise it edits the given one.
     */
    override val toolbarTitleRes: Int?
        get() = if (viewModel.account == null)
            R.string.IDS_Android_add_account
        else
            R.string.IDS_Android_change_account

    private val viewModel: FsAccountAfpViewModel by viewModels()
    private val viewBinding: ConnectionFormBinding by bindFragment(ConnectionFormBinding::bind)

    private var screenView: FsAccountAfpEditor by fragmentBinder()

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenView = FsAccountAfpEditor(
            viewBinding, viewModel, this,
            if (savedInstanceState == null) viewModel.account else null
        )
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
