/*
 * Declares show, hide and attach operations for a view's scrollbar.
 */
package com.evvitia.filesystems.util.ui.scrollbar

import android.view.View

interface RecyclerViewScrollbar {
    fun show()
    fun attachTo(view: View)
    fun hide()
}
