/*
 * Declares binding of typed values or null to numbered statement parameters, with close to release
 * the writer.
 */
package app.database;

import java.io.Closeable;

public interface SupportStatementWriter extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
