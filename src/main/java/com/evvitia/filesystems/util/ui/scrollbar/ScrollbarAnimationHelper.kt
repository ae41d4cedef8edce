package com.evvitia.filesystems.util.ui.scrollbar

import android.view.View

import me.zhanghai.android.fastscroll.DefaultAnimationHelper

class ScrollbarAnimationHelper(view: View): DefaultAnimationHelper(view) {
    /**
     * When set, this view is enabled after super.showPopup() and disabled before super.hidePopup(). Null means no
     * view is toggled.
     */
    private var anchorView: View? = null

    override fun showPopup(popupView: View) {
        super.showPopup(popupView)
        anchorView?.isEnabled = true
    }

    override fun hidePopup(popupView: View) {
        anchorView?.isEnabled = false
        super.hidePopup(popupView)
    }

    fun setAnchorView(anchorView: View?) {
        this.anchorView = anchorView
    }
}
