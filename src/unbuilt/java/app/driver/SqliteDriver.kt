/*
 * Hands each transaction block a pooled connection over the holder's writable database, reached by
 * casting holder.helper to SupportOpenHelper; close closes that same helper.
 */
package app.driver

import androidx.room.driver.SupportSQLitePooledConnection
import app.database.SupportOpenHelper
import app.db.Transactor
import holder.Holder

class SqliteDriver(
        val holder: Holder
) : Transactor {

    override suspend fun runInTransaction(
            readOnly: Boolean,
            block: suspend (Any) -> Any?
    ): Any? {
        val database = (holder.helper as SupportOpenHelper).writableDatabase
        return block(SupportSQLitePooledConnection(SqliteConnection(database)))
    }

    override fun close() {
        (holder.helper as SupportOpenHelper).close()
    }
}
