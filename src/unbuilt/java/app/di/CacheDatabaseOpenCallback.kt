/*
 * Holds the schema callbacks for a two-table database, each working only through the connection it
 * is given and handing every SQL string to i_2.i with that connection. Method a creates both
 * tables, the remoteUrl index and a master table whose single row stores the first hash passed to
 * Q_2, and c drops the two data tables. Method s runs only setup work on connections that are not
 * query-only, then marks the shared tracker under its lock. Method u clears FTS content-sync
 * triggers, and v checks each table's expected layout against what the connection reports,
 * returning at the first mismatch.
 */
package app.di

import H0.Q_2
import O0.b_2
import O0.d_2
import O0.e_2
import R0.a_2
import I0.q_2
import app.ui.menu.i_2
import com.evvitia.miravia.app.GoodSyncDB_Impl
import java.util.concurrent.locks.ReentrantLock

// Open delegate for GoodSyncDB: creates, drops, prepares and validates the cached files and bookmarks tables.
class CacheDatabaseOpenCallback(val database: GoodSyncDB_Impl) : Q_2(4, "2655b59930c239f72f90531a40a37c91", "0368ea3c2fd494bb971e15ab76110a6d") { override fun a(connection: a_2) {
        // documentId alone is the primary key, so a second row with the same documentId conflicts
        // with the first.
        i_2.i(connection, "CREATE TABLE IF NOT EXISTS `cached_files_table` (`documentId` TEXT NOT NULL, `remoteUrl` TEXT NOT NULL, `localAbsolutePath` TEXT NOT NULL, `sizeInKiloBytes` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `hash` INTEGER NOT NULL, PRIMARY KEY(`documentId`))")
        i_2.i(connection, "CREATE INDEX IF NOT EXISTS `index_cached_files_table_remoteUrl` ON `cached_files_table` (`remoteUrl`)")
        // The key is the pair (accountId, fullUrl), so one URL may be bookmarked once per account;
        // the '' and false defaults must match the defaults that v expects.
        i_2.i(connection, "CREATE TABLE IF NOT EXISTS `file_bookmarks` (`bookmarkName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fullUrl` TEXT NOT NULL, `rootUrl` TEXT NOT NULL DEFAULT '', `filePath` TEXT NOT NULL DEFAULT '', `accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `rootName` TEXT NOT NULL, `specialRoot` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`accountId`, `fullUrl`))")
        i_2.i(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one row, and the hash literal equals the
        // first hash given to the Q_2 constructor.
        i_2.i(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2655b59930c239f72f90531a40a37c91')")
    }

    override fun c(connection: a_2) {
        // Only the two data tables are dropped; room_master_table and its row remain.
        i_2.i(connection, "DROP TABLE IF EXISTS `cached_files_table`")
        i_2.i(connection, "DROP TABLE IF EXISTS `file_bookmarks`")
    }

    override fun r(connection: a_2) {

    }

    // Unless the connection is read-only, sets up the table used to track modifications.
    override fun s(connection: a_2) {
        val db = database.d()
        val config = db.b
        // _result_tmp ends up true for a query-only connection, and that skips every write below.
        var _tmp = connection.H("PRAGMA query_only")
        val _result_tmp: Boolean
        try {
            _tmp.D()
            _result_tmp = _tmp.w()
        }
        catch (e_: Throwable) {
            try {
                throw e_
            }
            finally {
                q3.b_2.h(_tmp, e_)
            }
        }
        q3.b_2.h(_tmp, null)
        if(!(_result_tmp)) {
            i_2.i(connection, "PRAGMA temp_store = MEMORY")
            i_2.i(connection, "PRAGMA recursive_triggers = 1")
            // The drop comes before the create, so the log table always starts empty on each open.
            i_2.i(connection, "DROP TABLE IF EXISTS room_table_modification_log")
            // When config.c is false, replace("TEMP", "") turns "CREATE TEMP TABLE" into "CREATE
            // TABLE", so the log becomes an ordinary table instead of a temporary one.
            if (config.c) {
            i_2.i(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
        } else {
            i_2.i(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", ""))
        }
            val tracker = config.g
            // The cast throws ClassCastException if tracker.s holds any lock type other than
            // ReentrantLock.
            val lock = (tracker.s as ReentrantLock)
            lock.lock()
            try {
                tracker.r = true
            }
            finally {
                lock.unlock()
            }
        }
        // The empty block only acquires and releases db.g, so it waits for any thread that
        // currently holds that monitor.
        synchronized(db.g) {}
    }

    override fun t(connection: a_2) {

    }

    // Drops any leftover FTS content sync triggers.
    override fun u(connection: a_2) {
        // All names are read into a list first, so the query has finished before any DROP TRIGGER
        // runs.
        val existingTriggers = buildList<String> {
            val _tmp = connection.H("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (_tmp.D()) {
                    add(_tmp.f(0))
                }
            }
            catch (e_: Throwable) {
                try {
                    throw e_
                }
                finally {
                    q3.b_2.h(_tmp, e_)
                }
            }
            q3.b_2.h(_tmp, null)
        }
        for (triggerName in existingTriggers) {
            // Triggers without this prefix are left in place.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                i_2.i(connection, "DROP TRIGGER IF EXISTS " + triggerName)
            }
        }
    }

    // Compares the expected table layouts with the ones found in the database.
    override fun v(connection: a_2): q_2 {
        // In each column entry, the fourth argument gives the position in the primary key: 1 for
        // documentId here, and 1 for accountId and 2 for fullUrl in file_bookmarks, as in the
        // CREATE statements.
        var _columnsCachedFiles = LinkedHashMap<String, b_2>()
        _columnsCachedFiles.put("documentId", b_2("documentId", "TEXT", true, 1, null, 1))
        _columnsCachedFiles.put("remoteUrl", b_2("remoteUrl", "TEXT", true, 0, null, 1))
        _columnsCachedFiles.put("localAbsolutePath", b_2("localAbsolutePath", "TEXT", true, 0, null, 1))
        _columnsCachedFiles.put("sizeInKiloBytes", b_2("sizeInKiloBytes", "INTEGER", true, 0, null, 1))
        _columnsCachedFiles.put("lastModified", b_2("lastModified", "INTEGER", true, 0, null, 1))
        _columnsCachedFiles.put("lastAccessed", b_2("lastAccessed", "INTEGER", true, 0, null, 1))
        _columnsCachedFiles.put("hash", b_2("hash", "INTEGER", true, 0, null, 1))
        var _foreignKeysCachedFiles = LinkedHashSet<Any>()
        var _indicesCachedFiles = LinkedHashSet<d_2>()
        // This expects a non-unique index on remoteUrl in ascending order, matching the CREATE
        // INDEX in a.
        _indicesCachedFiles.add(d_2("index_cached_files_table_remoteUrl", false, i_2.D("remoteUrl"), i_2.D("ASC")))
        var _infoCachedFiles = e_2("cached_files_table", _columnsCachedFiles, _foreignKeysCachedFiles, _indicesCachedFiles)
        var _existingCachedFiles = q3.b_2.t(connection, "cached_files_table")
        if (!(_infoCachedFiles == _existingCachedFiles)) {
            // The first table that fails returns at once, so file_bookmarks is not checked; the
            // message shows both the expected and the found layout.
            return q_2("cached_files_table(com.evvitia.filesystems.file.cache.CachedDocument).\n Expected:\n" + _infoCachedFiles + "\n Found:\n" + _existingCachedFiles, false)
        }
        var _columnsFileBookmarks = LinkedHashMap<String, b_2>()
        _columnsFileBookmarks.put("bookmarkName", b_2("bookmarkName", "TEXT", true, 0, null, 1))
        _columnsFileBookmarks.put("mimeType", b_2("mimeType", "TEXT", true, 0, null, 1))
        _columnsFileBookmarks.put("fullUrl", b_2("fullUrl", "TEXT", true, 2, null, 1))
        _columnsFileBookmarks.put("rootUrl", b_2("rootUrl", "TEXT", true, 0, "''", 1))
        _columnsFileBookmarks.put("filePath", b_2("filePath", "TEXT", true, 0, "''", 1))
        _columnsFileBookmarks.put("accountId", b_2("accountId", "TEXT", true, 1, null, 1))
        _columnsFileBookmarks.put("accountName", b_2("accountName", "TEXT", true, 0, null, 1))
        _columnsFileBookmarks.put("rootName", b_2("rootName", "TEXT", true, 0, null, 1))
        _columnsFileBookmarks.put("specialRoot", b_2("specialRoot", "INTEGER", true, 0, "false", 1))
        var _foreignKeysFileBookmarks = LinkedHashSet<Any>()
        // No indices are expected, so an index added to file_bookmarks in a would also have to be
        // added here.
        var _indicesFileBookmarks = LinkedHashSet<d_2>()
        var _infoFileBookmarks = e_2("file_bookmarks", _columnsFileBookmarks, _foreignKeysFileBookmarks, _indicesFileBookmarks)
        var _existingFileBookmarks = q3.b_2.t(connection, "file_bookmarks")
        if (!(_infoFileBookmarks == _existingFileBookmarks)) {
            return q_2("file_bookmarks(com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity).\n Expected:\n" + _infoFileBookmarks + "\n Found:\n" + _existingFileBookmarks, false)
        }
        // A null message and true mean both tables matched.
        return q_2(null, true)
    }
}
