/*
 * clearEntries builds a CacheFunction from the entity name and 1, then runs it through Room's
 * performSuspending as a non-read-only transaction.
 */
package app.filecache

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.filebrowser.actions.StatementBinder

class LocalStore constructor(val database: RoomDatabase) {

    val mutex = StatementBinder(1)

    suspend fun clearEntries(indexEntityName: String) {
        performSuspending(database, false, true, CacheFunction(indexEntityName, 1))
    }
}
