/*
 * Builds the file browser screen's view layer from a fragment, its view binding and the view
 * model, creating a toolbar, a bottom action bar, a list view with its adapter and a snackbar
 * helper. Properties initialize top to bottom, so the init block runs only after every helper
 * exists, then tints the refresh spinner and subscribes to the view model's streams. Those streams
 * route events to the fragment, dialogs, the bottom snackbar, the main activity's auth handler or
 * the task bar. The fragment calls refreshToolbar and refreshList to redraw on demand.
 */
package com.evvitia.miravia.file.browser

import com.evvitia.filesystems.util.app.AdvancedEvent
import com.google.android.material.color.MaterialColors
import com.evvitia.miravia.R
import com.evvitia.filesystems.util.app.ShowDialog as ShowDialogEvent
import com.evvitia.filesystems.util.app.ShowSnackBar as ShowSnackbarEvent
import com.evvitia.miravia.file.browser.list.FileBrowserAdapter as BrowserItemsAdapter
import com.evvitia.miravia.ui.BottomBarSnackbarHelper
import com.evvitia.filesystems.util.ui.setTextItem as bindText
import com.evvitia.filesystems.util.ui.makeGone as gone
import com.evvitia.filesystems.util.ui.makeInvisible as invisible
import com.evvitia.filesystems.util.ui.makeVisible as visible
import com.evvitia.miravia.file.operations.tasks.FileTaskViewState
import com.evvitia.miravia.databinding.FBrowserBinding as FileBrowserViewBinding

import com.evvitia.filesystems.file.browser.FileBrowserListView
import com.evvitia.miravia.main.action.BottomActionBar
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar

class GsFileBrowserScreenView(
    private val fragment: GsFileBrowserFragment,
    private val viewBinding: FileBrowserViewBinding,
    private val viewModel: GsFileBrowserViewModel
) {
    private val mainActivity = fragment.mainActivity
    /**
     * Read once at construction, so the screen must be built while the fragment has a view;
     * Android throws if the view lifecycle owner is read without one.
     */
    private val viewLifecycleOwner = fragment.viewLifecycleOwner
    private val fileBrowserActions = FileBrowserActions(fragment, viewModel)
    /**
     * requireContext throws if the fragment is not attached.
     */
    private val context = fragment.requireContext()
    private val toolbar = FileBrowserToolbar(fragment, viewBinding.toolbarWithBreadcrumbs, viewModel)
    // toolbar: the fragment's back closes an open search through it
    val toolbarController get() = toolbar
    private val bottomActionBar =
        BottomActionBar(
            context,
            viewLifecycleOwner,
            mainActivity.bottomAppBarBinding,
            mainActivity.bottomNavBar,
            viewModel
        )
    private val recyclerView = viewBinding.browserItemsRecyclerView
    private val browserItemsAdapter = BrowserItemsAdapter(fragment, fileBrowserActions)
    private val bottomBarSnackbarHelper = BottomBarSnackbarHelper(viewBinding.bottomBarCoordinator)
    private val listView = FileBrowserListView(
        fragment,
        viewModel,
        fileBrowserActions,
        recyclerView,
        viewBinding.toolbarProgress,
        viewBinding.emptyTextView,
        viewBinding.refreshLayout,
        viewBinding.errorLayout,
        viewBinding.errorMessageTextView,
        viewBinding.reloadButton,
        browserItemsAdapter
    )

    /**
     * Placed after all property initializers so the observers below never see an uninitialized
     * helper.
     */
    init {
        applyRefreshColors()
        observeChanges()
    }

    private fun applyRefreshColors() = viewBinding.apply {
        // Falls back to color 0 when the theme does not define the attribute.
        val mainColor = MaterialColors.getColor(context, R.attr.newSecondary, 0)
        refreshLayout.setColorSchemeColors(mainColor)
    }

    private fun observeChanges() = viewModel.also {
        // Every observer is tied to the view lifecycle, so subscriptions end when the fragment's
        // view is destroyed.
        it.events.observe(viewLifecycleOwner, fragment::handleEvent)
        it.snackbarEventsLive.observe(viewLifecycleOwner, ::onAdvancedEvent)
        // The file actions' dialogs, toasts and intents (AppEvent) reach fragment::handleEvent through the view model's events.
        it.dialogEventsLive.observe(viewLifecycleOwner, viewModel::postEvent)
        // Null requests are ignored.
        it.authRequests.observe(viewLifecycleOwner) { request -> request?.let(mainActivity::onAuthRequest) }
        it.taskProgress.observe(viewLifecycleOwner, ::showCurrentFileTask)
        // Any message on the bus reopens the current account's root; the message content is not
        // used.
        it.accountAuthEventBus.messageFlow.observe(viewLifecycleOwner) { viewModel.openCurrentAccountRoot() }
    }

    private fun onAdvancedEvent(event: AdvancedEvent) {
        // Only dialog and snackbar events are handled; other event types fall through and do
        // nothing.
        when (event) {
            is ShowDialogEvent -> fragment.showDialog(event.dialog, event.tag)
            is ShowSnackbarEvent -> bottomBarSnackbarHelper.show(event)
        }
    }

    // Shows the running file task in the task bar, or hides the bar when there is none.
    private fun showCurrentFileTask(state: FileTaskViewState?) {
        viewBinding.lFileTaskBar.apply {
            if (state == null) {
                root.gone()
                viewBinding.bottomBarDivider.invisible()
            } else {
                root.visible()
                viewBinding.bottomBarDivider.visible()
                // The listener is replaced on each update, so a click cancels the task from the
                // latest state.
                statusImage.setOnClickListener { state.task.cancel() }
                iconImage.setImageResource(state.iconRes)
                // With progressPercent 40 the bar is determinate at 40; with null, progress resets
                // to 0 before the bar spins indeterminately.
                if (state.progressPercent != null) {
                    progressBar.isIndeterminate = false
                    progressBar.progress = state.progressPercent
                } else {
                    progressBar.progress = 0
                    progressBar.isIndeterminate = true
                }
                titleText.bindText(state.primaryText)
                detailText.bindText(state.secondaryText)
            }
        }
    }

    /**
     * Delegates to the toolbar so the fragment can redraw it without holding the toolbar itself.
     */
    fun refreshToolbar() {
        toolbar.refresh()
    }

    /**
     * Re-applies the list layout through the list view.
     */
    fun refreshList() {
        listView.configureLayout()
    }
}
