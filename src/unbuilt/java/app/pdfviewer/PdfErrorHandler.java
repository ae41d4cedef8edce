/*
 * Callback taking Unit that closes the PDF viewer's activity; kind 0 first sends a
 * feature-not-supported message through the activity's event handler, while any other kind only
 * finishes.
 */
package app.pdfviewer;

import app.effects.IndexedEffect;
import app.resources4.StringIds;
import app.ui.menu.ResourceText;

import com.evvitia.miravia.viewers.document.pdf.GsPdfViewerActivity;
import com.evvitia.miravia.viewers.document.pdf.PdfScreenView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PdfErrorHandler implements Function1 {
    public final int kind;
    public final PdfScreenView viewer;

    public PdfErrorHandler(PdfScreenView pdfScreenView, int kind) {
        this.kind = kind;
        this.viewer = pdfScreenView;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is only cast and never used; anything other than Unit throws
        // ClassCastException.
        Unit unit = (Unit) obj;
        switch (kind) {
            case 0:
                GsPdfViewerActivity activity = this.viewer.activity;
                activity.handleEvent(new IndexedEffect(new ResourceText(StringIds.IDS_Android_feature_is_not_supported)));
                activity.finish();
                break;
            default:
                this.viewer.activity.finish();
                break;
        }
        // Always returns Unit.INSTANCE, as a Kotlin function returning Unit must.
        return Unit.INSTANCE;
    }
}
