package app.provider;

import E7.c_2;
import E7.e_2;

import T7.f_2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import app.filesystem2.FileOperations;
import app.initializers.BoundInitializer;
import app.lazy.IndexedInitializer;
import app.logging.Logger;
import app.observers2.AndroidCompat;
import app.operations.RemoteFileStream;

import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.miravia.file.provider.GsFileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Result;

public abstract class FileProviderBase extends ContentProvider {
    public static final String[] DEFAULT_PROJECTION = {"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size", "icon"};
    public volatile boolean initialized;
    public final ReentrantLock lock = new ReentrantLock();
    public final c_2 workerThread = kotlin.a_2.a(new IndexedInitializer(6));
    public final c_2 handler = kotlin.a_2.a(new BoundInitializer(7, this));

    public abstract void onInitialize();

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        f_2.e("uri", uri);
        ensureInitialized();
        FsUrl url = W1_2.f(uri);
        if (url != null) {
            return getFileInfo(url, (CancellationSignal) null).getMimeType();
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationSignal cancellationSignal) {
        f_2.e("uri", uri);
        ensureInitialized();
        FsUrl url = W1_2.f(uri);
        if (url != null) {
            FsFile fileInfo = getFileInfo(url, cancellationSignal);
            if (strArr == null) {
                strArr = DEFAULT_PROJECTION;
            }
            MatrixCursor matrixCursor = new MatrixCursor(strArr);
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            newRow.add("document_id", DocumentsContract.getDocumentId(uri));
            newRow.add("flags", 0);
            newRow.add("mime_type", fileInfo.getMimeType());
            newRow.add("_display_name", fileInfo.getDisplayName());
            newRow.add("_display_name", fileInfo.getDisplayName());
            newRow.add("_size", Long.valueOf(fileInfo.getSizeBytes()));
            newRow.add("_size", Long.valueOf(fileInfo.getSizeBytes()));
            newRow.add("last_modified", Long.valueOf(TimeUnit.SECONDS.toMillis(fileInfo.getModificationTimeSecs())));
            return matrixCursor;
        }
        throw new IllegalArgumentException();
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                if (!this.initialized) {
                    this.initialized = true;
                    onInitialize();
                }
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public final FsFile getFileInfo(FsUrl fsUrl, CancellationSignal cancellationSignal) {
        try {
            Object obj;
            try {
                OperationProgress operationProgress = new OperationProgress();
                if (cancellationSignal != null) {
                    cancellationSignal.setOnCancelListener(new CancelListener(0, operationProgress));
                }
                if (((GsFileProvider) this).api == null) {
                    f_2.i("api");
                    throw null;
                }
                obj = FileOperations.getFileInfo(fsUrl, operationProgress);
            } catch (Throwable th) {
                obj = kotlin.b_2.a(th);
            }
            Throwable failure = Result.a(obj);
            if (failure == null) {
                if (cancellationSignal != null) {
                    cancellationSignal.throwIfCanceled();
                }
                return (FsFile) obj;
            }
            if (!(failure instanceof CancellationException)) {
                Logger logger = ((GsFileProvider) this).settings;
                if (logger == null) {
                    f_2.i("logger");
                    throw null;
                }
                logger.error("FFP", "Error on getFileInfo of " + fsUrl.getFullUrl(), failure);
            }
            throw new FileNotFoundException();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str) {
        f_2.e("uri", uri);
        f_2.e("mode", str);
        return openFile(uri, str, (CancellationSignal) null);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        f_2.e("uri", uri);
        throw new UnsupportedOperationException();
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        f_2.e("uri", uri);
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        f_2.e("uri", uri);
        throw new UnsupportedOperationException();
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        f_2.e("uri", uri);
        return query(uri, strArr, str, strArr2, str2, (CancellationSignal) null);
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str, CancellationSignal cancellationSignal) {
        try {
            f_2.e("uri", uri);
            f_2.e("mode", str);
            ensureInitialized();
            FsUrl url = W1_2.f(uri);
            if (url != null) {
                if (url.getFsType() == FsType.LOCAL_UNIX || url.getFsType() == FsType.LOCAL_PHOTOS) {
                    File file = new File(url.getUrlAfterPrefix());
                    if (file.exists()) {
                        ParcelFileDescriptor open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(str));
                        f_2.d("open(...)", open);
                        return open;
                    }
                    throw new FileNotFoundException();
                } else if (url.getFsType() == FsType.LOCAL_DOCUMENT) {
                    PartitionsManager partitionsManager = ((GsFileProvider) this).partitionManager;
                    if (partitionsManager != null) {
                        Pair resolveDocumentUri = partitionsManager.resolveDocumentUri(url.getUrlAfterPrefix());
                        if (resolveDocumentUri != null) {
                            Uri documentUri = (Uri) resolveDocumentUri.r;
                            Context context = getContext();
                            f_2.b(context);
                            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(documentUri, str, cancellationSignal);
                            f_2.b(openFileDescriptor);
                            return openFileDescriptor;
                        }
                        throw new FileNotFoundException();
                    }
                    f_2.i("partitionsManager");
                    throw null;
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        GsFileProvider gsFileProvider = (GsFileProvider) this;
                        StorageManager storageManager = (StorageManager) gsFileProvider.lazyFactory.getValue();
                        if (sdkInt < 26 || storageManager == null) {
                            throw new IllegalArgumentException();
                        }
                        FsFile fileInfo = getFileInfo(url, cancellationSignal);
                        FileOperations fileOperations = gsFileProvider.api;
                        if (fileOperations != null) {
                            RemoteFileStream fileStream = new RemoteFileStream(fileOperations);
                            Object obj = null;
                            try {
                                OperationProgress operationProgress = new OperationProgress();
                                if (cancellationSignal != null) {
                                    cancellationSignal.setOnCancelListener(new CancelListener(0, operationProgress));
                                }
                                fileStream.open(url, operationProgress);
                                if (cancellationSignal != null) {
                                    cancellationSignal.throwIfCanceled();
                                    obj = e_2.a;
                                }
                            } catch (Throwable th) {
                                obj = kotlin.b_2.a(th);
                            }
                            Throwable failure = Result.a(obj);
                            if (failure != null) {
                                if (!(failure instanceof CancellationException) && !(failure instanceof OperationCanceledException)) {
                                    Logger logger = gsFileProvider.settings;
                                    if (logger != null) {
                                        logger.error("FFP", "Error on open " + url.getFullUrl(), failure);
                                    } else {
                                        f_2.i("logger");
                                        throw null;
                                    }
                                }
                                fileStream.close();
                                if (failure instanceof IOException) {
                                    return null;
                                }
                                throw failure;
                            }
                            ProxyCallback proxyCallback = new ProxyCallback(fileStream, fileInfo.getSizeBytes());
                            if (cancellationSignal != null) {
                                cancellationSignal.setOnCancelListener(new CancelListener(1, fileStream));
                            }
                            return AndroidCompat.openProxyFileDescriptor(storageManager, proxyCallback, (Handler) this.handler.getValue());
                        }
                        f_2.i("api");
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
        throw (T) thrown;
    }
}
