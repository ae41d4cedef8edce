/*
 * Contract for rendering a PDF page to a bitmap, plus the signature PdfPageImageLoader puts into
 * its cache key.
 */
package com.evvitia.viewers.image.loader.fetchers.pdf

import android.graphics.Bitmap
import com.evvitia.viewers.documents.pdf.PdfPage

interface PdfPageRenderer {
    suspend fun renderPage(page: PdfPage, width: Int, height: Int): Bitmap?

    fun getSignature(): Any
}
