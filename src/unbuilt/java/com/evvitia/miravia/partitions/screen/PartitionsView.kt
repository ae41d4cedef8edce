package com.evvitia.miravia.partitions.screen

import app.partitions.PartitionsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FPartitionsBinding
import com.evvitia.miravia.main.action.BottomActionBar
import app.calendar.CalendarItemDecoration
import menus.setAction
import presenter.BasePresenter

class PartitionsView(
    fragment: PartitionsFragment,
    viewBinding: FPartitionsBinding,
    val viewModel: PartitionsViewModel
) : BasePresenter(
    R.menu.local_data,
    fragment.gsActivity.topAppBar

) {
    private val miPickWritableFolder by menuItem(R.id.action_pick_writable_folder)
    private val miClearWritableFolders by menuItem(R.id.action_clear_writable_folders)
    private val miPreferences by menuItem(R.id.action_preferences)
    private val miSupport by menuItem(R.id.action_create_support_ticket)

    init {
        // The instance is not stored, so anything it sets up must happen in its constructor.
        BottomActionBar(
            fragment.requireContext(),
            fragment.viewLifecycleOwner,
            fragment.mainActivity.bottomAppBarBinding,
            fragment.mainActivity.bottomNavBar,
            viewModel
        )

        val partitionsAdapter = PartitionsAdapter(fragment) { viewModel.onPartitionClick(it) }
        miPickWritableFolder.isVisible = true
        setAction(miPickWritableFolder, viewModel::onGrantAccessToFolderClick)
        miClearWritableFolders.isVisible = true
        setAction(miClearWritableFolders, viewModel::onClearWritableFoldersClick)
        setAction(miPreferences) { navigate(MainDirections.toSettings()) }
        setAction(miSupport) { navigate(MainDirections.toSupport()) }

        with(viewBinding.rvPartitions) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(CalendarItemDecoration())
            // This assumes list updates never change the RecyclerView's own size.
            setHasFixedSize(true)
            adapter = partitionsAdapter
        }

        viewBinding.root.setOnRefreshListener {
            // The spinner is hidden at once, so the pull gesture shows no progress for the
            // refresh.
            viewBinding.root.isRefreshing = false
            viewModel.refresh()
        }
        viewModel.apply {
            // Observers use the view lifecycle, so they stop when the view is destroyed and are
            // not added twice when it is recreated.
            partitions.observe(fragment.viewLifecycleOwner) { partitionsAdapter.submitList(it) }
            messageLiveData.observe(fragment.viewLifecycleOwner) { fragment.handleEvent(it) }
            // The support item is shown only while accountState is true.
            accountState.observe(fragment.viewLifecycleOwner) { miSupport.isVisible = it }
        }
    }
}
