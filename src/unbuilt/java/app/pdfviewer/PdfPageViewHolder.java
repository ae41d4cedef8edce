/*
 * Row view holder for one PDF page: it sizes the page image to the screen width scaled by the
 * adapter's zoom and asks the presenter's image loader to render the page into it. Zoom and the
 * sizeChanged flag are read from the shared adapter on each bind. boundIndex remembers the last
 * page shown, so a resize of the same page only relays out the view instead of reloading the
 * image.
 */
package app.pdfviewer;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.callbacks.CallbackDispatcher;
import app.image.ImageTarget;
import app.image.options.ImageLoadOptions;
import app.image.source.ActivityImageHolder;
import app.image.source.ImageInfo;
import app.image.source.PdfPageImageSource;
import app.list.BaseViewHolder;
import app.pdf.PdfPageItem;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.util.Numbers;

import com.evvitia.miravia.viewers.document.pdf.GsPdfViewerActivity;
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter;

public final class PdfPageViewHolder extends BaseViewHolder {
    public final AppCompatActivity activity;
    public int boundIndex;
    public final ActivityImageHolder pageImage;
    public final PdfViewerPresenter presenter;
    public final PdfPagesAdapter adapter;

    public PdfPageViewHolder(GsPdfViewerActivity gsPdfViewerActivity, PdfViewerPresenter pdfViewerPresenter, PdfPagesAdapter pdfPagesAdapter, ViewGroup viewGroup) {
        super(gsPdfViewerActivity, viewGroup, LayoutIds.v_pdf_page_image);
        activity = gsPdfViewerActivity;
        presenter = pdfViewerPresenter;
        adapter = pdfPagesAdapter;
        // -1 matches no page index, so the first bind always loads an image.
        boundIndex = -1;
        View root = this.itemView;
        int ivImage = ViewIds.ivImage;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, ivImage);
        // The layout must contain the ivImage view; otherwise construction fails with a
        // NullPointerException naming the missing resource.
        if (imageView == null) {
            String resourceName = root.getResources().getResourceName(ivImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The page layout's root is a LinearLayout.
        LinearLayout layout = (LinearLayout) root;
        this.pageImage = new ActivityImageHolder(imageView, gsPdfViewerActivity);
    }

    @Override
    public void bind(Object obj) {
        int screenWidth;
        PdfPageItem item = (PdfPageItem) obj;
        int pageIndex = item.index;
        int oldIndex = this.boundIndex;
        // API 30 and later read the current window bounds; older versions fall back to the default
        // display's metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            screenWidth = this.activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        float zoom = this.adapter.zoom;
        boolean sizeChanged = this.adapter.sizeChanged;
        PdfViewerPresenter presenter = this.presenter;
        ImageTarget pageImage = this.pageImage;
        ImageView imageView = (ImageView) pageImage.view;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Fit the page to the screen width, scaled by zoom, keeping the page's aspect ratio.
        int width = Numbers.roundToInt(zoom * Math.min(presenter.pageWidth, screenWidth));
        // Example: zoom 1.5, a 600x800 page and a 1080-pixel screen give width round(1.5*600)=900
        // and height round(900/0.75)=1200; a page wider than the screen is first capped to the
        // screen width.
        int height = Numbers.roundToInt((float) width / ((float) presenter.pageWidth / (float) presenter.pageHeight));
        layoutParams.width = width;
        layoutParams.height = height;
        // The existing image is kept and only relaid out when the adapter flags a size change and
        // this holder still shows the same page; any other bind, including one for a new page,
        // starts a fresh load keyed by the page item's string form.
        if (sizeChanged && pageIndex == oldIndex) {
            imageView.requestLayout();
        } else {
            PdfPageItem pdfPageItem = new PdfPageItem(pageIndex);
            PdfPageImageSource imageSource = new PdfPageImageSource(pdfPageItem, presenter);
            ImageInfo cache_info = new ImageInfo(imageSource, pdfPageItem.toString(), null, 12);
            presenter.imageLoader.showImage(pageImage, new ImageLoadOptions(9), new CallbackDispatcher(22, presenter), cache_info);
        }
        this.boundIndex = pageIndex;
    }
}
