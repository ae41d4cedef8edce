/*
 * Base for attaching a styled fast-scroll bar to a scrollable view group. Drawables, colours and
 * sizes are resolved lazily from the view's context and theme the first time install uses them.
 * install builds a FastScrollerBuilder and styles its popup. It then lets the subclass adjust the
 * builder through configureFastScroller before building and keeping the scroller. On devices below
 * API 22, install returns without creating anything.
 */
package com.evvitia.miravia.utils.ui

import androidx.core.content.ContextCompat
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.miravia.R
import com.google.android.material.color.MaterialColors
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import me.zhanghai.android.fastscroll.FastScroller
import me.zhanghai.android.fastscroll.FastScrollerBuilder

abstract class GsScrollBar(
        private val scrollableView: ViewGroup
) {

    private val context: Context
        get() = scrollableView.context

    private var fastScroller: FastScroller? = null

    private val trackDrawable: Drawable by lazy {
        // The non-null assertion throws if the drawable resource cannot be loaded.
        ContextCompat.getDrawable(
                context,
                R.drawable.scrollbar_track
        )!!
    }

    private val thumbDrawable: Drawable by lazy {
        ContextCompat.getDrawable(
                context,
                R.drawable.scrollbar_thumb
        )!!
    }

    private val popupBackgroundColor: Int by lazy {
        // Resolved against the view's theme, so the popup follows that context's colorPrimary.
        MaterialColors.getColor(scrollableView, com.google.android.material.R.attr.colorPrimary)
    }

    private val popupTextColor: Int by lazy {
        MaterialColors.getColor(scrollableView, com.google.android.material.R.attr.colorOnPrimary)
    }

    private val popupPadding: Int by lazy {
        val metrics = context.resources.displayMetrics
        // 8 dp rounded to pixels; for example, at density 2.0 this gives 16 px.
        AppUtils.dipToPixelsRounded(8, metrics)
    }

    private val popupMargin: Int by lazy {
        val metrics = context.resources.displayMetrics
        AppUtils.dipToPixelsRounded(24, metrics)
    }

    fun install() {
        // Below API 22, fastScroller stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return
        }
        // The popup elevation reuses the padding size
        val elevation = popupPadding.toFloat()
        val builder = FastScrollerBuilder(scrollableView)
        builder.setTrackDrawable(trackDrawable)
        builder.setThumbDrawable(thumbDrawable)
        // The library calls this lambda with the popup text view it creates.
        builder.setPopupStyle { popup ->
            with(popup) {
                textSize = 14f
                // Zero minimum sizes let the popup shrink to its text plus the 8 dp padding.
                minimumHeight = 0
                minimumWidth = 0
                setPadding(
                        popupPadding,
                        popupPadding,
                        popupPadding,
                        popupPadding
                )
                // The cast assumes the popup's parent is a FrameLayout. Any other layout params
                // type throws a ClassCastException.
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.marginEnd = popupMargin
                }
                this.elevation = elevation
                setBackgroundColor(popupBackgroundColor)
                setTextColor(popupTextColor)
            }
        }
        // The subclass hook runs after the built-in styling, so it can override any of it before
        // build.
        configureFastScroller(builder)
        fastScroller = builder.build()
    }

    abstract fun configureFastScroller(builder: FastScrollerBuilder)

}
