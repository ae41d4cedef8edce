package com.evvitia.filesystems.util.ui.scrollbar

import android.view.View

import me.zhanghai.android.fastscroll.DefaultAnimationHelper

class ScrollbarAnimationHelper(view: View): DefaultAnimationHelper(view) {
    /**
     * When set, this view is enabled after super.b() and disabled before super.d(). Null means no
     * view is toggled.
     */
    private var anchorView: View? = null

    override fun b(popupView: View) {
        super.b(popupView)
        anchorView?.isEnabled = true
    }

    override fun d(popupView: View) {
        anchorView?.isEnabled = false
        super.d(popupView)
    }

    fun setAnchorView(anchorView: View?) {
        this.anchorView = anchorView
    }
}
