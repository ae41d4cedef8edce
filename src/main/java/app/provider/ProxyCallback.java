/*
 * Backs a proxy file descriptor with a file stream, so a reading app sees a fixed-size, read-only
 * file. Reads are forwarded to the stream at the requested offset, and the stream is closed when
 * the descriptor is released.
 */
package app.provider;

import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import kotlin.jvm.internal.Intrinsics;

import app.operations.GoodSyncFileStream;

public final class ProxyCallback extends ProxyFileDescriptorCallback {
    public final GoodSyncFileStream source;
    /**
     * Size captured when the descriptor was opened, reported unchanged even if the underlying file
     * changes.
     */
    public final long size;

    public ProxyCallback(GoodSyncFileStream source, long size) {
        this.source = source;
        this.size = size;
    }

    @Override
    public final void onFsync() {
    }

    @Override
    public final long onGetSize() {
        return this.size;
    }

    @Override
    public final int onRead(long offset, int size, byte[] data) throws ErrnoException {
        GoodSyncFileStream fileStream = this.source;
        Intrinsics.checkNotNull(data);
        // Passes the offset, the caller's buffer, the requested byte count and 0 to the stream's
        // read method.
        int read = fileStream.read(offset, data, size, 0);
        // A -1 result is returned as is unless the stream recorded an error, in which case the
        // reader receives EIO through ErrnoException.
        if (read != -1 || !this.source.errorInfo.hasError()) {
            return read;
        }
        throw new ErrnoException("onRead", OsConstants.EIO);
    }

    @Override
    public final void onRelease() {
        // This is the only close on the success path, so the stream stays open for as long as any
        // descriptor reference exists.
        this.source.close();
    }
}
