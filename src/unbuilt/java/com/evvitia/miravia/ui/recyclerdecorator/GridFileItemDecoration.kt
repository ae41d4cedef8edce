/*
 * Computes right offsets for items in a grid list backed by FileBrowserAdapter. getItemOffsets
 * resolves the view's adapter position and hands it to setItemOffsets, which derives a column
 * width from the screen width. Single-span items get no offset, while wider items get one covering
 * their extra columns plus spacing.
 */
package com.evvitia.miravia.ui.recyclerdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.miravia.R
import com.evvitia.miravia.file.browser.list.FileBrowserAdapter

class GridFileItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Refreshed from the layout manager on each call that passes the checks in setItemOffsets.
     */
    private var spanCount = 0

    private fun setItemOffsets(outRect: Rect, position: Int, parent: RecyclerView){
        // The adapter must be a FileBrowserAdapter, otherwise the cast throws ClassCastException.
        val adapter = parent.adapter as FileBrowserAdapter
        // Out-of-range positions and non-grid layout managers return early, leaving outRect as the
        // superclass set it.
        if (position >= adapter.currentList.size) return
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val resources = parent.context.resources
        val space = resources.getDimensionPixelSize(R.dimen.grid_spacing_file_item)
        val horizontalSpace = resources.getDimensionPixelSize(R.dimen.spacer)
        val dimensionsPixels = resources.displayMetrics
        spanCount = manager.spanCount
        val spanSize = manager.spanSizeLookup.getSpanSize(position)
        // Integer division: a 1080px screen with a 16px spacer and 3 spans gives (1080 - 32) / 3 =
        // 349.
        val width = (dimensionsPixels.widthPixels - (2 * horizontalSpace)) / spanCount
        outRect.top = 0
        outRect.left = 0
        outRect.bottom = 0
        // With the numbers above, a two-span item gets a right offset of 349 + space.
        outRect.right = if (spanSize == 1) 0 else (width * (spanSize-1) + space)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position keeps the superclass offsets.
        if (position == RecyclerView.NO_POSITION) return
        setItemOffsets(outRect, position, parent)
    }
}
