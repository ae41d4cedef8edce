/*
 * Shows a PDF whose URI arrives as the launching intent's data, hosting the viewer screen full
 * screen. onCreate hands that URI and an optional backend URI extra to the presenter kept in the
 * view model, then builds PdfDocumentViewerView, which wires the toolbar, page list and presenter
 * events. Menu callbacks are forwarded to that view, and onDestroy tears down its screen view.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.APdfViewerBinding
import com.evvitia.miravia.ui.AppFullscreenActivity
import kotlin.LazyThreadSafetyMode

class PdfDocumentViewerActivity : AppFullscreenActivity(R.layout.a_pdf_viewer) {

    /**
     * Lazy without synchronization, so the binding must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        APdfViewerBinding.bind(findViewById(R.id.root_container))
    }
    private val viewModel by viewModels<PdfDocumentViewerViewModel>()

    private lateinit var pdfViewerView: PdfDocumentViewerView
    private val screenView get() = pdfViewerView.screenView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() returns Unit, so a missing data URI ends onCreate early and leaves
        // pdfViewerView unset.
        val uri = intent.data ?: return finish()
        // Null when the extra is absent; it is passed on to the presenter as is.
        val backendUri = intent.getParcelableExtra<Uri>("com.evvitia.filesystems.extra_uri")
        viewModel.presenter.open(uri, backendUri)
        pdfViewerView = PdfDocumentViewerView(this, binding, viewModel.presenter)
    }

    override fun onDestroy() {
        // The view is not created when the activity was started without data
        if (::pdfViewerView.isInitialized) {
            // The presenter itself is released separately, in the view model's onCleared.
            screenView.destroy()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        pdfViewerView.onCreateOptionsMenu(menu, menuInflater)
        // Returning true keeps the inflated menu shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        pdfViewerView.onOptionsItemSelected(item)


    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs each time the menu is about to show, so the rotate item's visibility follows the
        // presenter's current state.
        pdfViewerView.onPrepareOptionsMenu(menu)
        return true
    }
}
