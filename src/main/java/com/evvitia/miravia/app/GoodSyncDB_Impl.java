/*
 * Room's concrete database for GoodSyncDB. createOpenHelper hands SQLite a delegate that creates,
 * drops and checks the two tables, and Room calls it when the file is opened. On the first open,
 * createAllTables builds the tables and stamps the identity hash. On later opens, the stored hash
 * and onValidateSchema decide whether the file matches version 4. The invalidation tracker,
 * started in onOpen, watches both tables, and clearAllTables empties them together in one
 * transaction.
 */
package com.evvitia.miravia.app;

import app.filebrowser.actions.BookmarkDao;
import app.filebrowser.actions.FileBookmarkDaoImpl;

import com.evvitia.filesystems.file.cache.CachedDatabase;
import com.evvitia.filesystems.file.cache.CachedDatabase_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Concrete Room database (schema version 4: cached_files_table and file_bookmarks). Each DAO is
 * built on first access and the same one is reused after that.
 */
public final class GoodSyncDB_Impl extends GoodSyncDB {
    /** The identity hash Room keeps in room_master_table; a schema change must change it. */
    private static final String IDENTITY_HASH = "2655b59930c239f72f90531a40a37c91";
    /**
     * Older hash that RoomOpenHelper also accepts as a match for the stored one, so a database
     * stamped with it opens without being rebuilt.
     */
    private static final String LEGACY_IDENTITY_HASH = "03d5fc5d0704572a281ab55b09fe6d18";

    /**
     * Kotlin's lazy in its default synchronized mode builds the DAO once, even when threads race
     * on the first getter call.
     */
    public final Lazy<CachedDatabase> cachedFilesDaoLazy;
    public final Lazy<BookmarkDao> fileBookmarksDaoLazy;

    public GoodSyncDB_Impl() {
        // The lambdas capture this but run only on the first getter call, not here in the
        // constructor.
        this.cachedFilesDaoLazy = LazyKt.lazy(() -> new CachedDatabase_Impl(this));
        this.fileBookmarksDaoLazy = LazyKt.lazy(() -> new FileBookmarkDaoImpl(this));
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Older schemas are not migrated: the builder drops and recreates them.
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        HashMap<String, Set<String>> viewTables = new HashMap<>();
        // These two table names are what Room watches for writes, so observable queries on them
        // run again after a change. The maps stay empty because there are no FTS shadow tables or
        // views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "cached_files_table", "file_bookmarks");
    }

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 4 is compared with the version stored in the SQLite file. A difference sends the
        // open through the migration path instead of createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Rows are keyed by documentId, so a second insert with the same id conflicts
                // instead of adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cached_files_table` (`documentId` TEXT NOT NULL, `remoteUrl` TEXT NOT NULL, `localAbsolutePath` TEXT NOT NULL, `sizeInKiloBytes` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `hash` INTEGER NOT NULL, PRIMARY KEY(`documentId`))");
                // A non-unique index, so lookups by remoteUrl avoid a full scan while several rows
                // may still share one URL.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_files_table_remoteUrl` ON `cached_files_table` (`remoteUrl`)");
                // The composite key (accountId, fullUrl) allows one bookmark per URL per account,
                // so the same URL under two accounts gives two rows. rootUrl, filePath and
                // specialRoot take their defaults when an insert omits them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `file_bookmarks` (`bookmarkName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fullUrl` TEXT NOT NULL, `rootUrl` TEXT NOT NULL DEFAULT '', `filePath` TEXT NOT NULL DEFAULT '', `accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `rootName` TEXT NOT NULL, `specialRoot` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`accountId`, `fullUrl`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the hash that later opens compare with IDENTITY_HASH or
                // LEGACY_IDENTITY_HASH. INSERT OR REPLACE keeps a single row when the tables are
                // recreated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table stays, and
                // createAllTables overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `cached_files_table`");
                db.execSQL("DROP TABLE IF EXISTS `file_bookmarks`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Attaches the invalidation tracker to the open connection, so the table observers
                // set up in createInvalidationTracker start getting change notices.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> cachedColumns = new HashMap<>();
                // The arguments are name, type, not-null and position in the primary key, where 0
                // means not part of it. documentId at position 1 is the only key column.
                cachedColumns.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                cachedColumns.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cachedColumns.put("localAbsolutePath", new TableInfo.Column("localAbsolutePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cachedColumns.put("sizeInKiloBytes", new TableInfo.Column("sizeInKiloBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cachedColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cachedColumns.put("lastAccessed", new TableInfo.Column("lastAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cachedColumns.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.Index> cachedIndices = new HashSet<>();
                cachedIndices.add(new TableInfo.Index("index_cached_files_table_remoteUrl", false, Arrays.asList("remoteUrl"), Arrays.asList("ASC")));
                // The empty set is the foreign keys, so none are expected.
                TableInfo cachedInfo = new TableInfo("cached_files_table", cachedColumns, new HashSet<>(), cachedIndices);
                // Reads the layout SQLite really has; any difference in a column, index or key
                // makes equals fail.
                TableInfo cachedFound = TableInfo.read(db, "cached_files_table");
                if (!cachedInfo.equals(cachedFound)) {
                    // The message carries both layouts, so a mismatch shows which column or index
                    // differs.
                    return new RoomOpenHelper.ValidationResult(false, "cached_files_table(com.evvitia.filesystems.file.cache.CachedDocument).\n Expected:\n" + cachedInfo + "\n Found:\n" + cachedFound);
                }
                HashMap<String, TableInfo.Column> bookmarkColumns = new HashMap<>();
                bookmarkColumns.put("bookmarkName", new TableInfo.Column("bookmarkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Positions 1 for accountId and 2 for fullUrl mirror the order in PRIMARY
                // KEY(accountId, fullUrl) from createAllTables; swapping them here would fail
                // validation.
                bookmarkColumns.put("fullUrl", new TableInfo.Column("fullUrl", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // Defaults are written as the SQL text of the DEFAULT clauses in createAllTables:
                // '' for the two path columns and false for specialRoot.
                bookmarkColumns.put("rootUrl", new TableInfo.Column("rootUrl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("rootName", new TableInfo.Column("rootName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("specialRoot", new TableInfo.Column("specialRoot", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                // No indices are expected on file_bookmarks, so an extra index found in the file
                // also fails the check.
                TableInfo bookmarkInfo = new TableInfo("file_bookmarks", bookmarkColumns, new HashSet<>(), new HashSet<>());
                TableInfo bookmarkFound = TableInfo.read(db, "file_bookmarks");
                if (!bookmarkInfo.equals(bookmarkFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "file_bookmarks(com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity).\n Expected:\n" + bookmarkInfo + "\n Found:\n" + bookmarkFound);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, LEGACY_IDENTITY_HASH);
        // The open helper is registered as the SQLite callback, so create, upgrade and open events
        // for the named file reach the delegate above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        // The factory comes from the builder's configuration, so whichever SQLite implementation
        // Room was given opens the file.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables as they were.
            super.beginTransaction();
            db.execSQL("DELETE FROM `cached_files_table`");
            db.execSQL("DELETE FROM `file_bookmarks`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure. endTransaction rolls back unless setTransactionSuccessful
            // was reached, and the checkpoint and vacuum still follow.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file before VACUUM
            // rebuilds it. The cursor is closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller holds
            // an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed.
        return new LinkedHashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        LinkedHashMap<Class<?>, List<Class<?>>> destination = new LinkedHashMap<>();
        // Neither DAO needs type converters, which is shown as an empty list for each DAO.
        destination.put(CachedDatabase.class, Collections.emptyList());
        destination.put(BookmarkDao.class, Collections.emptyList());
        return destination;
    }

    @Override // com.evvitia.miravia.app.GoodSyncDB
    public final CachedDatabase getCachedFilesDao() {
        return this.cachedFilesDaoLazy.getValue();
    }

    @Override // com.evvitia.miravia.app.GoodSyncDB
    public final BookmarkDao getFileBookmarksDao() {
        return this.fileBookmarksDaoLazy.getValue();
    }
}
