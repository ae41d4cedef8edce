package app.io

import java.io.FileInputStream
import java.io.IOException

/**
 * Reads bytes from the provided input.
 */
internal class FileSource(private val input: FileInputStream) : app.io.Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        // A zero request returns before validation, so no segment is allocated.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        return try {
            val tail = sink.writableSegment(1)
            // a segment holds at most 8192 bytes
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, an empty tail added by writableSegment is unlinked and pooled,
                // so the sink never keeps an empty segment.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }

            // limit and size advance together so the buffer size matches its segments.
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            bytesRead.toLong()
        } catch (e: AssertionError) {
            // a wrapped "getsockname failed" error is reported as an IOException
            if (e.cause != null && e.message?.contains("getsockname failed") == true) {
                throw IOException(e)
            }
            throw e
        }
    }

    @Throws(IOException::class)
    override fun close() = input.close()

    override fun toString() = "source($input)"
}
