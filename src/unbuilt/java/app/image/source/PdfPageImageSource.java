/*
 * Image source for one PDF page and the renderer that draws it. Equality compares both page and
 * renderer, null-safely.
 */
package app.image.source;

import base.ImageSource;

import document.PdfPage;

import kotlin.jvm.internal.Intrinsics;

import render.PageRenderer;

public final class PdfPageImageSource extends ImageSource {
    public final PdfPage page;
    public final PageRenderer renderer;

    public PdfPageImageSource(PdfPage page, PageRenderer renderer) {
        super();
        // Only the renderer is checked for null; page may be null here.
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.page = page;
        this.renderer = renderer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfPageImageSource)) {
            return false;
        }
        PdfPageImageSource pdfPageImageSource = (PdfPageImageSource) obj;
        if (!Intrinsics.areEqual(this.page, pdfPageImageSource.page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renderer, pdfPageImageSource.renderer)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the renderer's hash with the page index rather than the page's own hash. With
        // renderer hash 100 and page index 2, the result is 100 + 2 * 31 = 162. Hashing needs a
        // non-null page.
        return this.renderer.hashCode() + (this.page.index * 31);
    }

    public final String toString() {
        return "PdfPageImageSource(page=" + this.page + ", renderer=" + this.renderer + ")";
    }
}
