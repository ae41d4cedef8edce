/*
 * Builds the accounts screen and connects it to FsAccountsViewModel. It binds the top app bar
 * menu, the swipe-to-refresh layout, the floating button and one RecyclerView whose sections come
 * from four adapters joined in a ConcatAdapter. Data flows one way: the view model's LiveData
 * streams (accounts, placeholders, local entries, bookmarks, progress, events, auth requests) are
 * observed with the fragment's view lifecycle and pushed into adapters or widgets. Clicks and menu
 * actions go back to the view model or to its navigation host. The object must be built only once
 * the fragment's view exists, because every observer uses viewLifecycleOwner.
 */
package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.effects.Effect
import app.resources4.ViewIds
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import app.ui.menu.CompatHelpers.Companion.setVisibleIf
import app.viewbinding.FragmentFsAccountsBinding
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.miravia.R
import com.evvitia.miravia.file.bookmarks.ContextMenuAction
import com.evvitia.miravia.file.bookmarks.FileBookmarksAdapter
import com.evvitia.miravia.filesystems.accounts.dialogs.AddFsAccountDialog
import com.evvitia.miravia.filesystems.accounts.dialogs.DeleteFsAccountDialog

class FsAccountsView(
    private val viewBinding: FragmentFsAccountsBinding,
    private val viewModel: FsAccountsViewModel,
    private val fragment: FsAccountsFragment,
) : MenuBarView(R.menu.m_fs_accounts, fragment.gsActivity.topAppBar) {

    private val miRefresh by menuItem(ViewIds.action_refresh)
    private val miAddAccount by menuItem(ViewIds.action_add_account)
    private val miSyncAccounts by menuItem(ViewIds.action_sync_accounts)
    private val miPreferences by menuItem(ViewIds.action_preferences)
    private val miSupport by menuItem(ViewIds.action_create_support_ticket)

    private val mainActivity = fragment.mainActivity

    /**
     * Row clicks go straight to the view model, while the context menu is resolved here in
     * onContextMenuClick.
     */
    private val accountsAdapter = FsAccountsAdapter(fragment, viewModel::onClickServerAccount, ::onContextMenuClick)
    /**
     * Both placeholder adapters share one class but differ in click handler: remote types start
     * adding an account, and local entries open the partitions screen.
     */
    private val placeholdersAdapter = FsPlaceholdersAdapter(
        fragment, viewModel::onPickFileSystemToAdd
    )
    private val localPlaceholdersAdapter = FsPlaceholdersAdapter(
        fragment, viewModel::onFileSystemToAdClicked
    )

    private val bookmarksAdapter = FileBookmarksAdapter(
        fragment, ::onBookmarkClick, ::onBookmarkContextClick
    )

    init {
        updateMenuVisibility()
        miRefresh.setMenuItemClickAction(::onRefresh)
        miAddAccount.setMenuItemClickAction(::showAddAccountDialog)
        miSyncAccounts.setMenuItemClickAction(::onSyncAccountsClick)
        miPreferences.setMenuItemClickAction { navigate(ViewIds.toPreferences) }
        miSupport.setMenuItemClickAction { navigate(ViewIds.toSupport) }

        with(viewBinding) {
            recyclerView.apply {
                // The adapter order sets the section order on screen: bookmarks first, then local
                // entries, then accounts, then remote placeholders.
                adapter = ConcatAdapter(
                    bookmarksAdapter, localPlaceholdersAdapter, accountsAdapter, placeholdersAdapter
                )
                layoutManager = LinearLayoutManager(fragment.requireContext())
            }
            // A swipe only reloads. It does not mark the list stale, so the server list is read
            // again only if a reload was already due; the refresh menu item forces one.
            swipeRefreshLayout.setOnRefreshListener(::loadData)
            fab.setOnClickListener { showAddAccountDialog() }
        }

        viewModel.progress.observe(fragment.viewLifecycleOwner, ::setProgress)
        // The view model's events stream is untyped here, so each value is cast to Effect before
        // the fragment handles it.
        viewModel.events.observe(fragment.viewLifecycleOwner) { fragment.handleEvent(it as Effect) }
        viewModel.authRequest.observe(fragment.viewLifecycleOwner, ::showAuthRequest)
        viewModel.accounts.observe(fragment.viewLifecycleOwner, accountsAdapter::submitList)
        viewModel.fabVisible.observe(fragment.viewLifecycleOwner) {
            viewBinding.fab.setVisibleIf(it)
        }
        // The refresh stream carries Unit and only signals that addAccountVisible changed, so the
        // menu is recomputed.
        viewModel.refresh.observe(fragment.viewLifecycleOwner) {
            updateMenuVisibility()
        }
        viewModel.placeholders.observe(fragment.viewLifecycleOwner, ::onNewPlaceholderAccounts)
        viewModel.localAccounts.observe(fragment.viewLifecycleOwner, ::onNewLocalAccounts)
        viewModel.bookmarks.observe(fragment.viewLifecycleOwner, bookmarksAdapter::submitList)
    }

    /**
     * The offered types are computed once, when the dialog opens, from the current sign-in state
     * and stored in its arguments. An open dialog does not change if the user signs in meanwhile.
     */
    fun showAddAccountDialog() {
        val dialog = AddFsAccountDialog()
        val args = AddFsAccountDialog.ScreenArgs(
            viewModel.availableFsTypes(),
        )
        dialog.arguments = Bundle().apply {
            putParcelable("file_systems_bottom_sheet_dialog_fragment_tag_arg_key", args)
        }
        dialog.show(fragment.parentFragmentManager, "file_systems_bottom_sheet_dialog_fragment_tag")
    }

    /**
     * Sync and Support are mutually exclusive: Sync shows only when signed out and Support only
     * when signed in.
     */
    fun updateMenuVisibility() {
        miSyncAccounts.isVisible = !viewModel.userAccountStorage.isSignedIn()
        miAddAccount.isVisible = viewModel.addAccountVisible
        miSupport.isVisible = viewModel.userAccountStorage.isSignedIn()
    }

    private fun navigate(actionId: Int) = viewModel.navigationHost.navigate(ActionOnlyNavDirections(actionId))

    private fun loadData() = viewModel.loadServerAccounts()

    /**
     * The list is marked stale before loading, so a signed-in user gets a fresh server list rather
     * than only the cache.
     */
    private fun onRefresh() {
        viewModel.withFsAccountsChanged()
        loadData()
    }

    /** Signed out: the accounts of a user come with signing in. */
    private fun onSyncAccountsClick() = navigate(ViewIds.toSignIn)

    fun processFsChanges() = viewModel.processFsChanges()

    private fun setProgress(busy: Boolean) {
        viewBinding.swipeRefreshLayout.isRefreshing = busy
    }

    private fun showAuthRequest(request: AuthRequest) = mainActivity.onAuthRequest(request)

    private fun onNewPlaceholderAccounts(types: List<FsType>) = placeholdersAdapter.submitList(types)

    private fun onNewLocalAccounts(types: List<FsType>) = localPlaceholdersAdapter.submitList(types)

    /**
     * Rename and Edit navigate at once, but Delete first opens a confirmation dialog for the
     * account.
     */
    private fun onContextMenuClick(action: AccountAction, item: FsAccountUiState) {
        when (action) {
            is RenameAccountAction -> viewModel.navigationHost.navigate(ToRenameAccountArgs(item.account))
            is EditAccountAction -> viewModel.onEditServerAccount(item.account)
            is DeleteAccountAction -> DeleteFsAccountDialog.newInstance(item.account)
                .show(fragment.parentFragmentManager, "ConfirmDeleteServerAccountDialog")
        }
    }

    /**
     * A bookmark opens the file browser with the same FileBrowserRoot arguments that the view
     * model uses for an account's URL.
     */
    private fun onBookmarkClick(bookmark: FileBookmark) = viewModel.navigationHost.navigate(
        ToFileBrowserArgs(FileBrowserRoot(bookmark.url, null, true, false))
    )

    private fun onBookmarkContextClick(bookmark: FileBookmark, action: ContextMenuAction) {
        viewModel.onBookmarkAction(bookmark, action)
    }
}
