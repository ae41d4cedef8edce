/*
 * Shows the form for adding or changing an Azure Files account, and titles the toolbar by whether
 * the view model holds an edited account. The form is built in onViewCreated, fills its fields
 * from the view model's saved state, and writes them back on each pause.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.viewbinding.AzureFilesBinding

class FsAccountAzureFilesFragment: Hilt_FsAccountAzureFilesFragment(R.layout.f_fs_account_azure_files) {
    override val toolbarTitleRes: Int? get() =
        if (viewModel.editedAccount != null) R.string.IDS_Android_change_account
        else R.string.IDS_Android_add_account

    override val navigableBack = true

    private val viewModel: AzureFilesEditViewModel by viewModels()

    private val viewBinding by bindFragment(AzureFilesBinding::bind)

    override val navBarVisible = false

    override val navigationRouter get() = viewModel.navigationRouter

    private var screenView by fragmentBinder<AzureFilesEditForm>()

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the form only on a fresh start, with the edited account or else the default. After
        // recreation it passes null, so the fields come from saved state.
        val defaultState = if (savedInstanceState == null)
            viewModel.editedAccount ?: viewModel.defaultAccount else null

        screenView = AzureFilesEditForm(viewBinding, viewModel, this, defaultState)
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}
