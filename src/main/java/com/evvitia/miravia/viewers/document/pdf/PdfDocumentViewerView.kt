/*
 * Connects the viewer screen to its presenter, supplying the lifecycle owner, presenter, recycler
 * view and adapter as the screen's holder, and acting as the toolbar view for the menu.
 * Construction sets up the toolbar, hides the system UI and scroll bar, and subscribes to the
 * presenter's toast and file-closed events with the activity as owner. Kotlin runs property
 * initializers and the init block in source order, so screenView is built only after all of this
 * is in place.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.ui.LegacyToolbarView
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.APdfViewerBinding
import com.evvitia.miravia.utils.ui.GsRecyclerViewScrollBar
import com.evvitia.lib_util.Toaster
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter
import com.evvitia.viewers.documents.pdf.PdfViewerScreenView

class PdfDocumentViewerView(
    private val activity: PdfDocumentViewerActivity,
    private val viewBinding: APdfViewerBinding,
    private val presenter: PdfViewerPresenter
) : PdfViewerScreenView.Holder,
    LegacyToolbarView {

    override fun owner(): LifecycleOwner = lifecycleOwner
    override fun presenter(): PdfViewerPresenter = presenter
    /**
     * Posting to the toolbar applies the title on the main thread, whichever thread calls
     * showTitle.
     */
    override fun showTitle(title: String) { viewBinding.ilToolbar.toolbar.post { setTitleText(title) } }

    override val menuResId: Int = R.menu.menu_document_viewer
    /**
     * The activity serves as the lifecycle owner for the event observers registered in init.
     */
    private val lifecycleOwner = activity

    override val recyclerView: RecyclerView = viewBinding.vpImages
    override val adapter = PdfDocumentViewerAdapter(activity, presenter)
    /**
     * Receives the adapter, which implements PopupTextProvider for page-number popups.
     */
    private val scrollBar = GsRecyclerViewScrollBar(recyclerView, adapter)


    init {
        setupToolbar()
        activity.hideSystemUi()
        scrollBar.hide()
        presenter.showToastEvent().observe(activity) {
            showToast(it)
        }
        // Shows a notice that the file was closed, then ends the activity.
        presenter.fileClosedEvent().observe(activity) {
            showToast(ShowToast(TextRes(R.string.file_closed_by_gigaserver)))
            activity.finish()
        }
    }

    val screenView = PdfViewerScreenView(this)

    private fun setupToolbar() {
        val toolbar = viewBinding.ilToolbar.toolbar
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflateMenu(menu, inflater)
    }

    /**
     * Reveals the system bars and then schedules hiding them again.
     */
    override fun showControls() {
        activity.showSystemUi()
        activity.scheduleHide()
    }

    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Rotate is the only item handled here; false passes any other item back to the activity's
        // default handling.
        if (item.itemId == R.id.action_rotate) {
            presenter.rotate()
            return true
        }
        return false
    }

    fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call tolerates a menu without a rotate item.
        menu.findItem(R.id.action_rotate)?.isVisible = presenter.canRotate()
    }

    private fun onNavigationClick(view: View) {
        // Navigation taps behave like the back button.
        activity.onBackPressed()
    }

    private fun setTitleText(title: String) {
        viewBinding.ilToolbar.toolbar.title = title
    }

    private fun showToast(toast: ShowToast) {
        Toaster.showMessage(activity, toast.text.resolve(activity))
    }
}
