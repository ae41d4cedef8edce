/*
 * Lets Android media APIs read audio from a random-access file by offset, with the size supplied
 * by the caller.
 */
package com.evvitia.viewers.media.audio.model

import android.media.MediaDataSource
import android.os.Build
import androidx.annotation.RequiresApi
import com.evvitia.filesystems.file.operations.FsRandomAccessFile

/**
 * [MediaDataSource] implementation that streams from an [FsRandomAccessFile].
 */
@RequiresApi(Build.VERSION_CODES.M)
class FsMediaDataSource(private val file: FsRandomAccessFile, private val fileSize: Long) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray?, offset: Int, size: Int): Int = when {
        // Reads at or past the reported size return -1, which MediaDataSource treats as end of
        // stream.
        position >= getSize() -> -1 //EOF
        else -> file.read(position, size, buffer!!, offset)
    }

    /**
     * Closing the source closes the wrapped file too.
     */
    override fun close() {
        file.close()
    }

    override fun getSize(): Long = fileSize
}
