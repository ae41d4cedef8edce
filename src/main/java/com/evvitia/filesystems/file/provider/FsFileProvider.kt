/*
 * Exposes files from several kinds of filesystem as content URIs whose query parameters carry
 * every field needed to rebuild an FsUrl. Each entry point first runs lazy one-time initialization
 * and parses the URI back into an FsUrl. For metadata, it resolves the file through operations and
 * returns a one-row cursor. For content, it opens a plain file for LOCAL_UNIX, forwards to another
 * provider's descriptor for LOCAL_DOCUMENT, and otherwise streams through a proxy descriptor
 * served on a background handler thread. Subclasses supply the dependencies and their setup;
 * insert, update and delete are rejected.
 */
package com.evvitia.filesystems.file.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.HandlerThread
import android.os.OperationCanceledException
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.OpenableColumns

import androidx.documentfile.provider.DocumentFile

import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.log.AppLogger

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import app.operations.GoodSyncFileStream
import app.provider.ProxyCallback

abstract class FsFileProvider : ContentProvider() {
    /**
     * Runs at most once, under initLock, before query, getType or openFile reads any of the
     * abstract members below.
     */
    abstract fun initialize()
    abstract val operations: FsOperationsApi
    abstract val partitionsManager: PartitionsManager
    abstract val logger: AppLogger
    /**
     * When this is null, non-local files cannot be opened, because openProxyFile throws
     * IllegalArgumentException.
     */
    abstract val storageManager: StorageManager?

    @Volatile
    private var initialized = false
    private val initLock = ReentrantLock()
    /**
     * The thread is started the first time handler is read, which is the first proxy open, and its
     * looper runs the proxy descriptor callbacks.
     */
    private val handlerThread by lazy {
        HandlerThread("FFP:HandlerThread").apply {
            start()
        }
    }
    private val handler by lazy { Handler(handlerThread.looper) }

    /**
     * The volatile flag gives a lock-free fast path, and the second check under the lock stops two
     * concurrent first calls from both running initialize. If initialize throws, the flag stays
     * false and the next call retries.
     */
    private fun ensureInitialized() {
        if (initialized) {
            return
        }
        initLock.withLock {
            if (initialized) {
                return
            }
            initialize()
            initialized = true
        }
    }

    // No document capabilities are advertised, whatever the file kind.
    private fun folderFlags(isFolder: Boolean): Int {
        return 0
    }

    /**
     * Values are added by column name, so MatrixCursor drops any column missing from the
     * projection. Name and size go under both the Document and OpenableColumns names so either
     * style of projection gets them. Seconds become milliseconds, for example 90 becomes 90000.
     */
    private fun addDocumentRow(file: FsFile, uri: Uri, cursor: MatrixCursor) {
        cursor.newRow().run {
            add(Document.COLUMN_DOCUMENT_ID, DocumentsContract.getDocumentId(uri))
            add(Document.COLUMN_FLAGS, folderFlags(file.isFolderOrFolderLink))
            add(Document.COLUMN_MIME_TYPE, file.mimeType)
            add(Document.COLUMN_DISPLAY_NAME, file.displayName)
            add(OpenableColumns.DISPLAY_NAME, file.displayName)
            add(Document.COLUMN_SIZE, file.sizeBytes)
            add(OpenableColumns.SIZE, file.sizeBytes)
            add(Document.COLUMN_LAST_MODIFIED, TimeUnit.SECONDS.toMillis(file.modificationTimeSecs))
        }
    }

    /**
     * Values are added by position, name first and then size, which matches the order of
     * DEFAULT_FILES_COLUMNS.
     */
    private fun addBasicRow(file: FsFile, cursor: MatrixCursor) {
        cursor.newRow().run {
            add(file.displayName)
            add(file.sizeBytes)
        }
    }

    /**
     * Cancelling the signal cancels the progress that resolveFile watches. Any failure from
     * resolveFile, including cancellation, becomes FileNotFoundException, and only
     * non-cancellation failures are logged. A cancel that lands after a successful resolve throws
     * OperationCanceledException from throwIfCanceled instead.
     */
    private fun getFileInfo(fsUrl: FsUrl, signal: CancellationSignal?): FsFile = runCatching {
        val progress = OperationProgress()
        signal?.setOnCancelListener(progress::cancel)
        operations.resolveFile(fsUrl, progress)
    }.onFailure {
        if (it !is CancellationException) {
            logger.logError("FFP", "Error on getFileInfo of ${fsUrl.fullUrl}", it)
        }
    }.onSuccess {
        signal?.throwIfCanceled()
    }.getOrElse { throw FileNotFoundException() }

    // Serves remote content through a proxy descriptor backed by the handler thread.
    private fun openProxyFile(fsUrl: FsUrl, signal: CancellationSignal?): ParcelFileDescriptor? {
        // Copied to a local so the null check smart-casts; openProxyFileDescriptor needs API 26.
        val storageManager = storageManager
        if (!isSdkAtLeastO() || storageManager == null) {
            throw IllegalArgumentException()
        }
        // Metadata is resolved first because the proxy callback needs the file size, and a missing
        // file fails here before any stream is opened.
        val file = getFileInfo(fsUrl, signal)
        val fileAccessor = GoodSyncFileStream(app.filesystem2.FileOperations)
        runCatching {
            val progress = OperationProgress()
            signal?.setOnCancelListener(progress::cancel)
            fileAccessor.open(fsUrl, progress)
            signal?.throwIfCanceled()
        }.onFailure {
            if (it !is CancellationException && it !is OperationCanceledException) {
                logger.logError("FFP", "Error on open ${fsUrl.fullUrl}", it)
            }
            fileAccessor.close()
            if (it is IOException) {
                return null
            } else {
                throw it
            }
        }
        val dataSource = ProxyCallback(fileAccessor, file.sizeBytes)
        // Replaces the earlier listener, so once the descriptor exists, a cancel closes the stream
        // instead of the progress.
        signal?.setOnCancelListener(fileAccessor::close)
        return storageManager.openProxyFileDescriptor(
            ParcelFileDescriptor.MODE_READ_ONLY,
            dataSource, handler
        )
    }

    private fun openDocumentFile(
        fsUrl: FsUrl,
        mode: String,
        signal: CancellationSignal?
    ): ParcelFileDescriptor {
        // Only the first element of the resolved pair is used, and a path with no mapping is
        // reported as FileNotFoundException.
        val documentUri =
            partitionsManager.resolveDocumentUri(fsUrl.urlAfterPrefix)?.first ?: throw FileNotFoundException()
        return with(documentUri) {
            // useDocumentUris returns true, so the overload that takes the cancellation signal is
            // the one used.
            if (useDocumentUris()) {
                context!!.contentResolver.openFileDescriptor(this, mode, signal)!!
            } else {
                context!!.contentResolver.openFileDescriptor(this, mode)!!
            }
        }
    }

    /**
     * urlAfterPrefix is treated as a filesystem path. The mode string, such as "r" or "rw", is
     * converted by parseMode, and a missing file fails before open.
     */
    private fun openLocalFile(fsUrl: FsUrl, mode: String): ParcelFileDescriptor {
        val file = File(fsUrl.urlAfterPrefix)
        if (!file.exists()) {
            throw FileNotFoundException()
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Returns true without any setup, because setup is deferred to ensureInitialized on the first
     * request.
     */
    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Forwards with a null signal so both overloads share one implementation, and final keeps
     * subclasses from changing either.
     */
    final override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = query(uri, projection, selection, selectionArgs, sortOrder, null)

    final override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        signal: CancellationSignal?
    ): Cursor? {
        ensureInitialized()
        // A URI lacking any of the FFP query parameters cannot be parsed and is rejected.
        val fsUrl = parseUrl(uri) ?: throw IllegalArgumentException()
        val file = getFileInfo(fsUrl, signal)

        // With no projection, DEFAULT_DOCUMENT_COLUMNS is used. COLUMN_ICON is never filled by
        // addDocumentRow, so it stays null, and the cursor always has exactly one row.
        val columns = projection ?: if (useDocumentUris()) {
            DEFAULT_DOCUMENT_COLUMNS
        } else {
            DEFAULT_FILES_COLUMNS
        }
        val cursor = MatrixCursor(columns)
        if (useDocumentUris()) {
            addDocumentRow(file, uri, cursor)
        } else {
            addBasicRow(file, cursor)
        }
        return cursor
    }

    /**
     * Resolves full metadata without a signal, so a missing file throws FileNotFoundException
     * rather than returning null.
     */
    final override fun getType(uri: Uri): String? {
        ensureInitialized()
        val fsUrl = parseUrl(uri) ?: throw IllegalArgumentException()
        return getFileInfo(fsUrl, null).mimeType
    }

    final override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    final override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException()
    }

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        return openFile(uri, mode, null)
    }

    final override fun openFile(
        uri: Uri,
        mode: String,
        signal: CancellationSignal?
    ): ParcelFileDescriptor? {
        ensureInitialized()
        val fsUrl = parseUrl(uri) ?: throw IllegalArgumentException()
        // The checks run in order: LOCAL_UNIX, then LOCAL_DOCUMENT, then any other type through
        // the proxy on API 26+, and otherwise IllegalArgumentException.
        return if (fsUrl.fsType == FsType.LOCAL_UNIX) {
            openLocalFile(fsUrl, mode)
        } else if (fsUrl.fsType == FsType.LOCAL_DOCUMENT) {
            return openDocumentFile(fsUrl, mode, signal)
        } else if (isSdkAtLeastO()) {
            openProxyFile(fsUrl, signal)
        } else {
            throw IllegalArgumentException()
        }
    }

    companion object {
        private val DEFAULT_DOCUMENT_COLUMNS = arrayOf(
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE,
            Document.COLUMN_ICON
        )

        private val DEFAULT_FILES_COLUMNS = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
        )

        private fun isSdkAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        fun useDocumentUris(): Boolean = true

        /**
         * Uses the same API 26 condition that openFile needs for the proxy branch.
         */
        val isStreamingEnabled: Boolean get() = isSdkAtLeastO()

        /**
         * The document id is displayUrl without its leading separator, so "/docs/a.txt" becomes
         * "docs/a.txt". parseUrl reads only the five query parameters, and specialRoot is stored
         * as "true" or "false".
         */
        fun buildUri(authority: String, url: FsUrl): Uri {
            val uriBuilder = if (useDocumentUris()) {
                DocumentsContract.buildDocumentUri(
                    authority,
                    url.displayUrl.removePrefix(File.separator)
                )
                    .buildUpon()
            } else {
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(authority)
                    .appendPath("document")
                    .appendPath(url.path.removePrefix(File.separator))
            }

            //noinspection UnnecessaryLocalVariable
            val uri = uriBuilder
                .appendQueryParameter("FFP.ACCOUNT_ID_KEY", url.accountId)
                .appendQueryParameter("FFP.ROOT_URL_KEY", url.rootUrl)
                .appendQueryParameter("FFP.FULL_URL_KEY", url.fullUrl)
                .appendQueryParameter("FFP.PATH_KEY", url.path)
                .appendQueryParameter("FFP.SPECIAL_KEY", url.specialRoot.toString())
                .build()

            return uri
        }

        /**
         * All five parameters are required, and any one missing returns null. Only "true" maps to
         * a special root. Fields not carried in the URI are filled with "" and 0, so a round trip
         * through buildUri restores only fullUrl, rootUrl, path, accountId and specialRoot.
         */
        fun parseUrl(uri: Uri): FsUrl? {
            with(uri) {
                val accountId = getQueryParameter("FFP.ACCOUNT_ID_KEY") ?: return null
                val rootUrl = getQueryParameter("FFP.ROOT_URL_KEY") ?: return null
                val fullUrl = getQueryParameter("FFP.FULL_URL_KEY") ?: return null
                val path = getQueryParameter("FFP.PATH_KEY") ?: return null
                val special =
                    getQueryParameter("FFP.SPECIAL_KEY")?.let { it == "true" } ?: return null
                return FsUrl(fullUrl, rootUrl, path, "", accountId, "", 0, special)
            }
        }

        /**
         * Prefers fileName from the parsed URI. If that is empty or the URI is not parseable, it
         * falls back to DocumentFile, and any exception there yields "", so the result can be
         * empty.
         */
        fun getDisplayName(uri: Uri, context: Context): String {
            val name = parseUrl(uri)?.fileName ?: ""
            if (name.isEmpty()) {
                return runCatching {
                    val docFile = DocumentFile.fromSingleUri(context, uri)
                    docFile?.name ?: ""
                }.getOrElse { "" }
            }
            return name
        }
    }
}
