/*
 * Adapts an FsRandomAccessFile to Android's ProxyFileDescriptorCallback. It reports a size fixed
 * at construction, forwards reads to the file, and closes the file on release.
 */
package com.evvitia.filesystems.file.provider

import android.os.Build
import android.os.ProxyFileDescriptorCallback
import android.system.ErrnoException
import android.system.OsConstants
import androidx.annotation.RequiresApi
import com.evvitia.filesystems.file.operations.FsRandomAccessFile

@RequiresApi(Build.VERSION_CODES.O)
class FusedRandomAccessFile(
        private val file: FsRandomAccessFile,
        private val fileSize: Long) : ProxyFileDescriptorCallback() {

    override fun onFsync() {

    }

    override fun onGetSize(): Long {
        return fileSize
    }

    @Throws(ErrnoException::class)
    override fun onRead(offset: Long, size: Int, data: ByteArray?): Int {
        // The data array is force-unwrapped, and each read is written starting at index 0.
        val read = file.read(offset, size, data!!, 0)
        // A -1 is returned unchanged when errorInfo is ok, and only a failed read becomes EIO for
        // the descriptor's reader.
        if (read == -1 && !file.errorInfo.isOk) {
            throw ErrnoException("onRead", OsConstants.EIO)
        }
        return read
    }

    override fun onRelease() {
        file.close()
    }

}
