/*
 * Connects the roots screen's UI to FsRootsViewModel. It inflates the roots menu into the
 * activity's top app bar, routes menu clicks and swipe-to-refresh to view-model actions, and sets
 * up the list. It then observes view-model LiveData for the title, progress, list contents,
 * messages, auth requests, menu visibility and dialog effects. All of this happens in the
 * constructor, so the object must be created after the fragment's view exists, since the observers
 * use viewLifecycleOwner and the binding. User input flows out to the view model, and state comes
 * back only through these observers.
 */
package com.evvitia.miravia.filesystems.roots

import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.effects.Effect
import app.resources4.ColorIds
import com.evvitia.miravia.main.action.BottomActionBar
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.ui.MenuBarView as BasePresenter
import com.evvitia.miravia.R
import app.resources4.ViewIds
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction as setClickListener
import app.ui.menu.CompatHelpers.Companion.setVisibleIf as setPresence
import app.ui.menu.CompatHelpers.Companion.setTextItem as setText
import app.ui.menu.UiText
import app.viewbinding.ListLoadingBinding

class FsRootsView(
    val viewBinding: ListLoadingBinding,
    val viewModel: FsRootsViewModel,
    fragment: FsRootsFragment,
) : BasePresenter(
    R.menu.m_fs_roots,
    fragment.gsActivity.topAppBar
) {
    /**
     * Each menu item is looked up lazily by id in the menu inflated into the top app bar.
     */
    private val miRefresh: MenuItem by menuItem(ViewIds.action_refresh)
    private val miPreferences: MenuItem by menuItem(ViewIds.action_preferences)
    private val miSupport: MenuItem by menuItem(ViewIds.action_create_support_ticket)
    private val miShowServerDescription: MenuItem by menuItem(
        ViewIds.miShowServerDescription
    )
    private val miShowOfflineServers: MenuItem by menuItem(
        ViewIds.miShowOfflineServers
    )
    private val miAddCloudStorageIcon: MenuItem by menuItem(
        ViewIds.miAddCloudStorageIcon
    )
    private val miAddCloudStorageText: MenuItem by menuItem(
        ViewIds.miAddCloudStorageText
    )
    private val miAddUnlistedServerIcon: MenuItem by menuItem(
        ViewIds.miAddUnlistedServerIcon
    )
    private val miAddUnlistedServerText: MenuItem by menuItem(
        ViewIds.miAddUnlistedServerText
    )

    init {
        val activity = fragment.mainActivity
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The adapter only holds plain roots, so a click is mapped back to the FsRootItem whose
        // root equals the clicked one. If the list is null or nothing matches, the click is
        // ignored.
        val adapter = FsRootsAdapter(fragment) { root -> viewModel.roots.value?.firstOrNull { it.root == root }?.let(::onRootClick) }

        // Created only for its effect on the activity's bottom bar; this code keeps no reference
        // to it.
        BottomActionBar(fragment.requireContext(), viewLifecycleOwner, activity.bottomAppBarBinding, activity.bottomNavBar, viewModel)

        miRefresh.setClickListener(viewModel::refreshRoots)
        miPreferences.setClickListener {
            viewModel.setPreferences()
        }
        miSupport.setClickListener {
            viewModel.setSupport()
        }
        miShowServerDescription.setClickListener {
            // The checkmark is flipped locally before the view model is told, so the menu updates
            // without waiting for any observer.
            miShowServerDescription.isChecked = !miShowServerDescription.isChecked
            viewModel.onShowServerDescriptionClick()
        }
        miShowOfflineServers.setClickListener {
            miShowOfflineServers.isChecked = !miShowOfflineServers.isChecked
            viewModel.onShowOfflineServersClick()
        }
        // The icon and text variants of each add action share one handler, so both trigger the
        // same flow.
        miAddCloudStorageIcon.setClickListener(viewModel::onAddCloudStorageClick)
        miAddCloudStorageText.setClickListener(viewModel::onAddCloudStorageClick)
        miAddUnlistedServerIcon.setClickListener(viewModel::onAddUnlistedServerClick)
        miAddUnlistedServerText.setClickListener(viewModel::onAddUnlistedServerClick)

        // Seeds the checkable items from the view model so the menu matches the stored settings
        // when it is created.
        miShowServerDescription.isChecked = viewModel.showServerDescriptions
        miShowOfflineServers.isChecked = viewModel.showOfflineServers

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(fragment.requireContext())
            addItemDecoration(DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL))
            // Tells RecyclerView that its size does not depend on adapter contents.
            setHasFixedSize(true)
            this.adapter = adapter
        }

        with(viewBinding) {
            swipeRefreshLayout.setColorSchemeResources(ColorIds.accent)
            swipeRefreshLayout.setOnRefreshListener {
                // The gesture spinner is cleared at once. The progress observer turns it back on
                // while the view model reports work.
                swipeRefreshLayout.isRefreshing = false
                viewModel.refreshRoots()
            }
        }

        viewModel.title.observe(viewLifecycleOwner, activity::updateTopAppbarTitle)
        viewModel.progress.observe(viewLifecycleOwner, ::onProgress)
        // Only each item's root reaches the adapter, which is why the click lambda above maps
        // roots back to items.
        viewModel.roots.observe(viewLifecycleOwner) { adapter.submitList(it.map(FsRootsViewModel.FsRootItem::root)) }
        viewModel.message.observe(viewLifecycleOwner) { viewBinding.emptyText.setText(it as UiText) }
        viewModel.messageVisible.observe(viewLifecycleOwner) { viewBinding.emptyText.setPresence(it) }
        viewModel.authRequest.observe(viewLifecycleOwner) { activity.onAuthRequest(it as AuthRequest) }
        viewModel.contactSupportButtonVisible.observe(viewLifecycleOwner) {
            viewModel.refreshRoots()
        }

        viewModel.account.observe(viewLifecycleOwner, miSupport::setVisible)
        // The icon and text variants observe the same LiveData, so they are always shown or hidden
        // together.
        viewModel.gsStorage.observe(viewLifecycleOwner, miAddCloudStorageIcon::setVisible)
        viewModel.gsStorage.observe(viewLifecycleOwner, miAddCloudStorageText::setVisible)
        viewModel.adapter.observe(viewLifecycleOwner, miAddUnlistedServerIcon::setVisible)
        viewModel.adapter.observe(viewLifecycleOwner, miAddUnlistedServerText::setVisible)
        // Dialog effects are handed to the fragment to show.
        viewModel.addStorageDialog.observe(viewLifecycleOwner) { fragment.handleEvent(it as Effect) }
    }

    private fun onRootClick(item: FsRootsViewModel.FsRootItem) {
        viewModel.onRootItemClick(item)
    }

    // Shows or hides the pull-to-refresh spinner.
    private fun onProgress(inProgress: Boolean): ListLoadingBinding = viewBinding.apply {
        swipeRefreshLayout.isRefreshing = inProgress
    }
}
