/*
 * Wraps an FsOperationsApi handle for positioned chunk reads, and close() may run on another
 * thread while open or read is in progress. The volatile busy flag marks a call in progress. While
 * it is set, close() only records closed, and the finishing open or read sees closed and calls
 * close() again to reach api.setCancelled.
 */
package com.evvitia.filesystems.file.operations

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.lib_util.SibErrorInfo
import java.io.Closeable

class FsRandomAccessFile(
    private val api: FsOperationsApi,
    private val progressListener: ((bytesRead: Int) -> Unit)? = null
) : Closeable {

    val errorInfo = SibErrorInfo()

    @Volatile
    private var closed: Boolean = false
    @Volatile
    private var busy: Boolean = false

    @Volatile
    private var currentUrl: String = ""

    @Volatile
    private var handle: Long = -1

    fun open(fileUrl: FsUrl, progress: OperationProgress) {
        currentUrl = fileUrl.fullUrl
        busy = true
        // handle stays -1 until this returns, so a close() during the call skips the api.
        handle = api.calculateSize(fileUrl, progress)
        busy = false
        progress.throwOnError()

        // close() may have been requested while the open call was in progress
        if (closed) {
            close()
        }
    }

    fun read(position: Long, count: Int, buffer: ByteArray, offset: Int): Int {
        // A zero or negative count returns at once, without calling the api or progressListener.
        if (count <= 0) {
            return 0
        }

        busy = true
        val bytesRead = if (!closed) {
            api.readChunk(handle, position, count, buffer, offset, errorInfo)
        } else {
            0
        }
        busy = false

        progressListener?.invoke(bytesRead)

        if (closed) {
            close()
        }
        return bytesRead
    }

    override fun close() {
        closed = true
        if (!busy && handle != -1L) {
            // The flag is true only when errorInfo holds no error.
            api.setCancelled(handle, !errorInfo.hasError())
        }
    }
}
