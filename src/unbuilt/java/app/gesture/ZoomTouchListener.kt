/*
 * Lets a RecyclerView be pinch-scaled and, while enlarged, dragged with one finger, feeding touch
 * events to a ScaleGestureDetector and a double-tap GestureDetector. onScaleBegin sets
 * intercepting only when the pinch focus is over a child with an id other than -1, which makes
 * onInterceptTouchEvent claim the stream until onScaleEnd clears it. onScale keeps an inverse
 * scale field: below 1 the list is shown at 1/scale, above 1.1 the value goes to a PdfPagesAdapter
 * as its zoom.
 */
package app.gesture

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdfviewer.PdfPagesAdapter
import app.ui2.RecyclerFastScroller
import kotlin.math.abs

class ZoomTouchListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val host: RecyclerFastScroller?,
    val onEnd: () -> Unit
) : RecyclerView.OnItemTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    private val scaleDetector = ScaleGestureDetector(context, this)
    private val gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    /**
     * Set by onRequestDisallowInterceptTouchEvent; the next event clears it, and only an
     * ACTION_DOWN is then processed further.
     */
    private var touchBlocked = false
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    private var startY = 0f
    private var bottomLimit = 0
    private var topLimit = 0
    /**
     * Inverse of the list's view scale, kept within 0.5 to 1.5: 0.5 shows the list at 2x, 1 at
     * normal size.
     */
    private var scale = 1f

    private var intercepting = false
    private val enabled = true
    private val screenWidth: Int

    init {
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        gestureDetector.setOnDoubleTapListener(DoubleTapListener(this))
        scaleDetector.isQuickScaleEnabled = false
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        if (!enabled) {
            return false
        }
        if (touchBlocked) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchBlocked = false
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchBlocked = false
                    return false
                }
                else -> return false
            }
        } else if (e.actionMasked == MotionEvent.ACTION_MOVE && scale < 1f) {
            // correctedY is the finger's travel since ACTION_DOWN plus the list's offset then from
            // startY; with startY 100, view.y 130 and rawY 500 at the down, rawY 540 gives 40 + 30
            // = 70.
            val rect = Rect()
            recyclerView.getGlobalVisibleRect(rect)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.O0()
            val last = firstVisibleItemPosition == 0
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            val lastVisibleItemPosition =
                layoutManager.P0() == itemCount - 1
            val correctedY = e.rawY + dragOffsetY
            val draggingDown = correctedY > recyclerView.translationY
            val canScrollUp = rect.top > topLimit
            val canScrollDown = rect.bottom < bottomLimit
            // A downward move with a positive offset applies only when canScrollUp is false and
            // last is true; a negative offset needs draggingDown or the bottom-edge condition.
            if (correctedY > 0) {
                if (!draggingDown || (!canScrollUp && last)) {
                    recyclerView.translationY = correctedY
                }
            } else if (correctedY < 0) {
                if (draggingDown || (!canScrollDown && lastVisibleItemPosition)) {
                    recyclerView.translationY = correctedY
                }
            }
            // Any vertical offset disables the fast scroller until animateScale re-enables it.
            if (recyclerView.translationY != 0f) {
                host?.let { it.helper.scrollEnabled = false }
            }
            val correctedX = e.rawX + dragOffsetX
            val widthIsFit = rect.width() == screenWidth
            val canScrollLeft = rect.left > 0
            val canScrollRight = rect.right < screenWidth
            val draggingLeft = correctedX < recyclerView.translationX
            // Moves freely when the visible width equals the screen width, otherwise only in a
            // direction that brings an edge inside the screen back toward the border.
            if (widthIsFit || canScrollLeft && draggingLeft || canScrollRight && !draggingLeft) {
                recyclerView.translationX = correctedX
            }
        } else if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            // startY and the limits are captured only while still 0, so the first ACTION_DOWN
            // fixes them for later drags.
            if (startY == 0f) {
                startY = view.y
            }
            if (bottomLimit == 0) {
                val globalPosition = Rect()
                view.getGlobalVisibleRect(globalPosition)
                bottomLimit = globalPosition.bottom
                topLimit = globalPosition.top
            }
            dragOffsetX = view.x - e.rawX
            dragOffsetY = view.y - e.rawY - startY
        }
        scaleDetector.onTouchEvent(e)
        gestureDetector.onTouchEvent(e)
        // Returning intercepting routes the rest of the gesture to onTouchEvent once a pinch began
        // over a child.
        return intercepting
    }

    override fun onTouchEvent(view: RecyclerView, e: MotionEvent) {
        scaleDetector.onTouchEvent(e)
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        touchBlocked = disallowIntercept
    }

    fun animateScale(scale: Float, dragOffsetX: Float?) {
        val animator = recyclerView.animate()
        animator.scaleX(scale).scaleY(scale)
            .translationY(0f)
        if (dragOffsetX != null) {
            animator.translationX(dragOffsetX)
        }
        host?.let { it.helper.scrollEnabled = true }
        animator.start()
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val effectiveScale = 1 - detector.scaleFactor
        // Returning false lets tiny changes accumulate in the detector; returning true at the 0.5
        // to 1.5 bounds discards that step. Scale 1 with factor 1.1 gives newScale 0.9, shown at
        // about 1.11x.
        if (abs(effectiveScale) < .001f) {
            return false
        }
        val newScale = scale + effectiveScale
        if (newScale < .5f || newScale > 1.5f) {
            return true
        } else if (newScale > 1) {
            // Crossing from enlarged to above 1 snaps to 1 and animates back to normal size with
            // no x offset.
            if (scale < 1) {
                scale = 1f
                animateScale(1f, 0f)
                return true
            }
            scale = newScale
            // Between 1 and 1.1 only the field changes; beyond it, newScale 1.25 sets zoom 0.8.
            if (newScale > 1.1f) {
                val adapter = recyclerView.adapter as? PdfPagesAdapter
                if (adapter != null) {
                    adapter.zoom = 1f / newScale
                    adapter.sizeChanged = true
                    adapter.f()
                    return true
                }
            }
        } else {
            scale = newScale
            animateScale(1 / newScale, null)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        val x = detector.focusX
        val y = detector.focusY
        var touched: View? = null
        val list = recyclerView
        val first = list.w.e() - 1
        var k = first
        // find the topmost child under the focus point
        while (k >= 0) {
            val view = list.w.d(k)
            if (x >= view.left + view.translationX &&
                x <= view.right + view.translationX &&
                y >= view.top + view.translationY &&
                y <= view.bottom + view.translationY
            ) {
                touched = view
                break
            }
            k--
        }
        val itemId = if (touched != null) RecyclerView.O(touched)?.b() ?: -1 else -1
        // With no hit the detector ends the scale; with one, the parent is kept from intercepting
        // the pinch.
        intercepting = itemId != -1
        if (intercepting) {
            val parent = list.parent
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
        } else {
            return false
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        intercepting = false
        val pdfPagesAdapter = recyclerView.adapter as? PdfPagesAdapter
        // sizeChanged is set on each adapter zoom step in onScale; here it is cleared and f() is
        // called once more.
        if (pdfPagesAdapter != null && pdfPagesAdapter.sizeChanged) {
            pdfPagesAdapter.sizeChanged = false
            pdfPagesAdapter.f()
        }
    }
}
