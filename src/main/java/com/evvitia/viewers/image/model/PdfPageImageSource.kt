package com.evvitia.viewers.image.model

import com.evvitia.viewers.documents.pdf.PdfPage
import com.evvitia.viewers.image.loader.fetchers.pdf.PdfPageRenderer

/**
 * Источник изображения - страница документа PDF.
 */
data class PdfPageImageSource(val page: PdfPage, val renderer: PdfPageRenderer) : ImageSource()
