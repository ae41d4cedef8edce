/*
 * Wraps a native file handle from GoodSyncLib so that a close arriving while a native open or read
 * is still running is put off, not run at once. open must come first to get a handle, read passes
 * that handle to the native read, and close releases it. The volatile flags are the shared state:
 * close only records a request while reading is set, and the open or read that finishes then calls
 * close itself.
 */
package app.operations;

import kotlin.jvm.internal.Intrinsics;

import app.filesystem2.FileOperations;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.lib_util.SibErrorInfo;

import java.io.Closeable;

public final class GoodSyncFileStream implements Closeable {
    /**
     * Stays set once close has been asked for, so a later read skips the native call and returns
     * 0.
     */
    public volatile boolean closeRequested;
    public volatile long handle;
    public volatile boolean reading;
    public final SibErrorInfo errorInfo = new SibErrorInfo();

    public GoodSyncFileStream(FileOperations fileOperations) {
        // -1 means no open handle; close tests for this value before releasing.
        this.handle = -1L;
    }

    public final void open(FsUrl fsUrl, OperationProgress operationProgress) {
        fsUrl.getFullUrl();
        this.reading = true;
        this.handle = GoodSyncLib.OpenFile(fsUrl, operationProgress);
        this.reading = false;
        operationProgress.throwOnError();
        // Performs a close that was requested while the native open was still running.
        if (this.closeRequested) {
            close();
        }
    }

    public final int read(long j, byte[] bArr, int i, int i2) {
        // A non-positive i returns 0 at once, without touching the handle or the flags.
        if (i <= 0) {
            return 0;
        }
        int i3 = 0;
        this.reading = true;
        if (!this.closeRequested) {
            long j2 = this.handle;
            SibErrorInfo sibErrorInfo = this.errorInfo;
            Intrinsics.checkNotNullParameter(sibErrorInfo, "errorInfo");
            i3 = GoodSyncLib.ReadFile(j2, j, i, bArr, i2, sibErrorInfo);
        }
        this.reading = false;
        if (this.closeRequested) {
            close();
        }
        return i3;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.closeRequested = true;
        // A running open or read will call close again when it finishes, so the release is left to
        // it.
        if (this.reading) {
            return;
        }
        long j = this.handle;
        if (j != -1) {
            // Cleared before CloseFile, so a second close finds -1 and does not release the same
            // handle twice.
            this.handle = -1L;
            GoodSyncLib.CloseFile(j, this.errorInfo.hasError());
        }
    }
}
