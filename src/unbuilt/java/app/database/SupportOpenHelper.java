/*
 * Closable helper that names a database, supplies its writable handle and toggles write-ahead
 * logging.
 */
package app.database;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
    String getDatabaseName();

    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
