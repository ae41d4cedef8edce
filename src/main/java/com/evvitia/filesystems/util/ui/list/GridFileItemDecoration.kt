/*
 * Adds a right offset to grid items that span more than one column, sized from a column width
 * derived from the RecyclerView width and its padding. getItemOffsets resolves the adapter
 * position and passes it to applyOffsets, which zeroes the other edges.
 */
package com.evvitia.filesystems.util.ui.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridFileItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val recyclerViewWidth: Int,
    private val paddingHorizontal: Int
) : RecyclerView.ItemDecoration() {

    private fun applyOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Skips positions at or beyond the adapter's count. With no adapter, the bound of -1 makes
        // every position skip.
        if (itemPosition >= (parent.adapter?.itemCount ?: -1)) return

        val gridLayoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(itemPosition)

        // For example, width 1000, padding 20 and 4 spans give (1000 - 40) / 4 = 240 per column,
        // with integer division dropping any remainder.
        val spanWidth = (recyclerViewWidth - paddingHorizontal * 2) / spanCount

        // With spacing 16 and spanWidth 240, an item spanning 2 columns gets right = 16 + 240 =
        // 256.
        outRect.apply {
            top = 0
            left = 0
            bottom = 0
            // Only items spanning more than one column get a right offset.
            right = if (spanSize != 1) spacing + (spanSize - 1) * spanWidth else 0
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // Views that are being removed or not yet bound report NO_POSITION and keep the zero
        // offsets set by super.
        if (itemPosition == RecyclerView.NO_POSITION) return

        applyOffsets(outRect, itemPosition, parent)
    }

}
