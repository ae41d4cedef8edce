/*
 * Draws a vertical column of index labels beside a RecyclerView and scrolls the list to the label
 * that is touched. updateIndex reads IndexLists from an adapter that implements IndexAdapter,
 * samples the labels to fit the height and posts a visibility change. onDraw rebuilds the sampled
 * list when needed, paints the labels and places the hint view. onTouchEvent maps the touch back
 * to a label, asks the adapter for its position and scrolls. startOffset, indexList, primaryCount
 * and selectedIndex are shared, so touches are measured against the last drawn layout.
 */
package com.evvitia.lib_util.ui

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.evvitia.lib_util.Tracer

class IndexScrollBar protected constructor() : LinearLayout(null) {
    private var textBounds: Rect
    private lateinit var normalPaint: Paint
    private lateinit var selectedPaint: Paint
    private var recyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null

    /**
     * Mode 0 packs labels itemHeight apart and centres the block vertically. Any other value
     * spreads them evenly from topPadding to bottomPadding.
     */
    private var spacingMode: Int = 0

    /**
     * When false, updateIndex does nothing and applyVisibility never makes the bar VISIBLE.
     */
    var show: Boolean = false

    private var indexLists: IndexLists? = null
    private var indexList: List<String>? = null
    private var hintView: TextView? = null
    private var topPadding: Int = 0
    private var bottomPadding: Int = 0
    /**
     * This is the visibility value applied whenever the bar is hidden.
     */
    var hiddenVisibility: Int = 0

    /**
     * This is the height of one label slot. The usable height divided by it gives the number of
     * slots.
     */
    private var itemHeight: Int = 0
    var itemWidth: Int = 0
        private set
    /**
     * onDraw sets the y where the label column starts, and onTouchEvent reads it to invert
     * touches.
     */
    private var startOffset: Float = 0.toFloat()
    private var isHintEnabled: Boolean = false
    private var appBarCollapsed: Boolean = false
    /**
     * This is the index in indexList of the last label taken from the primary list, or -1 if none
     * was kept. Touches at or below it look up the primary list.
     */
    private var primaryCount: Int = 0
    /**
     * It is -1 when no label is being touched. onDraw draws this slot with selectedPaint.
     */
    private var selectedIndex: Int = 0

    /**
     * The layout manager must be a LinearLayoutManager, or the cast throws. It returns false when
     * there is no adapter, no items or no visible item.
     */
    private fun isScrollable(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter
        if (adapter == null) {
            return false
        }
        val count = adapter.itemCount
        if (count == 0) {
            return false
        }
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        Tracer.logVerbose("IndexScrollBar", "check first $firstPosition")
        if (firstPosition == RecyclerView.NO_POSITION) {
            return false
        }
        // rows is the visible count plus one. Items 0 to 9 visible give rows = 11, so at least 12
        // items are needed.
        val rows = layoutManager.findLastVisibleItemPosition() - firstPosition + 2
        Tracer.logVerbose("IndexScrollBar", "set visibility $rows $count ${count > rows}")
        return count > rows
    }

    init {
        this.textBounds = Rect()
    }

    private fun changeVisibility(visibility: Boolean) {
        Tracer.logVerbose("IndexScrollBar", "changeVisibility: $visibility")
        // The change is posted so it runs after the current pass, including when it is called from
        // onDraw.
        this@IndexScrollBar.post { applyVisibility(this@IndexScrollBar, visibility) }
    }

    /**
     * Primary labels come first, then secondary ones. With fewer than 3 slots, or more slots than
     * labels, the full list is kept and primaryCount is the last primary index.
     */
    private fun buildIndexList(indexLists: IndexLists, maxItemsCount: Int): List<String> {
        val fullIndexList = ArrayList<String>()
        fullIndexList.addAll(indexLists.primaryList)
        fullIndexList.addAll(indexLists.secondaryList)
        if (maxItemsCount > indexLists.count() || maxItemsCount < 3) {
            primaryCount = indexLists.primaryList.size - 1
            return fullIndexList
        }
        // Samples every step-th label, with step rounded up so at most maxItemsCount are kept. With
        // 30 labels and 10 slots, step = 4, which keeps indices 0, 4, …, 28.
        val step = (indexLists.count() - 1 + maxItemsCount - 2) / (maxItemsCount - 1)

        val resultIndexList = ArrayList<String>()
        // With 5 primary and 25 secondary labels and step 4, indices 0 and 4 come from the primary
        // list, giving primaryCount = 1.
        primaryCount = -1
        for (i in 0 until fullIndexList.size step step) {
            if (i < indexLists.primaryList.size) {
                primaryCount = resultIndexList.size
            }
            resultIndexList.add(fullIndexList[i])
        }
        return resultIndexList
    }

    fun updateIndex() {
        if (!show) {
            return
        }
        // This is null unless the adapter implements IndexAdapter.
        indexLists = (recyclerView?.adapter as? IndexAdapter)?.indexLists
        // Labels are only sampled once the view has been measured. Otherwise onDraw builds the
        // list later.
        if (this.measuredHeight != 0) {
            val maxItemsCount = (measuredHeight - bottomPadding - topPadding) / itemHeight
            indexList = this.indexLists?.let { buildIndexList(it, maxItemsCount) }

        }

        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            val scrollable = isScrollable(recyclerView)
            // The bar is shown only with more than two labels and a list that cannot show all its
            // items at once.
            val indexVisibility = indexLists != null && indexLists!!.count() > 2
            Tracer.logVerbose(
                "IndexScrollBar",
                "updateIndex: visible = $scrollable indexVisibility  = $indexVisibility ${indexLists?.count()}"
            )
            changeVisibility(scrollable && indexVisibility)
        }

        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        var indexDrawn = false
        if (indexLists != null) {
            // The slot count is recomputed on every draw because the height may have changed.
            val maxItemsCount = (measuredHeight - bottomPadding - topPadding) / itemHeight
            // Fewer than 3 slots or no labels hides the bar and returns before super.onDraw.
            if (maxItemsCount < 3 || indexLists!!.count() <= 0) {
                Tracer.logVerbose("IndexScrollBar", "onDraw: maxItemsCount < MinLimit")
                changeVisibility(false)
                return
            }

            // The list is rebuilt when it is missing or its size differs from the slot count.
            if (indexList == null || indexList!!.size != maxItemsCount) {
                indexList = buildIndexList(indexLists!!, maxItemsCount)
            }

            if (indexList == null || indexList!!.isEmpty()) return
            // In mode 0, a height of 500, no padding, itemHeight 40 and 10 labels give an offset
            // of (500 - 400) / 2 = 50.
            startOffset = if (spacingMode == 0) {
                (measuredHeight - bottomPadding - itemHeight * indexList!!.size - topPadding).toFloat() / 2
            } else {
                topPadding.toFloat()
            }


            if (indexList != null) {
                // This is the horizontal centre of a strip itemWidth wide at the right edge.
                val x = measuredWidth - itemWidth / 2
                val step: Int = if (spacingMode == 0) {
                    itemHeight
                } else {
                    (measuredHeight - bottomPadding - topPadding) / indexList!!.size
                }

                var location = 0
                for (item in indexList!!) {
                    val paint = if (location == selectedIndex) selectedPaint else normalPaint
                    paint.getTextBounds(item, 0, item.length, textBounds)
                    val ys = textBounds.exactCenterY()
                    canvas.drawText(
                        item,
                        x.toFloat(),
                        if (spacingMode == 0) {
                            // The baseline sits at the bottom of each slot. With offset 50 and
                            // itemHeight 40, label 0 is drawn at y = 90.
                            startOffset + step * (location + 1)
                        } else {
                            // The baseline is shifted by the text bounds' centre so the glyph's
                            // centre falls in the middle of the slot.
                            startOffset + step * (location + 0.5f) - ys
                        },
                        if (location == selectedIndex) selectedPaint else normalPaint
                    )
                    location++
                }


                // The hint's bottom lines up with the selected label's y, clamped between 0 and
                // the view height.
                if (isHintEnabled && selectedIndex > -1 && selectedIndex < indexList!!.size) {
                    val yPos: Float = if (spacingMode == 0) {
                        startOffset + step * (selectedIndex + 1) - (hintView?.height ?: 0)
                    } else {
                        startOffset + step * (selectedIndex + 0.5f) - (hintView?.height ?: 0)
                    }
                    hintView?.setY(Math.min(Math.max(0f, yPos), this.height.toFloat()))
                    hintView?.visibility = View.VISIBLE
                    // Without a hint view the drawing is treated as incomplete
                    val hint = hintView
                    if (hint != null) {
                        hint.text = indexList!![selectedIndex]
                        indexDrawn = true
                    }
                } else {
                    hintView?.visibility = View.GONE
                    indexDrawn = true
                }
            }
        }

        // Any pass that did not finish drawing hides the bar.
        if (!indexDrawn) {
            Tracer.logVerbose("IndexScrollBar", "onDraw: indexList = null")
            changeVisibility(false)
        }
        super.onDraw(canvas)
    }

    /**
     * It clears clipping on the parent at each layout, so children may draw outside their bounds.
     * A parent that is not a ViewGroup is only logged.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        try {
            (parent as ViewGroup).clipChildren = false
        } catch (e: Exception) {
            Tracer.logError("IndexScrollBar", "onLayout: $e")
            e.printStackTrace()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        // Only DOWN and MOVE select a label. Other actions fall through and clear the selection.
        if (indexList != null && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) && indexList!!.isNotEmpty()) {
            // This inverts the drawing layout. In mode 0, with offset 50 and itemHeight 40, y =
            // 170 gives 120/40 = 3.
            selectedIndex = if (spacingMode == 0) {
                ((event.y - startOffset) / itemHeight).toInt()
            } else {
                (indexList!!.size * ((event.y - startOffset) / (measuredHeight - bottomPadding - startOffset))).toInt()
            }

            // Touches above the first label or below the last one are not consumed.
            if (selectedIndex < 0 || selectedIndex > indexList!!.size - 1) {
                return false
            }

            val primaryList = selectedIndex <= primaryCount

            val adapter = recyclerView?.adapter as? IndexAdapter
            if (adapter != null) {
                val position = if (primaryList) {
                    adapter.findPosition(indexList!![selectedIndex], true)
                } else {
                    adapter.findPosition(indexList!![selectedIndex], false)
                }

                // -1 means the adapter has no item for this label, so the touch falls through to
                // the reset below.
                if (position != -1) {
                    // The shown code only ever sets the flag to true, so the app bar is collapsed
                    // at most once per instance.
                    if (!appBarCollapsed) {
                        appBarCollapsed = true
                        appBarLayout?.setExpanded(false, true)
                    }
                    this@IndexScrollBar.invalidate()

                    val llLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                    // This scrolls the label's item to the top of the list.
                    llLayoutManager?.scrollToPositionWithOffset(position, 0)
                    return true
                }
            }
        }

        // Selection is cleared on release or on an unmatched touch, so the next draw hides the
        // hint.
        val result = super.onTouchEvent(event)
        selectedIndex = -1
        this@IndexScrollBar.invalidate()
        return result
    }

    /**
     * findPosition returns the adapter position for a label in the chosen list, or -1.
     */
    interface IndexAdapter {
        val indexLists: IndexLists

        fun findPosition(indexChar: String?, primary: Boolean): Int
    }

    /**
     * Both lists must be assigned before count() or buildIndexList reads them.
     */
    class IndexLists {
        lateinit var primaryList: List<String>
        lateinit var secondaryList: List<String>

        fun count(): Int {
            return primaryList.size + secondaryList.size
        }
    }

    companion object {

        /**
         * The bar becomes VISIBLE only when it is both requested and show is true. Otherwise it
         * takes hiddenVisibility.
         */
        private  fun applyVisibility(view: IndexScrollBar, visibility: Boolean) {
            val newVisibility = if (visibility && view.show) View.VISIBLE else view.hiddenVisibility
            view.visibility = newVisibility
        }
    }
}
