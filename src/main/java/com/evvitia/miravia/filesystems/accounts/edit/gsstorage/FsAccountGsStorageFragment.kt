/*
 * Shows the account edit form, used both to add an account and to change one. The view model
 * supplies the account, the saved state handle and the navigation router. The form is built anew
 * on each view creation and restores its fields from the saved state handle, and it writes them
 * back on pause.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsstorage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.navigation2.NavigationHost
import app.viewbinding.GsStorageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FsAccountGsStorageFragment :
    Hilt_FsAccountGsStorageFragment(R.layout.f_fs_account_gs_storage) {

    private val viewBinding by bindFragment(GsStorageBinding::bind)
    private val viewModel: GsStorageViewModel by viewModels()

    private var screenView by fragmentBinder<GsStorageEditForm>()

    override val navigableBack: Boolean
        get() = true

    override val navBarVisible: Boolean
        get() = false

    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter

    /**
     * An account in the view model gives the change-account title; null gives the add-account
     * title.
     */
    override val toolbarTitleRes: Int?
        get() = if (viewModel.account != null) {
            R.string.IDS_Android_change_account
        } else {
            R.string.IDS_Android_add_account
        }

    /**
     * Fields are stored in the saved state handle before the fragment pauses, so typed values
     * outlive recreation of the view.
     */
    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh start hands the account to the form; after recreation it gets null and
        // relies on the restored fields.
        val account = if (savedInstanceState == null) viewModel.account else null
        screenView = GsStorageEditForm(viewBinding, viewModel, this, account)
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
