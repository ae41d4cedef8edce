/*
 * Binds a file browser presenter's live data to a RecyclerView and the views around it: a
 * swipe-to-refresh layout, a progress bar, an empty-folder label and an error panel with a retry
 * button. Construction wires refresh, builds the layout and then observes the presenter on the
 * fragment's view lifecycle. Each new list state goes to the adapter and decides whether the list,
 * the empty label or the error panel shows. On every layout change the layout manager is rebuilt
 * as either a linear list or a grid sized to the screen width.
 */
package com.evvitia.filesystems.file.browser

import android.util.TypedValue
import android.content.res.Configuration
import com.evvitia.filesystems.util.ui.list.GridFileItemDecoration as GridSpacingDecoration
import com.evvitia.filesystems.util.ui.setVisible
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.filesystems.util.ui.makeGone
import com.evvitia.filesystems.util.ui.setTextItem
import com.evvitia.miravia.file.browser.FileBrowserActions
import com.evvitia.miravia.file.browser.GsFileBrowserViewModel as FileBrowserPresenter
import com.evvitia.miravia.file.browser.list.FileBrowserAdapter as FileListAdapter
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FileBrowserListView(
    private val fragment: Fragment,
    private val presenter: FileBrowserPresenter,
    private val actions: FileBrowserActions,
    private val rvItems: RecyclerView,
    private val progressBar: ProgressBar,
    private val tvFolderEmpty: TextView,
    private val srlRefresh: SwipeRefreshLayout,
    private val lError: ViewGroup,
    private val tvError: TextView,
    private val btRetry: Button,
    private val adapter: FileListAdapter
) {
    /**
     * Read at construction, and a fragment's viewLifecycleOwner throws while it has no view, so
     * this class must be built after the fragment's view exists.
     */
    private val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
    private val context: Context = fragment.requireContext()
    private val displayMetrics: DisplayMetrics = fragment.requireActivity().resources.displayMetrics
    /**
     * Sizes are converted from dp to pixels once; at density 2.0, 12dp of padding becomes 24px.
     */
    private val paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt()
    private val gapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, displayMetrics).toInt()
    private val spacingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics).toInt()

    private val minColumnWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, displayMetrics).toInt()
    private val screenWidthPx = displayMetrics.widthPixels
    private val isLargeScreen = fragment.resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)

    // Largest column count whose grid still fits into the screen width.
    private fun calculateColumnCount(): Int {
        var count = 1
        while (true) {
            // With a 1080px screen at density 2.625 (column 315px, padding 31px, gap 10px), two
            // columns need 702px and three need 1027px, but four need 1322px, so the result is 3.
            // At least one column is returned even if one does not fit.
            val requiredWidth = calculateGridWidth(minColumnWidthPx, paddingPx, gapPx,count + 1)
            if (requiredWidth > screenWidthPx) {
                break
            }
            count++
        }
        return count
    }

    private fun calculateGridWidth(minColumnWidth: Int, padding: Int, gap: Int, columnCount: Int): Int {
        // Columns plus padding on both edges plus one gap between each pair of neighbouring
        // columns.
        return minColumnWidth * columnCount + padding * 2 + gap * (columnCount - 1)
    }

    private fun createLayoutManager(type: FileBrowser.ViewType): RecyclerView.LayoutManager {
        // The count is read first and index 0 is removed each time because every removal shifts
        // the rest down. This stops grid spacing from stacking up across rebuilds.
        val itemDecorationCount = rvItems.itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            rvItems.removeItemDecorationAt(0)
        }
        if (type != FileBrowser.ViewType.Grid) {
            return LinearLayoutManager(context)
        }
        val columnCount = calculateColumnCount()
        val layoutManager: GridLayoutManager = GridLayoutManager(context, columnCount)
        layoutManager.setSpanSizeLookup(
            object:GridLayoutManager.SpanSizeLookup() {
                // The last folder before the first file fills the rest of its row,
                // so files start on a new row.
                override fun getSpanSize(position: Int): Int {
                    // The last position has no following item to compare with, so it and anything
                    // beyond it take one span.
                    val itemCount = adapter.itemCount - 2
                    if (position > itemCount) {
                        return 1
                    }
                    val item = adapter.getItemOrNull(position) ?: return 1
                    val file = item.file
                    if (file != null && file.isFolderOrFolderLink) {
                        val item2 = adapter.getItemOrNull(position + 1)
                        val file2 = item2?.file
                        if (file2 != null && !file2.isFolderOrFolderLink) {
                            // With three columns and position 4, (4 + 3) % 3 is 1, so it spans 2
                            // and fills the rest of its row, assuming every earlier item took one
                            // span. A folder at column 0 spans the whole row.
                            return columnCount - (position + columnCount) % columnCount
                        }
                        return 1
                    }
                    return 1
                }
            }
        )
        // Spacing decoration is added only for the grid, after the old ones are cleared.
        rvItems.addItemDecoration(GridSpacingDecoration(
            columnCount,
            gapPx,
            screenWidthPx,
            spacingPx
        ))
        return layoutManager
    }

    init {
        // setupRefresh already attaches a layout manager and the adapter, so the list is ready
        // before the observers deliver state.
        setupRefresh()
        observeChanges()
    }

    private fun setupRefresh() {
        srlRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, and the refresh itself is left to the
            // presenter.
            srlRefresh.isRefreshing = false
            presenter.refresh()
        }
        rebuildList()
    }

    private fun observeChanges() {
        // Swipe refresh is disabled while the presenter is in selection mode.
        presenter.selectionLiveData.observe(viewLifecycleOwner) {
            updateRefreshEnabled()
        }
        presenter.layoutChanged().observe(viewLifecycleOwner) {
            rebuildList()
        }
        presenter.viewStateLiveData.observe(viewLifecycleOwner) {
            onNewItemsList(it)
        }
        presenter.actionInProgress.observe(viewLifecycleOwner) {
            progressBar.setVisible(it)
        }
    }

    private fun onNewItemsList(p: FileBrowserList) {
        // The callback runs after the new list is applied, so decorations, focus and scrolling see
        // the new items.
        adapter.submitList(p.items) {
            if (rvItems.layoutManager is GridLayoutManager) {
                // Grid spacing is worked out per position, so it is recomputed when items move.
                rvItems.invalidateItemDecorations()
            }
            if (isLargeScreen && !p.isLoading && p.items.isNotEmpty()) {
                rvItems.requestFocus()
            }
            if (p.items.isNotEmpty()) {
                // Only with items present, the list scrolls to the first item whose full URL is
                // among the pending highlights.
                val selectedUrls = presenter.takePendingHighlights()
                if (selectedUrls.isNotEmpty()) {
                    val index = p.items.indexOfFirst { selectedUrls.contains(it.file.url.fullUrl) }
                    if (index >= 0) {
                        rvItems.scrollToPosition(index)
                    }
                }
            }
        }
        val errorInfo = p.errorState
        // The empty label needs an empty list with no loading and no error. The list stays visible
        // while loading even when empty.
        tvFolderEmpty.setVisible(p.items.isEmpty() && !p.isLoading && errorInfo == null)
        rvItems.setVisible(p.items.isNotEmpty() || p.isLoading)
        if (errorInfo != null) {
            lError.makeVisible()
            tvError.setTextItem(errorInfo.message)
            btRetry.setTextItem(errorInfo.actionText)
            // The listener is replaced for each error state, so retry runs the latest error's
            // action.
            btRetry.setOnClickListener {
                errorInfo.actionListener.invoke()
            }
            return
        }
        lError.makeGone()
    }

    private fun updateRefreshEnabled() {
        srlRefresh.isEnabled = !this.presenter.isInSelectionMode()
    }

    private fun rebuildList() {
        configureLayout()
        rvItems.adapter = adapter
    }

    fun configureLayout() {
        // The old manager is detached before createLayoutManager clears decorations and builds a
        // new one.
        rvItems.layoutManager = null
        rvItems.layoutManager = createLayoutManager(this.presenter.getViewType())
        if (presenter.getViewType() == FileBrowser.ViewType.Grid) {
            // The grid runs without item animations. Linear mode adds a default animator only when
            // none is set.
            rvItems.itemAnimator = null
        } else if (rvItems.itemAnimator == null) {
            rvItems.itemAnimator = DefaultItemAnimator()
        }
    }

}
