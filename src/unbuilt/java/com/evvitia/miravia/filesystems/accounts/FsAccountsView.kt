package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookmarks.FileSystemAdapter
import app.presenter.BasePresenter
import app.resources4.TitleIds
import app.resources4.ViewIds
import app.ui.setClickAction
import app.ui.setPresence
import app.viewbinding.FragmentFsAccountsBinding
import com.evvitia.miravia.filesystems.accounts.dialogs.AddFsAccountDialog

/**
 * Presenter for the accounts screen. It keeps the top-bar menu, the combined list, the FAB and the
 * dialogs in step with FsAccountsViewModel.
 */
class FsAccountsView(
    private val viewBinding: FragmentFsAccountsBinding,
    private val viewModel: FsAccountsViewModel,
    private val fragment: FsAccountsFragment,
) : BasePresenter(TitleIds.explorer, fragment.gsActivity.topAppBar) {

    private val miRefresh by menuItem(ViewIds.action_refresh)
    private val miAddAccount by menuItem(ViewIds.action_add_account)
    private val miSyncAccounts by menuItem(ViewIds.action_sync_accounts)
    private val miPreferences by menuItem(ViewIds.action_preferences)
    private val miSupport by menuItem(ViewIds.action_create_support_ticket)

    private val mainActivity = fragment.mainActivity

    private val accountsAdapter = FsAccountsAdapter(fragment, viewModel::onClickServerAccount, ::onContextMenuClick)
    private val placeholdersAdapter = PlaceholdersAdapter(
        fragment, viewModel::onPickFileSystemToAdd, isMarketPlace = true
    )
    private val localPlaceholdersAdapter = PlaceholdersAdapter(
        fragment, viewModel::onFileSystemToAdClicked, isMarketPlace = false
    )

    private val bookmarksAdapter = FileSystemAdapter(
        fragment, ::onBookmarkClick, ::onBookmarkContextClick
    )

    init {
        // Runs before the click actions are bound and again on every refresh event, because
        // addAccountVisible and the sign-in state can change after construction.
        updateMenuVisibility()
        miRefresh.setClickAction(::onRefresh)
        miAddAccount.setClickAction(::onAddAccountClick)
        miSyncAccounts.setClickAction(::onSyncAccountsClick)
        miPreferences.setClickAction(::onNavigationClick)
        miSupport.setClickAction(::onSupportClick)

        with(viewBinding) {
            recyclerView.apply {
                // Row order follows adapter order: folder bookmarks, local placeholders, server
                // accounts, then marketplace placeholders. Each part updates on its own.
                adapter = ConcatAdapter(
                    bookmarksAdapter, localPlaceholdersAdapter, accountsAdapter, placeholdersAdapter
                )
                layoutManager = LinearLayoutManager(fragment.requireContext())
            }
            // Pull-to-refresh goes through loadData rather than the view model directly.
            swipeRefreshLayout.setOnRefreshListener(::loadData)
            fab.setOnClickListener { showAddAccountDialog() }
        }

        // Observers are bound to the view lifecycle, so they detach when the fragment view is
        // destroyed and re-attach on a new one.
        viewModel.progress.observe(fragment.viewLifecycleOwner, ::setProgress)
        viewModel.events.observe(fragment.viewLifecycleOwner, fragment::handleEvent)
        viewModel.authRequest.observe(fragment.viewLifecycleOwner, ::showAuthRequest)
        viewModel.accounts.observe(fragment.viewLifecycleOwner, accountsAdapter::submitList)
        viewModel.fabVisible.observe(fragment.viewLifecycleOwner) {
            viewBinding.fab.setPresence(it)
        }
        // refresh fires only when addAccountVisible flips, so the menu is rebuilt from the new
        // value.
        viewModel.refresh.observe(fragment.viewLifecycleOwner) {
            mainActivity.loadInitData()
            updateMenuVisibility()
        }
        viewModel.placeholders.observe(fragment.viewLifecycleOwner, ::onNewPlaceholderAccounts)
        viewModel.localAccounts.observe(fragment.viewLifecycleOwner, ::onNewLocalAccounts)
        viewModel.bookmarks.observe(fragment.viewLifecycleOwner, bookmarksAdapter::submitList)
    }

    fun showAddAccountDialog() {
        val dialog = AddFsAccountDialog()
        val args = AddFsAccountDialog.ScreenArgs(
            fsTypes = viewModel.availableFsTypes(),
        )
        dialog.arguments = Bundle().apply {
            // The argument key and the fragment tag below are separate strings.
            putParcelable("file_systems_bottom_sheet_dialog_fragment_tag_arg_key", args)
        }
        dialog.show(fragment.parentFragmentManager, "file_systems_bottom_sheet_dialog_fragment_tag")
    }

    fun updateMenuVisibility() {
        // Sync is offered only when signed out, and support only when signed in, so exactly one of
        // the two is shown.
        miSyncAccounts.isVisible = !viewModel.userAccountStorage.isSignedIn
        miAddAccount.isVisible = viewModel.addAccountVisible
        miSupport.isVisible = viewModel.userAccountStorage.isSignedIn
    }
}
