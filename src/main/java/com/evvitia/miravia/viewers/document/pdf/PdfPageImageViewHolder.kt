/*
 * Represents one page row: it binds the page layout, wraps its image view in a single
 * ActivityTarget reused across rebinds, and asks the presenter to load the page into it.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.view.ViewGroup
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VPdfPageImageBinding
import com.evvitia.viewers.documents.pdf.PdfPage
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter
import com.evvitia.viewers.image.model.ActivityTarget

class PdfPageImageViewHolder(
    activity: PdfDocumentViewerActivity,
    private val presenter: PdfViewerPresenter,
    parent: ViewGroup
) : AppViewHolder<PdfPage>(activity, parent, R.layout.v_pdf_page_image) {

    private val binding = VPdfPageImageBinding.bind(itemView)
    private val activityTarget = ActivityTarget(binding.ivImage, activity)


    override fun bind(item: PdfPage) {
        // Loads by the page's own index, not by the adapter position.
        presenter.loadPage(item.index, activityTarget)
    }
}
