/*
 * Wraps a source, holds its reads to expectedBytes and counts what arrives in bytesRead. In exact
 * mode, each read asks only for the bytes still owed and returns -1 once the count is reached.
 * Otherwise requests pass through unchanged. In either mode, a source that ends short of the count
 * or delivers more than it makes the read throw IOException.
 */
package app.files.io;

import java.io.IOException;

import androidx.annotation.NonNull;

import app.io.a_2;
import app.io.r;

import T7.f_2;

public final class FixedLengthSource implements r {
  @NonNull
  public final r source;
  public final long expectedBytes;
  public final boolean exact;
  public long bytesRead;

  public FixedLengthSource(@NonNull r source,
      long expectedBytes, boolean exact) {
    super();
    this.source = source;
    this.expectedBytes = expectedBytes;
    this.exact = exact;
  }

  public void close() throws IOException {
    this.source.close();
  }

  public long h(@NonNull a_2 sink, long byteCount) throws IOException {
    long toRead = 0L;

    f_2.e("sink", sink);
    // Once an overrun has been recorded, later calls request zero bytes and then throw again.
    if (this.bytesRead > this.expectedBytes) {
      toRead = 0L;
    } else if (!this.exact) {
      toRead = byteCount;
    } else {
      long remainingBytesToRead = this.expectedBytes - this.bytesRead;
      if (remainingBytesToRead == 0L) {
        return -1L;
      }

      // With expectedBytes 100, bytesRead 90 and byteCount 8192, only 10 bytes are requested.
      toRead = Long.min(byteCount, remainingBytesToRead);
    }

    long read = this.source.h(sink, toRead);
    if (read != -1L) {
      this.bytesRead += read;
    }

    if (bytesRead < expectedBytes && read == -1L || bytesRead > expectedBytes) {
      if (read > 0L && bytesRead > expectedBytes) {
        // Drop the surplus bytes from the end of the sink
        long bytesToRemove = bytesRead - expectedBytes;
        long bytesToKeep = sink.s - bytesToRemove;
        a_2 bytesToDiscard = new a_2();
        while (sink.h(bytesToDiscard, 8192L) != -1L) {
        }
        sink.L(bytesToDiscard, bytesToKeep);
        bytesToDiscard.G(bytesToDiscard.s);
      }
      throw new IOException("expected " + expectedBytes + " bytes but got " + bytesRead);
    }
    return read;
  }

  @NonNull
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(FixedLengthSource.class.getSimpleName());
    sb.append("(");
    sb.append(source);
    sb.append(")");
    return sb.toString();
  }
}
