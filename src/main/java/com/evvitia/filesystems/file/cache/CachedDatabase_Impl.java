/*
 * Stores and reads rows of cached_files_table, mapping each row to a CachedFile with seven columns
 * looked up by documentId. Writes go through Room adapters and shared statements that the
 * constructor builds once over the same RoomDatabase, while each read acquires its own
 * RoomSQLiteQuery. The suspending methods hand a Callable and the Continuation to
 * CoroutinesRoom.execute. insertDocument instead runs on the caller's thread and first asserts
 * that it is not inside a suspending transaction. The static nested callables repeat the
 * insert-all, delete-one and delete-all steps against a CachedDatabase_Impl they are given through
 * a field.
 */
package com.evvitia.filesystems.file.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.filecache.CachedFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CachedDatabase_Impl implements CachedDatabase {
    /**
     * Shared by every query and write below, and the adapters and statements are all created
     * against this same instance, so all work lands in one database.
     */
    final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so on a uniqueness conflict the existing row is replaced rather than
     * the insert failing.
     */
    final EntityInsertionAdapter<CachedFile> insertionAdapter;
    /**
     * Deletes by documentId only, so the other fields of the passed CachedFile play no part in
     * choosing the row.
     */
    final EntityDeletionOrUpdateAdapter<CachedFile> deletionAdapter;
    /**
     * Used by deleteAll and DeleteAllCallable, which acquire it and release it in finally so a
     * later acquire can reuse it.
     */
    final SharedSQLiteStatement deleteAllStatement;
    /**
     * Backs deleteByPath, and its one placeholder takes the path that is matched against
     * documentId.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public CachedDatabase_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CachedFile>(database) {
            @Override
            public String createQuery() {
                // Placeholder order must match the bind indices below: 1 documentId, 2 remoteUrl,
                // 3 localAbsolutePath, 4 sizeInKiloBytes, 5 lastModified, 6 lastAccessed, 7 hash.
                return "INSERT OR REPLACE INTO `cached_files_table` (`documentId`,`remoteUrl`,`localAbsolutePath`,`sizeInKiloBytes`,`lastModified`,`lastAccessed`,`hash`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedFile value) {
                // The three String columns get an explicit bindNull when the field is null, while
                // the four numeric fields are bound as values every time.
                if (value.documentId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.documentId);
                }
                if (value.remoteUrl == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.remoteUrl);
                }
                if (value.localAbsolutePath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.localAbsolutePath);
                }
                stmt.bindLong(4, value.sizeInKiloBytes);
                stmt.bindLong(5, value.lastModified);
                stmt.bindLong(6, value.lastAccessed);
                // hash is bound as a long here but is read back with getInt in findDocument and
                // getAllDocuments.
                stmt.bindLong(7, value.hash);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CachedFile>(database) {
            @Override
            public String createQuery() {
                // Only index 1 is bound, and it comes from documentId.
                return "DELETE FROM `cached_files_table` WHERE `documentId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedFile value) {
                if (value.documentId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.documentId);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the table is removed.
                return "DELETE FROM cached_files_table";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Applies the same filter as the deletion adapter, but takes a raw path string
                // instead of a CachedFile.
                return "DELETE FROM cached_files_table WHERE documentId = ?";
            }
        };
    }

    @Override
    public Object findDocument(String filePath, Continuation<? super CachedFile> continuation) {
        // Acquired anew on each call with one argument slot, and released in the callable's
        // finally after the cursor closes, not when this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from cached_files_table WHERE documentId = ? LIMIT 1", 1);
        // A null filePath binds NULL, and since documentId = NULL is never true in SQL, the query
        // then finds no row and the result is null.
        if (filePath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, filePath);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction wraps this read, and the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<CachedFile>() {
            @Override
            public CachedFile call() {
                CachedFile _result = null;
                Cursor _cursor = DBUtil.query(CachedDatabase_Impl.this.database, _statement, false, null);
                try {
                    // Column indices are looked up by name once, before any row is read, and
                    // getColumnIndexOrThrow throws if a column is absent from the result.
                    int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
                    int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
                    int _cursorIndexOfLocalAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAbsolutePath");
                    int _cursorIndexOfSizeInKiloBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInKiloBytes");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
                    int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    // LIMIT 1 allows at most one row, and when moveToFirst finds none, _result
                    // stays null, so a missing document comes back as null rather than as an
                    // exception.
                    if (_cursor.moveToFirst()) {
                        String _tmpDocumentId = _cursor.isNull(_cursorIndexOfDocumentId) ? null : _cursor.getString(_cursorIndexOfDocumentId);
                        String _tmpRemoteUrl = _cursor.isNull(_cursorIndexOfRemoteUrl) ? null : _cursor.getString(_cursorIndexOfRemoteUrl);
                        String _tmpLocalAbsolutePath = _cursor.isNull(_cursorIndexOfLocalAbsolutePath) ? null : _cursor.getString(_cursorIndexOfLocalAbsolutePath);
                        // The numeric columns are read without isNull checks, matching the way
                        // they are always bound as values on insert.
                        long _tmpSizeInKiloBytes = _cursor.getLong(_cursorIndexOfSizeInKiloBytes);
                        long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        long _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                        int _tmpHash = _cursor.getInt(_cursorIndexOfHash);
                        _result = new CachedFile(_tmpDocumentId, _tmpRemoteUrl, _tmpLocalAbsolutePath, _tmpSizeInKiloBytes, _tmpLastModified, _tmpLastAccessed, _tmpHash);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement is released, and both happen even
                    // when reading a column throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public long insertDocument(CachedFile document) {
        // Throws when called from inside a suspending Room transaction, because this blocking
        // insert cannot take part in one.
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful() is reached only when the insert returns without throwing.
        // endTransaction() runs either way in finally.
        this.database.beginTransaction();
        try {
            // Returns the rowid that SQLite gives the inserted or replacing row.
            long _result = this.insertionAdapter.insertAndReturnId(document);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object getAllDocuments(Continuation<? super List<CachedFile>> continuation) {
        // Sorting by ascending lastAccessed puts the least recently accessed entries first; for
        // example, rows accessed at 100, 50 and 200 come back in the order 50, 100, 200.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from cached_files_table ORDER BY lastAccessed ASC", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CachedFile>>() {
            @Override
            public List<CachedFile> call() {
                Cursor _cursor = DBUtil.query(CachedDatabase_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
                    int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
                    int _cursorIndexOfLocalAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAbsolutePath");
                    int _cursorIndexOfSizeInKiloBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInKiloBytes");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
                    int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    // Sized from getCount so the list does not need to grow, and an empty table
                    // yields an empty list, never null.
                    List<CachedFile> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpDocumentId = _cursor.isNull(_cursorIndexOfDocumentId) ? null : _cursor.getString(_cursorIndexOfDocumentId);
                        String _tmpRemoteUrl = _cursor.isNull(_cursorIndexOfRemoteUrl) ? null : _cursor.getString(_cursorIndexOfRemoteUrl);
                        String _tmpLocalAbsolutePath = _cursor.isNull(_cursorIndexOfLocalAbsolutePath) ? null : _cursor.getString(_cursorIndexOfLocalAbsolutePath);
                        long _tmpSizeInKiloBytes = _cursor.getLong(_cursorIndexOfSizeInKiloBytes);
                        long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        long _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                        int _tmpHash = _cursor.getInt(_cursorIndexOfHash);
                        _result.add(new CachedFile(_tmpDocumentId, _tmpRemoteUrl, _tmpLocalAbsolutePath, _tmpSizeInKiloBytes, _tmpLastModified, _tmpLastAccessed, _tmpHash));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, since every column here is read and bound directly as a String, long
     * or int.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // true asks Room to run the callable in its transaction context, and the callable still
        // opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before beginTransaction() and released after
                // endTransaction() in finally, so it is handed back even when execution throws.
                SupportSQLiteStatement _stmt = CachedDatabase_Impl.this.deleteAllStatement.acquire();
                CachedDatabase_Impl.this.database.beginTransaction();
                try {
                    // The affected-row count is dropped, and callers only learn that the call
                    // completed.
                    _stmt.executeUpdateDelete();
                    CachedDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CachedDatabase_Impl.this.database.endTransaction();
                    CachedDatabase_Impl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPath(String path, Continuation<? super Unit> continuation) {
        // Follows the same steps as deleteAll, except that the path is bound before the
        // transaction opens.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = CachedDatabase_Impl.this.deleteByIdStatement.acquire();
                // A null path binds NULL, which matches no documentId, so no row is deleted.
                if (path == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, path);
                }
                CachedDatabase_Impl.this.database.beginTransaction();
                try {
                    // Deleting an id that has no row is not an error, because the affected-row
                    // count is ignored.
                    _stmt.executeUpdateDelete();
                    CachedDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CachedDatabase_Impl.this.database.endTransaction();
                    CachedDatabase_Impl.this.deleteByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole documents list inside one beginTransaction()/endTransaction() bracket.
     * setTransactionSuccessful() runs only if that call returns without throwing.
     */
    static class InsertAllCallable implements Callable<Unit> {
        /**
         * A raw List handed whole to insertionAdapter.insert. The class has no constructor, so
         * both fields must be set before call() runs.
         */
        List documents;
        CachedDatabase_Impl databaseImpl;

        @Override
        public Unit call() {
            this.databaseImpl.database.beginTransaction();
            try {
                // Each element goes through the INSERT OR REPLACE statement, and if one row
                // throws, setTransactionSuccessful is skipped, so endTransaction rolls back the
                // whole batch.
                this.databaseImpl.insertionAdapter.insert(this.documents);
                this.databaseImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.databaseImpl.database.endTransaction();
            }
        }
    }

    /**
     * Deletes the row matching the document's documentId. setTransactionSuccessful() runs only if
     * the delete returns without throwing.
     */
    static class DeleteDocumentCallable implements Callable<Unit> {
        /**
         * Must be set before call(), and deletionAdapter binds only its documentId.
         */
        CachedFile document;
        CachedDatabase_Impl databaseImpl;

        @Override
        public Unit call() {
            this.databaseImpl.database.beginTransaction();
            try {
                // handle binds documentId and runs the DELETE, and a document with no matching row
                // leaves the table unchanged.
                this.databaseImpl.deletionAdapter.handle(this.document);
                this.databaseImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.databaseImpl.database.endTransaction();
            }
        }
    }

    /**
     * Same steps as deleteAll. The statement is taken before beginTransaction() and released after
     * endTransaction() in finally, even when execution throws.
     */
    static class DeleteAllCallable implements Callable<Unit> {
        /**
         * Must be set before call(), and it supplies both the database and the shared
         * deleteAllStatement.
         */
        CachedDatabase_Impl databaseImpl;

        @Override
        public Unit call() {
            SupportSQLiteStatement _stmt = this.databaseImpl.deleteAllStatement.acquire();
            this.databaseImpl.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.databaseImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.databaseImpl.database.endTransaction();
                this.databaseImpl.deleteAllStatement.release(_stmt);
            }
        }
    }
}
