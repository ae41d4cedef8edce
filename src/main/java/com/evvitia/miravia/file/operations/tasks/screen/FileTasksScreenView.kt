/*
 * Sets up the task list screen. It builds a menu bar from the operations menu on the activity's
 * top app bar, links its items to navigation and to clearing, and fills a recycler view from the
 * view model. Tasks flow from the view model's live list into the adapter, and the empty label is
 * switched to match. Observers are tied to the fragment's view lifecycle, so the fragment's view
 * must exist when this object is constructed.
 */
package com.evvitia.miravia.file.operations.tasks.screen

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.miravia.R
import app.viewbinding.ListLoadingBinding
import app.resources4.ViewIds as ActionIds
import app.resources4.StringIds
import app.ui.menu.CompatHelpers.Companion.setGone
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction

class FileTasksScreenView(
    fragment: FileTasksFragment,
    private val viewBinding: ListLoadingBinding,
    private val viewModel: FileTasksViewModel
) : MenuBarView(R.menu.operations, fragment.gsActivity.topAppBar) {

    private val viewLifecycleOwner = fragment.viewLifecycleOwner

    private val miPreferences by menuItem(ActionIds.action_preferences)
    private val miClear by menuItem(ActionIds.action_clear)
    private val miSupportTicket by menuItem(ActionIds.action_create_support_ticket)

    private val adapterHolder = FileTasksAdapter(fragment)

    init {
        miPreferences.setMenuItemClickAction {
            fragment.findNavController().navigate(ActionIds.toPreferences)
        }

        miSupportTicket.setMenuItemClickAction {
            fragment.findNavController().navigate(ActionIds.toSupport)
        }

        miClear.setMenuItemClickAction {
            viewModel.onClearAllTasksClick()
        }

        fragment.mainActivity.bottomAppBar.setGone()

        // Pull-to-refresh is turned off because the list is refreshed by observing the view model
        // instead.
        viewBinding.swipeRefreshLayout.isEnabled = false
        viewBinding.emptyText.run {
            setText(StringIds.IDS_Android_no_tasks)
            // The label starts hidden, and onTasksList shows it once an empty list arrives.
            setGone()
        }

        val layoutManager = LinearLayoutManager(fragment.requireContext())
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapterHolder

        viewModel.tasksList.observe(viewLifecycleOwner, ::onTasksList)

        // The support-ticket item is visible only while accountState emits true, which means a
        // non-trial license.
        viewModel.accountState.observe(viewLifecycleOwner, miSupportTicket::setVisible)
    }

    private fun onTasksList(tasks: List<FileTask>) {
        adapterHolder.submitList(tasks)
        // For example, an empty list leaves the adapter with nothing to draw and shows the
        // no-tasks label, and a list with one task hides the label again.
        viewBinding.emptyText.visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
    }
}
