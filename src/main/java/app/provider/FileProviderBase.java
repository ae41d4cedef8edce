/*
 * Serves files named by parsed FsUrl content URIs to other apps through Android's ContentProvider
 * API. getType, query and openFile first run ensureInitialized, which calls the subclass's
 * onInitialize once, and then parse the URI. getType and query report metadata from getFileInfo,
 * as a mime type or a one-row cursor. openFile opens local paths and document URIs directly, and
 * streams other file systems through a ProxyCallback served on a lazily started worker thread. The
 * code casts this to GsFileProvider to read its fileSystem, settings and partitionManager fields,
 * and insert, delete and update are rejected.
 */
package app.provider;



import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import app.filesystem2.FileOperations;
import app.operations.GoodSyncFileStream;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.provider.FsFileProvider;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.file.provider.GsFileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileProviderBase extends ContentProvider {
    /**
     * Columns used when a caller passes no projection; query fills all of them except icon, which
     * MatrixCursor leaves null.
     */
    public static final String[] DEFAULT_PROJECTION = {"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size", "icon"};
    /**
     * Volatile so the unlocked fast-path read in ensureInitialized sees a write made by another
     * thread under the lock.
     */
    public volatile boolean initialized;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The thread is created and started only when handler is first resolved, which happens only
     * for proxy-backed opens; it is then shared by all later proxy descriptors.
     */
    public final Lazy<HandlerThread> workerThread = LazyKt.lazy(() -> {
        HandlerThread thread = new HandlerThread("FFP:HandlerThread");
        thread.start();
        return thread;
    });
    /**
     * Proxy descriptor callbacks are delivered on this handler's looper, so ProxyCallback reads
     * run on the single worker thread rather than on the caller's thread.
     */
    public final Lazy<Handler> handler = LazyKt.lazy(() -> new Handler(workerThread.getValue().getLooper()));

    /**
     * Called at most once per successful initialization, while holding lock, before getType, query
     * or openFile do any other work.
     */
    public abstract void onInitialize();

    @Override
    public final boolean onCreate() {
        // Performs no setup here, so provider creation stays cheap; the real setup waits until the
        // first request reaches ensureInitialized.
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        // A URI that does not parse to an FsUrl yields null and ends in IllegalArgumentException.
        FsUrl url = FsFileProvider.Companion.parseUrl(uri);
        if (url != null) {
            // Passes no cancellation signal, so this metadata lookup cannot be cancelled by the
            // caller.
            return getFileInfo(url, (CancellationSignal) null).getMimeType();
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationSignal cancellationSignal) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        FsUrl url = FsFileProvider.Companion.parseUrl(uri);
        if (url != null) {
            FsFile fileInfo = getFileInfo(url, cancellationSignal);
            if (strArr == null) {
                strArr = DEFAULT_PROJECTION;
            }
            // RowBuilder.add by column name ignores names that are not in the projection, so a
            // narrow projection simply drops the extra values.
            MatrixCursor matrixCursor = new MatrixCursor(strArr);
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            newRow.add("document_id", DocumentsContract.getDocumentId(uri));
            newRow.add("flags", 0);
            newRow.add("mime_type", fileInfo.getMimeType());
            newRow.add("_display_name", fileInfo.getDisplayName());
            newRow.add("_display_name", fileInfo.getDisplayName());
            newRow.add("_size", Long.valueOf(fileInfo.getSizeBytes()));
            newRow.add("_size", Long.valueOf(fileInfo.getSizeBytes()));
            // The file system reports seconds while the documents contract expects milliseconds;
            // for example, 1700 seconds becomes 1700000.
            newRow.add("last_modified", Long.valueOf(TimeUnit.SECONDS.toMillis(fileInfo.getModificationTimeSecs())));
            return matrixCursor;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Double-checked locking: the common path is one volatile read, and only the first callers
     * contend for the lock.
     */
    public final void ensureInitialized() {
        if (!this.initialized) {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // Rechecked under the lock so that threads which queued behind the first
                // initializer do not run onInitialize again.
                if (!this.initialized) {
                    onInitialize();
                    // Set only after onInitialize returns; if it throws, the flag stays false and
                    // the next request retries the whole initialization.
                    this.initialized = true;
                }
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    /**
     * Looks up file metadata. A cancellation signal cancels the lookup's progress object, a
     * failure becomes FileNotFoundException after logging, and any throwable is rethrown
     * unchecked.
     */
    public final FsFile getFileInfo(FsUrl fsUrl, CancellationSignal cancellationSignal) {
        try {
            Object obj = null;
            Throwable failure = null;
            try {
                OperationProgress operationProgress = new OperationProgress();
                if (cancellationSignal != null) {
                    // Registers a kind 0 listener so that cancelling the signal calls cancel on
                    // this lookup's OperationProgress.
                    cancellationSignal.setOnCancelListener(new CancelListener(0, operationProgress));
                }
                // The fileSystem field is only checked for initialization here; the lookup itself
                // goes through FileOperations.INSTANCE.
                if (((GsFileProvider) this).fileSystem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
                obj = FileOperations.INSTANCE.getFileInfo(fsUrl, operationProgress);
            } catch (Throwable th) {
                failure = th;
            }
            if (failure == null) {
                if (cancellationSignal != null) {
                    // Catches a cancellation that arrived after the lookup completed and throws
                    // OperationCanceledException instead of returning the result.
                    cancellationSignal.throwIfCanceled();
                }
                return (FsFile) obj;
            }
            // Cancellation is expected and is not logged, but it still ends in
            // FileNotFoundException below.
            if (!(failure instanceof CancellationException)) {
                AppLogger logger = ((GsFileProvider) this).settings;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                    throw null;
                }
                logger.logError("FFP", "Error on getFileInfo of " + fsUrl.getFullUrl(), failure);
            }
            // The original cause is logged above but not attached, so callers see only
            // FileNotFoundException.
            throw new FileNotFoundException();
        } catch (Throwable undeclared) {
            // Also passes the OperationCanceledException from throwIfCanceled and the
            // FileNotFoundException through unchanged, without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(str, "mode");
        // Delegates with no cancellation signal, so a proxy open cannot be cancelled through this
        // entry point.
        return openFile(uri, str, (CancellationSignal) null);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The provider is read-only: insert, delete and update always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException();
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return query(uri, strArr, str, strArr2, str2, (CancellationSignal) null);
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str, CancellationSignal cancellationSignal) {
        try {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(str, "mode");
            ensureInitialized();
            FsUrl url = FsFileProvider.Companion.parseUrl(uri);
            if (url != null) {
                // Local Unix paths are opened straight from disk with the requested mode, so
                // writes are possible on this branch.
                if (url.getFsType() == FsType.LOCAL_UNIX) {
                    File file = new File(url.getUrlAfterPrefix());
                    if (file.exists()) {
                        ParcelFileDescriptor open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(str));
                        Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                        return open;
                    }
                    throw new FileNotFoundException();
                } else if (url.getFsType() == FsType.LOCAL_DOCUMENT) {
                    PartitionsManager partitionsManager = ((GsFileProvider) this).partitionManager;
                    if (partitionsManager != null) {
                        // Maps the document path to a Pair whose first element is the platform
                        // document Uri; null means no partition matched, which gives
                        // FileNotFoundException.
                        Pair resolveDocumentUri = partitionsManager.resolveDocumentUri(url.getUrlAfterPrefix());
                        if (resolveDocumentUri != null) {
                            Uri documentUri = (Uri) resolveDocumentUri.getFirst();
                            Context context = getContext();
                            Intrinsics.checkNotNull(context);
                            // Forwards both the mode and the cancellation signal to the owning
                            // provider through the ContentResolver.
                            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(documentUri, str, cancellationSignal);
                            Intrinsics.checkNotNull(openFileDescriptor);
                            return openFileDescriptor;
                        }
                        throw new FileNotFoundException();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("partitionsManager");
                    throw null;
                } else {
                    // Proxy file descriptors need API 26, so on older devices remote files cannot
                    // be opened and the call throws IllegalArgumentException.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        GsFileProvider gsFileProvider = (GsFileProvider) this;
                        StorageManager storageManager = gsFileProvider.getLazyFactory();
                        if (sdkInt < 26 || storageManager == null) {
                            throw new IllegalArgumentException();
                        }
                        // Metadata is fetched before the stream opens because the proxy needs the
                        // file size up front; a failure here ends the call before any stream
                        // exists.
                        FsFile fileInfo = getFileInfo(url, cancellationSignal);
                        FileOperations fileOperations = gsFileProvider.fileSystem;
                        if (fileOperations != null) {
                            GoodSyncFileStream fileStream = new GoodSyncFileStream(fileOperations);
                            Throwable failure = null;
                            try {
                                OperationProgress operationProgress = new OperationProgress();
                                if (cancellationSignal != null) {
                                    // This listener cancels the open in progress; after a
                                    // successful open it is replaced by a kind 1 listener below.
                                    cancellationSignal.setOnCancelListener(new CancelListener(0, operationProgress));
                                }
                                fileStream.open(url, operationProgress);
                                if (cancellationSignal != null) {
                                    // A cancel that lands just after open returns is turned into
                                    // OperationCanceledException, so the failure path closes the
                                    // stream.
                                    cancellationSignal.throwIfCanceled();
                                }
                            } catch (Throwable th) {
                                failure = th;
                            }
                            if (failure != null) {
                                // Both cancellation types are left out of the log, but they still
                                // close the stream and are rethrown.
                                if (!(failure instanceof CancellationException) && !(failure instanceof OperationCanceledException)) {
                                    AppLogger logger = gsFileProvider.settings;
                                    if (logger != null) {
                                        logger.logError("FFP", "Error on open " + url.getFullUrl(), failure);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("logger");
                                        throw null;
                                    }
                                }
                                // Closes the stream on every failure, so nothing leaks when no
                                // descriptor is handed back.
                                fileStream.close();
                                // An IOException yields null for the descriptor rather than an
                                // exception; any other failure, cancellation included, is
                                // rethrown.
                                if (failure instanceof IOException) {
                                    return null;
                                }
                                throw failure;
                            }
                            // From here the callback owns the stream, and its onRelease closes the
                            // stream when the last descriptor reference goes away.
                            ProxyCallback proxyCallback = new ProxyCallback(fileStream, fileInfo.getSizeBytes());
                            if (cancellationSignal != null) {
                                // A CancellationSignal holds one listener, so this replaces the
                                // progress listener; a later cancel closes the stream that is
                                // feeding the descriptor.
                                cancellationSignal.setOnCancelListener(new CancelListener(1, fileStream));
                            }
                            // The proxy descriptor is always read-only whatever mode was
                            // requested, and its reads run on the shared worker thread's handler.
                            return storageManager.openProxyFileDescriptor(ParcelFileDescriptor.MODE_READ_ONLY, proxyCallback, this.handler.getValue());
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("api");
                        throw null;
                    }
                    throw new IllegalArgumentException();
                }
            } else {
                throw new IllegalArgumentException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(x) to end a branch.
        throw (T) thrown;
    }
}
