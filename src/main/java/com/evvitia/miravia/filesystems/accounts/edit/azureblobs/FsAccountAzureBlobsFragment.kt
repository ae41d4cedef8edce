/*
 * Shows a screen for adding or changing an Azure Blobs account: on view creation it builds an
 * editor from the view binding and view model, then restores field values from the view model's
 * saved state handle, and on each pause writes them back there.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azureblobs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import app.navigation2.NavigationHost
import app.viewbinding.AzureBlobsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resources4.LayoutIds
import app.resources4.StringIds

@AndroidEntryPoint
class FsAccountAzureBlobsFragment : Hilt_FsAccountAzureBlobsFragment(LayoutIds.f_fs_account_azure_blobs) {

    private val viewModel: FsAccountAzureBlobsViewModel by viewModels()
    private val viewBinding by bindFragment(AzureBlobsBinding::bind)
    private var screenView by fragmentBinder<FsAccountAzureBlobsEditor>()

    override val navBarVisible: Boolean
        get() = false

    /**
     * The title depends only on whether the view model holds an account: non-null means change,
     * null means add.
     */
    override val toolbarTitleRes: Int?
        get() = when {
            viewModel.account != null -> StringIds.IDS_Android_change_account
            else -> StringIds.IDS_Android_add_account
        }

    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter

    override val navigableBack: Boolean
        get() = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit the existing account if there is one, otherwise start from the default one
        val account = viewModel.account ?: viewModel.defaultAccount
        // Only a fresh creation seeds the editor with an account; after recreation it gets null
        // and the fields rely on the restore below.
        val isMainScreen = savedInstanceState == null
        screenView = FsAccountAzureBlobsEditor(
            viewBinding,
            viewModel,
            this,
            if (isMainScreen) account else null
        )
        screenView.restoreFields(viewModel.savedStateHandle)
    }

    override fun onPause() {
        // Fields are saved on each pause so the handle holds current values when onViewCreated
        // restores them.
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }
}
