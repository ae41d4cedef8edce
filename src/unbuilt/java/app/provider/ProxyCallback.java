package app.provider;

import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import T7.f_2;

import app.operations.RemoteFileStream;

public final class ProxyCallback extends ProxyFileDescriptorCallback {
    public final RemoteFileStream source;
    public final long size;

    public ProxyCallback(RemoteFileStream source, long size) {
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
        RemoteFileStream fileStream = this.source;
        f_2.b(data);
        int read = fileStream.read(offset, data, size, 0);
        if (read != -1 || this.source.errorInfo.isEmpty()) {
            return read;
        }
        throw new ErrnoException("onRead", OsConstants.EIO);
    }

    @Override
    public final void onRelease() {
        this.source.close();
    }
}
