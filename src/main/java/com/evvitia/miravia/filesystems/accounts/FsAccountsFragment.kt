/*
 * Shows the list of file system accounts and passes the outcome of the add, delete and rename
 * dialogs to FsAccountsViewModel, which also supplies the navigation host. Each dialog result
 * arrives through a fragment result listener registered in onCreate, and its bundle holds the
 * payload under the same string as the request key. onViewCreated builds FsAccountsView from the
 * binding, view model and fragment, and adds a back handler tied to the view lifecycle. onResume
 * then asks that view to process file system changes.
 */
package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import app.resources4.StringIds
import app.viewbinding.FragmentFsAccountsBinding
import app.navigation2.NavigationHost

class FsAccountsFragment : Hilt_FsAccountsFragment(R.layout.f_remote_file_systems) {
    private val viewModel by viewModels<FsAccountsViewModel>()
    private val viewBinding: FragmentFsAccountsBinding by bindFragment { view ->
        FragmentFsAccountsBinding.bind(view)
    }
    override val navigationRouter: NavigationHost
        get() = viewModel.navigationHost

    private var accountsView: FsAccountsView by fragmentBinder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are registered once per fragment instance, before any view exists, so
        // results sent while the view is being rebuilt still reach the view model.
        listenForAddFsAccountDialog()
        listenForDeleteFsAccountDialog()
        listenForRenameFsAccountDialog()
    }

    override fun onResume() {
        super.onResume()
        // accountsView is assigned in onViewCreated, which runs before onResume, so it is set by
        // the time this runs.
        accountsView.processFsChanges()
    }

    override val toolbarTitleRes: Int = StringIds.IDS_Android_accounts

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built again for each new view, so it never keeps a binding from a destroyed view.
        accountsView = FsAccountsView(viewBinding, viewModel, this)
        // Only intercepts back presses while this fragment's view is started.
        gsActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val task = viewModel.selectFolderTask
            // Only a folder selection task is reset on back; a task of any other type is left as
            // it is.
            if (task.type == FileTask.Type.SelectFolder) {
                task.reset()
            }
            // Disable this callback so the dispatcher hands the back press to the next handler.
            isEnabled = false
            // With the callback now disabled, this call skips it and performs the default back
            // handling instead of looping back into this block.
            gsActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun listenForAddFsAccountDialog() {
        setFragmentResultListener("file_systems_bottom_sheet_dialog_fragment_tag") { _, bundle ->
            val type = bundle.getSerializable("file_systems_bottom_sheet_dialog_fragment_tag") as FsType
            viewModel.onPickFileSystemToAdd(type)
        }
    }

    private fun listenForDeleteFsAccountDialog() {
        setFragmentResultListener("ConfirmDeleteServerAccountDialog") { _, bundle ->
            val account = bundle.getParcelable<MiraViaAccount>("ConfirmDeleteServerAccountDialog")!!
            viewModel.onDeleteServerAccountConfirmed(account)
        }
    }

    private fun listenForRenameFsAccountDialog() {
        // The bundle is ignored because the result only signals that a rename happened. The view
        // model marks the accounts as changed first and then processes the changes.
        setFragmentResultListener("ChangeFsAccountNameDialog") { _, _ ->
            viewModel.withFsAccountsChanged()
            viewModel.processFsChanges()
        }
    }
}
