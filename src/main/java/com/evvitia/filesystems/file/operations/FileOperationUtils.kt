/*
 * Helpers mapping extensions and MIME types to FsFile formats and types, plus a wrapper building a
 * folder FsFile from a path.
 */
package com.evvitia.filesystems.file.operations

import android.webkit.MimeTypeMap
import com.evvitia.filesystems.connections.FsUrl
import java.io.File
import java.util.Locale

fun String.toFsFile(rootUrl: FsUrl): FsFile {
    return FsFile.createFolderFile(this, rootUrl)
}

/**
 * Empty when there is no dot; "a.tar.gz" gives "gz".
 */
fun String.getExtension() = substringAfterLast('.', "")

/**
 * The lower-cased receiver is checked against each format's extensions; the first match in
 * declaration order wins.
 */
fun String.getFormatByExtension(): FsFile.Format {
    val fileExtension = lowercase(Locale.ROOT)
    return FsFile.Format.values().firstOrNull { format ->
        fileExtension in format.extensions
    } ?: FsFile.Format.UNKNOWN
}

fun String.getTypeFromMimeType(): FsFile.Type = when {
    startsWith("image/") -> FsFile.Type.Image
    startsWith("audio/") -> FsFile.Type.Audio
    startsWith("video/") -> FsFile.Type.Video
    startsWith("text/") -> FsFile.Type.TextDocument
    this == "application/pdf" -> FsFile.Type.PdfDocument
    else -> FsFile.Type.Unknown
}

/**
 * Returns an empty string when MimeTypeMap has no type for the extension.
 */
fun String.getMimeTypeFromExtension() =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.lowercase(Locale.ROOT)) ?: ""
