/*
 * List adapter for the PDF pages that creates one PdfPageViewHolder per row and supplies position
 * text for a row. Its zoom and sizeChanged fields are public state that each holder reads during
 * bind, so changes reach rows on their next bind.
 */
package app.pdfviewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.BaseListAdapter;
import app.pdf.PdfPageItem;
import app.scroll.PositionTextProvider;

import com.evvitia.miravia.viewers.document.pdf.GsPdfViewerActivity;
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter;

public final class PdfPagesAdapter extends BaseListAdapter implements PositionTextProvider {
    public final GsPdfViewerActivity activity;
    public final PdfViewerPresenter pdfPresenter;

    /**
     * This is the same presenter object as pdfPresenter; both are set from the one constructor
     * argument.
     */
    public final PdfViewerPresenter presenter;
    public boolean sizeChanged;

    public float zoom;

    public PdfPagesAdapter(GsPdfViewerActivity gsPdfViewerActivity, PdfViewerPresenter pdfViewerPresenter) {
        this.presenter = pdfViewerPresenter;
        this.zoom = 1.0f;
        this.activity = gsPdfViewerActivity;
        this.pdfPresenter = pdfViewerPresenter;
    }

    @Override
    public final String getPositionText(View view, int position)
    {
        PdfPageItem item = (PdfPageItem) getItem(position);
        if (item == null) {
            // Rows with no item get an empty label; otherwise the zero-based index becomes
            // one-based, so index 4 of 12 pages reads 5/12.
            return "";
        }
        return (item.index + 1) + "/" + presenter.pageCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PdfPageViewHolder(activity, this.pdfPresenter, this, parent);
    }

}
