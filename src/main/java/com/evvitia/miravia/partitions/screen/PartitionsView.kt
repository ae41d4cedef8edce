/*
 * Connects the partitions screen's top app bar menu and swipe-refreshed list to the view model.
 * The constructor does all the wiring: it sets the menu actions, sets up the RecyclerView with the
 * adapter, and observes the view model's partitions, messages and account state. Observers use the
 * fragment's view lifecycle, so LiveData drops them when the view is destroyed.
 */
package com.evvitia.miravia.partitions.screen

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources4.ViewIds
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FPartitionsBinding
import com.evvitia.miravia.partitions.screen.list.PartitionsAdapter

class PartitionsView(
    fragment: PartitionsFragment,
    viewBinding: FPartitionsBinding,
    val viewModel: PartitionsViewModel
) : MenuBarView(
    R.menu.local_data,
    fragment.gsActivity.topAppBar

) {
    private val miPickWritableFolder by menuItem(ViewIds.action_pick_writable_folder)
    private val miClearWritableFolders by menuItem(ViewIds.action_clear_writable_folders)
    private val miPreferences by menuItem(ViewIds.action_preferences)
    private val miSupport by menuItem(ViewIds.action_create_support_ticket)

    init {
        val partitionsAdapter = PartitionsAdapter(fragment) { viewModel.onPartitionClick(it) }
        // Both folder actions are made visible here in code; the view model supplies their click
        // handlers.
        miPickWritableFolder.isVisible = true
        miPickWritableFolder.setMenuItemClickAction(viewModel::onGrantAccessToFolderClick)
        miClearWritableFolders.isVisible = true
        miClearWritableFolders.setMenuItemClickAction(viewModel::onClearWritableFoldersClick)
        // Each callback is built with this view and an index, 0 for preferences and 1 for support,
        // and is invoked only at click time.
        miPreferences.setMenuItemClickAction { NavigateCallback(this, 0).invoke() }
        miSupport.setMenuItemClickAction { NavigateCallback(this, 1).invoke() }

        with(viewBinding.rvPartitions) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Tells RecyclerView that adapter content changes do not change the list's own size.
            setHasFixedSize(true)
            adapter = partitionsAdapter
        }

        viewBinding.root.setOnRefreshListener {
            // The spinner is cleared before refresh() is called, so it does not stay up while the
            // view model reloads.
            viewBinding.root.isRefreshing = false
            viewModel.refresh()
        }
        viewModel.apply {
            partitions.observe(fragment.viewLifecycleOwner) { partitionsAdapter.submitList(it) }
            messageLiveData.observe(fragment.viewLifecycleOwner) { fragment.handleEvent(it as app.effects.Effect) }
            // The support item is shown only while accountState is true.
            accountState.observe(fragment.viewLifecycleOwner) { miSupport.isVisible = it }
        }
    }
}
