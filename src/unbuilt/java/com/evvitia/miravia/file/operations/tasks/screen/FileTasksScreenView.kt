package com.evvitia.miravia.file.operations.tasks.screen

import adapters.TasksAdapterHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitia.filesystems.file.operations.tasks.FileTask
import app.viewbinding.ListLoadingBinding
import presenter.BasePresenter
import res.ActionIds
import res.PlaceholdersAdapter
import app.resources4.StringIds
import views.setGone
import views.setMenuItemClickAction

class FileTasksScreenView(
    fragment: FileTasksFragment,
    private val viewBinding: ListLoadingBinding,
    private val viewModel: FileTasksViewModel
) : BasePresenter(PlaceholdersAdapter.operations, fragment.gsActivity.topAppBar) {

    /**
     * This is read once at construction. Fragment.viewLifecycleOwner throws if the fragment's view
     * does not exist yet, so the presenter must be built after view creation.
     */
    private val viewLifecycleOwner = fragment.viewLifecycleOwner

    private val miPreferences by findMenuItem(ActionIds.action_preferences)
    private val miClear by findMenuItem(ActionIds.action_clear)
    private val miSupportTicket by findMenuItem(ActionIds.action_create_support_ticket)

    private val adapterHolder = TasksAdapterHolder(fragment)

    init {
        miPreferences.setMenuItemClickAction {
            open(SettingsRoot, Unit)
        }

        miSupportTicket.setMenuItemClickAction {
            open(SupportTicketRoot, Unit)
        }

        miClear.setMenuItemClickAction {
            viewModel.onClearAllTasksClick()
        }

        fragment.mainActivity.bottomAppBar.setGone()

        viewBinding.progressBar.isEnabled = false
        viewBinding.emptyText.run {
            setText(StringIds.IDS_Android_no_tasks)
            // Starts hidden, so the "no tasks" text is not shown before the first list arrives.
            setGone()
        }

        val layoutManager = LinearLayoutManager(fragment.requireContext())
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapterHolder

        viewModel.tasksList.observe(viewLifecycleOwner, ::onTasksList)

        // The support ticket item is visible only when accountState is true, which means a
        // non-trial license.
        viewModel.accountState.observe(viewLifecycleOwner, miSupportTicket::setVisible)
    }

    private fun onTasksList(tasks: List<FileTask>) {
        adapterHolder.submitList(tasks)
    }
}
