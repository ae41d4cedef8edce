/*
 * Hosts the Backblaze account form, showing either an account being edited or a default one when
 * adding a new account. On view creation it builds a BackblazeEditForm from the binding and view
 * model. The form writes its fields into the view model's saved state handle on pause and reads
 * them back after it is created, so typed values survive recreation.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.viewbinding.BackblazeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.navigation2.NavigationHost

@AndroidEntryPoint
class FsAccountBackblazeFragment: Hilt_FsAccountBackblazeFragment(R.layout.f_fs_account_backblaze) {
    override val navigableBack: Boolean = true
    override val navBarVisible: Boolean = false
    private val viewModel by viewModels<BackblazeEditViewModel>()
    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter
    private val viewBinding by bindFragment(BackblazeBinding::bind)
    private var screenView: BackblazeEditForm by fragmentBinder()

    /**
     * Picks the toolbar title by whether the view model holds an account being edited.
     */
    override val toolbarTitleRes: Int?
        get() = if (viewModel.editedAccount != null) {
            R.string.IDS_Android_change_account
        } else {
            R.string.IDS_Android_add_account
        }

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editState = viewModel.editedAccount ?: viewModel.defaultAccount
        // After recreation no account is passed, so the form's values come only from restoreFields
        // below.
        val account = if (savedInstanceState != null) null else editState
        screenView = BackblazeEditForm(viewBinding, viewModel, this, account)
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
