package com.evvitia.viewers.documents.pdf

import paging.PageAdapter
import gesture.GestureHandler
import android.view.KeyEvent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.viewers.file.actions.FileViewerActionsView
import listeners.GestureListener

class PdfViewerScreenView(
    private val holder: Holder
) {
    interface Holder: FileViewerActionsView.ActionsHolder {
        fun getRecyclerView(): RecyclerView
        fun getAdapter(): PageAdapter
        fun showSystemUi()
        fun getLifecycleOwner(): LifecycleOwner
        fun getPresenter(): PdfViewerPresenter
        fun getGestureHandler(): GestureHandler
    }

    private val actionsView = FileViewerActionsView(holder)

    /**
     * Changed only by key navigation in this class.
     */
    private var currentPage: Int = 0

    /**
     * Views are wired before observing, so the first page list reaches an attached adapter.
     */
    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        holder.getGestureHandler().reset()

        holder.getRecyclerView().adapter = holder.getAdapter()
        holder.getRecyclerView().m(
            GestureListener(
                holder.getRecyclerView().context,
                holder.getRecyclerView(),
                holder.getGestureHandler()
            ) { holder.showSystemUi() })
    }

    private fun observeChanges() {
        // LiveData stops delivering once the lifecycle owner is destroyed.
        holder.getPresenter().pageItems.observe(holder.getLifecycleOwner(), holder.getAdapter()::submitList)
    }

    private fun showNextPage() {
        // Wraps to the first page after the last. With 5 pages, 4 becomes 0.
        currentPage = if (currentPage < holder.getPresenter().pageCount - 1) currentPage + 1 else 0
        holder.getRecyclerView().x1(currentPage)
    }

    private fun showPreviousPage() {
        // Wraps to the last page before the first. With 5 pages, 0 becomes 4.
        currentPage = (if (currentPage > 0) currentPage else holder.getPresenter().pageCount) - 1
        holder.getRecyclerView().x1(currentPage)
    }

    fun clearAdapter() {
        holder.getRecyclerView().adapter = null
    }

    fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_UP -> showPreviousPage()
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_DOWN -> showNextPage()
            else -> return false
        }
        // Only the four d-pad keys are consumed. Other keys return false so the caller handles
        // them.
        return true
    }
}
