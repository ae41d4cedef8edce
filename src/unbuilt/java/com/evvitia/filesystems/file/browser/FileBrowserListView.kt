package com.evvitia.filesystems.file.browser

import utils.KeyboardUtils
import views.ViewUtils
import list.FileListAdapter
import list.GridSpacingDecoration
import scrollbar.FastScrollBar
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
import presentation.FileBrowserItem
import presentation.FileBrowserList
import presentation.FileBrowserPresenter

class FileBrowserListView(
    private val fragment: Fragment,
    private val presenter: FileBrowserPresenter,
    private val adapter: FileListAdapter,
    private val rvItems: RecyclerView,
    private val progressBar: ProgressBar,
    private val tvFolderEmpty: TextView,
    private val srlRefresh: SwipeRefreshLayout,
    private val lError: ViewGroup,
    private val tvError: TextView,
    private val btRetry: Button,
    private val scrollBar: FastScrollBar
) {
    /**
     * These initializers run before init and throw unless the fragment is attached and its view
     * exists.
     */
    private val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
    private val context: Context = fragment.requireContext()
    private val displayMetrics: DisplayMetrics = KeyboardUtils.getDisplayMetrics(fragment.requireActivity())
    private val paddingPx = KeyboardUtils.dpToPx(12, displayMetrics)
    private val gapPx = KeyboardUtils.dpToPx(4, displayMetrics)
    private val spacingPx = KeyboardUtils.dpToPx(8, displayMetrics)

    private val minColumnWidthPx = KeyboardUtils.dpToPx(120, displayMetrics)
    private val screenWidthPx = displayMetrics.widthPixels
    private val isLargeScreen = KeyboardUtils.isLargeScreen(fragment.requireContext())

    // Largest column count whose grid still fits into the screen width.
    private fun calculateColumnCount(): Int {
        // Returns at least 1 even when a single column is wider than the screen.
        var count = 1
        while (true) {
            val requiredWidth = calculateGridWidth(minColumnWidthPx, paddingPx, gapPx,count + 1)
            if (requiredWidth > screenWidthPx) {
                break
            }
            count++
        }
        return count
    }

    /**
     * At 3x density: 2 columns need 360*2 + 36*2 + 12 = 804 px, 3 need 1176 px, so a 1080 px
     * screen gets 2.
     */
    private fun calculateGridWidth(minColumnWidth: Int, padding: Int, gap: Int, columnCount: Int): Int {
        return minColumnWidth * columnCount + padding * 2 + gap * (columnCount - 1)
    }

    private fun createLayoutManager(type: FileBrowser.ViewType): RecyclerView.LayoutManager {
        val itemDecorationCount = rvItems.itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            // Always index 0, because each removal shifts the rest down; the count is read once
            // beforehand.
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
                    // The last position always gets span 1, so getItem(position + 1) below never
                    // reads past the end.
                    val itemCount = adapter.itemCount - 2
                    if (position > itemCount) {
                        return 1
                    }
                    val item = adapter.getItem(position) as? FileBrowserItem ?: return 1
                    val file = item.file
                    if (file != null && file.isFolderOrFolderLink()) {
                        val item2 = adapter.getItem(position + 1) as? FileBrowserItem
                        val file2 = item2?.file
                        if (file2 != null && !file2.isFolderOrFolderLink()) {
                            // Files start on a new row: position % columnCount is the folder's
                            // column, since every earlier item has span 1. With 3 columns and the
                            // folder at position 4, 4 % 3 = 1, so it spans 2 and fills the row.
                            return columnCount - (position + columnCount) % columnCount
                        }
                        return 1
                    }
                    return 1
                }
            }
        )
        rvItems.addItemDecoration(GridSpacingDecoration(
            columnCount,
            gapPx,
            screenWidthPx,
            spacingPx
        ))
        return layoutManager
    }

    init {
        setupRefresh()
        observeChanges()
    }

    private fun setupRefresh() {
        srlRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once; loading is shown by progressBar via
            // progressVisible().
            srlRefresh.isRefreshing = false
            presenter.refresh()
        }
        // The layout manager and adapter are set before the observers below are registered.
        rebuildList()
    }

    private fun observeChanges() {
        presenter.refreshEnabledChanged().observe(viewLifecycleOwner) {
            updateRefreshEnabled()
        }
        presenter.layoutChanged().observe(viewLifecycleOwner) {
            rebuildList()
        }
        presenter.itemsList().observe(viewLifecycleOwner) {
            onNewItemsList(it)
        }
        presenter.progressVisible().observe(viewLifecycleOwner) {
            ViewUtils.setVisibility(progressBar, it)
        }
    }

    private fun onNewItemsList(p: FileBrowserList) {
        if (p.isLoading && p.items.isEmpty()) {
            scrollBar.reset()
        }
        // This runs after the adapter applies the new items, so positions match p.items.
        adapter.submitItems(p.items) {
            if (rvItems.layoutManager is GridLayoutManager) {
                rvItems.E0()
            }
            if (isLargeScreen && !p.isLoading && p.items.isNotEmpty()) {
                rvItems.requestFocus()
            }
            if (p.items.isNotEmpty()) {
                val selectedUrls = presenter.selectedUrls()
                if (selectedUrls.isNotEmpty()) {
                    // Scrolls to the first item whose URL is selected; -1 means none, and nothing
                    // scrolls.
                    val index = p.items.indexOfFirst { selectedUrls.contains(it.file.url.fullUrl) }
                    if (index >= 0) {
                        rvItems.x1(index)
                    }
                }
            }
        }
        val errorInfo = p.error
        ViewUtils.setShown(tvFolderEmpty, p.items.isEmpty() && !p.isLoading && errorInfo == null)
        // The list stays visible while loading even with no items yet.
        ViewUtils.setVisibility(rvItems, p.items.isNotEmpty() || p.isLoading)
        if (errorInfo != null) {
            ViewUtils.show(lError)
            ViewUtils.setText(tvError, errorInfo.message)
            ViewUtils.setText(btRetry, errorInfo.buttonText)
            // Each error replaces the listener, so retry always runs the latest error's action.
            btRetry.setOnClickListener {
                errorInfo.retryAction.invoke()
            }
            return
        }
        ViewUtils.hide(lError)
    }

    private fun updateRefreshEnabled() {
        srlRefresh.isEnabled = !this.presenter.isRefreshLocked()
    }

    private fun rebuildList() {
        configureLayout()
        rvItems.adapter = adapter
    }

    fun configureLayout() {
        rvItems.layoutManager = null
        rvItems.layoutManager = createLayoutManager(this.presenter.getViewType())
        // A default animator is added only if none is set, keeping any existing one.
        if (presenter.getViewType() == FileBrowser.ViewType.Grid || this.presenter.areAnimationsDisabled()) {
            rvItems.itemAnimator = null
        } else if (rvItems.itemAnimator == null) {
            rvItems.itemAnimator = DefaultItemAnimator()
        }
        // The scroll bar is re-attached after every layout rebuild.
        scrollBar.detach()
        scrollBar.attach(srlRefresh)
    }

}
