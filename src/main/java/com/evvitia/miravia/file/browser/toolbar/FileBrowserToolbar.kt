/*
 * Drives the file browser's top bar: a menu of folder and file actions, a breadcrumb strip for the
 * folder chain, a search field that filters the list, and a header with sort and view-type
 * buttons. The constructor wires every click handler to the browser view model. It then observes
 * four LiveData streams (path chain, title, bottom bar data, view state) for the fragment's view
 * lifecycle. Each bottom bar update is stored in menuState and decides which items are visible;
 * later clicks such as cancel paste or enable adapter read that stored value. Header icons are
 * redrawn from the view model's sort type, direction and view type at construction and on every
 * view-state change.
 */
package com.evvitia.miravia.file.browser.toolbar

import com.evvitia.filesystems.util.ui.MenuBarView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.miravia.databinding.VToolbarWithBreadcrumbsBinding
import com.evvitia.miravia.databinding.VFileBrowserViewBarBinding
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import app.ui.menu.CompatHelpers.Companion.setVisibleIf
import app.filetask.view.FileTaskIcons
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.filebrowser.menu.SearchQueryListener
import app.filebrowser.menu.ToolbarClickListener
import bottombar.BottomBarData
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.GsFileBrowserViewModel as FileBrowserViewModel
import com.evvitia.miravia.file.browser.GsFileBrowserFragment
import com.evvitia.miravia.filesystems.adapter.FileBrowserViewModelWithFsAdapter as FileBrowserWithFsAdapter
import java.util.Locale

/**
 * Must be built while the fragment has a view and a context, because construction reads
 * viewLifecycleOwner and requireContext, and both throw otherwise.
 */
class FileBrowserToolbar(
        fragment: GsFileBrowserFragment,
        private val toolbarBinding: VToolbarWithBreadcrumbsBinding,
        presenter: FileBrowserViewModel
) : MenuBarView(
        R.menu.browser,
        fragment.gsActivity.topAppBar
) {

    @JvmField val presenter: FileBrowserViewModel = presenter
    /**
     * Every observer in init binds to this owner, so the observers stop when the fragment's view
     * is destroyed rather than when the fragment itself is.
     */
    private val lifecycleOwner = fragment.viewLifecycleOwner
    private val mainActivity = fragment.mainActivity
    @JvmField val context = fragment.requireContext()

    @JvmField val headerBinding: VFileBrowserViewBarBinding = toolbarBinding.viewBar

    /**
     * Each mi property below is delegated through whatever menuItem returns for its id, so the
     * lookup goes through that delegate rather than through a field set here.
     */
    private fun bindMenuItem(id: Int) = menuItem(id)
    private val menu @JvmName("toolbarMenu") get() = getMenu()

    private val miSelectAll: MenuItem by bindMenuItem(R.id.action_select_all)
    private val miShowHiddenItems: MenuItem by bindMenuItem(R.id.action_show_hidden_items)
    private val miEnableAdapterTitle: MenuItem by bindMenuItem(R.id.miEnableAdapterTitle)
    private val miEnableAdapterIcon: MenuItem by bindMenuItem(R.id.miEnableAdapterIcon)
    private val miDisableAdapterTitle: MenuItem by bindMenuItem(R.id.miDisableAdapterTitle)
    private val miDisableAdapterIcon: MenuItem by bindMenuItem(R.id.miDisableAdapterIcon)
    private val miPaste: MenuItem by bindMenuItem(R.id.action_paste)
    private val miCancel: MenuItem by bindMenuItem(R.id.action_cancel)
    private val miSearch: MenuItem by bindMenuItem(R.id.action_search)
    private val miRefresh: MenuItem by bindMenuItem(R.id.action_refresh)
    private val miPreferences: MenuItem by bindMenuItem(R.id.action_preferences)
    private val miUpload: MenuItem by bindMenuItem(R.id.action_upload)
    private val miGrantAccess: MenuItem by bindMenuItem(R.id.miGrantAccess)

    // Items that keep their own click handling instead of the file task action
    private val menuItemsLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // This holds the items that are visible when the list is first read. It is read during the
        // task-action loop in init and then never changes, so later visibility changes from
        // onMenuUpdated do not affect it. PUBLICATION mode lets concurrent first readers each
        // compute the list, and the first stored result wins.
        menu.children.filter { it.isVisible }.toList()
    }

    /**
     * A breadcrumb click passes its folder straight to navigateToFolder on the view model.
     */
    private val pathAdapter = PathChainAdapter(fragment, presenter::navigateToFolder)

    @JvmField val searchView = toolbarBinding.searchView

    private var searchActive: Boolean = false
    /**
     * Holds the last bottom bar data received by onMenuUpdated. Until the first update arrives,
     * cancel paste and applyCurrentAdapter read this placeholder.
     */
    private var menuState: BottomBarData = BottomBarData(
            emptyList(),
            false,
            false,
            false,
            null,
            null,
            false,
            null
    )

    private var searchContainer: LinearLayout? = toolbarBinding.breadcrumbsLayout
    private var pathRecycler: RecyclerView? = toolbarBinding.recyclerView

    init {
        //Restore an active filter
        if (presenter.currentFilter.isNotEmpty()) {
            // Search mode is entered before the query is restored, so the search view is already
            // expanded and visible. The false argument fills in the text without submitting it.
            setSearchMode(true)
            searchView.setQuery(presenter.currentFilter, false)
        }

        //Filter support

        searchView.setOnQueryTextListener(SearchQueryListener(this))

        //Toolbar nav

        mainActivity.topAppBar.setNavigationOnClickListener { onNavigationClick() }
        miSearch.setMenuItemClickAction { setSearchMode(true) }
        miCancel.setMenuItemClickAction { onCancelPasteClick() }

        //Menu item clicks

        miRefresh.setMenuItemClickAction(presenter::onRefresh)
        miPreferences.setMenuItemClickAction { fragment.findNavController().navigate(R.id.toPreferences) }

        miShowHiddenItems.setMenuItemClickAction { onShowHiddenFilesClick() }
        miSelectAll.setMenuItemClickAction(presenter::onSelectAllClick)
        miDisableAdapterTitle.setMenuItemClickAction(presenter::onDisableFolderAdapter)
        miDisableAdapterIcon.setMenuItemClickAction(presenter::onDisableFolderAdapter)
        // Both handlers are needed. The menu click covers the item when it shows as a plain entry,
        // while an item drawn through its action view gets clicks only from that view's own
        // listener.
        miDisableAdapterIcon.actionView?.setOnClickListener { this.presenter.onDisableFolderAdapter() }

        //Tint adapter icons with the theme color
        val highlightColor = resolveThemeColor(secondary = false)
        // The icon is not null-checked, so a menu entry without an icon throws here. mutate()
        // stops the colour filter from tinting other drawables that share the same constant state.
        miDisableAdapterIcon.icon!!.apply {
            mutate()
            colorFilter = PorterDuffColorFilter(highlightColor, PorterDuff.Mode.SRC_IN)
        }
        miEnableAdapterIcon.icon!!.apply {
            mutate()
            colorFilter = PorterDuffColorFilter(highlightColor, PorterDuff.Mode.SRC_IN)
        }

        //Upload and folder access

        miUpload.setMenuItemClickAction { selectFragmentAndShowFilePicker() }
        miGrantAccess.setMenuItemClickAction(presenter::requestFolderAccess)

        //File task actions

        for (menuItem in menu) {
            // An item gets the file task click action only when its id appears in
            // FileTaskIcons.menuActions and it was not visible in the menuItemsLazy snapshot.
            // Visible items keep whatever handler was set above.
            for ((type, itemId) in FileTaskIcons.menuActions) {
                if (itemId != menuItem.itemId) continue

                // The snapshot is taken at the first matching item, after all the handlers above
                // have been assigned.
                val state = menuItemsLazy.value
                if (!state.any { it.itemId == menuItem.itemId }) {
                    menuItem.setMenuItemClickAction { onFileTaskClick(type) }
                }
            }
        }
        miEnableAdapterTitle.setMenuItemClickAction(::onEnableFsAdapter)
        miEnableAdapterIcon.setMenuItemClickAction(::onEnableFsAdapter)
        // Same split as the disable icon: the menu click and the action view click both end in
        // applyCurrentAdapter.
        miEnableAdapterIcon.actionView?.setOnClickListener { applyCurrentAdapter() }

        // With a horizontal, non-reversed layout, the chain reads from left to right in list
        // order.
        pathRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pathRecycler?.adapter = pathAdapter
        toolbarBinding.upButton.setOnClickListener { presenter.navigateUp() }
        headerBinding.root.setOnClickListener(ToolbarClickListener(this, 2))
        headerBinding.firstButton.setOnClickListener { invertSortOrder() }
        headerBinding.secondButton.setOnClickListener { presenter.toggleViewType() }
        // Fills the header before the first view state arrives, so the buttons never appear blank.
        updateSortAndViewIcons()

        presenter.pathChainLive.observe(lifecycleOwner, Observer(::onPathChainUpdate))

        presenter.title.observe(lifecycleOwner, Observer(::updateTitleToolbar))
        // Null values from bottomActionBar are dropped, so the last menuState and the current
        // visibility stay in place.
        presenter.bottomActionBar.observe(lifecycleOwner, Observer { it?.let(::onMenuUpdated) })

        presenter.viewStateLiveData.observe(lifecycleOwner, Observer { onViewStateChange(it) })
    }

    /**
     * The primary choice gives the newOnPrimaryVariant attribute and the secondary choice gives
     * newOnSecondary. References are resolved to their final value, but the Boolean result is not
     * checked. An unresolved attribute therefore returns the TypedValue's default data.
     */
    private fun resolveThemeColor(secondary: Boolean): Int {
        val themeColorAttr = if (secondary) R.attr.newOnSecondary else R.attr.newOnPrimaryVariant
        val typedValue = TypedValue()
        context.theme.resolveAttribute(themeColorAttr, typedValue, true)
        return typedValue.data
    }

    /**
     * Does nothing while no adapter is offered. Otherwise the cast throws ClassCastException if
     * the view model is not a FileBrowserWithFsAdapter.
     */
    fun applyCurrentAdapter() {
        val adapter = menuState.enableAdapterButton ?: return
        (presenter as FileBrowserWithFsAdapter).onEnableFolderAdapter(adapter)
    }

    /**
     * Turning search on expands the view, focuses it and raises the keyboard. Turning it off drops
     * focus, clears the filter, republishes the current path so the list is rebuilt without the
     * filter, and empties the query. Both paths finish by swapping which views are visible.
     */
    fun setSearchMode(searchMode: Boolean) {
        if (searchMode) {
            searchView.onActionViewExpanded()
            searchView.requestFocus()
            val v = searchView
            if (v != null) {
                val viewContext = v.context
                if (viewContext != null) {
                    // The keyboard is requested through the search view's own context with
                    // SHOW_FORCED, so it opens even without a touch on the field.
                    val imgr = viewContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imgr.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                }
            }

        } else {
            searchView.clearFocus()
            (presenter as FileBrowserViewModelWithFileList).currentFilter = "".lowercase(Locale.ROOT)
            presenter.publishCurrentPath()
            searchView.setQuery(presenter.currentFilter, false)
        }

        // While searching, the breadcrumb container and progress bar are hidden and the search
        // view takes their place.
        searchContainer?.setVisibleIf(!searchMode)
        searchView.setVisibleIf(searchMode)
        toolbarBinding.progressBar.setVisibleIf(!searchMode)
    }

    // Members the class calls (written from the callers and the first commit's lambdas, app/filebrowser/menu).

    /** The top bar's back arrow, as the screen's back: an open search closes first, else selection clears or the folder goes up. */
    private fun onNavigationClick() = if (searchView.visibility == View.VISIBLE) setSearchMode(false) else presenter.handleBack()

    /**
     * Passes the clipboard type from the last bottom bar update, which is the placeholder value if
     * no update has arrived yet.
     */
    private fun onCancelPasteClick() = presenter.onFileActionCancel(menuState.clipboardType)

    /**
     * Flips the current hidden-items setting. The checkbox is updated later by refresh when the
     * new view state arrives.
     */
    private fun onShowHiddenFilesClick() = presenter.showHiddenItems(!presenter.isShowHidden())

    private fun onFileTaskClick(type: FileTask.Type) = presenter.onFileAction(type, presenter.getCurrentFolder2())

    private fun onEnableFsAdapter() = applyCurrentAdapter()

    /** Upload: the current folder becomes the target and the local tab opens to pick the files. */
    private fun selectFragmentAndShowFilePicker() {
        presenter.setUploadTarget()
        mainActivity.openLocalTab(true)
    }

    /**
     * Flips the stored direction. The arrow icon follows through refresh on the next view state.
     */
    private fun invertSortOrder() = presenter.setSortDirection(!presenter.preferences.fileBrowserSortReversed)

    /** The chain is shown root first; it scrolls to its last (current) folder. */
    private fun onPathChainUpdate(chain: List<FsFile>) =
        pathAdapter.submitList(chain) { pathRecycler?.smoothScrollToPosition(pathAdapter.itemCount - 1) }

    private fun updateTitleToolbar(title: CharSequence) {
        mainActivity.topAppBar.title = title
    }

    /** A new list follows every change of sort, direction, view type or hidden items: the bar shows the current ones. */
    private fun onViewStateChange(state: FileBrowserList) = refresh()

    /**
     * Reads the sort, view and hidden settings straight from the view model, not from the list it
     * receives.
     */
    fun refresh() {
        updateSortAndViewIcons()
        miShowHiddenItems.isChecked = presenter.isShowHidden()
    }

    /**
     * Example: with clipboardType set, paste and cancel are shown and search is hidden. In
     * selection mode with some items unselected, select all is shown, and it disappears once
     * allSelected turns true.
     */
    private fun onMenuUpdated(state: BottomBarData): Unit {

        menuState = state

        // A file-task item (New folder, Upload, Paste) shows while the folder offers its task.
        for ((type, itemId) in FileTaskIcons.menuActions) menu.findItem(itemId)?.isVisible = type in state.tasks
        miPaste.isVisible = state.clipboardType != null
        miCancel.isVisible = state.clipboardType != null
        miSearch.isVisible = !(state.clipboardType != null)
        miSelectAll.isVisible = state.selectionMode && !state.allSelected
        // Enable is offered where the folder holds an adapter's files, disable inside an adapted root.
        miEnableAdapterIcon.isVisible = state.enableAdapterButton != null
        miEnableAdapterTitle.isVisible = state.enableAdapterButton != null
        miDisableAdapterIcon.isVisible = state.currentAdapter != null
        miDisableAdapterTitle.isVisible = state.currentAdapter != null
    }

    /**
     * The apply block returns the header binding itself. Any ordinal outside 0..3 throws
     * NoWhenBranchMatchedException.
     */
    private fun updateSortAndViewIcons(): VFileBrowserViewBarBinding = (toolbarBinding.viewBar).apply {
        val viewModel = presenter

        // Sort type ordinals: name, date, size, extension
        val title1 = when (viewModel.getSortType().ordinal) {
            0 -> R.string.IDS_Str_ByName
            1 -> R.string.IDS_Str_ByDate
            2 -> R.string.IDS_Str_BySize
            3 -> R.string.IDS_Android_sort_by_extension
            else -> throw NoWhenBranchMatchedException()
        }
        // The header text shows the name of the current sort type.
        pathText.setText(title1)

        //Icon

        val iconResource = if (viewModel.preferences.fileBrowserSortReversed) {
            // A reversed sort shows the downward arrow, and a normal sort shows the upward arrow.
            R.drawable.ic_arrow_downward
        } else {
            R.drawable.ic_arrow_upward
        }

        firstButton.load(iconResource)

        //Icon 2

        // View type ordinals: list, grid, compact list, compact grid
        val viewIcon = when (viewModel.getViewType().ordinal) {
            0 -> R.drawable.ic_file_list
            1 -> R.drawable.ic_file_grid
            2 -> R.drawable.ic_compact_file_list
            // Ordinals 1 and 3 use the same grid icon, so both grid views look the same on this
            // button.
            3 -> R.drawable.ic_file_grid
            else -> throw NoWhenBranchMatchedException()
        }
        secondButton.load(viewIcon)
    }
}

/**
 * Inflates a vector drawable with the view's theme. If the resource is missing, drawable stays
 * null, and setImageDrawable(null) clears whatever image was shown before.
 */
private fun ImageView.load(drawableRes: Int) {
    var drawable: VectorDrawableCompat? = null
    try {
        val resources = context.resources
        drawable = VectorDrawableCompat.create(resources, drawableRes, context.theme)
    } catch (e: Resources.NotFoundException) {
        // A missing drawable leaves the image empty
    }
    setImageDrawable(drawable)
}
