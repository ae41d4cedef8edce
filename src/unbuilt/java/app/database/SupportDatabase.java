/*
 * Declares a closable database handle offering transaction control, statement compilation, a raw
 * query built from a HeartBeatStore, open-state checks, flush and validate.
 */
package app.database;

import android.database.Cursor;

import app.heartbeat.HeartBeatStore;
import app.statement.SupportStatement;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    SupportStatement compileStatement(String str);

    void endTransaction();

    void flush();

    boolean inTransaction();

    boolean isOpen();

    Cursor rawQuery(HeartBeatStore heartBeatStore);

    void setTransactionSuccessful();

    void validate();
}
