/*
 * Holds a PDF page index as a value with data-class equality and copy.
 */
package com.evvitia.viewers.documents.pdf

data class PdfPage(val index: Int)
