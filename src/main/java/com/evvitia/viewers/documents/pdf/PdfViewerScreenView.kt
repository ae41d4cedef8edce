/*
 * Binds PDF pages to a RecyclerView and lets D-pad keys move between them. Construction wires the
 * holder's adapter and a zoom gesture listener that shows controls, then observes the presenter's
 * page list and title through the holder's lifecycle owner. Key presses step a local page index
 * that wraps at both ends and scroll to it.
 */
package com.evvitia.viewers.documents.pdf

import android.view.KeyEvent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.viewers.util.ui.ZoomItemTouchListener as GestureListener

class PdfViewerScreenView(
    private val holder: Holder
) {
    interface Holder {
        val recyclerView: RecyclerView
        val adapter: AppListAdapter<PdfPage, out AppViewHolder<PdfPage>>
        fun showControls()
        fun owner(): LifecycleOwner
        fun presenter(): PdfViewerPresenter
        fun showTitle(title: String)
    }

    /**
     * Nothing in this class updates this index when the list is scrolled by touch.
     */
    private var currentPage: Int = 0

    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        holder.recyclerView.adapter = holder.adapter
        holder.recyclerView.addOnItemTouchListener(
            GestureListener(
                holder.recyclerView.context,
                holder.recyclerView
            ) { holder.showControls() })
    }

    private fun observeChanges() {
        holder.presenter().pageItems.observe(holder.owner()) {
            holder.adapter.submitList(it)
            // A rotation posts the same pages again: they are drawn anew.
            holder.adapter.notifyDataSetChanged()
        }
        holder.presenter().title.observe(holder.owner(), holder::showTitle)
    }

    private fun showNextPage() {
        // Past the last page it wraps to 0: with pageCount 3, page 2 goes to 0.
        currentPage = if (currentPage < holder.presenter().pageCount - 1) currentPage + 1 else 0
        holder.recyclerView.scrollToPosition(currentPage)
    }

    private fun showPreviousPage() {
        // With pageCount 3, page 0 becomes 3 - 1 = 2, and page 2 becomes 1.
        currentPage = (if (currentPage > 0) currentPage else holder.presenter().pageCount) - 1
        holder.recyclerView.scrollToPosition(currentPage)
    }

    fun clearAdapter() {
        holder.recyclerView.adapter = null
    }

    fun destroy() = clearAdapter()

    fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_UP -> showPreviousPage()
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_DOWN -> showNextPage()
            else -> return false
        }
        // Reports the key as handled; other keys returned false above.
        return true
    }
}
