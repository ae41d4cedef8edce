/*
 * Adds pinch and double-tap zoom to a RecyclerView by scaling and translating the whole view.
 * Every event passes through onInterceptTouchEvent, which records the touch offset, pans while
 * zoomed and feeds a ScaleGestureDetector and a GestureDetector. It claims the stream only during
 * a pinch that began over an adapter item, and onTouchEvent then keeps feeding both detectors.
 * onScale and toggleZoom share the scale field.
 */
package com.evvitia.viewers.util.ui

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ZoomItemTouchListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val onSingleTap: () -> Unit
) : RecyclerView.OnItemTouchListener,
    ScaleGestureDetector.OnScaleGestureListener {
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, this)
    private val gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    private var enabled = true
    /**
     * onScale and toggleZoom keep this within 0.5 to 1, so the zoom stays between 1x and 2x.
     */
    private var scale = 1f
    private var scaling = false
    private val screenWidth: Int
    private var disallowIntercept = false
    private var touchOffsetX = 0f

    init {
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTap()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean = toggleZoom()

            override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
        })
        // Stops a double-tap-and-drag from scaling, which leaves double taps to toggleZoom.
        scaleDetector.isQuickScaleEnabled = false
        screenWidth = context.resources.displayMetrics.widthPixels
    }

    private fun panView(e: MotionEvent) {
        val visibleRect = Rect()
        recyclerView.getGlobalVisibleRect(visibleRect)
        // This is the view's x at touch-down plus the finger's travel: with x 0, a down at raw 300
        // and the finger now at 250, dx is -50.
        val dx = touchOffsetX + e.rawX
        // Pans while the view spans the screen width, or to close a gap: leftward if its left edge
        // shows, rightward if its right edge does.
        if (visibleRect.width() == screenWidth ||
            visibleRect.left > 0 && dx < recyclerView.translationX ||
            visibleRect.right < screenWidth && dx >= recyclerView.translationX
        ) {
            recyclerView.translationX = dx
        }
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (!enabled) {
            return false
        } else if (disallowIntercept) {
            // A down clears the flag and is then handled; up, move or cancel clear it and pass
            // through; other actions just pass through.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> disallowIntercept = false
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL -> {
                    disallowIntercept = false
                    return false
                }
                else -> return false
            }
        } else {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchOffsetX = recyclerView.x - event.rawX
                MotionEvent.ACTION_MOVE -> if (scale < 1f) {
                    panView(event)
                }
            }
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return scaling
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Pinching out makes diff negative: scale 1 with factor 1.2 becomes 0.8, shown as 1.25x.
        // Steps that would go past 2x are dropped.
        val diff = 1 - detector.scaleFactor
        // Returning false lets the detector accumulate tiny steps.
        if (abs(diff) < 0.005f) {
            return false
        }
        if (scale + diff < 0.5) {
            return true
        }
        if (scale + diff > 1f) {
            if (scale < 1f) {
                scale = 1f
                animateZoom(1f, 0f)
            }
        } else {
            scale += diff
            animateZoom(1f / scale)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Only a pinch focused on an item with an adapter position counts, and the parent is then
        // asked not to intercept it.
        val child = recyclerView.findChildViewUnder(detector.focusX, detector.focusY)
        scaling = (child?.let {
            recyclerView.getChildAdapterPosition(it)
        } ?: RecyclerView.NO_POSITION) != RecyclerView.NO_POSITION
        if (scaling) {
            recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }
        return false
    }

    private fun animateZoom(scale: Float, translationX: Float? = null) {
        val animator = recyclerView.animate()
        animator.scaleX(scale).scaleY(scale)
        translationX?.also { animator.translationX(it) }
        animator.start()
    }

    // scale holds the inverse of the zoom factor that is applied to the view
    private fun toggleZoom(): Boolean {
        // From any zoom above 1x this returns to 1x and clears the pan; from 1x it goes to 2x.
        val zoom = if (1f / scale > 1f) 1f else 2f
        scale = 1f / zoom
        animateZoom(zoom, if (zoom == 1f) 0f else null)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        scaling = false
    }
}
