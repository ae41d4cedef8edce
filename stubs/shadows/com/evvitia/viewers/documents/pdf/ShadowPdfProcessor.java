/*
 * Stand-in for the device's PDF engine (pdfium behind android.graphics.pdf.PdfProcessor, which PdfRenderer
 * uses): Robolectric has none, so PdfRenderer finds no pages. This Robolectric shadow reads the page objects
 * ("/Type /Page" with their "/MediaBox") of an uncompressed PDF and renders each page as a white sheet.
 * Tests that open a PDF register it with @Config(shadows = ShadowPdfProcessor.class).
 */
package com.evvitia.viewers.documents.pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
public class ShadowPdfProcessor {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");
    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__() {}

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages.add(new int[] {Math.round(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                Math.round(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))});
        }
    }

    @Implementation
    protected int getNumPages() { return pages.size(); }

    @Implementation
    protected int getPageWidth(int index) { return pages.get(index)[0]; }

    @Implementation
    protected int getPageHeight(int index) { return pages.get(index)[1]; }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void retainPage(int index) {}

    @Implementation
    protected void releasePage(int index) {}

    @Implementation
    protected void ensurePdfDestroyed() { pages.clear(); }
}
