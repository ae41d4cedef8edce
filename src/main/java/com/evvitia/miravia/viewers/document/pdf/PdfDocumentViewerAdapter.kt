/*
 * Provides the page list's view holders, which all share one presenter for loading page images. It
 * also supplies the fast-scroll popup text: the one-based page number over the presenter's page
 * count.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.view.View
import android.view.ViewGroup
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.viewers.documents.pdf.PdfPage
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter
import me.zhanghai.android.fastscroll.PopupTextProvider

class PdfDocumentViewerAdapter(
    private val activity: PdfDocumentViewerActivity,
    private val presenter: PdfViewerPresenter
) : AppListAdapter<PdfPage, PdfPageImageViewHolder>(),
    PopupTextProvider {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PdfPageImageViewHolder(activity, presenter, parent)

    override fun getPopupText(view: View, position: Int): String {
        // Example: the item with index 4 in a 12-page document gives "5/12"; a position with no
        // item gives an empty string.
        val item = getItemOrNull(position) ?: return ""
        return "${item.index + 1}/${presenter.pageCount()}"
    }
}
