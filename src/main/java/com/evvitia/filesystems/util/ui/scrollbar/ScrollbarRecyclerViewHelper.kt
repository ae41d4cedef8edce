/*
 * Adapts a vertical RecyclerView to the fast scroller's ViewHelper contract. It estimates pixel
 * offsets and ranges from row counts and the first child's decorated height, so it assumes that
 * all rows share one height. The scroller passes in its callbacks through the add methods, and
 * each call replaces the single stored listener. The listeners registered in init forward scroll
 * and touch events to those callbacks, while the pre-draw callback fires only after
 * attachDrawDecoration has run. getScrollOffset and scrollTo share the same row arithmetic.
 */
package com.evvitia.filesystems.util.ui.scrollbar

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import me.zhanghai.android.fastscroll.FastScroller
import me.zhanghai.android.fastscroll.PopupTextProvider
import me.zhanghai.android.fastscroll.Predicate

class ScrollbarRecyclerViewHelper(
    private val recyclerView: RecyclerView,
    private val popupTextProvider: PopupTextProvider?
): FastScroller.ViewHelper {
    var scrollChangedListener: Runnable? = null
        private set

    var preDrawListener: Runnable? = null
        private set

    var touchEventListener: Predicate<MotionEvent>? = null
        private set

    private val tempRect = Rect()
    /**
     * Starts true and is cleared on the first scroll state change. Nothing here sets it back, and
     * while it is true getScrollRange reports 0.
     */
    var idle = true
        private set

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                idle = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollChangedListener?.run()
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Returning the predicate's result lets the scroller claim the gesture. Once it is
            // claimed, later events arrive in onTouchEvent, where the result is not needed.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
                touchEventListener?.test(e) ?: false

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                touchEventListener?.test(e)
            }
        })
    }

    private fun findFirstVisiblePosition(): Int {
        if (recyclerView.childCount == 0) {
            return -1
        }
        val child = recyclerView.getChildAt(0)
        val layoutManager = getLinearLayoutManager() ?: return -1
        return layoutManager.getPosition(child)
    }

    private fun getFirstChildTop(): Int {
        if (recyclerView.childCount == 0) {
            return -1
        }
        val child = recyclerView.getChildAt(0)
        recyclerView.getDecoratedBoundsWithMargins(child, tempRect)
        return tempRect.top
    }

    private fun getFirstVisibleRow(): Int {
        val firstVisiblePosition = findFirstVisiblePosition()
        val layoutManager = getLinearLayoutManager() ?: return -1
        return if (layoutManager is GridLayoutManager) {
            // Grid positions fold into rows, e.g. position 7 with 3 spans is row 2.
            firstVisiblePosition / layoutManager.spanCount
        } else {
            firstVisiblePosition
        }
    }

    private fun getRowCount(): Int {
        val layoutManager = getLinearLayoutManager() ?: return 0
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return 0
        }
        return if (layoutManager is GridLayoutManager) {
            (itemCount - 1) / layoutManager.spanCount + 1
        } else {
            itemCount
        }
    }

    private fun getItemHeight(): Int {
        if (recyclerView.childCount == 0) {
            return 0
        }
        val child = recyclerView.getChildAt(0)
        recyclerView.getDecoratedBoundsWithMargins(child, tempRect)
        return tempRect.height()
    }

    private fun scrollToOffset(row: Int, rowOffset: Int) {
        val layoutManager = getLinearLayoutManager() ?: return
        val position = if (layoutManager is GridLayoutManager) {
            row * layoutManager.spanCount
        } else {
            row
        }
        // rowOffset is measured from the RecyclerView's top edge, but scrollToPositionWithOffset
        // measures from inside the top padding, hence the subtraction.
        layoutManager.scrollToPositionWithOffset(position, rowOffset - recyclerView.paddingTop)
    }

    override fun getScrollOffset(): Int {
        val firstVisibleRow = getFirstVisibleRow()
        return if (firstVisibleRow == -1) {
            0
        } else {
            val itemHeight = getItemHeight()
            val firstChildTop = getFirstChildTop()
            // Example: paddingTop 8, row 5, item height 100 and first child top -30 give 8 + 500 +
            // 30 = 538.
            recyclerView.paddingTop + firstVisibleRow * itemHeight - firstChildTop
        }
    }

    override fun getPopupText(): CharSequence? {
        // A provider given to the constructor wins over an adapter that implements
        // PopupTextProvider. With neither, null is returned.
        val popupTextProvider = this.popupTextProvider
            ?: recyclerView.adapter as? PopupTextProvider
            ?: return null
        val position = findFirstVisiblePosition()
        return if (position != RecyclerView.NO_POSITION) {
            popupTextProvider.getPopupText(recyclerView, position)
        } else {
            null
        }
    }

    override fun addOnScrollChangedListener(onScrollChanged: Runnable) {
        scrollChangedListener = onScrollChanged
    }

    override fun addOnPreDrawListener(onPreDraw: Runnable) {
        preDrawListener = onPreDraw
    }

    override fun scrollTo(offset: Int) {
        // Stopping any fling first keeps it from carrying the list away from the target position.
        recyclerView.stopScroll()
        val offsetDiff = offset - recyclerView.paddingTop
        val itemHeight = getItemHeight()
        // Reverses getScrollOffset. Offset 538 with paddingTop 8 gives a diff of 530, row 5 and
        // rowOffset 500 - 530 = -30. The max clamps offsets inside the top padding to row 0.
        val row = Math.max(0, offsetDiff / itemHeight)
        val rowOffset = row * itemHeight - offsetDiff
        scrollToOffset(row, rowOffset)
    }

    override fun getScrollRange(): Int {
        if (idle) {
            return 0
        }
        val rowCount = getRowCount()
        if (rowCount == 0) {
            return 0
        }
        val itemHeight = getItemHeight()
        if (itemHeight == 0) {
            return 0
        }
        // Example: 8 + 4 * 100 + 8 = 416 px of content.
        return recyclerView.paddingTop + rowCount * itemHeight + recyclerView.paddingBottom
    }

    override fun addOnTouchEventListener(onTouchEvent: Predicate<MotionEvent>) {
        touchEventListener = onTouchEvent
    }

    // Only vertical linear (or grid) layouts are handled
    private fun getLinearLayoutManager(): LinearLayoutManager? {
        // A horizontal or non-linear layout manager yields null, which makes offset and range 0
        // and turns scrollToOffset into a no-op.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        return if (layoutManager?.orientation == RecyclerView.VERTICAL) layoutManager else null
    }

    fun attachDrawDecoration() {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Runs during the RecyclerView's draw, before the item views are drawn, so the
                // scroller can update on each frame.
                preDrawListener?.run()
            }
        })
    }
}
