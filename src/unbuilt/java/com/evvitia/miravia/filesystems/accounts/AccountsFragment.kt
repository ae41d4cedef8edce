/*
 * Shows the file system accounts screen. onCreateView inflates the binding. onViewCreated then
 * builds an FsAccountsView over that binding and the view model, and the fragment forwards
 * onResume and every options menu callback to it. onCreate registers listeners for two dialog
 * results: a file system type to add and an account to delete. Each result is passed on to the
 * AccountsViewModel.
 */
package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.util.lifecycle.autoCleared
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.databinding.FRemoteFileSystemsBinding
import com.evvitia.miravia.ui.fragment.BaseVMFragment

class AccountsFragment : BaseVMFragment() {
    private var viewBinding by autoCleared<FRemoteFileSystemsBinding>()
    private val viewModel: AccountsViewModel by viewModels()
    /**
     * This is assigned only in onViewCreated, so the onResume and menu forwards below depend on
     * the view having been created first.
     */
    private var accountsView by autoCleared<FsAccountsView>()

    override val fragmentTag = "AccountsFragment"

    companion object {
        fun newInstance(): AccountsFragment {
            return AccountsFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        accountsView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountsView = FsAccountsView(viewBinding, viewModel, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        listenForAddFsAccountDialog()
        // Both listeners are registered against the fragment itself rather than its view, once per
        // fragment creation.
        listenForDeleteFsAccountDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FRemoteFileSystemsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    private fun listenForAddFsAccountDialog() {
        // The dialog returns the chosen file system type under the same key as the request key
        setFragmentResultListener("file_systems_bottom_sheet_dialog_fragment_tag") { _, bundle ->
            val fsType = bundle.getSerializable("file_systems_bottom_sheet_dialog_fragment_tag") as FsType
            viewModel.addFileSystem(fsType)
        }
    }

    private fun listenForDeleteFsAccountDialog() {
        setFragmentResultListener("ConfirmDeleteServerAccountDialog") { _, bundle ->
            val account = bundle.getParcelable<MiraViaAccount>("ConfirmDeleteServerAccountDialog")!!
            viewModel.deleteServerAccount(account)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The accounts view gets the first chance to handle the item, and anything it does not
        // handle falls through to the default handling.
        return accountsView.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        accountsView.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        accountsView.onCreateOptionsMenu(menu, inflater)
    }
}
