/*
 * Runs a Room database with one table, cached_files_table, and hands out a single CachedFileDao
 * for it. getDao creates that DAO on first use under a lock and returns the same instance
 * afterwards. f builds an open callback whose methods create or drop the table, check the on-disk
 * layout against the expected columns and index, and pass open and drop events to each callback in
 * the list h. It then returns the helper that configuration.a builds from that callback. l tells
 * the base class which converters the DAO needs.
 */
package com.evvitia.miravia.repository.database;

import androidx.room.b0;
import androidx.room.i0;
import androidx.room.q0;
import androidx.room.s0;

import com.evvitia.lib_util.cache.CachedFileDao;
import com.evvitia.lib_util.cache.CachedFileDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GoodSyncDB_Impl extends GoodSyncDB {
  /**
   * Volatile, so a thread reading it outside the lock sees either null or a fully built DAO.
   */
  private volatile CachedFileDao cachedFileDao;

  @Override
  public CachedFileDao getDao() {
    if (cachedFileDao != null) {
      return cachedFileDao;
    } else {
      synchronized(this) {
        if(cachedFileDao == null) {
          cachedFileDao = new CachedFileDaoImpl(this);
        }
        return cachedFileDao;
      }
    }
  }

  @Override
  protected i0 e() {
    // Both maps are empty, so cached_files_table is the only name passed on: there are no shadow
    // tables and no views.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new i0(this, shadowTablesMap, viewTables, "cached_files_table");
  }

  @Override
  protected b.s.a.c_2 f(b0 configuration) {
    // The first hash string after the callback is the same one that method a writes into
    // room_master_table.
    final s0 _openCallback = new s0(configuration, new s0.a(1) {
        // Creates the tables and stores the schema identity hash
        @Override
        public void a(b.s.a.b_2 _db) {
          // Every column is NOT NULL, and documentId is the primary key, so a second row with the
          // same documentId cannot be inserted.
          _db.j("CREATE TABLE IF NOT EXISTS `cached_files_table` (`documentId` TEXT NOT NULL, `remoteUrl` TEXT NOT NULL, `localAbsolutePath` TEXT NOT NULL, `sizeInKiloBytes` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `hash` INTEGER NOT NULL, PRIMARY KEY(`documentId`))");
          // Unique on remoteUrl, so two cached rows with the same URL make the insert fail.
          _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_cached_files_table_remoteUrl` ON `cached_files_table` (`remoteUrl`)");
          _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // The row always has id 42 and uses INSERT OR REPLACE, so repeated runs keep one
          // identity row instead of adding more.
          _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87b78e2bfae736063d581f842b5c8734')");
        }

        // Drops the tables and notifies the registered callbacks
        @Override
        public void b(b.s.a.b_2 _db) {
          // Only the data table is dropped; room_master_table stays.
          _db.j("DROP TABLE IF EXISTS `cached_files_table`");
          // h can be null when no callbacks were given, so it is checked before each loop; each
          // callback's b receives the handle.
          if (GoodSyncDB_Impl.this.h != null) {
            int _size = GoodSyncDB_Impl.this.h.size();
            for (int _i = 0; _i < _size; _i++) {
              q0.b_2 _callback = GoodSyncDB_Impl.this.h.get(_i);
              _callback.b(_db);
            }
          }
        }

        @Override
        protected void c(b.s.a.b_2 _db) {
          // Same null check and index loop as in b, but here each callback's a is called.
          if (GoodSyncDB_Impl.this.h != null) {
            int _size = GoodSyncDB_Impl.this.h.size();
            for (int _i = 0; _i < _size; _i++) {
              q0.b_2 _callback = GoodSyncDB_Impl.this.h.get(_i);
              _callback.a(_db);
            }
          }
        }

        @Override
        public void d(b.s.a.b_2 _db) {
          // The handle is stored in a_4 before r and the callbacks run.
          GoodSyncDB_Impl.this.a_4 = _db;
          GoodSyncDB_Impl.this.r(_db);
          if (GoodSyncDB_Impl.this.h != null) {
            int _size = GoodSyncDB_Impl.this.h.size();
            for (int _i = 0; _i < _size; _i++) {
              q0.b_2 _callback = GoodSyncDB_Impl.this.h.get(_i);
              _callback.c(_db);
            }
          }
        }

        @Override
        public void f(b.s.a.b_2 _db) {
          androidx.room.a1.c_2.b(_db);
        }

        // Compares the expected table layout with the one found in the database
        @Override
        protected s0.b_2 g(b.s.a.b_2 _db) {
          // Mirrors the CREATE statement: each column is marked true for NOT NULL, and only
          // documentId has 1 in the fourth slot, matching its PRIMARY KEY.
          final HashMap<String, androidx.room.a1.f_2.a> _columnsCachedFilesTable = new HashMap<String, androidx.room.a1.f_2.a>(7);
          _columnsCachedFilesTable.put("documentId", new androidx.room.a1.f_2.a("documentId", "TEXT", true, 1, null, 1));
          _columnsCachedFilesTable.put("remoteUrl", new androidx.room.a1.f_2.a("remoteUrl", "TEXT", true, 0, null, 1));
          _columnsCachedFilesTable.put("localAbsolutePath", new androidx.room.a1.f_2.a("localAbsolutePath", "TEXT", true, 0, null, 1));
          _columnsCachedFilesTable.put("sizeInKiloBytes", new androidx.room.a1.f_2.a("sizeInKiloBytes", "INTEGER", true, 0, null, 1));
          _columnsCachedFilesTable.put("lastModified", new androidx.room.a1.f_2.a("lastModified", "INTEGER", true, 0, null, 1));
          _columnsCachedFilesTable.put("lastAccessed", new androidx.room.a1.f_2.a("lastAccessed", "INTEGER", true, 0, null, 1));
          _columnsCachedFilesTable.put("hash", new androidx.room.a1.f_2.a("hash", "INTEGER", true, 0, null, 1));
          final HashSet<androidx.room.a1.f_2.b_2> _foreignKeysCachedFilesTable = new HashSet<androidx.room.a1.f_2.b_2>(0);
          final HashSet<androidx.room.a1.f_2.d_2> _indicesCachedFilesTable = new HashSet<androidx.room.a1.f_2.d_2>(1);
          _indicesCachedFilesTable.add(new androidx.room.a1.f_2.d_2("index_cached_files_table_remoteUrl", true, Arrays.asList("remoteUrl")));
          final androidx.room.a1.f_2 _infoCachedFilesTable = new androidx.room.a1.f_2("cached_files_table", _columnsCachedFilesTable, _foreignKeysCachedFilesTable, _indicesCachedFilesTable);
          final androidx.room.a1.f_2 _existingCachedFilesTable = androidx.room.a1.f_2.a(_db, "cached_files_table");
          // Any difference fails the check. For example, if the remoteUrl index were missing, the
          // found layout would lack it and false is returned with both layouts in the message.
          if (! _infoCachedFilesTable.equals(_existingCachedFilesTable)) {
            return new s0.b_2(false, "cached_files_table(com.evvitia.lib_util.cache.CachedDocument).\n"
                    + " Expected:\n" + _infoCachedFilesTable + "\n"
                    + " Found:\n" + _existingCachedFilesTable);
          }
          return new s0.b_2(true, null);
        }

        @Override
        public void e(b.s.a.b_2 _db) {
        }
      }, "87b78e2bfae736063d581f842b5c8734", "e47ca0d31409ac98f3b12e5028040dd3");
    // The helper's settings come from configuration.b and configuration.c, with the open callback
    // built above attached.
    final b.s.a.c_2.b_2 _sqliteConfig = b.s.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final b.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _daosMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, with the converter list taken from its implementation.
    _daosMap.put(CachedFileDao.class, CachedFileDaoImpl.getRequiredConverters());
    return _daosMap;
  }
}
