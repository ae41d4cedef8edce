/*
 * Hosts the iCloud account add/edit screen and builds an ICloudEditForm from the view binding and
 * view model once the view exists. The form writes its fields to the view model's saved state
 * handle on each pause and reads them back after creation.
 */
package com.evvitia.miravia.filesystems.accounts.edit.icloud

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import app.viewbinding.ICloudBinding

class FsAccountICloudFragment : Hilt_FsAccountICloudFragment(LayoutIds.f_fs_account_icloud) {

    private val viewBinding by bindFragment(ICloudBinding::bind)
    private val viewModel by viewModels<ICloudViewModel>()

    private var screenView by fragmentBinder<ICloudEditForm>()

    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter
    override val navBarVisible: Boolean
        get() = false

    override val navigableBack: Boolean
        get() = true

    override val toolbarTitleRes: Int?
        get() = when (viewModel.account) {
            null -> StringIds.IDS_Android_add_account
            else -> StringIds.IDS_Android_change_account
        }

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenView = ICloudEditForm(
            viewBinding, viewModel, this, when (savedInstanceState == null) {
                true -> viewModel.account
                else -> null
            }
        )
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
