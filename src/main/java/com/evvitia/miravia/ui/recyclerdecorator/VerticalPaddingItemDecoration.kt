/*
 * Adds only vertical spacing to RecyclerView items. Every item gets top padding (the first uses
 * its own value, the rest a shared one), and the last item also gets bottom padding; horizontal
 * offsets are always zero.
 */
package com.evvitia.miravia.ui.recyclerdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.miravia.api.util.dpToPixels

class VerticalPaddingItemDecoration(
    private val firstItemTopPadding: Int = 16,
    private val lastItemBottomPadding: Int = 16,
    private val otherItemTopPadding: Int = 16,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val context = parent.context
        val itemPosition = parent.layoutManager?.getPosition(view) ?: 0
        val left = 0
        val right = 0
        // Example: with three items and defaults, each item gets 16dp on top and item 2 gets 16dp
        // below as well.
        val top = if (itemPosition == 0) dpToPixels(context, firstItemTopPadding.toFloat()) else dpToPixels(context, otherItemTopPadding.toFloat())
        // With one item, position 0 takes both the first-item top and the last-item bottom
        // padding.
        val bottom =
            if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) dpToPixels(context, lastItemBottomPadding.toFloat())
            else 0
        outRect.set(left, top, right, bottom)
    }
}
