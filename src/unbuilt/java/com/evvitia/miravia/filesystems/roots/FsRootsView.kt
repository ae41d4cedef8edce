package com.evvitia.miravia.filesystems.roots

import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import colors.ColorIds
import com.evvitia.miravia.main.action.BottomActionBar
import app.calendar.CalendarItemDecoration
import presenter.BasePresenter
import resources.MenuIds
import app.resources4.ViewIds
import ui.setClickListener
import ui.setPresence
import ui.setText
import app.viewbinding.ListLoadingBinding

/**
 * Wires the top-bar menu, bottom action bar, roots list and pull-to-refresh to FsRootsViewModel
 * for the lifetime of the fragment's view.
 */
class FsRootsView(
    val viewBinding: ListLoadingBinding,
    val viewModel: FsRootsViewModel,
    fragment: FsRootsFragment,
) : BasePresenter(
    MenuIds.fs_roots,
    fragment.gsActivity.topAppBar
) {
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
        val adapter = FsRootsRecyclerAdapter(fragment, ::onRootClick)

        BottomActionBar(fragment.requireContext(), viewLifecycleOwner, activity.bottomAppBarBinding, activity.bottomNavBar, viewModel)

        miRefresh.setClickListener(viewModel::refreshRoots)
        miPreferences.setClickListener {
            viewModel.setPreferences()
        }
        miSupport.setClickListener {
            viewModel.setSupport()
        }
        // Sends the opposite of the current check mark. In this class the mark itself is set only
        // once, from preferences, further down.
        miShowServerDescription.setClickListener {
            viewModel.setShowServerDescription(!miShowServerDescription.isChecked)
        }
        miShowOfflineServers.setClickListener {
            viewModel.setShowOfflineServers(!miShowOfflineServers.isChecked)
        }
        // The icon and text items run the same action. Their visibility is also bound to the same
        // LiveData below, so they appear and hide together.
        miAddCloudStorageIcon.setClickListener(viewModel::onAddCloudStorageClick)
        miAddCloudStorageText.setClickListener(viewModel::onAddCloudStorageClick)
        miAddUnlistedServerIcon.setClickListener(viewModel::onAddUnlistedServerClick)
        miAddUnlistedServerText.setClickListener(viewModel::onAddUnlistedServerClick)

        miShowServerDescription.isChecked = viewModel.preferences.getShowFsRootDescription2()
        miShowOfflineServers.isChecked = viewModel.preferences.getShowOfflineServers2()

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(fragment.requireContext())
            addItemDecoration(CalendarItemDecoration())
            // Assumes list updates never change the RecyclerView's own size.
            setHasFixedSize(true)
            this.adapter = adapter
        }

        with(viewBinding) {
            swipeRefresh.setColorSchemeColors(ColorIds.colorAccent)
            // The spinner is cleared at once; the progress LiveData turns it back on through
            // onProgress while the reload runs.
            swipeRefresh.setOnRefreshListener {
                swipeRefresh.isRefreshing = false
                viewModel.refreshRoots()
            }
        }

        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with the next view.
        viewModel.title.observe(viewLifecycleOwner, activity::updateTopAppbarTitle)
        viewModel.progress.observe(viewLifecycleOwner, ::onProgress)
        viewModel.roots.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.message.observe(viewLifecycleOwner, viewBinding.tvMessage::setText)
        viewModel.messageVisible.observe(viewLifecycleOwner, viewBinding.tvMessage::setPresence)
        viewModel.authRequests.observe(viewLifecycleOwner, activity::onAuthRequest)
        // Any account state change reloads the roots. If the state already holds a value,
        // observing delivers it immediately, which also triggers a reload here.
        viewModel.accountRepository.state.observe(viewLifecycleOwner) {
            viewModel.refreshRoots()
        }

        // The support item is shown or hidden by the boolean account flag.
        viewModel.account.observe(viewLifecycleOwner, miSupport::setVisible)
        viewModel.gsStorage.observe(viewLifecycleOwner, miAddCloudStorageIcon::setVisible)
        viewModel.gsStorage.observe(viewLifecycleOwner, miAddCloudStorageText::setVisible)
        viewModel.adapter.observe(viewLifecycleOwner, miAddUnlistedServerIcon::setVisible)
        viewModel.adapter.observe(viewLifecycleOwner, miAddUnlistedServerText::setVisible)
        viewModel.events.observe(viewLifecycleOwner, fragment::handleEvent)
    }

    private fun onRootClick(item: FsRootsViewModel.FsRootItem) {
        viewModel.onRootClick(item)
    }

    // Shows or hides the pull-to-refresh spinner.
    private fun onProgress(inProgress: Boolean): ListLoadingBinding = viewBinding.apply {
        swipeRefresh.isRefreshing = inProgress
    }
}
