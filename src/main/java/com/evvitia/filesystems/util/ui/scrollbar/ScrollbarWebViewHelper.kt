/*
 * Wraps another ViewHelper so that a quick tap on the view also calls clickListener. It also holds
 * the scroll range at 0 until the delegate reports its first scroll change. All other calls pass
 * straight to the delegate.
 */
package com.evvitia.filesystems.util.ui.scrollbar

import android.view.MotionEvent

import me.zhanghai.android.fastscroll.FastScroller
import me.zhanghai.android.fastscroll.Predicate

class ScrollbarWebViewHelper(
    private val delegate: FastScroller.ViewHelper,
    private val clickListener: () -> Unit
): FastScroller.ViewHelper by delegate {
    private var pressed = false
    private var awaitingScroll = true

    override fun addOnTouchEventListener(onTouchEvent: Predicate<MotionEvent>) {
        delegate.addOnTouchEventListener(onDelegateTouchEvent(onTouchEvent))
    }

    override fun addOnScrollChangedListener(onScrollChanged: Runnable) {
        delegate.addOnScrollChangedListener(onDelegateScrollChanged(onScrollChanged))
    }

    // A short press and release is reported as a click
    private fun onDelegateTouchEvent(
        onTouchEvent: Predicate<MotionEvent>
    ): Predicate<MotionEvent> {
        // Down arms the click, and a move or cancel in between disarms it. Every event still
        // reaches the scroller's predicate, whose result is returned.
        return Predicate {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> pressed = true
                MotionEvent.ACTION_UP -> {
                    // Times are in milliseconds: down at 1000 and up at 1080 gives 80, which
                    // counts as a click.
                    if (pressed && it.eventTime - it.downTime < 100) {
                        clickListener()
                    }
                    pressed = false
                }
                else -> pressed = false
            }
            onTouchEvent.test(it)
        }
    }

    private fun onDelegateScrollChanged(onScrollChanged: Runnable): Runnable {
        return Runnable {
            awaitingScroll = false
            onScrollChanged.run()
        }
    }

    override fun getScrollRange(): Int = if (awaitingScroll) 0 else delegate.getScrollRange()
}
