/*
 * Converts dp paddings to pixel offsets for RecyclerView items. Side paddings go on all items,
 * while the top and bottom edges are padded only for the first and last adapter positions, leaving
 * no gap between neighbouring items.
 */
package com.evvitia.miravia.ui.recyclerdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.miravia.api.util.dpToPixels

class PaddingItemDecoration(
    private val paddingLeft: Int = 0,
    private val paddingTop: Int = 16,
    private val paddingRight: Int = 0,
    private val paddingBottom: Int = 16,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val context = parent.context
        // Falls back to position 0 when no layout manager is attached.
        val itemPosition = parent.layoutManager?.getPosition(view) ?: 0
        val left = dpToPixels(context, paddingLeft.toFloat())
        val right = dpToPixels(context, paddingRight.toFloat())
        val top = if (itemPosition == 0) dpToPixels(context, paddingTop.toFloat()) else 0
        // Example: with five items, only position 4 gets bottom padding (16dp by default).
        val bottom =
            if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) dpToPixels(context, paddingBottom.toFloat())
            else 0
        // set replaces all four values that the superclass call put into outRect.
        outRect.set(left, top, right, bottom)
    }
}
