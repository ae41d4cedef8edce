/*
 * Binds the browser screen's widgets to FileBrowserViewModel for the view's lifetime. Construction
 * wires the adapter, toolbar, bottom action bar, scroll bar and list view in declaration order,
 * then the init block applies the accent colour and subscribes to the view model's LiveData
 * streams. Those streams drive dialogs, snackbars, navigation and auth handling in MainActivity,
 * and the file task progress bar. Menu creation, preparation and selection pass straight through
 * to FileBrowserToolbar. The fragment calls refreshToolbar on back and refreshList after grid
 * configuration changes.
 */
package com.evvitia.miravia.file.browser

import android.graphics.Color
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.evvitia.filesystems.file.browser.FileBrowserListView
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest
import com.evvitia.filesystems.util.app.AdvancedEvent
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.app.ShowDialog
import com.evvitia.filesystems.util.app.ShowSnackBar
import com.evvitia.filesystems.util.ui.LegacyToolbarView
import com.evvitia.filesystems.util.ui.makeGone
import com.evvitia.filesystems.util.ui.makeInvisible
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.filesystems.util.ui.setTextItem
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.setProgressCompat
import com.evvitia.miravia.databinding.FBrowserBinding
import com.evvitia.miravia.file.browser.list.FileBrowserAdapter
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar
import com.evvitia.miravia.file.operations.tasks.FileTaskViewState
import com.evvitia.miravia.main.action.BottomActionBar
import com.evvitia.miravia.ui.activity.MainActivity
import com.evvitia.miravia.utils.ui.GsRecyclerViewScrollBar

class FileBrowserView(
    private val fragment: FileBrowserFragment,
    private val viewBinding: FBrowserBinding,
    private val viewModel: FileBrowserViewModel
) : LegacyToolbarView {

    /**
     * Requires a MainActivity host; a detached fragment or any other activity makes this cast
     * throw during construction.
     */
    private val mainActivity = fragment.activity as MainActivity
    /**
     * Observers registered with the view lifecycle owner stop when the fragment's view is
     * destroyed, even while the fragment itself lives on.
     */
    private val lifecycleOwner = fragment.viewLifecycleOwner
    private val adapter = FileBrowserAdapter(fragment, viewModel)
    private val context = fragment.requireContext()
    private val toolbar = FileBrowserToolbar(fragment, viewBinding.toolbarWithBreadcrumbs, viewModel)
    private val bottomActionBar = BottomActionBar(context, lifecycleOwner, mainActivity.bottomActionBarBinding,
        mainActivity.bottomNavigationView, viewModel)

    /**
     * Properties initialise in declaration order, so adapter and recyclerView must be declared
     * before scrollBar and listView, which take them.
     */
    private val recyclerView = viewBinding.browserItemsRecyclerView
    private val scrollBar = GsRecyclerViewScrollBar(recyclerView, adapter)
    private val listView = FileBrowserListView(
        fragment,
        viewModel,
        adapter,
        recyclerView,
        viewBinding.toolbarWithBreadcrumbs.toolbarProgress,
        viewBinding.emptyTextView,
        viewBinding.refreshLayout,
        viewBinding.errorLayout,
        viewBinding.errorMessageTextView,
        viewBinding.reloadButton,
        scrollBar
    )

    override val menuResId: Int
        get() = toolbar.menuResId

    /**
     * This runs after every property initialiser, so the observers registered here can already
     * reach toolbar, listView and the task bar.
     */
    init {
        applyColorScheme()
        observeViewModel()
    }

    private fun applyColorScheme() = viewBinding.apply {
        val accentColor = AppUtils.getThemeAttrValue(R.attr.colorAccent, context)
        refreshLayout.setColorSchemeColors(accentColor)
    }

    /**
     * App events go to the fragment's own handler, advanced events to handleEvent below, and
     * root-list and connection requests to MainActivity, while task state updates the task bar.
     */
    private fun observeViewModel() = viewModel.apply {
        appEvents.observe(lifecycleOwner) { fragment.handleEvent(it) }
        advancedEvents.observe(lifecycleOwner) { handleEvent(it) }
        listRootsView.observe(lifecycleOwner) { mainActivity.returnFromRemoteBrowser(it) }
        connectionRequestsView.observe(lifecycleOwner) { mainActivity.openBrowserForConnection(it) }
        authRequests.observe(lifecycleOwner) { handleAuthRequest(it) }
        taskStateView.observe(lifecycleOwner, object : Observer<FileTaskViewState?> {
            override fun onChanged(state: FileTaskViewState?) {
                updateFileTaskBar(state)
            }
        })
    }

    private fun handleEvent(event: AdvancedEvent) {
        // The when has no else branch, so AdvancedEvent subtypes other than ShowDialog and
        // ShowSnackBar are ignored.
        when (event) {
            is ShowDialog -> mainActivity.showDialogFragment(event.dialog, event.tag)
            is ShowSnackBar -> showSnackBar(event)
        }
    }

    private fun handleAuthRequest(authRequest: AuthRequest) {
        // A custom account request first leaves the remote browser with false, and only then does
        // MainActivity handle it; other requests go straight to MainActivity.
        if (authRequest is FsAccountCustomAuthRequest) {
            mainActivity.returnFromRemoteBrowser(false)
        }
        mainActivity.handleAuthRequest(authRequest)
    }

    private fun updateFileTaskBar(state: FileTaskViewState?) {
        val taskBar = viewBinding.lFileTaskBar
        // A null state means no task to show: the bar is removed from layout, while the divider
        // keeps its space by becoming invisible.
        if (state == null) {
            taskBar.root.makeGone()
            viewBinding.bottomBarDivider.makeInvisible()
            return
        }

        taskBar.root.makeVisible()
        viewBinding.bottomBarDivider.makeVisible()

        // The click listener is replaced on each update, so a tap always acts on the latest
        // state's task.
        taskBar.iconImage.setOnClickListener { cancelFileTask(state, it) }
        taskBar.statusImage.setImageResource(state.iconRes)
        // A known percentage shows determinate progress. A null one resets progress to 0 before
        // switching to indeterminate.
        if (state.progressPercent != null) {
            taskBar.progressBar.isIndeterminate = false
            taskBar.progressBar.setProgressCompat(state.progressPercent)
        } else {
            taskBar.progressBar.progress = 0
            taskBar.progressBar.isIndeterminate = true
        }
        taskBar.tvPrimaryTaskInfo.setTextItem(state.primaryText)
        taskBar.tvSecondaryTaskInfo.setTextItem(state.secondaryText)
    }

    private fun showSnackBar(snackBarRequest: ShowSnackBar) {
        val snackbar = Snackbar.make(fragment.requireView(), snackBarRequest.text.resolve(context), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(Color.DKGRAY)
        // The action button is added only when actionText is set, and tapping it runs the
        // request's onAction.
        if (snackBarRequest.actionText != null) {
            snackbar.setAction(snackBarRequest.actionText!!.resolve(context)) {
                onSnackBarAction(snackBarRequest, it)
            }
        }
        // onDismiss runs on every dismissal, whatever event closed the snackbar.
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                snackBarRequest.onDismiss?.invoke()
            }
        })
        snackbar.setActionTextColor(AppUtils.getThemeAttrValue(2130969075, context))
        // The message is forced to one line of white 15sp text, ellipsized in the middle so both
        // the start and end of long text stay visible.
        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(AppUtils.getColor(R.color.white, context))
        textView.textSize = 15f
        textView.ellipsize = TextUtils.TruncateAt.MIDDLE
        textView.maxLines = 1
        snackbar.show()
    }

    private fun cancelFileTask(state: FileTaskViewState, view: View) {
        // Cancelling means invoking the callback held in the state's task.
        state.task.invoke()
    }

    private fun onSnackBarAction(request: ShowSnackBar, view: View) {
        request.onAction!!.invoke()
    }

    fun refreshToolbar() {
        // Called by the fragment when the back key is pressed.
        toolbar.refresh()
    }

    override fun createMenu(menu: Menu, inflater: MenuInflater) {
        toolbar.createMenu(menu, inflater)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return toolbar.onMenuItemSelected(item)
    }

    override fun prepareMenu(menu: Menu) {
        toolbar.prepareMenu(menu)
    }

    fun refreshList() {
        // Called by the fragment after a configuration change while in grid mode.
        listView.refreshList()
    }
}
