package com.evvitia.filesystems.partitions.document

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.log.AppLogger
import java.io.File

/**
 * A folder tree granted through the system folder picker, addressed by paths relative to its root
 * ("/Music/a.mp3"). Document ids and uris are looked up through the tree's DocumentFile children.
 */
class DocumentFileSys(
    private val root: DocumentFile,
    private val contentResolver: ContentResolver,
    private val logger: AppLogger,
    private val mediaScanner: MediaScanner
) {
    private fun findDocument(relativePath: String): DocumentFile? {
        var document: DocumentFile? = root
        relativePath.split(File.separatorChar).filter { it.isNotEmpty() }.forEach { name ->
            document = document?.findFile(name)
        }
        return document
    }

    fun getDocumentUriForPath(relativePath: String): Uri? = findDocument(relativePath)?.uri

    fun getDocumentIdForPath(relativePath: String): String? =
        getDocumentUriForPath(relativePath)?.let { DocumentsContract.getDocumentId(it) }

    /**
     * Name, size, mime type and last modified time of the document, in that order; empty when the
     * document can't be queried.
     */
    fun getInfo(documentId: String): Array<String> {
        val uri = DocumentsContract.buildDocumentUriUsingTree(root.uri, documentId)
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED
        )
        return runCatching {
            contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) Array(columns.size) { cursor.getString(it).orEmpty() } else null
            }
        }.onFailure {
            logger.logError("DocumentFileSys", "Cannot query $uri", it)
        }.getOrNull() ?: emptyArray()
    }
}
